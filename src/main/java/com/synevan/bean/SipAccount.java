/*
 * Carries one SIP account row: an id, a login, a password and two boxed flags, used and status,
 * exposed through getters and setters and serializable. Equality and hashing use only id and
 * login, so two objects that differ only in password or flags are equal; toString likewise prints
 * only id and login.
 */
package com.synevan.bean;

import java.io.Serializable;

public class SipAccount implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String sipLogin;
    private String sipPassword;
    private Boolean used;
    private Boolean status;

    public SipAccount() {
    }
    
    /**
     * Does not set id, which stays 0; because equals compares id, two accounts built here with the
     * same login are equal until one gets an id.
     */
    public SipAccount(String sipLogin, String sipPassword, Boolean used, Boolean status) {
    	this.sipLogin = sipLogin;
    	this.sipPassword = sipPassword;
    	this.used = used;
    	this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSipLogin() {
        return sipLogin;
    }

    public void setSipLogin(String sipLogin) {
        this.sipLogin = sipLogin;
    }

    public String getSipPassword() {
        return sipPassword;
    }

    public void setSipPassword(String sipPassword) {
        this.sipPassword = sipPassword;
    }

    public Boolean getUsed() {
        return used;
    }

    public void setUsed(Boolean used) {
        this.used = used;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Sums id and the login hash with int wraparound, e.g. id 5 with a null login gives 5;
        // equal objects share both parts, so they hash alike.
        hash += id;
        hash += (sipLogin != null ? sipLogin.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {

        if (!(object instanceof SipAccount)) {
            return false;
        }
        SipAccount other = (SipAccount) object;
        if (this.id != other.id) {
            return false;
        }
        if ((this.sipLogin == null && other.sipLogin != null) || (this.sipLogin != null && !this.sipLogin.equals(other.sipLogin))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.synevan.bean.SipAccount[ id=" + id + ", sipLogin=" + sipLogin + " ]";
    }
    
}
