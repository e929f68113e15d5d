/*
 * Seeds one free SIP account and one user without an account, runs MainTest.main with standard
 * output captured, and expects exactly two lines: the check result and the account that user was
 * given.
 */
package com.synevan.business;

import static org.junit.Assert.assertEquals;

import com.synevan.Db;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class MainTestTest {

    @Test
    public void printsTheCheckAndTheAssignedAccount() throws Exception {
        Db.reset();
        Db.sip("sip1001", 0);
        Db.user("jdoe@mail.example", "0550000001", "", "PASSWORD_PLACEHOLDER");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            MainTest.main(new String[0]);
        } finally {
            // Restoring the real System.out in finally keeps a failing main from leaving later
            // tests writing into the buffer.
            System.setOut(out);
        }
        assertEquals("true\nacc: com.synevan.bean.SipAccount[ id=1, sipLogin=sip1001 ]\n", printed.toString("UTF-8"));
    }
}
