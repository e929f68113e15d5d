package com.synevan.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EncryptionUtility {

    /**
     * Returns the lowercase hex digest of the text's UTF-8 bytes by the named MessageDigest
     * algorithm, for example "MD5", or null when the algorithm is unknown.
     */
    public static String encode(String text, String algorithm) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException ex) {
            Logger.getLogger(EncryptionUtility.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }
}
