/*
 * Declares UserLicence storage: boolean-returning insert, update and delete by id, list lookups by
 * fkUserId or fkLicenceId, and single lookups by id.
 */
package com.synevan.dao;

import com.synevan.bean.UserLicence;

import java.util.List;

public interface UserLicenceDAO {

    public static final String TABLE_NAME = "user_licence";
    public static final String ID = "id";
    public static final String FK_USER_ID = "fk_user_id";
    public static final String FK_LICENCE_ID = "fk_licence_id";
    public static final String USED = "used";
    public static final String USED_TIME = "used_time";

    public boolean insert(UserLicence userLicence);

    public boolean update(UserLicence userLicence);

    public List<UserLicence> getAllUserLicenceByFkLicenceId(int fkLicenceId);

    public List<UserLicence> getAllUserLicenceByFkUserId(int fkUserId);

    public UserLicence getUserLicenceById(int id);

    /**
     * These two return one UserLicence for a given key, not a list, picking the used entry for
     * that user or licence.
     */
    public UserLicence getUserLicenceUsedByFkUserId(int fkUserId);

    public UserLicence getUserLicenceUsedByFkLicenceId(int fkLicenceId);

    public boolean deleteUserLicenceById(int id);

}
