/*
 * Maps rows of the city table to City objects over JDBC, for lookups by id, by name, by country
 * id, or over all rows. Each method builds its SELECT from the CityDAO constants, binds any filter
 * through a PreparedStatement, and copies id, id_country and name into a fresh City per row. List
 * methods return an empty list when nothing matches and null when the connection is missing or a
 * query fails. Single lookups return null in both cases.
 */
package com.synevan.dao.imp;

import com.synevan.bean.City;
import com.synevan.dao.CityDAO;
import com.synevan.dao.util.ConnectionFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * JDBC implementation of CityDAO, with the same pattern as AdminDaoImp: one connection per call,
 * closeConnections on every path once connected, and null on failure.
 */
public class CityDaoImp implements CityDAO {

    /**
     * Reassigned at the start of each method and read in the catch block to call closeConnections.
     */
    private ConnectionFactory service;

    /**
     * Runs the same query and row mapping as getAllCitysByIdCountry, so both give the same list
     * for the same country id. The list is created before the connection check, yet a missing
     * connection still returns null rather than that empty list.
     */
    @Override
    public List<City> getCityByIdCountry(int id) {
        try {
            service = ConnectionFactory.getInstance();
            List<City> listCities = new ArrayList<City>();
            Connection connection = service.getConnection();

            if (connection == null) {
                return null;
            }

            String sql = "SELECT * FROM " + CityDAO.TABLE_NAME + " WHERE " + CityDAO.ID_COUNTRY + " = ?";

            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, id);
            ResultSet res = preparedStatement.executeQuery();

            while (res.next()) {
                City city = new City();
                city.setId(res.getInt(CityDAO.ID));
                city.setIdCountry(res.getInt(CityDAO.ID_COUNTRY));
                city.setName(res.getString(CityDAO.NAME));
                listCities.add(city);
            }

            service.closeConnections();
            return listCities;

        } catch (SQLException ex) {
            Logger.getLogger(CityDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
        }
        return null;
    }

    /**
     * Single lookup on the id column; if more than one row matched, only the first would be used.
     */
    @Override
    public City getCityById(int id) {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                return null;
            }

            String sql = "SELECT * FROM " + CityDAO.TABLE_NAME + " WHERE " + CityDAO.ID + " = ?";

            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, id);
            ResultSet res = preparedStatement.executeQuery();

            // The close here is needed because this early return skips the closeConnections call
            // at the end.
            if (!res.next()) {
                service.closeConnections();
                return null;
            }

            City city = new City();
            city.setId(res.getInt(CityDAO.ID));
            city.setIdCountry(res.getInt(CityDAO.ID_COUNTRY));
            city.setName(res.getString(CityDAO.NAME));

            service.closeConnections();
            return city;

        } catch (SQLException ex) {
            Logger.getLogger(CityDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
        }
        return null;
    }

    /**
     * Exact match on the name column, with case handling left to the database collation. When
     * cities in different countries share a name, only the first row returned is kept, and there
     * is no ORDER BY to make that choice stable. Callers needing a given country should filter by
     * id_country instead.
     */
    @Override
    public City getCityByName(String name) {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                return null;
            }

            String sql = "SELECT * FROM " + CityDAO.TABLE_NAME + " WHERE " + CityDAO.NAME + " = ?";

            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, name);
            ResultSet res = preparedStatement.executeQuery();

            if (!res.next()) {
                service.closeConnections();
                return null;
            }

            City city = new City();
            city.setId(res.getInt(CityDAO.ID));
            city.setIdCountry(res.getInt(CityDAO.ID_COUNTRY));
            city.setName(res.getString(CityDAO.NAME));

            service.closeConnections();
            return city;

        } catch (SQLException ex) {
            Logger.getLogger(CityDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
        }
        return null;
    }

    /**
     * Loads the whole table into one list with no paging, in whatever order the database returns
     * since no ORDER BY is given.
     */
    @Override
    public List<City> getAllCitys() {
        try {
            service = ConnectionFactory.getInstance();

            Connection connection = service.getConnection();

            if (connection == null) {
                return null;
            }

            String sql = "SELECT * FROM " + CityDAO.TABLE_NAME;

            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            ResultSet res = preparedStatement.executeQuery();

            ArrayList<City> resultat = new ArrayList<>();

            while (res.next()) {
                City city = new City();
                city.setId(res.getInt(CityDAO.ID));
                city.setIdCountry(res.getInt(CityDAO.ID_COUNTRY));
                city.setName(res.getString(CityDAO.NAME));

                resultat.add(city);
            }

            service.closeConnections();
            return resultat;

        } catch (SQLException ex) {
            Logger.getLogger(CountryDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
        }
        return null;

    }

    /**
     * Filters on id_country. With rows (1, 5, A), (2, 5, B) and (3, 7, C), a call with 5 returns
     * two City objects, A then B as the database orders them, and a call with 9 returns an empty
     * list.
     */
    @Override
    public List<City> getAllCitysByIdCountry(int idCountry) {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                return null;
            }

            String sql = "SELECT * FROM " + CityDAO.TABLE_NAME + " WHERE " + CityDAO.ID_COUNTRY + " = ?";

            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, idCountry);

            // The list is built before executeQuery; if the query throws, it is dropped and null
            // is returned instead.
            ArrayList<City> resultat = new ArrayList<>();

            ResultSet res = preparedStatement.executeQuery();

            while (res.next()) {
                City city = new City();
                city.setId(res.getInt(CityDAO.ID));
                city.setIdCountry(res.getInt(CityDAO.ID_COUNTRY));
                city.setName(res.getString(CityDAO.NAME));

                resultat.add(city);
            }

            service.closeConnections();
            return resultat;

        } catch (SQLException ex) {
            Logger.getLogger(CityDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
        }
        return null;
    }

}
