/*
 * Converts text to and from hex strings and builds French password-reset message bodies.
 * getChaineUnicode writes each Basic Multilingual Plane character as four hex digits. decode with
 * UTF_16 turns such a string back into text, since Java's UTF-16 decoder reads big-endian when
 * there is no byte-order mark.
 */
package com.synevan.util;

import java.io.UnsupportedEncodingException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class StringUtility
{
    public static final String UTF_16 = "UTF-16";

    public static String getChaineUnicode(String msg)
    {
        String res = "";
        String c;
        for(int i=0 ; i<msg.length(); i++)
        {
            // Pads to four hex digits: 'A' is 41, stored as 0041; a code point needing five or
            // more digits matches no case and adds nothing.
            c = Integer.toHexString(msg.codePointAt(i));
            switch(c.length())
            {
                case 1 : res += "000" + c; break;
                case 2 : res += "00" + c; break;
                case 3 : res += "0" + c; break;
                case 4 : res +=  c; break;
                default: break;
            }
        }
        return res ;
    }

    public static String decode(String hexCodes, String encoding) {
        try {
            // Odd length or a non-hex pair throws out of the method, since only
            // UnsupportedEncodingException is caught; an unknown encoding name is logged and gives
            // null. For example "0041" becomes bytes 0x00 0x41, read as "A".
            if (hexCodes.length() % 2 != 0) {
                throw new IllegalArgumentException("Illegal input length");
            }
            byte[] bytes = new byte[hexCodes.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                 bytes[i] = (byte) Integer.parseInt(
                     hexCodes.substring(2 * i, 2 * i + 2),
                     16);
            }

            return new String(bytes, encoding);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(StringUtility.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Returns an HTML fragment with the password inserted as given.
     */
    public static String genEmailUpdatePassword (String password){

        return "<h3>Creation d'un nouveau mot de passe</h3>"

            + "<p>Bonjour, </p>"

            + "<p>Vorte nouveau mot de passe est : " + password + "</p>";
    }

    public static String genSmsUpdatePassword (String password){

        return "Bonjour, votre nouveau mot de passe est : " + password + ".";
    }
}
