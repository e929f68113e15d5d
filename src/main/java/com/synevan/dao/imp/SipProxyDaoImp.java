/*
 * Keeps SIP proxy hosts in the sip_proxy table, each with an id, a host and a status flag, and
 * finds the one marked active. Each method obtains the ConnectionFactory singleton into the
 * service field, requests a connection, runs one parameterised statement and calls
 * closeConnections before returning. No connection, or a logged SQLException, ends in false for
 * writes and null for the lookup.
 */
package com.synevan.dao.imp;

import com.synevan.bean.SipProxy;
import com.synevan.dao.SipProxyDAO;
import com.synevan.dao.util.ConnectionFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SipProxyDaoImp implements SipProxyDAO {

    /**
     * Reassigned at the start of each method and reused in the catch blocks for closeConnections.
     */
    private ConnectionFactory service;

    /**
     * Writes the caller's id with host and status; the println calls report the no-connection and
     * error cases on standard output in addition to the return value.
     */
    @Override
    public boolean insert(SipProxy sipProxy) {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                System.out.println("Serveur Null");
                return false;
            } else {
                String sql = "INSERT INTO sip_proxy ( id, host, status) VALUES (?,?,?)";
                PreparedStatement preparedStatement = connection.prepareStatement(sql);

                preparedStatement.setObject(1, sipProxy.getId());
                preparedStatement.setObject(2, sipProxy.getHost());
                preparedStatement.setObject(3, sipProxy.getStatus());
                preparedStatement.executeUpdate();
                this.service.closeConnections();

                return true;
            }
        } catch (SQLException ex) {
            Logger.getLogger(SipProxyDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            System.out.println("error");
            return false;
        }
    }

    /**
     * Overwrites host and status of the row with the matching id; true is returned whether or not
     * a row matched, since the update count is not read.
     */
    @Override
    public boolean update(SipProxy sip) {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return false;
            } else {
                String sql = "UPDATE sip_proxy SET host = ?,status = ? WHERE id = ?";
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                preparedStatement.setObject(1, sip.getHost());
                preparedStatement.setObject(2, sip.getStatus());
                preparedStatement.setObject(3, sip.getId());
                preparedStatement.executeUpdate();
                this.service.closeConnections();
                return true;
            }
        } catch (SQLException ex) {
            Logger.getLogger(SipProxyDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return false;
        }
    }

    /**
     * Returns one proxy whose status equals 1, mapped with getBoolean so it reads back as true;
     * null when none is active, when there is no connection, or on an SQL error.
     */
    @Override
    public SipProxy getSipProxyActive() {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return null;
            } else {
                String sql = "SELECT * FROM sip_proxy WHERE status = ?";
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                preparedStatement.setObject(1, 1);
                ResultSet res = preparedStatement.executeQuery();
                // Only the first matching row is used; with several active proxies and no ORDER
                // BY, which one is returned depends on the database's row order.
                if (res.next()) {
                    SipProxy sipProxy = new SipProxy();
                    sipProxy.setId(res.getInt("id"));
                    sipProxy.setHost(res.getString("host"));
                    sipProxy.setStatus(res.getBoolean("status"));
                   
                    this.service.closeConnections();
                   
                    return sipProxy;
                } else {
                    this.service.closeConnections();
                    return null;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(SipProxyDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return null;
        }

    }
}
