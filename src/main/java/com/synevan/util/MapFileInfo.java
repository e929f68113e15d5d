package com.synevan.util;

import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Holds one ResourceBundle for the whole JVM. Whichever name is loaded first is kept, and later
 * calls with another name still read that same bundle.
 */
public class MapFileInfo {

    private static MapFileInfo instance = null;
    private static ResourceBundle prop = null;
    private String fileMapping;

    MapFileInfo(String fichierMapping) {
        this.fileMapping = fichierMapping;
    }

    public static MapFileInfo getInstance(String fichierProperties) {
        try {
            if (instance == null) {
                instance = new MapFileInfo(fichierProperties);
            }
            if (prop == null) {
                // The name is a classpath base name: com.synevan.util.config resolves to
                // com/synevan/util/config.properties. If it is not found, a message is
                // printed and prop stays null, so the next call tries again.
                prop = PropertyResourceBundle.getBundle(fichierProperties);
            }
        } catch (Exception ex) {
            System.out.println("Fichier de mapping Introuvable");
        }
        return instance;
    }

    public String getChamps(String cle) {
        try {
            // Returns null instead of throwing for a missing key or when no bundle is loaded.
            return prop.getString(cle);
        } catch (Exception ex) {
            System.out.println("Impossible de trouver la cle " + cle + ".");
            return null;
        }
    }

    /**
     * An int key is looked up by its decimal text, so 7 reads key "7".
     */
    public String getChamps(int numero) {
        try {
            return prop.getString(String.valueOf(numero));
        } catch (Exception ex) {
            System.out.println("Impossible de trouver la cle " + numero + ".");
            return null;
        }
    }
}
