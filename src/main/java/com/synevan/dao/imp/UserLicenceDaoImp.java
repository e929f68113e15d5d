/*
 * Reads and writes rows of the user_licence table as UserLicence beans through JDBC. Every method
 * follows one path: it fetches the ConnectionFactory singleton and gets its cached connection. It
 * then binds parameters into a PreparedStatement, runs it and maps rows column by column. Last it
 * calls closeConnections, which also drops the singleton, so the next call builds a new factory
 * and opens a new connection. Failures are logged and reported as false or null instead of being
 * thrown.
 */
package com.synevan.dao.imp;

import com.synevan.bean.UserLicence;
import com.synevan.dao.UserLicenceDAO;
import com.synevan.dao.util.ConnectionFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class UserLicenceDaoImp implements UserLicenceDAO{

    /**
     * Overwritten at the start of every method with the factory for that call; the catch blocks
     * rely on it still pointing at that factory so they close the connection this call opened.
     */
    private ConnectionFactory service;

    @Override
    public boolean insert(UserLicence userLicence) {
        
        
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            // getConnection returns null when the factory could not connect; the method then
            // returns without calling closeConnections, so the factory stays cached and the next
            // call retries on it.
            if (connection == null) return false;
            
            // All five columns, id included, are bound from the bean in the order the column list
            // names them, so the placeholder positions must follow that list.
            String sql = "INSERT INTO user_licence ( id, fk_user_id, fk_licence_id, used, used_time)"
                            + " VALUES (?,?,?,?,?)";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, userLicence.getId());
            preparedStatement.setObject(2, userLicence.getIdUser());
            preparedStatement.setObject(3, userLicence.getIdLicence());
            preparedStatement.setObject(4, userLicence.isUsed());
            preparedStatement.setObject(5, userLicence.getUsedTime());
            
            // The row count from executeUpdate is not checked: true below means only that no
            // SQLException was raised.
            preparedStatement.executeUpdate();
            
            this.service.closeConnections();
            

        } catch (SQLException ex) {
            // The connection is closed on failure too, so a failed statement does not leave the
            // cached connection open for the next call.
            Logger.getLogger(UserLicenceDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return false;
        }

        return true;
    }

    @Override
    public boolean update(UserLicence userLicence) {
        
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) return false;
            
            // Placeholders 1 to 4 carry the new values and 5 selects the row, so the bean's id
            // picks the row and is never changed here; an id with no row updates nothing and still
            // returns true.
            String sql = "UPDATE user_licence SET fk_licence_id = ?,fk_user_id = ?,used = ?,used_time = ?"
                    + " WHERE id = ?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, userLicence.getIdLicence());
            preparedStatement.setObject(2, userLicence.getIdUser());
            preparedStatement.setObject(3, userLicence.isUsed());
            preparedStatement.setObject(4, userLicence.getUsedTime());
            preparedStatement.setObject(5, userLicence.getId());
            
            
            preparedStatement.executeUpdate();
            
            this.service.closeConnections();
            

        } catch (SQLException ex) {
            Logger.getLogger(UserLicenceDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return false;
        }

        return true;
    }

    @Override
    public List<UserLicence> getAllUserLicenceByFkLicenceId(int fkLicenceId) {
         try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            // Returns null when there is no connection or the query fails, but an empty list when
            // no row matches, so callers must tell the two apart.
            if (connection == null) return null;
            
            String sql = "SELECT * FROM user_licence WHERE fk_licence_id= ?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, fkLicenceId);
           
            ResultSet res = preparedStatement.executeQuery();
            
            List<UserLicence> listUserLicences = new ArrayList<UserLicence>();
            
            while (res.next()) {
                
                UserLicence userLicence = new UserLicence();
                
                // Columns are read by name; used_time goes through getDate, so the bean receives a
                // java.sql.Date.
                userLicence.setId(res.getInt("id"));
                userLicence.setIdLicence(res.getInt("fk_licence_id"));
                userLicence.setIdUser(res.getInt("fk_user_id"));
                userLicence.setUsed(res.getBoolean("used"));
                userLicence.setUsedTime(res.getDate("used_time"));
                
                listUserLicences.add(userLicence);
            }
            
            this.service.closeConnections();
            return listUserLicences;

        } catch (SQLException ex) {
            Logger.getLogger(UserLicenceDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return null;
        }
    }

    @Override
    public List<UserLicence> getAllUserLicenceByFkUserId(int fkUserId) {
         try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) return null;
            
            // Same mapping and null-versus-empty rule as getAllUserLicenceByFkLicenceId, filtered
            // on the user column instead.
            String sql = "SELECT * FROM user_licence WHERE fk_user_id= ?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, fkUserId);
           
            ResultSet res = preparedStatement.executeQuery();
            
            List<UserLicence> listUserLicences = new ArrayList<UserLicence>();
            
            while (res.next()) {
                
                UserLicence userLicence = new UserLicence();
                
                userLicence.setId(res.getInt("id"));
                userLicence.setIdLicence(res.getInt("fk_licence_id"));
                userLicence.setIdUser(res.getInt("fk_user_id"));
                userLicence.setUsed(res.getBoolean("used"));
                userLicence.setUsedTime(res.getDate("used_time"));
                
                listUserLicences.add(userLicence);
            }
            
            this.service.closeConnections();
            return listUserLicences;

        } catch (SQLException ex) {
            Logger.getLogger(UserLicenceDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return null;
        }
    }

    @Override
    public UserLicence getUserLicenceById(int id) {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) return null;
            
            String sql = "SELECT * FROM user_licence WHERE id= ?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, id);
           
            ResultSet res = preparedStatement.executeQuery();
            
            
            
            // The body returns on its first pass, so the loop acts as an if: the first matching
            // row is mapped and returned after closing, and with no row the connection is closed
            // and null is returned.
            while (res.next()) {
                
                UserLicence userLicence = new UserLicence();
                
                userLicence.setId(res.getInt("id"));
                userLicence.setIdLicence(res.getInt("fk_licence_id"));
                userLicence.setIdUser(res.getInt("fk_user_id"));
                userLicence.setUsed(res.getBoolean("used"));
                userLicence.setUsedTime(res.getDate("used_time"));
                
                this.service.closeConnections();
            
                return userLicence;
            }
            
            this.service.closeConnections();
            return null;

        } catch (SQLException ex) {
            Logger.getLogger(UserLicenceDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return null;
        }
    }

    @Override
    public boolean deleteUserLicenceById(int id) {
         try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) return false;
            
            String sql = "DELETE FROM user_licence WHERE id = ?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, id);
            
            
            // A delete of an id that has no row also returns true, since the update count is
            // ignored.
            preparedStatement.executeUpdate();
            
            this.service.closeConnections();
            
            return true;

        } catch (SQLException ex) {
            Logger.getLogger(UserLicenceDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return false;
        }
    }

    @Override
    public UserLicence getUserLicenceUsedByFkUserId(int fkUserId) {
         try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) return null;
            
            String sql = "SELECT * FROM user_licence WHERE fk_user_id = ? AND used = ?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, fkUserId);
            // The used flag is matched against the integer 1, so only rows whose used column
            // equals 1 come back.
            preparedStatement.setObject(2, 1);
           
            ResultSet res = preparedStatement.executeQuery();
            
           
            
            // Only the first row is returned; when one user has several used rows, which one comes
            // first is up to the database, since the query has no ORDER BY.
            while (res.next()) {
                
                UserLicence userLicence = new UserLicence();
                
                userLicence.setId(res.getInt("id"));
                userLicence.setIdLicence(res.getInt("fk_licence_id"));
                userLicence.setIdUser(res.getInt("fk_user_id"));
                userLicence.setUsed(res.getBoolean("used"));
                userLicence.setUsedTime(res.getDate("used_time"));
                
                
               this.service.closeConnections();
            
                return userLicence;
            }
            // With no matching row the connection is closed here and control falls through to the
            // final return null.
            this.service.closeConnections();
            
            

        } catch (SQLException ex) {
            Logger.getLogger(UserLicenceDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return null;
        }
        
        return null;
    }

    @Override
    public UserLicence getUserLicenceUsedByFkLicenceId(int fkLicenceId) {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) return null;
            
            // Mirrors getUserLicenceUsedByFkUserId with the licence column as the filter: the
            // first used row, or null.
            String sql = "SELECT * FROM user_licence WHERE fk_licence_id = ? AND used = ?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, fkLicenceId);
            preparedStatement.setObject(2, 1);
           
            ResultSet res = preparedStatement.executeQuery();
            
           
            
            while (res.next()) {
                
                UserLicence userLicence = new UserLicence();
                
                userLicence.setId(res.getInt("id"));
                userLicence.setIdLicence(res.getInt("fk_licence_id"));
                userLicence.setIdUser(res.getInt("fk_user_id"));
                userLicence.setUsed(res.getBoolean("used"));
                userLicence.setUsedTime(res.getDate("used_time"));
                
               this.service.closeConnections();
            
                return userLicence;
            }
            this.service.closeConnections();

        } catch (SQLException ex) {
            Logger.getLogger(UserLicenceDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return null;
        }
        
        return null;
    }
    
    
    
}
