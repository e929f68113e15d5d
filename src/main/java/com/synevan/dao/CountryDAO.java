/*
 * Declares Country lookups by id, code or name, a full listing, a paged listing, and
 * boolean-returning insert, update and delete.
 */
package com.synevan.dao;

import com.synevan.bean.Country;

import java.util.ArrayList;

public interface CountryDAO {
	
	public final static String TABLE_NAME = "country";
        public final static String ID = "id";
        public final static String CODE = "code";
        public final static String NAME = "name";	
	
	/**
	 * Both listing methods return a raw ArrayList, so callers must cast each element to use it.
	 */
	public ArrayList getAllWithOffsetWithLimit(int pageOffset, int pageMaxResult);
	
	public ArrayList getAll();
	
	public Country getCountryById(int id);

    public Country getContryByCode(int code);

    public Country getCountryByName(String name);

    public boolean insert(Country country);

    public boolean update(Country country);

    public boolean deleteCountryById(int id);
	
}
