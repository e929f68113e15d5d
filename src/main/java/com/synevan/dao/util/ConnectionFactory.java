/*
 * Holds one lazily built factory that loads the JDBC driver named in the config bundle, builds the
 * URL from its settings and hands out a single cached Connection. getInstance comes first and
 * getConnection opens the connection on first use. closeConnections closes the connection and
 * clears the singleton, so the next getInstance builds a new factory. Errors are printed, not
 * thrown.
 */
package com.synevan.dao.util;

import com.synevan.common.ParametersNames;
import com.synevan.util.MapFileInfo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class ConnectionFactory {

    

    public static final String PILOTE = "base.pilote";
    public static final String PROTOCOLE = "base.protocole";
    public static final String ADRESSE = "base.adresse";
    public static final String PORT = "base.port";
    public static final String BASE_NAME = "base.nom";
    public static final String USER = "base.utilisateur";
    public static final String PWD = "base.pwd";
    private Connection connexion;
    public static final String PATH_MAPPING = "com.synevan.util.config";
    private static ConnectionFactory instance = null;
    /**
     * base holds the full connection URL built in getInstance, not the bare database name.
     */
    private String base, usr, pwd;

    private ConnectionFactory(String pilote, String base, String usr, String pwd) {
        try {
            // If the driver class is not found, a message is printed and base, usr and pwd stay
            // null, because they are assigned only after this call.
            Class.forName(pilote);
            this.base = base;
            this.usr = usr;
            this.pwd = pwd;

        } catch (ClassNotFoundException ex) {
            System.out.println(ParametersNames.ERROR_CONECTION_BD);
        }

    }

    public static ConnectionFactory getInstance() {
        if (instance == null) {

            MapFileInfo properties = MapFileInfo.getInstance(PATH_MAPPING);

            String pilote = properties.getChamps(PILOTE), protocole = properties.getChamps(PROTOCOLE),
                    adresse = properties.getChamps(ADRESSE), base = properties.getChamps(BASE_NAME),
                    port = properties.getChamps(PORT), usr = properties.getChamps(USER), pwd = properties.getChamps(PWD);
            String url = protocole + "://" + adresse + ":" + port + "/" + base;

            instance = new ConnectionFactory(pilote, url, usr, pwd);

        }
        return instance;

    }

    public Connection getConnection() {

        if (connexion == null) {
            try {
                // On SQLException the message is printed and connexion stays null, so null is
                // returned and a later call tries again.
                connexion = DriverManager.getConnection(this.base, this.usr, this.pwd);
            } catch (SQLException ex) {
                System.out.println(ParametersNames.ERROR_CONECTION_BD);
            }
        }
        return connexion;
    }
    
    public String getBase(){
        return this.base;
    }

    public void closeConnections() {
        try {
            // Acts only while the singleton is set; once it has been cleared, a second call on the
            // same object closes nothing.
            if (instance != null) {

                if (connexion != null) {
                    connexion.close();
                    connexion = null;

                }

                instance = null;

            }
        } catch (SQLException ex) {
            System.out.println(ParametersNames.ERROR_CONECTION_BD);
        }
    }

}
