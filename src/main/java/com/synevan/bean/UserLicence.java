/*
 * Serializable bean for one row joining a user id to a licence id, with whether that join is the
 * current one and when it was made.
 */
package com.synevan.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Links a user to a Bria licence; used is true while the link is the user's current one.
 */
public class UserLicence implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private int idUser;
    private int idLicence;
    /**
     * updateUser turns this to false on the user's old link, and getLicenceBriaByUserId then
     * answers with the licence of the new link.
     */
    private boolean used;
    private Date usedTime;

    public UserLicence() {
    }

    /**
     * Leaves id at 0, so an object built here has no row id until setId is called.
     */
    public UserLicence(int idUser, int idLicence, boolean used, Date usedTime) {
        this.idUser = idUser;
        this.idLicence = idLicence;
        this.used = used;
        this.usedTime = usedTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdUser() {
        return idUser;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public int getIdLicence() {
        return idLicence;
    }

    public void setIdLicence(int idLicence) {
        this.idLicence = idLicence;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public Date getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(Date usedTime) {
        this.usedTime = usedTime;
    }

}
