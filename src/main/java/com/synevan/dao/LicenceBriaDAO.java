/*
 * Declares LicenceBria storage: boolean-returning insert and update, single lookups by id or
 * licence key, and list lookups filtered by an integer status or over all rows, alongside string
 * constants naming a table and its columns.
 */
package com.synevan.dao;

import com.synevan.bean.LicenceBria;

import java.util.List;

public interface LicenceBriaDAO {

    public final static String TABLE_NAME = "licence_bria";
    public final static String ID_LICENCE = "id_licence";
    public final static String LICENCE_KEY = "licence_key";
    public final static String STATUS = "status";

    public boolean insert(LicenceBria licenceBria);

    public boolean update(LicenceBria licenceBria);

    public LicenceBria getLicenceBriaByIdLicence(int idLicence);

    public LicenceBria getLicenceBriaByLicenceKey(String licenceKey);

    public List<LicenceBria> getLicenceBriasByStatus(int status);

    public List<LicenceBria> getAllLicenceBrias();
}
