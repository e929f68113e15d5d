/*
 * Declares User storage, the widest contract in the package. It covers boolean-returning insert,
 * update and delete by id, a count, and full and filtered listings. It also covers single-User
 * lookups by id, email, phone, mobile or SIP login, with string constants naming a table and its
 * columns.
 */
package com.synevan.dao;

import com.synevan.bean.User;

import java.util.List;

public interface UserDAO {

    public final static String TABLE_NAME = "user";
    public final static String ID_USER = "id_user";
    public final static String GENDER = "gender";
    public final static String FIRSTNAME = "firstname";
    public final static String LASTNAME = "lastname";
    public final static String EMAIL = "email";
    /**
     * These two values are written in camel case, unlike the underscored values around them.
     */
    public final static String EMAIL_ACTIVATION_KEY = "emailActivationKey";
    public final static String MOBILE_ACTIVATION_KEY = "mobileActivationKey";
    public final static String PHONE = "phone";
    public final static String MOBILE = "mobile";
    public final static String SIP_LOGIN = "sip_login";
    public final static String PASSWORD = "password";
    public final static String COUNTRY = "country";
    public final static String CITY = "city";
    public final static String ADDRESS = "address";
    public final static String BIRTHDAY = "birthday";
    public final static String USER_TYPE = "user_type";
    public final static String CREATION_DATE = "creation_date";
    public final static String ACTIVATION_DATE = "activation_date";
    public final static String LAST_ACCESS_DATE = "last_access_date";
    public final static String EMAIL_ACTIVED = "email_active";
    public final static String MOBILE_ACTIVED = "mobile_active";
    public final static String STATUS = "status";

    public boolean insert(User user);

    public int getCountUser();

    public List<User> getAllUser();

    /**
     * The user type is passed as a String, while the status filter in the paged listing below is
     * an int.
     */
    public List<User> getAllUserByTypeUsers(String typeUser);

    public User getUserById(int id);

    public User getUserByEmail(String email);

    public User getUserByPhone(String phone);

    public User getUserByMobile(String mobile);

    public User getUserBySipLogin(String sipLogin);

    /**
     * Paged listing filtered by an int status; pageOffset and pageMaxResult carry the same names
     * as in CountryDAO.getAllWithOffsetWithLimit.
     */
    public List<User> getAllUserByStatusWithOffsetWithLimit(int status, int pageOffset, int pageMaxResult);

    public boolean update(User user);

    public boolean deleteUserById(int Id);

}
