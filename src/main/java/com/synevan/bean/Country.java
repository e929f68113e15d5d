/*
 * Serializable bean for one country row, set field by field after the no-argument constructor.
 */
package com.synevan.bean;

import java.io.Serializable;

/**
 * A country with its numeric code.
 */
public class Country implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    /**
     * A number such as 213, separate from the row id that City.idCountry points to.
     */
    private int code;
    private String name;

    public Country() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
