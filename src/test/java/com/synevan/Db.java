/*
 * Opens a new JDBC connection to the MariaDB database named by the com.synevan.util.config bundle
 * on every call, runs one parameterized statement and closes both. reset truncates every listed
 * table, which also restarts auto-increment ids at 1, so tests can address rows as 1 and 2 in
 * insertion order; the insert helpers then seed rows with fixed defaults.
 */
package com.synevan;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;

/**
 * Test helper: sets the tables of the database that config.properties names, and reads them back.
 */
public class Db {

    /**
     * Each test starts from these tables empty; a table left out of this list keeps its rows from
     * one test to the next.
     */
    private static final String[] TABLES = {"admin", "country", "city", "licence_bria", "sip_account", "sip_proxy", "user", "user_licence"};

    /**
     * Reads host, port, database name, user and password from the bundle on each call, so a
     * changed properties file takes effect without restarting anything.
     */
    static Connection connect() throws SQLException {
        ResourceBundle c = ResourceBundle.getBundle("com.synevan.util.config");
        return DriverManager.getConnection("jdbc:mariadb://" + c.getString("base.adresse") + ":" + c.getString("base.port")
                + "/" + c.getString("base.nom"), c.getString("base.utilisateur"), c.getString("base.pwd"));
    }

    /**
     * Binds params to the 1-based placeholders in order, so their count must match the question
     * marks; setObject lets the driver pick the SQL type for each value.
     */
    private static PreparedStatement prepare(Connection connection, String sql, Object... params) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            statement.setObject(i + 1, params[i]);
        }
        return statement;
    }

    /** Empties every table. */
    public static void reset() throws SQLException {
        for (String table : TABLES) {
            exec("TRUNCATE TABLE " + table);
        }
    }

    /**
     * JDBC connections start in auto-commit mode, so each update is committed before this returns
     * and the code under test, on its own connections, sees it.
     */
    public static void exec(String sql, Object... params) throws SQLException {
        try (Connection connection = connect(); PreparedStatement statement = prepare(connection, sql, params)) {
            statement.executeUpdate();
        }
    }

    /** The first column of the first row, or null when there is no row. */
    public static String value(String sql, Object... params) throws SQLException {
        // Returns the column as text, for example a COUNT(*) of 2 as "2" and a flag of 1 as "1",
        // which is why the tests compare strings.
        try (Connection connection = connect(); PreparedStatement statement = prepare(connection, sql, params)) {
            ResultSet res = statement.executeQuery();
            return res.next() ? res.getString(1) : null;
        }
    }

    public static void sip(String login, int used) throws SQLException {
        // Seeds an active account whose password is "pw-" plus the login, for example "free" gets
        // "pw-free"; used is 0 or 1.
        exec("INSERT INTO sip_account (sip_login, sip_password, used, status) VALUES (?,?,?,?)", login, "pw-" + login, used, 1);
    }

    public static void licence(String key) throws SQLException {
        // Seeds an active licence with the given key.
        exec("INSERT INTO licence_bria (licence_key, status) VALUES (?,?)", key, 1);
    }

    public static void user(String email, String mobile, String sipLogin, String password) throws SQLException {
        // Hashes the password with the database's MD5 so it matches what checkUser compares; every
        // seeded user has the first name "Name".
        exec("INSERT INTO user (firstname, email, mobile, sip_login, password, status) VALUES (?,?,?,?,MD5(?),?)",
                "Name", email, mobile, sipLogin, password, 1);
    }

    public static void link(int idUser, int idLicence, int used) throws SQLException {
        // used_time takes the database clock at insert.
        exec("INSERT INTO user_licence (fk_user_id, fk_licence_id, used, used_time) VALUES (?,?,?,NOW())", idUser, idLicence, used);
    }
}
