/*
 * Serializable bean for one SIP proxy row, set field by field after the no-argument constructor.
 */
package com.synevan.bean;

import java.io.Serializable;

/**
 * A SIP proxy host; the one with status true is the active proxy.
 */
public class SipProxy implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String host;
    /**
     * A Boolean object, not a primitive, so getStatus returns null until setStatus is called,
     * unlike the boolean flags of User.
     */
    private Boolean status;

    public SipProxy() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
