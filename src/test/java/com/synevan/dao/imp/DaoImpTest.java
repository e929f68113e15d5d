package com.synevan.dao.imp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.synevan.Db;
import com.synevan.bean.Admin;
import com.synevan.bean.City;
import com.synevan.bean.Country;
import com.synevan.bean.LicenceBria;
import com.synevan.bean.SipAccount;
import com.synevan.bean.SipProxy;
import com.synevan.bean.User;
import java.util.Date;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class DaoImpTest {

    @Before
    public void setUp() throws Exception {
        Db.reset();
    }

    /** Asserts that a lookup found nothing and left no connection of the DAOs open. */
    private static void assertMissCloses(Object found) throws Exception {
        assertNull(found);
        assertClosed();
    }

    /** Waits for the asking session to be the only one of the database user. */
    private static void assertClosed() throws Exception {
        String sql = "SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE USER = SUBSTRING_INDEX(CURRENT_USER(), '@', 1)";
        for (int i = 0; i < 50 && !"1".equals(Db.value(sql)); i++) {
            Thread.sleep(40);
        }
        assertEquals("1", Db.value(sql));
    }

    @Test
    public void adminRecords() throws Exception {
        AdminDaoImp dao = new AdminDaoImp();
        Admin admin = new Admin();
        admin.setFirstName("Ali");
        admin.setEmail("ali@mail.example");
        admin.setMobile("0661");
        admin.setPassword("h");
        admin.setCreationDate(new Date());
        assertTrue(dao.insert(admin));
        admin.setEmail("sara@mail.example");
        admin.setMobile("0662");
        assertTrue(dao.insert(admin));

        assertEquals(2, dao.getCountAdmin());
        assertEquals(2, dao.getAllAdmin().size());
        Admin sara = dao.getAdminByMobile("0662");
        assertEquals("sara@mail.example", sara.getEmail());
        assertEquals(sara.getId(), dao.getAdminByEmail("sara@mail.example").getId());
        sara.setLastName("Ben");
        assertTrue(dao.update(sara));
        assertEquals("Ben", dao.getAdminById(sara.getId()).getLastName());
        assertTrue(dao.deleteAdminById(sara.getId()));
        assertMissCloses(dao.getAdminById(sara.getId()));
        assertMissCloses(dao.getAdminByEmail("sara@mail.example"));
        assertMissCloses(dao.getAdminByMobile("0662"));
        admin.setEmail("x".repeat(256));
        assertFalse(dao.insert(admin));
        assertClosed();
        assertEquals(1, dao.getCountAdmin());
    }

    @Test
    public void countryRecords() throws Exception {
        CountryDaoImp dao = new CountryDaoImp();
        for (String name : new String[] {"Algerie", "Maroc", "Tunisie"}) {
            Country country = new Country();
            country.setCode(name.length());
            country.setName(name);
            assertTrue(dao.insert(country));
        }
        assertEquals(3, dao.getAll().size());
        List<?> page = dao.getAllWithOffsetWithLimit(1, 1);
        assertEquals(1, page.size());
        assertEquals("Maroc", ((Country) page.get(0)).getName());
        assertEquals("Maroc", dao.getContryByCode(5).getName());
        Country tunisie = dao.getCountryByName("Tunisie");
        tunisie.setName("Tunisia");
        assertTrue(dao.update(tunisie));
        assertEquals("Tunisia", dao.getCountryById(tunisie.getId()).getName());
        assertTrue(dao.deleteCountryById(tunisie.getId()));
        assertMissCloses(dao.getCountryById(tunisie.getId()));
        assertMissCloses(dao.getContryByCode(99));
        assertMissCloses(dao.getCountryByName("Tunisia"));
        tunisie.setName("x".repeat(101));
        assertFalse(dao.insert(tunisie));
        assertClosed();
    }

    @Test
    public void cityRecords() throws Exception {
        Db.exec("INSERT INTO city (id_country, name) VALUES (?, ?), (?, ?), (?, ?)", 1, "Alger", 1, "Oran", 2, "Tunis");
        CityDaoImp dao = new CityDaoImp();
        assertEquals(3, dao.getAllCitys().size());
        assertEquals(2, dao.getAllCitysByIdCountry(1).size());
        assertEquals(1, dao.getCityByIdCountry(2).size());
        City tunis = dao.getCityById(3);
        assertEquals("Tunis", tunis.getName());
        assertEquals(2, tunis.getIdCountry());
        assertEquals(2, dao.getCityByName("Oran").getId());
        assertMissCloses(dao.getCityByName("Annaba"));
        assertMissCloses(dao.getCityById(4));
    }

    @Test
    public void sipProxyRecords() throws Exception {
        SipProxyDaoImp dao = new SipProxyDaoImp();
        SipProxy proxy = new SipProxy();
        proxy.setHost("sip.example");
        proxy.setStatus(false);
        assertTrue(dao.insert(proxy));
        assertMissCloses(dao.getSipProxyActive());
        proxy.setId(1);
        proxy.setStatus(true);
        assertTrue(dao.update(proxy));
        assertEquals("sip.example", dao.getSipProxyActive().getHost());
    }

    @Test
    public void userRecords() throws Exception {
        Db.user("a@mail.example", "0551", "s1", "x");
        Db.user("b@mail.example", "0552", "s2", "x");
        Db.user("c@mail.example", "0553", "s3", "x");
        Db.exec("UPDATE user SET user_type = ?, phone = ? WHERE id_user = ?", "pro", "021", 1);
        Db.exec("UPDATE user SET user_type = ?, status = ? WHERE id_user = ?", "home", 0, 2);
        UserDaoImp dao = new UserDaoImp();

        assertEquals(3, dao.getCountUser());
        List<User> pro = dao.getAllUserByTypeUsers("pro");
        assertEquals(2, pro.size());
        assertEquals("c@mail.example", pro.get(1).getEmail());
        assertEquals("a@mail.example", dao.getUserByPhone("021").getEmail());
        assertEquals("b@mail.example", dao.getUserByMobile("0552").getEmail());
        assertEquals("c@mail.example", dao.getUserBySipLogin("s3").getEmail());
        assertFalse(dao.getUserById(2).isStatus());
        List<User> page = dao.getAllUserByStatusWithOffsetWithLimit(1, 1, 5);
        assertEquals(1, page.size());
        assertEquals(3, page.get(0).getIdUser());
        assertTrue(dao.deleteUserById(3));
        assertMissCloses(dao.getUserById(3));
        assertMissCloses(dao.getUserByEmail("c@mail.example"));
        assertMissCloses(dao.getUserByPhone("022"));
        assertMissCloses(dao.getUserByMobile("0553"));
        assertMissCloses(dao.getUserBySipLogin("s3"));
        User tooLong = new User();
        tooLong.setEmail("x".repeat(256));
        assertFalse(dao.insert(tooLong));
        assertClosed();
    }

    @Test
    public void userLicenceRecords() throws Exception {
        Db.link(1, 1, 0);
        Db.link(1, 2, 1);
        Db.link(2, 1, 1);
        UserLicenceDaoImp dao = new UserLicenceDaoImp();
        assertEquals(2, dao.getAllUserLicenceByFkUserId(1).size());
        assertEquals(2, dao.getAllUserLicenceByFkLicenceId(1).size());
        assertEquals(2, dao.getUserLicenceUsedByFkUserId(1).getIdLicence());
        assertEquals(2, dao.getUserLicenceUsedByFkLicenceId(1).getIdUser());
        assertFalse(dao.getUserLicenceById(1).isUsed());
        assertTrue(dao.deleteUserLicenceById(1));
        assertNull(dao.getUserLicenceById(1));
    }

    @Test
    public void licenceAndSipAccountByStatus() throws Exception {
        Db.licence("K1");
        Db.licence("K2");
        Db.exec("UPDATE licence_bria SET status = ? WHERE id_licence = ?", 0, 2);
        Db.sip("s1", 0);
        Db.sip("s2", 0);
        Db.exec("UPDATE sip_account SET status = ? WHERE id = ?", 0, 1);
        assertEquals("K2", new LicenceBriaDaoImp().getLicenceBriasByStatus(0).get(0).getLicenceKey());
        assertEquals(1, new LicenceBriaDaoImp().getLicenceBriasByStatus(1).size());
        SipAccountDaoImp sipDao = new SipAccountDaoImp();
        assertEquals("s2", sipDao.getAllSipAccountByStatus(1).get(0).getSipLogin());
        assertEquals(1, sipDao.getAllSipAccountByStatus(0).size());
        assertEquals("s2", sipDao.getSipAccountById(2).getSipLogin());
        assertMissCloses(sipDao.getSipAccountById(3));
        assertMissCloses(sipDao.getSipAccountBySipLogin("s3"));
        assertMissCloses(new LicenceBriaDaoImp().getLicenceBriaByIdLicence(3));
        assertMissCloses(new LicenceBriaDaoImp().getLicenceBriaByLicenceKey("K3"));

        SipAccount takenId = new SipAccount("s3", "p3", false, true);
        takenId.setId(2);
        assertFalse(sipDao.insert(takenId));
        assertClosed();
        LicenceBria takenLicenceId = new LicenceBria("K3", true);
        takenLicenceId.setIdLicence(2);
        assertFalse(new LicenceBriaDaoImp().insert(takenLicenceId));
        assertClosed();
    }
}
