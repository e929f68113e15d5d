/*
 * Declares how Admin records are stored and read: boolean-returning insert, update and delete by
 * id, a count, a full listing, and single lookups by id, email or mobile. AdminDaoImp builds its
 * SQL from the string constants below.
 */
package com.synevan.dao;

import com.synevan.bean.Admin;

import java.util.List;

public interface AdminDAO {

    public final static String TABLE_NAME = "admin";
    public final static String ID = "id";
    public final static String FIRST_NAME = "first_name";
    public final static String LAST_NAME = "last_name";
    public final static String EMAIL = "email";
    public final static String MOBILE = "mobile";
    public final static String PASSWORD = "password";
    public final static String CREATION_DATE = "creation_date";

    public boolean insert(Admin admin);

    /**
     * AdminDaoImp returns -1 here when it has no connection or a query fails.
     */
    public int getCountAdmin();

    public List<Admin> getAllAdmin();

    public Admin getAdminById(int id);

    public Admin getAdminByEmail(String email);

    public Admin getAdminByMobile(String mobile);

    public boolean update(Admin admin);

    public boolean deleteAdminById(int Id);

}
