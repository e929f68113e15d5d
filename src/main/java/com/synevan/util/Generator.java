/*
 * Builds random strings by drawing each character independently, with a SecureRandom, from a fixed
 * character set; the fixed-length wrappers produce activation keys and new passwords.
 */
package com.synevan.util;

import java.security.SecureRandom;
import java.util.Random;

public class Generator {

    public static final String KEYSET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    public static final String KEYSET_WITHOUT_CONFLIT = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    public static final String KEYSET__UPPERCASE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static final String KEYSET__NUMERIC = "0123456789";
    public static final String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
    public static final int MOBILE_ACTIVATION_KEY_SIZE = 4;
    public static final int Forgot_Password_SIZE = 8;
    public static final int EMAIL_ACTIVATION_KEY_SIZE = 11;

    /**
     * Draws from the 36 characters of KEYSET; each pass appends exactly one, so the result has
     * length characters, and zero or a negative length gives an empty string.
     */
    public static String genKey(int length) {

        String key = "";

        Random rand = new SecureRandom();

        for (int i = 0; i < length; i++) {

            int index = rand.nextInt(KEYSET.length());

            if (index <= KEYSET.length()) {
                key += KEYSET.charAt(index);

            }
        }
        return key;
    }

    /**
     * Draws only from the 26 uppercase letters of KEYSET__UPPERCASE; a four-letter key therefore
     * has 26^4 = 456,976 possible values.
     */
    public static String genKeyWithoutConflict(int length) {

        String key = "";

        Random rand = new SecureRandom();

        for (int i = 0; i < length; i++) {

            int index = rand.nextInt(KEYSET__UPPERCASE.length());

            if (index <= KEYSET__UPPERCASE.length()) {
                key += KEYSET__UPPERCASE.charAt(index);

            }
        }
        return key;
    }
    
    /**
     * Draws from the 62 characters of alphabet, which are lower case letters, upper case letters
     * and digits.
     */
    public static String genKeyWithoutConflictAlphabet(int length) {

        String key = "";

        Random rand = new SecureRandom();

        for (int i = 0; i < length; i++) {

            int index = rand.nextInt(alphabet.length());

            if (index <= alphabet.length()) {
                key += alphabet.charAt(index);

            }
        }
        return key;
    }

    public static String genMobileActivationKey() {

        return genKeyWithoutConflict(MOBILE_ACTIVATION_KEY_SIZE);
    }

    /**
     * Produces the same form as genMobileActivationKey: four uppercase letters.
     */
    public static String genActivationCodeZingaya() {

        return genKeyWithoutConflict(MOBILE_ACTIVATION_KEY_SIZE);
    }

    public static String genForgotPassword() {

        return genKeyWithoutConflictAlphabet(Forgot_Password_SIZE);
    }

    

    /**
     * Eleven uppercase letters, from genKeyWithoutConflict.
     */
    public static String genEmailActivationKey() {

        return genKeyWithoutConflict(EMAIL_ACTIVATION_KEY_SIZE);
    }
}
