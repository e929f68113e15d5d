/*
 * Carries one VoIP user row between the database code and the console as a Serializable bean with
 * one plain getter and setter per field. It is built empty and filled by setters. In the tests,
 * newUser receives one with only email, mobile and status set, and afterwards the table row holds
 * a SIP login, both activation keys, the password hash and a creation date.
 */
package com.synevan.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * A user of the VoIP service: the SIP login of the account the user holds ('' for none) and the
 * MD5 of the password.
 */
public class User implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The table's id_user; after a table reset the first inserted user is 1, the value the tests
     * pass to updatePassword and getLicenceBriaByUserId.
     */
    private int idUser;
    private String firstName;
    private String lastName;
    private String email;
    /**
     * After newUser the table holds an 11-character key in this column.
     */
    private String emailActivationKey;
    private String phone;
    private String mobile;
    /**
     * After newUser the table holds a 4-character key in this column.
     */
    private String mobileActivationKey;
    /**
     * Empty string, not null, when the user holds no account; checkSipConfig fills it with the
     * first unused login, and renaming an account through updateSipAccount renames it here too.
     */
    private String sipLogin;
    /**
     * The table keeps the MD5 of the plain text; checkUser is false when the column is NULL,
     * whatever text is given.
     */
    private String password;
    private String country;
    private String city;
    private String address;
    private Date birthDay;
    private String userType;
    private Date activationDate;
    private Date creationDate;
    private Date lastAccessDate;
    private int activatedEmail;
    private int activatedMobile;
    private int gender;
    /**
     * Primitive, so a new User starts inactive until setStatus(true); disableUsers and
     * activateUsers store 0 or 1 for it, user by user.
     */
    private boolean status;

    public User() {
    }

    public int getIdUser() {
        return idUser;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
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

    public String getEmailActivationKey() {
        return emailActivationKey;
    }

    public void setEmailActivationKey(String emailActivationKey) {
        this.emailActivationKey = emailActivationKey;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileActivationKey() {
        return mobileActivationKey;
    }

    public void setMobileActivationKey(String mobileActivationKey) {
        this.mobileActivationKey = mobileActivationKey;
    }

    public String getSipLogin() {
        return sipLogin;
    }

    public void setSipLogin(String sipLogin) {
        this.sipLogin = sipLogin;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Date getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(Date birthDay) {
        this.birthDay = birthDay;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Date getActivationDate() {
        return activationDate;
    }

    public void setActivationDate(Date activationDate) {
        this.activationDate = activationDate;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Date getLastAccessDate() {
        return lastAccessDate;
    }

    public void setLastAccessDate(Date lastAccessDate) {
        this.lastAccessDate = lastAccessDate;
    }

    public int getActivatedEmail() {
        return activatedEmail;
    }

    public void setActivatedEmail(int activatedEmail) {
        this.activatedEmail = activatedEmail;
    }

    public int getActivatedMobile() {
        return activatedMobile;
    }

    public void setActivatedMobile(int activatedMobile) {
        this.activatedMobile = activatedMobile;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * The JavaBeans name for a primitive boolean property, so bean introspection finds status
     * through isStatus rather than getStatus.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
