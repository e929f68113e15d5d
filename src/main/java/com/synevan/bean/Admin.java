/*
 * Holds one console administrator as a Serializable bean: each private field has one plain getter
 * and setter, the no-argument constructor leaves every field at its default, and nothing is
 * checked or derived on set.
 */
package com.synevan.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * An administrator of the console; the password holds the MD5 of the real one.
 */
public class Admin implements Serializable {
    /**
     * Fixed at 1 so Java serialization still accepts streams written before compatible edits to
     * the class; it has to change when the field layout changes incompatibly.
     */
    private static final long serialVersionUID = 1L;
    private int id;
    private String firstName;
    private String lastName;
    private String email;
    private String mobile;
    /**
     * The login test fills this with the plain text while the admin table holds its MD5, so any
     * hashing for the comparison happens outside this bean.
     */
    private String password;
    private Date creationDate;

    public Admin() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

}
