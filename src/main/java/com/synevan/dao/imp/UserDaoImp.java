/*
 * Reads and writes rows of a SQL table named user through JDBC, copying each row's columns by name
 * onto the fields of a User bean and back. Every method takes the same path: fetch the
 * ConnectionFactory instance, ask it for a connection, return a sentinel (-1, null or false) when
 * none comes back, run one parameterized statement, copy the results, then call closeConnections
 * on the factory before the normal return. The field service is shared by all methods and holds
 * the factory from the latest call, which lets each catch block reach it after an SQLException.
 * Only SQLException is caught; it is logged at SEVERE and turned into the same sentinel as a
 * missing connection, so callers learn of failure from the return value, not from an exception.
 */
package com.synevan.dao.imp;

import com.synevan.bean.User;
import com.synevan.dao.UserDAO;
import com.synevan.dao.util.ConnectionFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Each public method is self-contained: it opens its own connection and closes it on its normal
 * path, so no call order between methods is needed. Seven of the methods build User objects with
 * the same 22 getter calls, so a column rename or a new User field has to be applied in each copy,
 * plus the insert and update statements.
 */
public class UserDaoImp implements UserDAO {

    /**
     * Reassigned at the top of every method rather than set once in the constructor; the catch
     * blocks read it to call closeConnections after a failed statement.
     */
    private ConnectionFactory service;

    /**
     * Holds no setup; the factory is fetched lazily inside each method, so creating the DAO
     * touches no database.
     */
    public UserDaoImp() {
    }

    @Override
    public int getCountUser() {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                return -1;
            }

            String sql = "SELECT COUNT(*) FROM user";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            ResultSet res = preparedStatement.executeQuery();
            // COUNT(*) without GROUP BY yields exactly one row in standard SQL, so this branch
            // returns 0 only if the result set is unexpectedly empty.
            if (!res.next()) {
                return 0;
            }
            // Read by position because the COUNT(*) column has no alias to name it by.
            int nb = res.getInt(1);
            service.closeConnections();
            return nb;
        } catch (SQLException ex) {
            Logger.getLogger(UserDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
            return -1;
        }
    }

    @Override
    public List<User> getAllUser() {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                // Null here, unlike an empty list, signals that the database could not be reached.
                return null;
            }
            // No ORDER BY, so the list order is whatever order the database returns rows in.
            String sql = "SELECT * FROM user";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            ResultSet res = preparedStatement.executeQuery();
            List<User> resultat = new ArrayList<User>();
            // Each row becomes one fresh User; the list keeps rows in result-set order, so list
            // index 0 is the first row returned.
            while (res.next()) {
                User user = new User();
                // Columns are read by name, so each string must match a column of the table; an
                // unknown name makes the getter throw SQLException, which lands in the catch and
                // discards the whole list.
                user.setIdUser(res.getInt("id_user"));
                user.setFirstName(res.getString("firstname"));
                user.setLastName(res.getString("lastname"));
                user.setEmail(res.getString("email"));
                user.setEmailActivationKey(res.getString("emailActivationKey"));
                user.setPhone(res.getString("phone"));
                user.setMobile(res.getString("mobile"));
                user.setMobileActivationKey(res.getString("mobileActivationKey"));
                user.setSipLogin(res.getString("sip_login"));
                user.setPassword(res.getString("password"));
                user.setCountry(res.getString("country"));
                user.setCity(res.getString("city"));
                user.setAddress(res.getString("address"));
                // JDBC returns a java.sql.Date here, and null when the column is SQL NULL.
                user.setBirthDay(res.getDate("birthday"));
                user.setUserType(res.getString("user_type"));
                user.setActivationDate(res.getDate("activation_date"));
                user.setCreationDate(res.getDate("creation_date"));
                user.setLastAccessDate(res.getDate("last_access_date"));
                // getInt returns 0 for SQL NULL under JDBC, so a NULL email_active reads the same
                // as a stored 0.
                user.setActivatedEmail(res.getInt("email_active"));
                user.setActivatedMobile(res.getInt("mobile_active"));
                user.setGender(res.getInt("gender"));
                // getBoolean returns false for SQL NULL and true for a stored 1, so NULL and 0
                // both read as false.
                user.setStatus(res.getBoolean("status"));

                resultat.add(user);
            }
            service.closeConnections();
            return resultat;
        } catch (SQLException ex) {
            Logger.getLogger(UserDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
            return null;
        }
    }

    @Override
    public List<User> getAllUserByTypeUsers(String group) {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                return null;
            }
            // The OR clause widens the match: for group "admin" the list holds every admin row
            // plus every row whose user_type is NULL. If a null group binds as SQL NULL, the
            // equality never holds, so only the untyped rows come back.
            String sql = "SELECT * FROM user WHERE user_type = ? OR user_type IS NULL";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            // The value is bound as a parameter, not concatenated into the SQL text, so quotes in
            // group are treated as data.
            preparedStatement.setObject(1, group);
            ResultSet res = preparedStatement.executeQuery();
            List<User> resultat = new ArrayList<User>();
            while (res.next()) {
                User user = new User();
                user.setIdUser(res.getInt("id_user"));
                user.setFirstName(res.getString("firstname"));
                user.setLastName(res.getString("lastname"));
                user.setEmail(res.getString("email"));
                user.setEmailActivationKey(res.getString("emailActivationKey"));
                user.setPhone(res.getString("phone"));
                user.setMobile(res.getString("mobile"));
                user.setMobileActivationKey(res.getString("mobileActivationKey"));
                user.setSipLogin(res.getString("sip_login"));
                user.setPassword(res.getString("password"));
                user.setCountry(res.getString("country"));
                user.setCity(res.getString("city"));
                user.setAddress(res.getString("address"));
                user.setBirthDay(res.getDate("birthday"));
                user.setUserType(res.getString("user_type"));
                user.setActivationDate(res.getDate("activation_date"));
                user.setCreationDate(res.getDate("creation_date"));
                user.setLastAccessDate(res.getDate("last_access_date"));
                user.setActivatedEmail(res.getInt("email_active"));
                user.setActivatedMobile(res.getInt("mobile_active"));
                user.setGender(res.getInt("gender"));
                user.setStatus(res.getBoolean("status"));

                resultat.add(user);
            }
            service.closeConnections();
            return resultat;
        } catch (SQLException ex) {
            Logger.getLogger(UserDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
            return null;
        }
    }

    @Override
    public User getUserById(int id) {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                return null;
            }
            String sql = "SELECT * FROM user WHERE id_user = ?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            // The int is autoboxed to Integer for setObject, and the driver chooses the SQL type
            // from it.
            preparedStatement.setObject(1, id);
            ResultSet res = preparedStatement.executeQuery();
            // An empty result closes the connection before returning null, so this not-found path
            // releases it just like the success path.
            if (!res.next()) {
                service.closeConnections();
                return null;
            }

            // Only the first row is read; with a key column at most one row is expected, and any
            // further rows are left unread.
            User user = new User();
            user.setIdUser(res.getInt("id_user"));
            user.setFirstName(res.getString("firstname"));
            user.setLastName(res.getString("lastname"));
            user.setEmail(res.getString("email"));
            user.setEmailActivationKey(res.getString("emailActivationKey"));
            user.setPhone(res.getString("phone"));
            user.setMobile(res.getString("mobile"));
            user.setMobileActivationKey(res.getString("mobileActivationKey"));
            user.setSipLogin(res.getString("sip_login"));
            user.setPassword(res.getString("password"));
            user.setCountry(res.getString("country"));
            user.setCity(res.getString("city"));
            user.setAddress(res.getString("address"));
            user.setBirthDay(res.getDate("birthday"));
            user.setUserType(res.getString("user_type"));
            user.setActivationDate(res.getDate("activation_date"));
            user.setCreationDate(res.getDate("creation_date"));
            user.setLastAccessDate(res.getDate("last_access_date"));
            user.setActivatedEmail(res.getInt("email_active"));
            user.setActivatedMobile(res.getInt("mobile_active"));
            user.setGender(res.getInt("gender"));
            user.setStatus(res.getBoolean("status"));
            service.closeConnections();
            return user;
        } catch (SQLException ex) {
            Logger.getLogger(UserDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
            return null;
        }
    }

    @Override
    public User getUserByEmail(String email) {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                return null;
            }
            String sql = "SELECT * FROM user WHERE email = ?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, email);
            ResultSet res = preparedStatement.executeQuery();
            // When several rows share the same email, the first row returned wins, and without
            // ORDER BY which row that is depends on the database.
            if (!res.next()) {
                service.closeConnections();
                return null;
            }

            User user = new User();
            user.setIdUser(res.getInt("id_user"));
            user.setFirstName(res.getString("firstname"));
            user.setLastName(res.getString("lastname"));
            user.setEmail(res.getString("email"));
            user.setEmailActivationKey(res.getString("emailActivationKey"));
            user.setPhone(res.getString("phone"));
            user.setMobile(res.getString("mobile"));
            user.setMobileActivationKey(res.getString("mobileActivationKey"));
            user.setSipLogin(res.getString("sip_login"));
            user.setPassword(res.getString("password"));
            user.setCountry(res.getString("country"));
            user.setCity(res.getString("city"));
            user.setAddress(res.getString("address"));
            user.setBirthDay(res.getDate("birthday"));
            user.setUserType(res.getString("user_type"));
            user.setActivationDate(res.getDate("activation_date"));
            user.setCreationDate(res.getDate("creation_date"));
            user.setLastAccessDate(res.getDate("last_access_date"));
            user.setActivatedEmail(res.getInt("email_active"));
            user.setActivatedMobile(res.getInt("mobile_active"));
            user.setGender(res.getInt("gender"));
            user.setStatus(res.getBoolean("status"));
            service.closeConnections();
            return user;
        } catch (SQLException ex) {
            Logger.getLogger(UserDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
            return null;
        }
    }

    @Override
    public User getUserByPhone(String phone) {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                return null;
            }
            String sql = "SELECT * FROM user WHERE phone = ?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, phone);
            ResultSet res = preparedStatement.executeQuery();
            // Same first-row rule as getUserByEmail: duplicates in phone are not detected, only
            // the first returned row is mapped.
            if (!res.next()) {
                service.closeConnections();
                return null;
            }

            User user = new User();
            user.setIdUser(res.getInt("id_user"));
            user.setFirstName(res.getString("firstname"));
            user.setLastName(res.getString("lastname"));
            user.setEmail(res.getString("email"));
            user.setEmailActivationKey(res.getString("emailActivationKey"));
            user.setPhone(res.getString("phone"));
            user.setMobile(res.getString("mobile"));
            user.setMobileActivationKey(res.getString("mobileActivationKey"));
            user.setSipLogin(res.getString("sip_login"));
            user.setPassword(res.getString("password"));
            user.setCountry(res.getString("country"));
            user.setCity(res.getString("city"));
            user.setAddress(res.getString("address"));
            user.setBirthDay(res.getDate("birthday"));
            user.setUserType(res.getString("user_type"));
            user.setActivationDate(res.getDate("activation_date"));
            user.setCreationDate(res.getDate("creation_date"));
            user.setLastAccessDate(res.getDate("last_access_date"));
            user.setActivatedEmail(res.getInt("email_active"));
            user.setActivatedMobile(res.getInt("mobile_active"));
            user.setGender(res.getInt("gender"));
            user.setStatus(res.getBoolean("status"));
            service.closeConnections();
            return user;
        } catch (SQLException ex) {
            Logger.getLogger(UserDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
            return null;
        }
    }

    @Override
    public User getUserByMobile(String mobile) {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                return null;
            }
            String sql = "SELECT * FROM user WHERE mobile = ?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, mobile);
            ResultSet res = preparedStatement.executeQuery();
            // As in the other single-row lookups, no match closes the connection and returns null.
            if (!res.next()) {
                service.closeConnections();
                return null;
            }

            User user = new User();
            user.setIdUser(res.getInt("id_user"));
            user.setFirstName(res.getString("firstname"));
            user.setLastName(res.getString("lastname"));
            user.setEmail(res.getString("email"));
            user.setEmailActivationKey(res.getString("emailActivationKey"));
            user.setPhone(res.getString("phone"));
            user.setMobile(res.getString("mobile"));
            user.setMobileActivationKey(res.getString("mobileActivationKey"));
            user.setSipLogin(res.getString("sip_login"));
            user.setPassword(res.getString("password"));
            user.setCountry(res.getString("country"));
            user.setCity(res.getString("city"));
            user.setAddress(res.getString("address"));
            user.setBirthDay(res.getDate("birthday"));
            user.setUserType(res.getString("user_type"));
            user.setActivationDate(res.getDate("activation_date"));
            user.setCreationDate(res.getDate("creation_date"));
            user.setLastAccessDate(res.getDate("last_access_date"));
            user.setActivatedEmail(res.getInt("email_active"));
            user.setActivatedMobile(res.getInt("mobile_active"));
            user.setGender(res.getInt("gender"));
            user.setStatus(res.getBoolean("status"));
            service.closeConnections();
            return user;
        } catch (SQLException ex) {
            Logger.getLogger(UserDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
            return null;
        }
    }

    @Override
    public User getUserBySipLogin(String sipLogin) {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                return null;
            }
            String sql = "SELECT * FROM user WHERE sip_login = ?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, sipLogin);
            ResultSet res = preparedStatement.executeQuery();
            // If several users share a sip_login, only the first row returned is mapped and the
            // rest are ignored.
            if (!res.next()) {
                service.closeConnections();
                return null;
            }

            User user = new User();
            user.setIdUser(res.getInt("id_user"));
            user.setFirstName(res.getString("firstname"));
            user.setLastName(res.getString("lastname"));
            user.setEmail(res.getString("email"));
            user.setEmailActivationKey(res.getString("emailActivationKey"));
            user.setPhone(res.getString("phone"));
            user.setMobile(res.getString("mobile"));
            user.setMobileActivationKey(res.getString("mobileActivationKey"));
            user.setSipLogin(res.getString("sip_login"));
            user.setPassword(res.getString("password"));
            user.setCountry(res.getString("country"));
            user.setCity(res.getString("city"));
            user.setAddress(res.getString("address"));
            user.setBirthDay(res.getDate("birthday"));
            user.setUserType(res.getString("user_type"));
            user.setActivationDate(res.getDate("activation_date"));
            user.setCreationDate(res.getDate("creation_date"));
            user.setLastAccessDate(res.getDate("last_access_date"));
            user.setActivatedEmail(res.getInt("email_active"));
            user.setActivatedMobile(res.getInt("mobile_active"));
            user.setGender(res.getInt("gender"));
            user.setStatus(res.getBoolean("status"));
            service.closeConnections();
            return user;
        } catch (SQLException ex) {
            Logger.getLogger(UserDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
            return null;
        }
    }

    @Override
    public boolean insert(User user) {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                return false;
            }
            // id_user is absent from the column list, so its value comes from the table's default
            // or auto-generation; the new id is not read back, so the passed User keeps whatever
            // idUser it had.
            String sql = "INSERT INTO user "
                    + "(firstname, lastname, email, emailActivationKey, phone, mobile, mobileActivationKey, sip_login, password, country, city, address, birthday, user_type, activation_date, creation_date, last_access_date, email_active, mobile_active, gender, status) "
                    + "VALUES "
                    + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Placeholder positions follow the column list in the SQL string: position 1 is
            // firstname, position 21 is status, so the setObject calls below must keep exactly
            // this order.
            PreparedStatement preparedStatement = connection.prepareStatement(sql);

            // Reordering two of these calls would put each value into the other's column without
            // any error when the types happen to be compatible.
            preparedStatement.setObject(1, user.getFirstName());
            preparedStatement.setObject(2, user.getLastName());
            preparedStatement.setObject(3, user.getEmail());
            preparedStatement.setObject(4, user.getEmailActivationKey());
            preparedStatement.setObject(5, user.getPhone());
            preparedStatement.setObject(6, user.getMobile());
            preparedStatement.setObject(7, user.getMobileActivationKey());
            preparedStatement.setObject(8, user.getSipLogin());
            preparedStatement.setObject(9, user.getPassword());
            preparedStatement.setObject(10, user.getCountry());
            preparedStatement.setObject(11, user.getCity());
            preparedStatement.setObject(12, user.getAddress());
            // Date values go through setObject, leaving the conversion to a SQL date type to the
            // driver.
            preparedStatement.setObject(13, user.getBirthDay());
            preparedStatement.setObject(14, user.getUserType());
            preparedStatement.setObject(15, user.getActivationDate());
            preparedStatement.setObject(16, user.getCreationDate());
            preparedStatement.setObject(17, user.getLastAccessDate());
            // The activation flags and gender are written as the bean returns them, the same
            // values getAllUser later reads back with getInt.
            preparedStatement.setObject(18, user.getActivatedEmail());
            preparedStatement.setObject(19, user.getActivatedMobile());
            preparedStatement.setObject(20, user.getGender());
            // The boolean from isStatus is autoboxed and bound as a Boolean.
            preparedStatement.setObject(21, user.isStatus());

            // The affected-row count is not checked; reaching the next line without an exception
            // is what makes the method report true.
            preparedStatement.executeUpdate();
            service.closeConnections();
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(UserDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
            return false;
        }
    }

    @Override
    public boolean update(User user) {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                // Unlike the other methods, the missing-connection case also writes a message to
                // standard output before returning false.
                System.out.println("server off");
                return false;
            }
            // The SET list names the same 21 columns in the same order as the insert, so positions
            // 1 to 21 are bound identically in both methods.
            String sql = "UPDATE user SET "
                    + "firstname = ? , "
                    + "lastname = ? , "
                    + "email = ? , "
                    + "emailActivationKey = ? , "
                    + "phone = ? , "
                    + "mobile = ? , "
                    + "mobileActivationKey = ? , "
                    + "sip_login = ? , "
                    + "password = ? , "
                    + "country = ? , "
                    + "city = ? , "
                    + "address = ? , "
                    + "birthday = ? , "
                    + "user_type = ? , "
                    + "activation_date = ? , "
                    + "creation_date = ? , "
                    + "last_access_date = ? , "
                    + "email_active = ? , "
                    + "mobile_active = ? , "
                    + "gender =  ?, "
                    + "status =  ? "
                    + "WHERE id_user = ?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1, user.getFirstName());
            preparedStatement.setObject(2, user.getLastName());
            preparedStatement.setObject(3, user.getEmail());
            preparedStatement.setObject(4, user.getEmailActivationKey());
            preparedStatement.setObject(5, user.getPhone());
            preparedStatement.setObject(6, user.getMobile());
            preparedStatement.setObject(7, user.getMobileActivationKey());
            preparedStatement.setObject(8, user.getSipLogin());
            preparedStatement.setObject(9, user.getPassword());
            preparedStatement.setObject(10, user.getCountry());
            preparedStatement.setObject(11, user.getCity());
            preparedStatement.setObject(12, user.getAddress());
            preparedStatement.setObject(13, user.getBirthDay());
            preparedStatement.setObject(14, user.getUserType());
            preparedStatement.setObject(15, user.getActivationDate());
            preparedStatement.setObject(16, user.getCreationDate());
            preparedStatement.setObject(17, user.getLastAccessDate());
            preparedStatement.setObject(18, user.getActivatedEmail());
            preparedStatement.setObject(19, user.getActivatedMobile());
            preparedStatement.setObject(20, user.getGender());
            preparedStatement.setObject(21, user.isStatus());
            // Position 22 is the WHERE parameter; an idUser of 0 or of a deleted user matches no
            // row.
            preparedStatement.setObject(22, user.getIdUser());

            // Zero matched rows is not treated as an error, so the method returns true even when
            // no user had that id.
            preparedStatement.executeUpdate();
            service.closeConnections();
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(UserDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
            return false;
        }
    }

    @Override
    public boolean deleteUserById(int id) {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                return false;
            }
            String sql = "DELETE FROM user WHERE id_user = ?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            // The id is bound as a parameter, so at most the rows whose id_user equals it are
            // removed.
            preparedStatement.setObject(1, id);
            preparedStatement.executeUpdate();
            service.closeConnections();
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(UserDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
            return false;
        }
    }

    @Override
    public List<User> getAllUserByStatusWithOffsetWithLimit(int status, int offset, int limit) {
        try {
            service = ConnectionFactory.getInstance();
            Connection connection = service.getConnection();

            if (connection == null) {
                return null;
            }
            // LIMIT with two arguments is MySQL syntax where the first is the number of rows to
            // skip and the second the page size: offset 20 and limit 10 return the 21st to 30th
            // matching rows. Without ORDER BY, which rows fall on each page depends on the order
            // the database returns them.
            String sql = "SELECT * FROM user WHERE status = ? LIMIT ?,?";
            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            // The int status is compared with the status column directly: status 1 selects rows
            // holding 1, which the mapping below reads as true through getBoolean.
            preparedStatement.setObject(1, status);
            // Bind order matters: position 2 is the offset and position 3 the row count, matching
            // the LIMIT offset,count order in the SQL.
            preparedStatement.setObject(2, offset);
            preparedStatement.setObject(3, limit);
            ResultSet res = preparedStatement.executeQuery();
            List<User> resultat = new ArrayList<User>();
            // Same column-to-field mapping as getAllUser, applied only to the rows inside the
            // requested window.
            while (res.next()) {
                User user = new User();
                user.setIdUser(res.getInt("id_user"));
                user.setFirstName(res.getString("firstname"));
                user.setLastName(res.getString("lastname"));
                user.setEmail(res.getString("email"));
                user.setEmailActivationKey(res.getString("emailActivationKey"));
                user.setPhone(res.getString("phone"));
                user.setMobile(res.getString("mobile"));
                user.setMobileActivationKey(res.getString("mobileActivationKey"));
                user.setSipLogin(res.getString("sip_login"));
                user.setPassword(res.getString("password"));
                user.setCountry(res.getString("country"));
                user.setCity(res.getString("city"));
                user.setAddress(res.getString("address"));
                user.setBirthDay(res.getDate("birthday"));
                user.setUserType(res.getString("user_type"));
                user.setActivationDate(res.getDate("activation_date"));
                user.setCreationDate(res.getDate("creation_date"));
                user.setLastAccessDate(res.getDate("last_access_date"));
                user.setActivatedEmail(res.getInt("email_active"));
                user.setActivatedMobile(res.getInt("mobile_active"));
                user.setGender(res.getInt("gender"));
                user.setStatus(res.getBoolean("status"));

                resultat.add(user);
            }
            // The connection is closed only after the whole page is copied into the list, since
            // the result set cannot be read once it is closed.
            service.closeConnections();

            return resultat;
        } catch (SQLException ex) {
            Logger.getLogger(UserDaoImp.class.getName()).log(Level.SEVERE, null, ex);
            service.closeConnections();
            return null;
        }
    }

}
