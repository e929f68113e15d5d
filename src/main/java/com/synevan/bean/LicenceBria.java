/*
 * Holds one licence record: a numeric id, a key string and an active flag, as a serializable bean
 * with getters and setters. Identity rests on the id and key only, so equals and hashCode ignore
 * status and stay consistent with each other.
 */
package com.synevan.bean;

import java.io.Serializable;

public class LicenceBria implements Serializable {
    private static final long serialVersionUID = 1L;
    private int idLicence;
    private String licenceKey;
    private Boolean status;

    public LicenceBria() {
    }
    /**
     * Leaves idLicence at 0 until setIdLicence runs; the primitive status is boxed, so this path
     * never yields a null status, unlike the no-argument constructor.
     */
    public LicenceBria(String licenceKey, boolean status) {
    	this.licenceKey = licenceKey;
    	this.status = status;
    }

    public int getIdLicence() {
        return idLicence;
    }

    public void setIdLicence(int idLicence) {
        this.idLicence = idLicence;
    }

    public String getLicenceKey() {
        return licenceKey;
    }

    public void setLicenceKey(String licenceKey) {
        this.licenceKey = licenceKey;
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
        hash += idLicence;
        hash += (licenceKey != null ? licenceKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {

        if (!(object instanceof LicenceBria)) {
            return false;
        }
        LicenceBria other = (LicenceBria) object;
        if (this.idLicence != other.idLicence) {
            return false;
        }
        // Two null keys count as equal; a null key never equals a non-null one.
        if ((this.licenceKey == null && other.licenceKey != null) || (this.licenceKey != null && !this.licenceKey.equals(other.licenceKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.synevan.bean.LicenceBria[ idLicence=" + idLicence + ", licenceKey=" + licenceKey + " ]";
    }
    
}
