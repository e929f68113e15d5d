/*
 * Exercises user creation, password reset, mail and SMS sending end to end. GreenMail captures the
 * mail, and the gateway program writes each SMS it accepts to a temporary log. Assertions read the
 * password back from the last mail and look for the same text in that log. The servers start once
 * for the class, and each test first empties the tables and all mailboxes.
 */
package com.synevan.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.synevan.Db;
import com.synevan.bean.LicenceBria;
import com.synevan.bean.User;
import com.synevan.util.mail.MailSender;
import com.synevan.util.smsgetway.MessageIcosnetSender;
import java.io.File;
import java.nio.file.Files;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.mail.internet.MimeMessage;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the SMTP server (GreenMail) in-process and the SMS gateway stand-in of stubs/ as a child
 * process, both with the settings of config.properties.
 */
public class PasswordByMailAndSmsTest {

    /**
     * The same bundle the code under test reads, so the servers listen where the mail and SMS
     * senders connect.
     */
    private static final ResourceBundle CONFIG = ResourceBundle.getBundle("com.synevan.util.config");
    private static GreenMail greenMail;
    private static Process gateway;
    private static File gatewayLog;

    @BeforeClass
    public static void startServers() throws Exception {
        // Binds the SMTP server to the configured host and port, so MailSender reaches it without
        // any setting changed.
        greenMail = new GreenMail(new ServerSetup(Integer.parseInt(CONFIG.getString("smtpport")), CONFIG.getString("smtphost"), "smtp"));
        // Creates a login for the noreply and the contact sender; each login name is the address
        // itself and its password comes from smtppassword plus the account name, so SMTP
        // authentication succeeds.
        for (String account : new String[] {"noreply", "contact"}) {
            String address = CONFIG.getString("smtpuser" + account);
            greenMail.setUser(address, address, CONFIG.getString("smtppassword" + account));
        }
        greenMail.start();
        // Temporary log file that receives everything the gateway program prints.
        gatewayLog = File.createTempFile("sms", ".log");
        // Launches the gateway source file with the running JDK's java launcher and passes the
        // configured port, user and password; stdout and stderr both go to the log that sms()
        // reads.
        gateway = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/IcosnetSmsGatewayStub.java",
                CONFIG.getString("port_icosnet"), CONFIG.getString("user_icosnet"), CONFIG.getString("passwd_icosnet"))
                .redirectErrorStream(true).redirectOutput(gatewayLog).start();
        // Polls every 100 ms, up to 300 times, about 30 seconds, for the program's ready banner;
        // after that it goes on, and the tests fail later rather than here.
        for (int i = 0; i < 300 && !sms().contains("SMS gateway stand-in"); i++) {
            Thread.sleep(100);
        }
    }

    @AfterClass
    public static void stopServers() {
        // Stops the gateway process; otherwise it would keep its port after the tests.
        gateway.destroy();
        greenMail.stop();
    }

    @Before
    public void setUp() throws Exception {
        Db.reset();
        // Clears the mail of earlier tests, so mailedPassword and the message counts see only this
        // test's mail.
        greenMail.purgeEmailFromAllMailboxes();
    }

    /**
     * Reads the whole log each time, so a contains check also matches an SMS sent by an earlier
     * test of the class.
     */
    private static String sms() throws Exception {
        return new String(Files.readAllBytes(gatewayLog.toPath()), "UTF-8");
    }

    /** The password in the last mail received. */
    private static String mailedPassword(String to) throws Exception {
        // Takes the last mail for that address and captures the word after "est : "; \w+ stops at
        // the first non-word character, so the final period is left out.
        MimeMessage[] mails = greenMail.getReceivedMessagesForDomain(to);
        Matcher m = Pattern.compile("est : (\\w+)").matcher(GreenMailUtil.getBody(mails[mails.length - 1]));
        assertTrue(m.find());
        return m.group(1);
    }

    /**
     * Builds the smallest active user that newUser is given: email, mobile and status only.
     */
    private static User user(String email, String mobile) {
        User user = new User();
        user.setEmail(email);
        user.setMobile(mobile);
        user.setStatus(true);
        return user;
    }

    @Test
    public void newUserStoresTheMailedPasswordAndRefusesATakenEmailOrMobile() throws Exception {
        Db.sip("s1", 0);
        Db.licence("K1");
        // The only seeded licence, K1.
        LicenceBria licence = SynevanActions.listLicenceBrias().get(0);
        assertEquals("la création de l'utilisateur est effectuer",
                SynevanActions.newUser(user("new@mail.example", "0559"), SynevanActions.getSipAccountBySipLogin("s1"), licence));

        // The mail goes to the new address and is sent from the noreply account.
        String password = mailedPassword("new@mail.example");
        assertEquals(CONFIG.getString("smtpusernoreply"),
                greenMail.getReceivedMessages()[0].getFrom()[0].toString());
        // The SMS to the user's mobile carries the same password, so both channels agree.
        assertTrue(sms().contains("SMS to 0559 from voxline: Bonjour, votre nouveau mot de passe est : " + password + "."));
        // The stored hash matches the mailed text, so the user can log in with it.
        assertTrue(SynevanActions.checkUser("new@mail.example", password));
        assertNotNull(Db.value("SELECT creation_date FROM user"));
        assertEquals("11", Db.value("SELECT LENGTH(emailActivationKey) FROM user"));
        assertEquals("4", Db.value("SELECT LENGTH(mobileActivationKey) FROM user"));
        assertEquals("s1", Db.value("SELECT sip_login FROM user"));
        // The account given to the new user is now marked used, and the licence is linked to that
        // user.
        assertTrue(SynevanActions.getSipAccountBySipLogin("s1").getUsed());
        assertEquals("K1", SynevanActions.chekLicenceConfig("new@mail.example").getLicenceKey());

        // Three refusals follow: a taken email, a taken mobile, and an empty mobile that the
        // gateway rejects.
        assertEquals("erreur lors du création de l'utilisateur !!!",
                SynevanActions.newUser(user("new@mail.example", "0558"), SynevanActions.getSipAccountBySipLogin("s1"), licence));
        assertEquals("erreur lors du création de l'utilisateur !!!",
                SynevanActions.newUser(user("other@mail.example", "0559"), SynevanActions.getSipAccountBySipLogin("s1"), licence));
        assertEquals("erreur lors du création de l'utilisateur !!!",
                SynevanActions.newUser(user("nosms@mail.example", ""), SynevanActions.getSipAccountBySipLogin("s1"), licence));
        // Still one row, so no refused creation leaves a user behind.
        assertEquals("1", Db.value("SELECT COUNT(*) FROM user"));
    }

    @Test
    public void updatePasswordStoresTheNewPasswordOnlyWhenBothAreSent() throws Exception {
        Db.user("a@mail.example", "0551", "", "old");
        Db.user("b@mail.example", "", "", "old");

        // User 1 has a mobile, so mail and SMS both go out and the mailed password replaces the
        // old one.
        SynevanActions.updatePassword(1);
        assertTrue(SynevanActions.checkUser("a@mail.example", mailedPassword("a@mail.example")));

        // User 2 has an empty mobile, the SMS is refused, and the old password stays valid.
        assertEquals("password non initialisé !!!", SynevanActions.updatePassword(2));
        assertTrue(SynevanActions.checkUser("b@mail.example", "old"));
    }

    @Test
    public void mailSenderSendsFromNoreplyAndToTheContactMailbox() throws Exception {
        MailSender mailSender = new MailSender();
        // One message per recipient, two in total.
        assertTrue(mailSender.sendEmailToUser("hello", "<p>hi</p>", new String[] {"a@mail.example", "b@mail.example"}));
        assertEquals(2, greenMail.getReceivedMessages().length);
        assertTrue(mailSender.sendEmailToVazii("contact", "<p>à bientôt, très cher</p>"));
        // The contact mailbox receives the message with its subject and the accented HTML body
        // unchanged.
        MimeMessage[] contact = greenMail.getReceivedMessagesForDomain(CONFIG.getString("smtpusercontact"));
        assertEquals(1, contact.length);
        assertEquals("contact", contact[0].getSubject());
        assertEquals("<p>à bientôt, très cher</p>", contact[0].getContent());
    }

    @Test
    public void smsSendToUserIsTrueOnlyWhenTheGatewayAccepts() throws Exception {
        MessageIcosnetSender sender = new MessageIcosnetSender();
        // Text with spaces and an ampersand has to reach the log intact.
        assertTrue(sender.smsSendToUser("un texte avec des espaces & signes", "0557", "voxline"));
        assertTrue(sms().contains("SMS to 0557 from voxline: un texte avec des espaces & signes"));
        // An empty destination is refused by the gateway, so the result is false.
        assertFalse(sender.smsSendToUser("texte", "", "voxline"));
    }
}
