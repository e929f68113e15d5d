/*
 * Persists licence records in the licence_bria table, mapping id_licence, licence_key and status
 * to LicenceBria beans. Each method obtains the ConnectionFactory singleton into the service
 * field, asks it for a connection, runs one parameterised statement and calls closeConnections
 * before returning what it read or wrote. Lookups return null and writes return false when no
 * connection is available or an SQLException is caught and logged. The list queries return an
 * empty list, not null, when nothing matches.
 */
package com.synevan.dao.imp;

import com.synevan.bean.LicenceBria;
import com.synevan.dao.LicenceBriaDAO;
import com.synevan.dao.util.ConnectionFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LicenceBriaDaoImp implements LicenceBriaDAO {

    /**
     * Reassigned at the start of every method and reused in its catch block to call
     * closeConnections.
     */
    private ConnectionFactory service;

    /**
     * Inserts with an explicit id_licence supplied by the caller; if the table rejects the row,
     * for example on a duplicate key, the SQLException is logged and false is returned.
     */
    @Override
    public boolean insert(LicenceBria licence) {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                // The println calls write to standard output alongside the logger; this one marks
                // the no-connection case, which otherwise looks the same as a failed insert to the
                // caller.
                System.out.println("serveur null");
                return false;
            }
            String sql = "INSERT INTO licence_bria (id_licence, licence_key, status) VALUES (?,?,?)";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, licence.getIdLicence());
            preparedStatement.setObject(2, licence.getLicenceKey());
            preparedStatement.setObject(3, licence.getStatus());
            preparedStatement.executeUpdate();
            // Printed only after executeUpdate succeeded; it shows the SQL with its placeholders,
            // not the bound values.
            System.out.println("requete sql : "+sql);
            this.service.closeConnections();
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(LicenceBriaDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            System.out.println("error");
            return false;

        }

    }

    /**
     * id_licence selects the row and is never changed; key and status are overwritten. The
     * affected-row count is ignored, so an unknown id still returns true.
     */
    @Override
    public boolean update(LicenceBria licenceBria) {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return false;
            }
            // Parameter order follows the SQL: key, then status, then id_licence for the WHERE
            // clause.
            String sql = "UPDATE licence_bria SET licence_key = ?, status = ? WHERE id_licence = ?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, licenceBria.getLicenceKey());
            preparedStatement.setObject(2, licenceBria.getStatus());
            preparedStatement.setObject(3, licenceBria.getIdLicence());
            preparedStatement.executeUpdate();
            this.service.closeConnections();
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(LicenceBriaDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return false;

        }

    }

    /**
     * Returns the licence with this id_licence, or null when it is absent, when there is no
     * connection, or on an SQL error.
     */
    @Override
    public LicenceBria getLicenceBriaByIdLicence(int idLicence) {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return null;
            } else {
                String sql = "SELECT * FROM licence_bria WHERE id_licence= ?";
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                preparedStatement.setObject(1, idLicence);
                ResultSet res = preparedStatement.executeQuery();
                if (res.next()) {
                    LicenceBria licence = new LicenceBria();
                    licence.setIdLicence(res.getInt("id_licence"));
                    licence.setLicenceKey(res.getString("licence_key"));
                    // getBoolean reads a numeric status of 0 as false and any other number as
                    // true; a NULL status also comes back false.
                    licence.setStatus(res.getBoolean("status"));
                    this.service.closeConnections();
                    return licence;
                } else {
                    this.service.closeConnections();
                    return null;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(LicenceBriaDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return null;
        }
    }

    /**
     * Same single-row mapping as the id lookup, keyed on licence_key; if several rows share the
     * key, only the first one returned is used.
     */
    @Override
    public LicenceBria getLicenceBriaByLicenceKey(String key) {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return null;
            } else {
                String sql = "SELECT * FROM licence_bria WHERE licence_key= ?";
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                preparedStatement.setObject(1, key);
                ResultSet res = preparedStatement.executeQuery();
                if (res.next()) {
                    LicenceBria licence = new LicenceBria();
                    licence.setIdLicence(res.getInt("id_licence"));
                    licence.setLicenceKey(res.getString("licence_key"));
                    licence.setStatus(res.getBoolean("status"));
                    this.service.closeConnections();
                    return licence;
                } else {
                    this.service.closeConnections();
                    return null;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(LicenceBriaDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return null;
        }
    }

    /**
     * Filters with an int while the bean holds a boolean: passing 1 selects rows whose stored
     * status equals 1, which getBoolean then reads back as true.
     */
    @Override
    public List<LicenceBria> getLicenceBriasByStatus(int status) {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return null;
            } else {
                String sql = "SELECT * FROM licence_bria WHERE status = ?";
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                preparedStatement.setObject(1, status);
                ResultSet res = preparedStatement.executeQuery();
                // Built before the loop, so no match gives an empty list; null is kept for the
                // no-connection and error paths.
                ArrayList<LicenceBria> resultat = new ArrayList<>();
                while (res.next()) {
                    LicenceBria licence = new LicenceBria();
                    licence.setIdLicence(res.getInt("id_licence"));
                    licence.setLicenceKey(res.getString("licence_key"));
                    licence.setStatus(res.getBoolean("status"));
                    resultat.add(licence);
                }
                this.service.closeConnections();
                return resultat;
            }

        } catch (SQLException ex) {
            Logger.getLogger(LicenceBriaDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return null;
        }
    }

    /**
     * Returns every licence row in the order the database yields them, since the query has no
     * ORDER BY.
     */
    @Override
    public List<LicenceBria> getAllLicenceBrias() {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return null;
            } else {
                String sql = "SELECT * FROM licence_bria";
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                ResultSet res = preparedStatement.executeQuery();
                ArrayList<LicenceBria> resultat = new ArrayList<>();
                while (res.next()) {
                    LicenceBria licence = new LicenceBria();
                    licence.setIdLicence(res.getInt("id_licence"));
                    licence.setLicenceKey(res.getString("licence_key"));
                    licence.setStatus(res.getBoolean("status"));
                    resultat.add(licence);
                }
                this.service.closeConnections();
                return resultat;
            }

        } catch (SQLException ex) {
            Logger.getLogger(LicenceBriaDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return null;
        }
    }

}
