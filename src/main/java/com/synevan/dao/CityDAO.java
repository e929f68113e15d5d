/*
 * Declares read-only City lookups by id, by name, by country id, or over all rows, with the table
 * and column names CityDaoImp builds its SQL from.
 */
package com.synevan.dao;

import com.synevan.bean.City;

import java.util.List;

public interface CityDAO {

    public final static String TABLE_NAME = "city";
    public final static String ID = "id";
    public final static String ID_COUNTRY = "id_country";
    public final static String NAME = "name";

    public List<City> getAllCitys();

    public List<City> getAllCitysByIdCountry(int idCountry);

    public City getCityById(int id);

    public List<City> getCityByIdCountry(int idCountry);

    public City getCityByName(String name);

}
