/*
 * Declares SipAccount storage: boolean-returning insert and update, single lookups by id or SIP
 * login, and list lookups over all rows or filtered by an integer status or an integer used value.
 */
package com.synevan.dao;

import com.synevan.bean.SipAccount;

import java.util.List;

public interface SipAccountDAO {

    public final static String TABLE_NAME = "sip_account";
    public final static String ID = "id";
    public final static String SIP_LOGIN = "sip_login";
    public final static String SIP_PASSWORD = "sip_password";
    /**
     * The list lookups below filter these two values as int, not as boolean.
     */
    public final static String USED = "used";
    public final static String STATUS = "status";

    public boolean insert(SipAccount sipAccount);

    public boolean update(SipAccount sipAccount);

    public List<SipAccount> getAllSipAccount();

    public List<SipAccount> getAllSipAccountByStatus(int status);

    public List<SipAccount> getAllSipAccountByUsed(int used);

    public SipAccount getSipAccountBySipLogin(String sipLogin);

    public SipAccount getSipAccountById(int id);

}
