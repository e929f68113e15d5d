package com.synevan.dao.imp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.synevan.Db;
import com.synevan.bean.Admin;
import com.synevan.bean.City;
import com.synevan.bean.Country;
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
        assertNull(dao.getAdminById(sara.getId()));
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
        assertNull(dao.getCountryById(tunisie.getId()));
    }

    @Test
    public void cityRecords() throws Exception {
        Db.exec("INSERT INTO city (id_country, name) VALUES (?, ?), (?, ?), (?, ?)", 1, "16", 1, "31", 2, "Tunis");
        CityDaoImp dao = new CityDaoImp();
        assertEquals(3, dao.getAllCitys().size());
        assertEquals(2, dao.getAllCitysByIdCountry(1).size());
        assertEquals(1, dao.getCityByIdCountry(2).size());
        City tunis = dao.getCityById(3);
        assertEquals("Tunis", tunis.getName());
        assertEquals(2, tunis.getIdCountry());
        assertEquals(2, dao.getCityByName(31).getId());
    }

    @Test
    public void sipProxyRecords() throws Exception {
        SipProxyDaoImp dao = new SipProxyDaoImp();
        SipProxy proxy = new SipProxy();
        proxy.setHost("sip.example");
        proxy.setStatus(false);
        assertTrue(dao.insert(proxy));
        assertNull(dao.getSipProxyActive());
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
        assertNull(dao.getUserById(3));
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
    }
}
