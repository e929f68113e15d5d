/*
 * Stores and reads SIP accounts in the sip_account table, each row carrying an id, a login, a
 * password and two flags, used and status, mapped to SipAccount beans. Every method fetches the
 * ConnectionFactory singleton into the service field, requests a connection, runs a single
 * parameterised statement, copies rows into beans and calls closeConnections before it returns.
 * When no connection is available, or an SQLException is caught and logged, reads return null and
 * writes return false; list queries give an empty list when nothing matches. The same row-to-bean
 * mapping is repeated in all five read methods, so a column change must be made in each.
 */
package com.synevan.dao.imp;

import com.synevan.bean.SipAccount;
import com.synevan.dao.SipAccountDAO;
import com.synevan.dao.util.ConnectionFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SipAccountDaoImp implements SipAccountDAO {

    /**
     * Overwritten by every method before use and reused in the catch blocks to call
     * closeConnections.
     */
    private ConnectionFactory service;

    /**
     * The caller supplies the id, which is written together with login, password and both flags.
     * If the table rejects the row, for example on a duplicate key, the SQLException is logged and
     * false is returned.
     */
    @Override
    public boolean insert(SipAccount sipAccount) {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return false;
            } else {

                // Placeholders follow the column list: id, login, password, used, then status; the
                // setObject indices below must keep that order.
                String sql = "INSERT INTO sip_account (id, sip_login, sip_password, used, status) VALUES (?,?,?,?,?)";
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                preparedStatement.setObject(1, sipAccount.getId());
                preparedStatement.setObject(2, sipAccount.getSipLogin());
                preparedStatement.setObject(3, sipAccount.getSipPassword());
                preparedStatement.setObject(4, sipAccount.getUsed());
                preparedStatement.setObject(5, sipAccount.getStatus());

                preparedStatement.executeUpdate();
                this.service.closeConnections();
                return true;
            }

        } catch (SQLException ex) {
            Logger.getLogger(SipAccountDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return false;
        }
    }

    /**
     * Overwrites login, password and both flags of the row with the matching id. The row count
     * from executeUpdate is not checked, so an unknown id still yields true.
     */
    @Override
    public boolean update(SipAccount sipAccount) {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return false;
            } else {
                // This statement lists status before used, the reverse of the insert, so index 3
                // takes getStatus() and index 4 takes getUsed(); swapping them would store each
                // flag in the other column.
                String sql = "UPDATE sip_account SET sip_login = ?, sip_password = ?, status = ?, used = ?  WHERE id = ?";
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                preparedStatement.setObject(1, sipAccount.getSipLogin());
                preparedStatement.setObject(2, sipAccount.getSipPassword());
                preparedStatement.setObject(3, sipAccount.getStatus());
                preparedStatement.setObject(4, sipAccount.getUsed());
                preparedStatement.setObject(5, sipAccount.getId());
                preparedStatement.executeUpdate();
                this.service.closeConnections();
                return true;
            }

        } catch (SQLException ex) {
            Logger.getLogger(SipAccountDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return false;
        }
    }

    /**
     * Returns every account, passwords included as read from the sip_password column; the order is
     * whatever the database returns, as there is no ORDER BY.
     */
    @Override
    public List<SipAccount> getAllSipAccount() {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return null;
            } else {
                String sql = "SELECT * FROM sip_account";
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                ResultSet res = preparedStatement.executeQuery();
                ArrayList<SipAccount> resultat = new ArrayList<>();
                while (res.next()) {
                    SipAccount sip = new SipAccount();
                    sip.setId(res.getInt("id"));
                    sip.setSipLogin(res.getString("sip_login"));
                    sip.setSipPassword(res.getString("sip_password"));
                    // getBoolean reads numeric 0 as false and any other number as true; NULL also
                    // reads as false.
                    sip.setUsed(res.getBoolean("used"));
                    sip.setStatus(res.getBoolean("status"));
                    resultat.add(sip);
                }
                this.service.closeConnections();
                return resultat;
            }
        } catch (SQLException ex) {
            Logger.getLogger(SipAccountDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            // Logged with no message of its own, and null is returned, the same value as for a
            // missing connection.
            this.service.closeConnections();
            return null;
        }

    }

    /**
     * Compares the int directly with the status column: passing 1 selects rows whose stored value
     * is 1, which the mapping then reads back as true.
     */
    @Override
    public List<SipAccount> getAllSipAccountByStatus(int status) {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return null;
            } else {
                String sql = "SELECT * FROM sip_account WHERE status = ?";
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                preparedStatement.setObject(1, status);
                ResultSet res = preparedStatement.executeQuery();
                // Created before the loop, so no match returns an empty list rather than null.
                ArrayList<SipAccount> resultat = new ArrayList<>();
                while (res.next()) {
                    SipAccount sip = new SipAccount();
                    sip.setId(res.getInt("id"));
                    sip.setSipLogin(res.getString("sip_login"));
                    sip.setSipPassword(res.getString("sip_password"));
                    sip.setUsed(res.getBoolean("used"));
                    sip.setStatus(res.getBoolean("status"));
                    resultat.add(sip);
                }
                this.service.closeConnections();
                return resultat;
            }
        } catch (SQLException ex) {
            Logger.getLogger(SipAccountDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return null;
        }
    }

    /**
     * Same as the status filter but on the used column; for example, used = 0 lists the accounts
     * whose used flag reads back as false.
     */
    @Override
    public List<SipAccount> getAllSipAccountByUsed(int used) {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return null;
            } else {
                String sql = "SELECT * FROM sip_account WHERE used = ?";
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                preparedStatement.setObject(1, used);
                ResultSet res = preparedStatement.executeQuery();
                ArrayList<SipAccount> resultat = new ArrayList<>();
                while (res.next()) {
                    SipAccount sip = new SipAccount();
                    sip.setId(res.getInt("id"));
                    sip.setSipLogin(res.getString("sip_login"));
                    sip.setSipPassword(res.getString("sip_password"));
                    sip.setUsed(res.getBoolean("used"));
                    sip.setStatus(res.getBoolean("status"));
                    resultat.add(sip);
                }
                this.service.closeConnections();
                return resultat;
            }
        } catch (SQLException ex) {
            Logger.getLogger(SipAccountDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return null;
        }

    }

    /**
     * Returns the account with this id, or null when no row matches, no connection is given, or
     * the query fails.
     */
    @Override
    public SipAccount getSipAccountById(int id) {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return null;
            } else {
                String sql = "SELECT * FROM sip_account WHERE id = ?";
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                preparedStatement.setObject(1, id);
                ResultSet res = preparedStatement.executeQuery();
                // Only the first row is read; closeConnections runs on both branches before
                // returning.
                if (res.next()) {
                    SipAccount sip = new SipAccount();
                    sip.setId(res.getInt("id"));
                    sip.setSipLogin(res.getString("sip_login"));
                    sip.setSipPassword(res.getString("sip_password"));
                    sip.setUsed(res.getBoolean("used"));
                    sip.setStatus(res.getBoolean("status"));
                    this.service.closeConnections();
                    return sip;
                } else {
                    this.service.closeConnections();
                    return null;
                }

            }
        } catch (SQLException ex) {
            Logger.getLogger(SipAccountDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return null;
        }
    }

    /**
     * Looks up by sip_login; if several accounts share the login, only the first row the database
     * returns is mapped.
     */
    @Override
    public SipAccount getSipAccountBySipLogin(String sipLogin) {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return null;
            } else {
                String sql = "SELECT * FROM sip_account WHERE sip_login = ?";
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                preparedStatement.setObject(1, sipLogin);
                ResultSet res = preparedStatement.executeQuery();
                if (res.next()) {
                    SipAccount sip = new SipAccount();
                    sip.setId(res.getInt("id"));
                    sip.setSipLogin(res.getString("sip_login"));
                    sip.setSipPassword(res.getString("sip_password"));
                    sip.setUsed(res.getBoolean("used"));
                    sip.setStatus(res.getBoolean("status"));
                    this.service.closeConnections();
                    return sip;
                } else {
                    this.service.closeConnections();
                    return null;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(SipAccountDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return null;
        }
    }
}
