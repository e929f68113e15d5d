/*
 * Maps rows of the country table to Country beans (id, code, name) and back through JDBC. Every
 * method fetches the ConnectionFactory singleton into the service field, asks it for a connection,
 * returns null or false at once if none is given, runs one parameterised statement, copies any
 * rows into beans and calls closeConnections before returning. An SQLException is logged and
 * becomes null for reads or false for writes, so callers never receive an SQLException.
 */
package com.synevan.dao.imp;

import com.synevan.bean.Country;
import com.synevan.dao.CountryDAO;
import com.synevan.dao.util.ConnectionFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CountryDaoImp implements CountryDAO {

    /**
     * Set at the start of every method from ConnectionFactory.getInstance() and read again in the
     * catch blocks to call closeConnections, so its value only matters during a call.
     */
    private ConnectionFactory service;

    /**
     * Returns one page of countries as a raw ArrayList whose elements are Country beans. The list
     * is empty when the offset is past the last row, and null when no connection is available or
     * the query fails.
     */
    @Override
    public ArrayList getAllWithOffsetWithLimit(int offset, int limit) {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return null;
            }
            // The two-argument LIMIT takes the rows to skip first and the maximum to return
            // second; with offset 20 and limit 10 the 21st to 30th rows come back. With no ORDER
            // BY, which rows land on a page follows the order the database returns.
            String sql = "SELECT * FROM country LIMIT ?,?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, offset);
            preparedStatement.setObject(2, limit);
            ResultSet res = preparedStatement.executeQuery();
            ArrayList<Country> resultat = new ArrayList<>();
            while (res.next()) {
                Country country = new Country();
                // getInt yields 0 when id or code is SQL NULL, so a 0 in the bean cannot be told
                // apart from a stored zero.
                country.setId(res.getInt("id"));
                country.setCode(res.getInt("code"));
                country.setName(res.getString("name"));
                resultat.add(country);
            }
            // Reached only after the loop has copied every row into a bean, so the returned list
            // no longer depends on the ResultSet.
            this.service.closeConnections();
            return resultat;
        } catch (SQLException ex) {
            // The exception is logged with no message of its own, and the caller receives only
            // null, the same value returned when no connection was available.
            Logger.getLogger(CountryDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return null;
        }

    }

    /**
     * Same mapping as the paged query but over the whole table; an empty table gives an empty
     * list, while null means the connection was missing or the query failed.
     */
    @Override
    public ArrayList getAll() {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return null;
            }
            String sql = "SELECT * FROM country";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            ResultSet res = preparedStatement.executeQuery();
            ArrayList<Country> resultat = new ArrayList<>();
            while (res.next()) {
                Country country = new Country();
                country.setId(res.getInt("id"));
                country.setCode(res.getInt("code"));
                country.setName(res.getString("name"));
                resultat.add(country);
            }
            this.service.closeConnections();
            return resultat;
        } catch (SQLException ex) {
            Logger.getLogger(CountryDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return null;
        }
    }

    /**
     * Looks up one country by id; null covers not found, no connection and SQL errors alike, so
     * callers cannot tell these apart.
     */
    @Override
    public Country getCountryById(int id) {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return null;
            }
            String sql = "SELECT * FROM country WHERE id = ?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, id);
            ResultSet res = preparedStatement.executeQuery();
            // Only the first row is read; if several rows shared the id, the rest would be
            // ignored.
            if (res.next()) {
                Country country = new Country();
                country.setId(res.getInt("id"));
                country.setCode(res.getInt("code"));
                country.setName(res.getString("name"));
                this.service.closeConnections();
                return country;
            } else {
                this.service.closeConnections();
                return null;
            }

        } catch (SQLException ex) {
            Logger.getLogger(CountryDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return null;
        }
    }

    /**
     * Same single-row lookup as getCountryById but on the code column; when more than one country
     * has the code, whichever row the database returns first is mapped.
     */
    @Override
    public Country getContryByCode(int code) {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return null;
            }
            String sql = "SELECT * FROM country WHERE code = ?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, code);
            ResultSet res = preparedStatement.executeQuery();
            if (res.next()) {
                Country country = new Country();
                country.setId(res.getInt("id"));
                country.setCode(res.getInt("code"));
                country.setName(res.getString("name"));
                this.service.closeConnections();
                return country;
            } else {
                this.service.closeConnections();
                return null;
            }

        } catch (SQLException ex) {
            Logger.getLogger(CountryDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return null;
        }
    }

    @Override
    public Country getCountryByName(String name) {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return null;
            }
            // Equality on name follows the column's collation, so whether a differently cased name
            // matches depends on the database, not on this code.
            String sql = "SELECT * FROM country WHERE name = ?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, name);
            ResultSet res = preparedStatement.executeQuery();
            if (res.next()) {
                Country country = new Country();
                country.setId(res.getInt("id"));
                country.setCode(res.getInt("code"));
                country.setName(res.getString("name"));
                this.service.closeConnections();
                return country;
            } else {
                this.service.closeConnections();
                return null;
            }

        } catch (SQLException ex) {
            Logger.getLogger(CountryDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return null;
        }
    }

    /**
     * Writes only code and name, leaving id to the database; the new id is not read back, so the
     * passed bean's id stays as it was. Returns true once executeUpdate completes, false on no
     * connection or an SQLException.
     */
    @Override
    public boolean insert(Country country) {

        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return false;
            } else {
                String sql = "INSERT INTO country (code, name) VALUES (?,?)";
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                preparedStatement.setObject(1, country.getCode());
                preparedStatement.setObject(2, country.getName());
                preparedStatement.executeUpdate();
                this.service.closeConnections();
                return true;
            }

        } catch (SQLException ex) {
            Logger.getLogger(CountryDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return false;
        }

    }

    /**
     * Overwrites code and name of the row whose id matches country.getId(). The affected-row count
     * from executeUpdate is not read, so true is returned even when no row has that id.
     */
    @Override
    public boolean update(Country country) {
        try {

            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return false;
            } else {
                String sql = "UPDATE country SET code = ? , name = ? WHERE id = ?";
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                preparedStatement.setObject(1, country.getCode());
                preparedStatement.setObject(2, country.getName());
                preparedStatement.setObject(3, country.getId());
                preparedStatement.executeUpdate();
                this.service.closeConnections();
                return true;
            }
        } catch (SQLException ex) {
            Logger.getLogger(CountryDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return false;
        }
    }

    /**
     * Returns true whenever the DELETE runs, including when no row had the given id; false only
     * when there is no connection or an SQLException is raised.
     */
    @Override
    public boolean deleteCountryById(int id) {
        try {
            this.service = ConnectionFactory.getInstance();
            Connection connection = this.service.getConnection();
            if (connection == null) {
                return false;
            } else {
                String sql = "DELETE FROM country WHERE id = ?";
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                preparedStatement.setObject(1, id);
                preparedStatement.executeUpdate();
                this.service.closeConnections();
                return true;
            }
        } catch (SQLException ex) {
            Logger.getLogger(CountryDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            this.service.closeConnections();
            return false;
        }
    }
}
