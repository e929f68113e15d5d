/*
 * Declares SipProxy storage: insert and update report success as a boolean, and getSipProxyActive
 * returns one SipProxy without taking any argument.
 */
package com.synevan.dao;

import com.synevan.bean.SipProxy;

public interface SipProxyDAO {

    public final static String TABLE_NAME = "sip_proxy";
    public final static String ID = "id";
    public final static String HOST = "host";
    public final static String STATUS = "status";

    public boolean insert(SipProxy sipProxy);

    public boolean update(SipProxy sipProxy);

    public SipProxy getSipProxyActive();
}
