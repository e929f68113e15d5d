/*
 * Drives the static SynevanActions methods against the real database. Each test empties all tables
 * and seeds rows through Db so ids start at 1. It then calls an action and checks both the
 * returned French message and the stored rows through Db.value. The tests cover login, user and
 * account checks, assignment of SIP accounts and licences, bulk activation, CSV import and field
 * edits, including a value already taken and a row that fails to update.
 */
package com.synevan.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.synevan.Db;
import com.synevan.bean.Admin;
import com.synevan.bean.LicenceBria;
import com.synevan.bean.SipAccount;
import com.synevan.bean.User;
import com.synevan.dao.imp.UserDaoImp;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class SynevanActionsTest {

    /**
     * Truncation before each test restarts auto-increment ids, which lets the tests name rows as 1
     * and 2 in insertion order.
     */
    @Before
    public void setUp() throws Exception {
        Db.reset();
    }

    /**
     * Wraps the text as UTF-8 bytes, the charset the CSV parser reads, so each \n ends one line.
     */
    private static ByteArrayInputStream csv(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void checkUserNeedsTheEmailAndTheMd5OfThePassword() throws Exception {
        Db.user("a@mail.example", "0551", "", "secret");
        // Db.user stored the MD5 of "secret", so only that plain text matches; another text, or an
        // email with no user, gives false.
        assertTrue(SynevanActions.checkUser("a@mail.example", "secret"));
        assertFalse(SynevanActions.checkUser("a@mail.example", "other"));
        assertFalse(SynevanActions.checkUser("b@mail.example", "secret"));
        // With the password column NULL, even the right text gives false.
        Db.exec("UPDATE user SET password = NULL");
        assertFalse(SynevanActions.checkUser("a@mail.example", "secret"));
    }

    @Test
    public void checkSipConfigKeepsAnAccountAndAssignsTheFirstUnusedOtherwise() throws Exception {
        // Account held is used and belongs to user a; free1 and free2 are unused; user b has no
        // account.
        Db.sip("held", 1);
        Db.sip("free1", 0);
        Db.sip("free2", 0);
        Db.user("a@mail.example", "0551", "held", "x");
        Db.user("b@mail.example", "0552", "", "x");

        // A user who already has a login keeps it, and no free account is touched.
        assertEquals("held", SynevanActions.checkSipConfig("a@mail.example").getSipLogin());
        assertEquals("0", Db.value("SELECT used FROM sip_account WHERE sip_login = ?", "free1"));

        // User b gets the first unused account in insertion order, which becomes used and is
        // written into the user's row.
        SipAccount assigned = SynevanActions.checkSipConfig("b@mail.example");
        assertEquals("free1", assigned.getSipLogin());
        assertEquals("1", Db.value("SELECT used FROM sip_account WHERE sip_login = ?", "free1"));
        assertEquals("free1", Db.value("SELECT sip_login FROM user WHERE email = ?", "b@mail.example"));
        // An email with no user gives null.
        assertNull(SynevanActions.checkSipConfig("nobody@mail.example"));

        // With every account used, user c gets null and keeps the empty login.
        Db.exec("UPDATE sip_account SET used = ?", 1);
        Db.user("c@mail.example", "0553", "", "x");
        assertNull(SynevanActions.checkSipConfig("c@mail.example"));
        assertEquals("", Db.value("SELECT sip_login FROM user WHERE email = ?", "c@mail.example"));
    }

    @Test
    public void chekLicenceConfigKeepsALicenceAndLinksTheFirstFreeOtherwise() throws Exception {
        Db.licence("K1");
        Db.licence("K2");
        Db.user("a@mail.example", "0551", "", "x");
        Db.user("b@mail.example", "0552", "", "x");
        // Links user 1 to licence 1 as the current link.
        Db.link(1, 1, 1);

        // User 1 keeps K1; user 2 is linked to K2, the first licence with no current link, and the
        // table then holds two links.
        assertEquals("K1", SynevanActions.chekLicenceConfig("a@mail.example").getLicenceKey());
        assertEquals("K2", SynevanActions.chekLicenceConfig("b@mail.example").getLicenceKey());
        assertEquals("2", Db.value("SELECT fk_licence_id FROM user_licence WHERE fk_user_id = ? AND used = ?", 2, 1));
        assertEquals("2", Db.value("SELECT COUNT(*) FROM user_licence"));
        assertNull(SynevanActions.chekLicenceConfig("nobody@mail.example"));
    }

    @Test
    public void getProxyGivesTheActiveHostOrNull() throws Exception {
        // Only a status-0 host exists, so there is no active proxy and the answer is null.
        Db.exec("INSERT INTO sip_proxy (host, status) VALUES (?, ?)", "old.sip.example", 0);
        assertNull(SynevanActions.getProxy());
        // Adding a status-1 host makes its name the answer.
        Db.exec("INSERT INTO sip_proxy (host, status) VALUES (?, ?)", "sip.example", 1);
        assertEquals("sip.example", SynevanActions.getProxy());
    }

    @Test
    public void loginHasThreeAnswers() throws Exception {
        // The table holds the MD5 while the bean carries the plain text.
        Db.exec("INSERT INTO admin (email, password) VALUES (?, MD5(?))", "admin@mail.example", "adminpwd");
        Admin admin = new Admin();
        admin.setEmail("admin@mail.example");
        admin.setPassword("adminpwd");
        // Three answers in turn: "true" for the right pair, the wrong-password message for a known
        // email, the wrong-user message for an unknown one.
        assertEquals("true", SynevanActions.login(admin));
        admin.setPassword("wrong");
        assertEquals("mot de passe incorrect", SynevanActions.login(admin));
        admin.setEmail("other@mail.example");
        assertEquals("utilisateur incorrect", SynevanActions.login(admin));
    }

    @Test
    public void updateUserSwapsTheSipAccountAndTheLicence() throws Exception {
        // User 1 starts on account old and licence K1; account new and licence K2 are free.
        Db.sip("old", 1);
        Db.sip("new", 0);
        Db.licence("K1");
        Db.licence("K2");
        Db.user("a@mail.example", "0551", "old", "x");
        Db.link(1, 1, 1);

        User user = new UserDaoImp().getUserById(1);
        user.setFirstName("Renamed");
        // Index 1 is K2 because the list keeps insertion order.
        LicenceBria k2 = SynevanActions.listLicenceBrias().get(1);
        // Moving user 1 to account new and K2 frees old, marks new used, points the user row at
        // new, keeps the edited first name and turns the K1 link to not used.
        assertEquals("le modification de l'utilisateur est effectuer",
                SynevanActions.updateUser(user, SynevanActions.getSipAccountBySipLogin("new"), k2));

        assertEquals("0", Db.value("SELECT used FROM sip_account WHERE sip_login = ?", "old"));
        assertEquals("1", Db.value("SELECT used FROM sip_account WHERE sip_login = ?", "new"));
        assertEquals("new", Db.value("SELECT sip_login FROM user WHERE id_user = ?", 1));
        assertEquals("Renamed", Db.value("SELECT firstname FROM user WHERE id_user = ?", 1));
        assertEquals("0", Db.value("SELECT used FROM user_licence WHERE fk_licence_id = ?", 1));
        assertEquals("K2", SynevanActions.getLicenceBriaByUserId(1).getLicenceKey());

        // User 2 has no link yet, so the lookup is null; updateUser then gives it the freed
        // account old and K1 with no earlier link to close.
        Db.user("b@mail.example", "0552", "", "x");
        assertNull(SynevanActions.getLicenceBriaByUserId(2));
        assertEquals("le modification de l'utilisateur est effectuer", SynevanActions.updateUser(new UserDaoImp().getUserById(2),
                SynevanActions.getSipAccountBySipLogin("old"), SynevanActions.listLicenceBrias().get(0)));
        assertEquals("old", Db.value("SELECT sip_login FROM user WHERE id_user = ?", 2));
        assertEquals("1", Db.value("SELECT used FROM sip_account WHERE sip_login = ?", "old"));
        assertEquals("K1", SynevanActions.getLicenceBriaByUserId(2).getLicenceKey());
    }

    @Test
    public void activateAndDisableUsers() throws Exception {
        Db.user("a@mail.example", "0551", "", "x");
        List<User> users = SynevanActions.listUsers();
        // Status goes from 1 to 0 and back to 1 for the users in the list.
        assertEquals("les utilisateurs sélectionner sont désactiver", SynevanActions.disableUsers(users));
        assertEquals("0", Db.value("SELECT status FROM user"));
        assertEquals("les utilisateurs sélectionner sont activer", SynevanActions.activateUsers(users));
        assertEquals("1", Db.value("SELECT status FROM user"));

        Db.user("b@mail.example", "0552", "", "x");
        users = SynevanActions.listUsers();
        // A 300-character address makes the first user's update fail; the second user is still
        // disabled, but the message becomes the error one.
        users.get(0).setAddress("x".repeat(300));
        assertEquals("erreur lors de la désactivation des utilisateurs !!!", SynevanActions.disableUsers(users));
        assertEquals("0", Db.value("SELECT status FROM user WHERE id_user = ?", 2));
    }

    @Test
    public void listsBehindTheForms() throws Exception {
        // Account used and licence K1 belong to user 1; account free and licence K2 are
        // unassigned.
        Db.sip("used", 1);
        Db.sip("free", 0);
        Db.licence("K1");
        Db.licence("K2");
        Db.user("a@mail.example", "0551", "used", "x");
        Db.link(1, 1, 1);

        assertEquals(1, SynevanActions.listUsers().size());
        assertEquals(2, SynevanActions.listSipAccounts().size());
        // Only the unused account and the licence with no current link count as free.
        assertEquals("free", SynevanActions.listSipAccountsNoUsed().get(0).getSipLogin());
        assertEquals(1, SynevanActions.listSipAccountsNoUsed().size());
        assertEquals(2, SynevanActions.listLicenceBrias().size());
        assertEquals("K2", SynevanActions.listLicenceBriasNoUsed().get(0).getLicenceKey());
        assertEquals(1, SynevanActions.listLicenceBriasNoUsed().size());
        // Licence 1 has a current link and licence 2 has none.
        assertTrue(SynevanActions.licenceBriaUsed(1));
        assertFalse(SynevanActions.licenceBriaUsed(2));
        assertEquals("K1", SynevanActions.getLicenceBriaByUserId(1).getLicenceKey());
        // The seeded password follows the Db.sip pattern "pw-" plus the login.
        assertEquals("pw-free", SynevanActions.getSipAccountBySipLogin("free").getSipPassword());
    }

    @Test
    public void countriesAndTheirCities() throws Exception {
        Db.exec("INSERT INTO country (code, name) VALUES (?, ?)", 213, "Algerie");
        Db.exec("INSERT INTO country (code, name) VALUES (?, ?)", 216, "Tunisie");
        // Cities point at country ids 1 and 2, so Tunis belongs to the second country; lookup goes
        // by country name, and an empty name finds nothing.
        Db.exec("INSERT INTO city (id_country, name) VALUES (?, ?), (?, ?), (?, ?)", 1, "Alger", 1, "Oran", 2, "Tunis");
        assertEquals(2, SynevanActions.listCountry().size());
        assertEquals("Tunis", SynevanActions.listCity("Tunisie").get(0).getName());
        assertEquals(2, SynevanActions.listCity("Algerie").size());
        assertTrue(SynevanActions.listCity("").isEmpty());
    }

    @Test
    public void newSipAccountRefusesATakenLogin() throws Exception {
        // A second account with the same login is refused and adds no row.
        assertEquals("la création d'un sip account est effectuer",
                SynevanActions.newSipAccount(new SipAccount("s1", "p1", false, true)));
        assertEquals("erreur lors du création d'un sip account !!!",
                SynevanActions.newSipAccount(new SipAccount("s1", "p2", false, true)));
        assertEquals("1", Db.value("SELECT COUNT(*) FROM sip_account"));
    }

    @Test
    public void uploadCsvFileSipAccountAddsOneUnusedActiveAccountALine() throws Exception {
        // Each CSV line is login,password; imported accounts are unused and active.
        assertEquals("la création des sip accounts est effectuer",
                SynevanActions.uploadCsvFileSipAccount(csv("s1,p1\ns2,p2\n")));
        SipAccount s2 = SynevanActions.getSipAccountBySipLogin("s2");
        assertEquals("p2", s2.getSipPassword());
        assertFalse(s2.getUsed());
        assertTrue(s2.getStatus());
        // A line with a taken login turns the result into the error message, but later lines are
        // still imported, so s3 exists afterwards.
        assertEquals("erreur lors du création des sip accounts !!!", SynevanActions.uploadCsvFileSipAccount(csv("s1,p1\ns3,p3\n")));
        assertEquals("p3", SynevanActions.getSipAccountBySipLogin("s3").getSipPassword());
    }

    @Test
    public void updateSipAccountLoginIsRefusedWhenTakenAndFollowedByItsUser() throws Exception {
        Db.sip("s1", 1);
        Db.sip("s2", 0);
        Db.user("a@mail.example", "0551", "s1", "x");
        // Renaming s1 to the taken s2 is refused; renaming it to s9 changes the account row and
        // the sip_login of the user holding it.
        assertEquals("sip login existe deja !!!", SynevanActions.updateSipAccount(0, "sip_login", "s1", "s2"));
        assertEquals("sip login modifie", SynevanActions.updateSipAccount(0, "sip_login", "s1", "s9"));
        assertEquals("s9", Db.value("SELECT sip_login FROM sip_account WHERE id = ?", 1));
        assertEquals("s9", Db.value("SELECT sip_login FROM user WHERE id_user = ?", 1));
        // With first argument 1 and old value pw-s2, the edit lands on the second account's row.
        assertEquals("sip password modifie", SynevanActions.updateSipAccount(1, "sip_password", "pw-s2", "new"));
        assertEquals("new", Db.value("SELECT sip_password FROM sip_account WHERE id = ?", 2));
    }

    @Test
    public void activateAndDisableSipAccounts() throws Exception {
        Db.sip("s1", 0);
        List<SipAccount> accounts = SynevanActions.listSipAccounts();
        assertEquals("les sip accounts sélectionner sont désactiver", SynevanActions.disableSipAccounts(accounts));
        assertEquals("0", Db.value("SELECT status FROM sip_account"));
        assertEquals("les sip accounts sélectionner sont activer", SynevanActions.activateSipAccounts(accounts));
        assertEquals("1", Db.value("SELECT status FROM sip_account"));

        Db.sip("s2", 0);
        accounts = SynevanActions.listSipAccounts();
        // A 101-character login makes the first account's update fail; the second is still
        // disabled.
        accounts.get(0).setSipLogin("s".repeat(101));
        assertEquals("erreur lors de la désactivation des sip accounts !!!", SynevanActions.disableSipAccounts(accounts));
        assertEquals("0", Db.value("SELECT status FROM sip_account WHERE id = ?", 2));
    }

    @Test
    public void newLicenceBriaRefusesATakenKey() throws Exception {
        assertEquals("la création de la licence bria est effectuer", SynevanActions.newLicenceBria(new LicenceBria("K1", true)));
        // A second licence with the same key is refused and adds no row.
        assertEquals("erreur lors du création de la licence bria !!!", SynevanActions.newLicenceBria(new LicenceBria("K1", true)));
        assertEquals("1", Db.value("SELECT COUNT(*) FROM licence_bria"));
    }

    @Test
    public void uploadCsvFileLicenceBriaAddsOneActiveKeyALine() throws Exception {
        // One key per line; the keys come out active and in file order.
        assertEquals("la création des licence brias est effectuer", SynevanActions.uploadCsvFileLicenceBria(csv("K1\nK2\n")));
        assertEquals("K2", SynevanActions.listLicenceBrias().get(1).getLicenceKey());
        assertTrue(SynevanActions.listLicenceBrias().get(1).getStatus());
        // K1 already exists, so the result is the error message, yet K3 is still added as the
        // third licence.
        assertEquals("erreur lors du création des licence brias !!!", SynevanActions.uploadCsvFileLicenceBria(csv("K1\nK3\n")));
        assertEquals("K3", SynevanActions.listLicenceBrias().get(2).getLicenceKey());
    }

    @Test
    public void updateLicenceBriaIsRefusedWhenTheKeyExists() throws Exception {
        Db.licence("K1");
        Db.licence("K2");
        // Changing K1 to the existing K2 is refused; changing it to K9 is stored in row 1.
        assertEquals("licence key existe deja !!!", SynevanActions.updateLicenceBria(0, "licence_key", "K1", "K2"));
        assertEquals("licence key modifie", SynevanActions.updateLicenceBria(0, "licence_key", "K1", "K9"));
        assertEquals("K9", Db.value("SELECT licence_key FROM licence_bria WHERE id_licence = ?", 1));
    }

    @Test
    public void activateAndDisableLicenceBrias() throws Exception {
        Db.licence("K1");
        List<LicenceBria> licences = SynevanActions.listLicenceBrias();
        assertEquals("les licence brias sélectionner sont désactiver", SynevanActions.disableLicenceBrias(licences));
        assertEquals("0", Db.value("SELECT status FROM licence_bria"));
        assertEquals("les licence brias sélectionner sont activer", SynevanActions.activateLicenceBrias(licences));
        assertEquals("1", Db.value("SELECT status FROM licence_bria"));

        Db.licence("K2");
        licences = SynevanActions.listLicenceBrias();
        // A 256-character key makes the first licence's update fail; licence 2 is still disabled.
        licences.get(0).setLicenceKey("k".repeat(256));
        assertEquals("erreur lors de la désactivation des licence brias !!!", SynevanActions.disableLicenceBrias(licences));
        assertEquals("0", Db.value("SELECT status FROM licence_bria WHERE id_licence = ?", 2));
    }
}
