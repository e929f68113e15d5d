/*
 * Serializable bean for one city row, filled field by field through setters after the no-argument
 * constructor.
 */
package com.synevan.bean;

import java.io.Serializable;

/**
 * A city of the country whose id is idCountry.
 */
public class City implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    /**
     * Matches Country.id, not Country.code: the test files cities under ids 1 and 2 of the
     * countries coded 213 and 216.
     */
    private int idCountry;
    private String name;

    public City() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdCountry() {
        return idCountry;
    }

    public void setIdCountry(int idCountry) {
        this.idCountry = idCountry;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
