/*
 * Reads and writes Admin rows over JDBC. Each method fetches the ConnectionFactory singleton and
 * its connection, builds SQL from the AdminDAO constants, and runs it through a PreparedStatement
 * with any values bound as parameters. The read methods map rows into Admin objects. A null
 * connection ends the call early with -1, null or false, and an SQLException is logged at SEVERE
 * and mapped to the same values. For single-row lookups, callers cannot tell "not found" from
 * "failed", since both yield null.
 */
package com.synevan.dao.imp;

import com.synevan.bean.Admin;
import com.synevan.dao.AdminDAO;
import com.synevan.dao.util.ConnectionFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AdminDaoImp implements AdminDAO {

    /**
     * Set from ConnectionFactory.getInstance() at the start of every method and read again in each
     * catch block to call closeConnections.
     */
    private ConnectionFactory service;

    /**
     * Runs SELECT COUNT(*) and reads column 1 of its one row: a table with 3 admins gives 3, an
     * empty one gives 0. A negative result (-1) means no connection or an SQL error, so test for
     * it before using the value as a size.
     */
    @Override
    public int getCountAdmin() {

        try {
            int nb;

            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                return -1;
            }

            String sql = "SELECT COUNT(*) FROM " + AdminDAO.TABLE_NAME ;

            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            ResultSet res = preparedStatement.executeQuery();

            if (!res.next()) {
                return 0;
            } else {
                nb = res.getInt(1);
            }

            service.closeConnections();
            return nb;

        } catch (SQLException ex) {
            Logger.getLogger(AdminDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
        }
        return -1;
    }

    /**
     * Returns every admin row in whatever order the database yields, since there is no ORDER BY.
     * An empty table gives an empty list, while null means no connection or an SQL error.
     */
    @Override
    public List<Admin> getAllAdmin() {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();
            if (connection == null) {
                return null;
            }

            String sql = "SELECT * FROM " + AdminDAO.TABLE_NAME;

            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            ResultSet res = preparedStatement.executeQuery();

            List<Admin> resultat = new ArrayList<>();

            // Columns are read by name through the AdminDAO constants. A renamed column makes
            // getInt or getString throw SQLException, and the whole call then returns null.
            while (res.next()) {
                Admin admin = new Admin();
                admin.setId(res.getInt(AdminDAO.ID));
                admin.setFirstName(res.getString(AdminDAO.FIRST_NAME));
                admin.setLastName(res.getString(AdminDAO.LAST_NAME));
                admin.setEmail(res.getString(AdminDAO.EMAIL));
                admin.setMobile(res.getString(AdminDAO.MOBILE));
                admin.setPassword(res.getString(AdminDAO.PASSWORD));
                admin.setCreationDate(res.getDate(AdminDAO.CREATION_DATE));
                resultat.add(admin);
            }

            service.closeConnections();
            return resultat;

        } catch (SQLException ex) {
            Logger.getLogger(AdminDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
        }
        return null;
    }

    /**
     * The WHERE clause spells id literally rather than using AdminDAO.ID, so changing that
     * constant alone would not change this filter. Only the first matching row is read.
     */
    @Override
    public Admin getAdminById(int id) {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                return null;
            }
            String sql = "SELECT * FROM " + AdminDAO.TABLE_NAME + " WHERE id = ?";

            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, id);
            ResultSet res = preparedStatement.executeQuery();

            // This close is needed because the early return skips the closeConnections call
            // further down.
            if (!res.next()) {
                service.closeConnections();
                return null;
            }
            Admin admin = new Admin();
            admin.setId(res.getInt(AdminDAO.ID));
            admin.setFirstName(res.getString(AdminDAO.FIRST_NAME));
            admin.setLastName(res.getString(AdminDAO.LAST_NAME));
            admin.setEmail(res.getString(AdminDAO.EMAIL));
            admin.setMobile(res.getString(AdminDAO.MOBILE));
            admin.setPassword(res.getString(AdminDAO.PASSWORD));
            admin.setCreationDate(res.getDate(AdminDAO.CREATION_DATE));

            service.closeConnections();
            return admin;

        } catch (SQLException ex) {
            Logger.getLogger(AdminDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
        }
        return null;
    }

    /**
     * Exact-match lookup on the email column, with the value bound as a parameter. Case
     * sensitivity follows the column's collation. If several admins share an email, only the first
     * row returned is used, and with no ORDER BY which one that is depends on the database.
     */
    @Override
    public Admin getAdminByEmail(String email) {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                return null;
            }
            String sql = "SELECT * FROM " + AdminDAO.TABLE_NAME + " WHERE email = ?";

            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, email);
            ResultSet res = preparedStatement.executeQuery();

            if (!res.next()) {
                service.closeConnections();
                return null;
            }
            Admin admin = new Admin();
            admin.setId(res.getInt(AdminDAO.ID));
            admin.setFirstName(res.getString(AdminDAO.FIRST_NAME));
            admin.setLastName(res.getString(AdminDAO.LAST_NAME));
            admin.setEmail(res.getString(AdminDAO.EMAIL));
            admin.setMobile(res.getString(AdminDAO.MOBILE));
            admin.setPassword(res.getString(AdminDAO.PASSWORD));
            admin.setCreationDate(res.getDate(AdminDAO.CREATION_DATE));

            service.closeConnections();
            return admin;

        } catch (SQLException ex) {
            Logger.getLogger(AdminDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
        }
        return null;
    }

    /**
     * Same flow as getAdminByEmail on the mobile column. The string is compared exactly as stored,
     * so the same number written with and without spaces does not match.
     */
    @Override
    public Admin getAdminByMobile(String mobile) {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                return null;
            }
            String sql = "SELECT * FROM " + AdminDAO.TABLE_NAME + " WHERE mobile = ?";

            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, mobile);
            ResultSet res = preparedStatement.executeQuery();

            if (!res.next()) {
                service.closeConnections();
                return null;
            }
            Admin admin = new Admin();
            admin.setId(res.getInt(AdminDAO.ID));
            admin.setFirstName(res.getString(AdminDAO.FIRST_NAME));
            admin.setLastName(res.getString(AdminDAO.LAST_NAME));
            admin.setEmail(res.getString(AdminDAO.EMAIL));
            admin.setMobile(res.getString(AdminDAO.MOBILE));
            admin.setPassword(res.getString(AdminDAO.PASSWORD));
            admin.setCreationDate(res.getDate(AdminDAO.CREATION_DATE));

            service.closeConnections();
            return admin;

        } catch (SQLException ex) {
            Logger.getLogger(AdminDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
        }
        return null;
    }

    /**
     * The column list leaves out id, so the Admin's own id is ignored and the new row gets
     * whatever id the table assigns. That id is not read back, so admin.getId() is unchanged after
     * the call. Returns false on no connection or on any SQLException, such as a constraint
     * violation.
     */
    @Override
    public boolean insert(Admin admin) {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                return false;
            }

            //Chaine SQL
            String sql = "INSERT INTO " + AdminDAO.TABLE_NAME + " ("
                    + AdminDAO.FIRST_NAME + ", "
                    + AdminDAO.LAST_NAME + ", "
                    + AdminDAO.EMAIL + ", "
                    + AdminDAO.MOBILE + ", "
                    + AdminDAO.PASSWORD + ", "
                    + AdminDAO.CREATION_DATE + ") "
                    + "VALUES (?,?,?,?,?,?)";

            // Placeholders are bound in the same order as the column list above; reordering one
            // side without the other stores values in the wrong columns.
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, admin.getFirstName());
            preparedStatement.setObject(2, admin.getLastName());
            preparedStatement.setObject(3, admin.getEmail());
            preparedStatement.setObject(4, admin.getMobile());
            preparedStatement.setObject(5, admin.getPassword());
            preparedStatement.setObject(6, admin.getCreationDate());
            preparedStatement.executeUpdate();

            service.closeConnections();
            return true;

        } catch (SQLException ex) {
            Logger.getLogger(AdminDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
        }

        return false;
    }

    /**
     * Writes all six data columns of the row whose id equals admin.getId(), so change one field on
     * a fully loaded Admin. It returns true after executeUpdate even when no row has that id,
     * because the affected-row count is ignored.
     */
    @Override
    public boolean update(Admin admin) {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                // Unlike the other methods, this one also prints a message to standard output
                // before returning false.
                System.out.println("server off");
                return false;
            }
            //Chaine SQL
            String sql = "UPDATE " + AdminDAO.TABLE_NAME + " SET "
                    + AdminDAO.FIRST_NAME + " = ? , "
                    + AdminDAO.LAST_NAME + " = ? , "
                    + AdminDAO.EMAIL + " = ? , "
                    + AdminDAO.MOBILE + " = ? , "
                    + AdminDAO.PASSWORD + " = ? , "
                    + AdminDAO.CREATION_DATE + " = ? WHERE " + AdminDAO.ID + " = ?";

            // Parameters 1 to 6 follow the SET order and 7 is the WHERE id. Because creation_date
            // is in the SET list, the stored date becomes whatever the Admin carries.
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, admin.getFirstName());
            preparedStatement.setObject(2, admin.getLastName());
            preparedStatement.setObject(3, admin.getEmail());
            preparedStatement.setObject(4, admin.getMobile());
            preparedStatement.setObject(5, admin.getPassword());
            preparedStatement.setObject(6, admin.getCreationDate());
            preparedStatement.setObject(7, admin.getId());

            preparedStatement.executeUpdate();
            service.closeConnections();
            return true;

        } catch (SQLException ex) {
            Logger.getLogger(AdminDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
        }

        return false;
    }

    /**
     * Returns true whenever the statement runs, whether it removed one row or none;
     * deleteAdminById(999) on a table without that id still returns true.
     */
    @Override
    public boolean deleteAdminById(int id) {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();
            if (connection == null) {
                return false;
            }

            String sql = "DELETE FROM " + AdminDAO.TABLE_NAME + " WHERE id = ?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, id);
            preparedStatement.executeUpdate();

            service.closeConnections();
            return true;

        } catch (SQLException ex) {
            Logger.getLogger(AdminDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
        }
        return false;
    }

}
