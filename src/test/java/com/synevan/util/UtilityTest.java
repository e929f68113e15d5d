package com.synevan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilityTest {

    @Test
    public void generatorKeysHaveTheirSizesAndAlphabets() {
        assertTrue(Generator.genKey(20).matches("[A-Z0-9]{20}"));
        assertTrue(Generator.genMobileActivationKey().matches("[A-Z]{4}"));
        assertTrue(Generator.genActivationCodeZingaya().matches("[A-Z]{4}"));
        assertTrue(Generator.genEmailActivationKey().matches("[A-Z]{11}"));
        assertTrue(Generator.genForgotPassword().matches("[a-zA-Z0-9]{8}"));
    }

    @Test
    public void unicodeHexAndBack() {
        assertEquals("004100e920ac", StringUtility.getChaineUnicode("Aé€"));
        assertEquals("Aé€", StringUtility.decode("004100e920ac", StringUtility.UTF_16));
        assertNull(StringUtility.decode("0041", "no-such-charset"));
    }

    @Test
    public void passwordTexts() {
        assertTrue(StringUtility.genEmailUpdatePassword("Ab12cd34").endsWith("<p>Vorte nouveau mot de passe est : Ab12cd34</p>"));
        assertEquals("Bonjour, votre nouveau mot de passe est : Ab12cd34.", StringUtility.genSmsUpdatePassword("Ab12cd34"));
    }
}
