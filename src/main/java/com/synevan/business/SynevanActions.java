/*
 * Static business operations behind the admin and user screens: password checks, handing out SIP
 * accounts and Bria licences to users, managing users, accounts and licences, and importing
 * accounts and licences from CSV. Each method first assigns fresh DAO implementations to the
 * shared static fields and then works through them. A SIP account belongs to a user when the
 * user's sipLogin equals the account's login and the account is flagged used. A licence belongs to
 * a user through a UserLicence row flagged used. Most write operations report their outcome as a
 * MessagesCode string or a fixed confirmation text rather than throwing.
 */
package com.synevan.business;

import com.synevan.bean.Admin;
import com.synevan.bean.City;
import com.synevan.bean.Country;
import com.synevan.bean.LicenceBria;
import com.synevan.bean.SipAccount;
import com.synevan.bean.SipProxy;
import com.synevan.bean.User;
import com.synevan.bean.UserLicence;
import com.synevan.dao.AdminDAO;
import com.synevan.dao.CityDAO;
import com.synevan.dao.CountryDAO;
import com.synevan.dao.LicenceBriaDAO;
import com.synevan.dao.SipAccountDAO;
import com.synevan.dao.SipProxyDAO;
import com.synevan.dao.UserDAO;
import com.synevan.dao.UserLicenceDAO;
import com.synevan.dao.imp.AdminDaoImp;
import com.synevan.dao.imp.CityDaoImp;
import com.synevan.dao.imp.CountryDaoImp;
import com.synevan.dao.imp.LicenceBriaDaoImp;
import com.synevan.dao.imp.SipAccountDaoImp;
import com.synevan.dao.imp.SipProxyDaoImp;
import com.synevan.dao.imp.UserDaoImp;
import com.synevan.dao.imp.UserLicenceDaoImp;
import com.synevan.util.EncryptionUtility;
import com.synevan.util.Generator;
import com.synevan.util.ParseCsvFileUtility;
import com.synevan.util.StringUtility;
import com.synevan.util.mail.MailSender;
import com.synevan.util.smsgetway.MessageIcosnetSender;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SynevanActions {
	/**
	 * DAO handles shared by every method; each method replaces the ones it needs, so a handle
	 * holds whatever the most recent call assigned.
	 */
	private static CityDAO cityDAO;
	private static CountryDAO countryDAO;
	private static UserDAO userDAO;
	private static AdminDAO adminDAO;
	private static SipAccountDAO sipAccountDAO;
	private static LicenceBriaDAO licenceBriaDAO;
	private static UserLicenceDAO userLicenceDAO;
	private static SipProxyDAO sipProxyDAO;
	
	/**
	 * Column keys compared in the switch statements of updateSipAccount and updateLicenceBria.
	 */
	public static final String SIP_LOGIN = "sip_login";
	public static final String SIP_PASSWORD = "sip_password";
	public static final String LICENCE_KEY = "licence_key";
	
	/**
	 * Subject passed to both the mail and the SMS sender whenever a password is generated.
	 */
	public static final String SUBJECT = "voxline";
	/**
	 * Separator handed to ParseCsvFileUtility by both CSV upload methods.
	 */
	public static final char CSV_SEPARATOR = ',';
	
	/**
	 * Hashes the given password with EncryptionUtility using "MD5" and compares it with the stored
	 * value; returns false for an unknown email as well as for a mismatch.
	 */
	public static boolean checkUser(String email, String password) {
		userDAO = new UserDaoImp();
		User userCheck = userDAO.getUserByEmail(email);
		if (userCheck != null) {
			String encodedPass = EncryptionUtility.encode(password, "MD5");
			if(encodedPass.equals(userCheck.getPassword())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the user's SIP account, assigning the first unused one if the user has none yet,
	 * or null when no unused one is left.
	 */
	public static SipAccount checkSipConfig(String email) {
		userDAO = new UserDaoImp();
		sipAccountDAO = new SipAccountDaoImp();
		User userCheck = userDAO.getUserByEmail(email);
		if (userCheck != null) {
			// An empty sipLogin marks a user without an account; the value is expected to be
			// non-null here.
			if (!userCheck.getSipLogin().equals("")) {
				return sipAccountDAO.getSipAccountBySipLogin(userCheck.getSipLogin());
			} else {
				// Passing 0 asks for accounts not flagged used, the same query
				// listSipAccountsNoUsed runs; only the first entry is taken.
				List<SipAccount> listSipAccount = sipAccountDAO.getAllSipAccountByUsed(0);
				if (listSipAccount.isEmpty()) {
					return null;
				}
				SipAccount sipAccountCheck = listSipAccount.get(0);
				// The user receives the login and is saved before the account is flagged used, so
				// both records agree once both updates have run.
				sipAccountCheck.setUsed(true);
				userCheck.setSipLogin(sipAccountCheck.getSipLogin());
				userDAO.update(userCheck);
				sipAccountDAO.update(sipAccountCheck);
				return sipAccountCheck;
			}
		}
		return null;
	}
	
	/**
	 * Returns the user's Bria licence, assigning the first free one if the user has none yet.
	 */
	public static LicenceBria chekLicenceConfig(String email) {
		userDAO = new UserDaoImp();
		userLicenceDAO = new UserLicenceDaoImp();
		licenceBriaDAO = new LicenceBriaDaoImp();
		User userCheck = userDAO.getUserByEmail(email);
		if (userCheck != null) {
			// A used UserLicence row is what ties a licence to this user; if one exists, that
			// licence is returned without any assignment.
			UserLicence userLicenceCheck = userLicenceDAO.getUserLicenceUsedByFkUserId(userCheck.getIdUser());
			if (userLicenceCheck != null) {
				return licenceBriaDAO.getLicenceBriaByIdLicence(userLicenceCheck.getIdLicence());
			} else {
				List<LicenceBria> listLicenceBrias = licenceBriaDAO.getAllLicenceBrias();
				UserLicence userLicenceUsed;
				// Scans licences in list order with one lookup each and assigns the first one with
				// no used row; e.g. licences 1, 2 and 3 with only 1 taken gives a new used row for
				// 2. When every licence is taken, the loop ends and null is returned.
				for (int i = 0; i < listLicenceBrias.size(); i++) {
					userLicenceUsed = userLicenceDAO.getUserLicenceUsedByFkLicenceId(listLicenceBrias.get(i).getIdLicence());
					if (userLicenceUsed == null) {
						userLicenceCheck = new UserLicence(userCheck.getIdUser(), listLicenceBrias.get(i).getIdLicence(), true, new Date());
						userLicenceDAO.insert(userLicenceCheck);
						return listLicenceBrias.get(i);
					}
				}
			}
		}
		return null;
	}

	public static List<SipAccount> listSipAccountsNoUsed() {
		sipAccountDAO = new SipAccountDaoImp();
		return sipAccountDAO.getAllSipAccountByUsed(0);
	}
	
	/**
	 * Applies the same free-licence test as chekLicenceConfig, but collects every free licence
	 * instead of stopping at the first.
	 */
	public static List<LicenceBria> listLicenceBriasNoUsed() {
		licenceBriaDAO = new LicenceBriaDaoImp();
		userLicenceDAO = new UserLicenceDaoImp();
		List<LicenceBria> listLicenceBria = licenceBriaDAO.getAllLicenceBrias();
		UserLicence userLicenceUsed;
		List<LicenceBria> listLicenceBriaNonUsed = new ArrayList<LicenceBria>();
		for (int i = 0; i < listLicenceBria.size(); i++) {
			userLicenceUsed = userLicenceDAO.getUserLicenceUsedByFkLicenceId(listLicenceBria.get(i).getIdLicence());
			if (userLicenceUsed == null) {
				listLicenceBriaNonUsed.add(listLicenceBria.get(i));
			}
		}
		return listLicenceBriaNonUsed;
	}
	
	public static List<City> listCity(String nameCountry) {
		// A null or empty country name returns an empty list without touching the database;
		// otherwise the name is turned into a country id first.
		if (nameCountry != null && !nameCountry.equals("")) {
			cityDAO = new CityDaoImp();
			countryDAO = new CountryDaoImp();
			int idCountry = countryDAO.getCountryByName(nameCountry).getId();
			return cityDAO.getAllCitysByIdCountry(idCountry);
		} else {
			return new ArrayList<City>();
		}
	}
	
	public static List<Country> listCountry() {
		countryDAO = new CountryDaoImp();
		return countryDAO.getAll();
	}
	
	public static List<User> listUsers() {
		userDAO = new UserDaoImp();
		return userDAO.getAllUser();
	}
	
	public static LicenceBria getLicenceBriaByUserId(int userId) {
		userLicenceDAO = new UserLicenceDaoImp();
		licenceBriaDAO = new LicenceBriaDaoImp();
		UserLicence userLicence = userLicenceDAO.getUserLicenceUsedByFkUserId(userId);
		// Null when the user has no used UserLicence row.
		return (userLicence != null? licenceBriaDAO.getLicenceBriaByIdLicence(userLicence.getIdLicence()): null);
	}
	
	public static SipAccount getSipAccountBySipLogin(String sipLogin) {
		sipAccountDAO = new SipAccountDaoImp();
		return sipAccountDAO.getSipAccountBySipLogin(sipLogin);
	}
	
	public static String activateUsers(List<User> listUsers) {
		userDAO = new UserDaoImp();
		boolean bool = true;
		for (int i = 0; i < listUsers.size(); i++) {
			listUsers.get(i).setStatus(true);
			// The update is evaluated before the && so every user is still saved after an earlier
			// failure; the flag stays true only if all updates succeeded, and an empty list counts
			// as success.
			bool = userDAO.update(listUsers.get(i)) && bool;
		}
		return (bool? "les utilisateurs sélectionner sont activer": MessagesCode.ERROR_ACTIVATE_USERS );
	}
	
	public static String disableUsers(List<User> listUsers) {
		userDAO = new UserDaoImp();
		boolean bool = true;
		for (int i = 0; i < listUsers.size(); i++) {
			listUsers.get(i).setStatus(false);
			// Same ordering as in activateUsers: every update runs, and any single failure selects
			// the error code.
			bool = userDAO.update(listUsers.get(i)) && bool;
		}
		return (bool? "les utilisateurs sélectionner sont désactiver": MessagesCode.ERROR_DISABLE_USERS );
	}
	
	/**
	 * Updates the user, swapping the SIP account and the licence if they differ from the current ones.
	 */
	public static String updateUser(User user, SipAccount sipAccount, LicenceBria licenceBria) {
		userDAO = new UserDaoImp();
		userLicenceDAO = new UserLicenceDaoImp();
		sipAccountDAO = new SipAccountDaoImp();
		// The account is swapped only when the logins differ: the old account, if found, is
		// flagged unused, then the new one is flagged used and the user takes its login.
		if (!user.getSipLogin().equals(sipAccount.getSipLogin())) {
			String sipLogin = user.getSipLogin();
			SipAccount sipAccountOld = sipAccountDAO.getSipAccountBySipLogin(sipLogin);
			if (sipAccountOld != null) {
				sipAccountOld.setUsed(false);
				sipAccountDAO.update(sipAccountOld);
			}
			user.setSipLogin(sipAccount.getSipLogin());
			sipAccount.setUsed(true);
			sipAccountDAO.update(sipAccount);
		}
		UserLicence userLicenceOld = userLicenceDAO.getUserLicenceUsedByFkUserId(user.getIdUser());
		// The licence is swapped when the user has none or a different one. E.g. holding licence 5
		// and choosing 7 flags the row for 5 unused and inserts a used row for 7; choosing 5 again
		// changes nothing.
		if (userLicenceOld == null || userLicenceOld.getIdLicence() != licenceBria.getIdLicence()) {
			if (userLicenceOld != null) {
				userLicenceOld.setUsed(false);
				userLicenceDAO.update(userLicenceOld);
			}
			UserLicence userLicence = new UserLicence(user.getIdUser(), licenceBria.getIdLicence(), true, new Date());
			userLicenceDAO.insert(userLicence);
		}
		// Only the final user update decides the returned code; the account and licence writes
		// above do not affect it.
		return (userDAO.update(user)? MessagesCode.USER_UPDATED: MessagesCode.ERROR_UPDATE_USER);
	}
	
	public static String newUser(User user, SipAccount sipAccount, LicenceBria licenceBria) {
		userDAO = new UserDaoImp();
		sipAccountDAO = new SipAccountDaoImp();
		userLicenceDAO = new UserLicenceDaoImp();
		// A user whose email or mobile already exists is rejected before any password is sent.
		if ((userDAO.getUserByEmail(user.getEmail()) != null) ||
				(userDAO.getUserByMobile(user.getMobile()) != null)) {
			return MessagesCode.ERROR_INSERT_USER;
		} else {
			// sendPassword returns the hash or null; a null password makes the check below skip
			// the insert and return the error code.
			user.setPassword(sendPassword(user.getEmail(), user.getMobile(), SUBJECT));
			user.setCreationDate(new Date());
			user.setEmailActivationKey(Generator.genEmailActivationKey());
			user.setMobileActivationKey(Generator.genMobileActivationKey());
			user.setSipLogin(sipAccount.getSipLogin());
			if (user.getPassword() != null && userDAO.insert(user)) {
				// The user is read back by email to obtain its id for the licence row.
				user = userDAO.getUserByEmail(user.getEmail());
				UserLicence userLicence = new UserLicence(user.getIdUser(), licenceBria.getIdLicence(), true, new Date());
				sipAccount.setUsed(true);
				// The && short-circuits: if flagging the account as used fails, no licence row is
				// inserted.
				if (sipAccountDAO.update(sipAccount) && userLicenceDAO.insert(userLicence)) {
					return MessagesCode.USER_INSERTED;
				}
			} 
			return MessagesCode.ERROR_INSERT_USER;
		}
	}
	
	public static List<SipAccount> listSipAccounts() {
		sipAccountDAO = new SipAccountDaoImp();
		return sipAccountDAO.getAllSipAccount();
	}
	
	public static String newSipAccount(SipAccount sipAccount) {
		sipAccountDAO = new SipAccountDaoImp();
		// Logins are kept unique by rejecting any login that already exists before inserting.
		if (sipAccountDAO.getSipAccountBySipLogin(sipAccount.getSipLogin()) != null) {
			return MessagesCode.ERROR_INSERT_SIP_ACCOUNT;
		} else {
			if (sipAccountDAO.insert(sipAccount)) {
				return MessagesCode.SIP_ACCOUNT_INSERTED;
			} else {
				return MessagesCode.ERROR_INSERT_SIP_ACCOUNT;
			}
		}
	}
	
	public static String activateSipAccounts(List<SipAccount> listSipAccounts) {
		sipAccountDAO = new SipAccountDaoImp();
		boolean bool = true;
		for(int i = 0; i < listSipAccounts.size(); i++) {
			listSipAccounts.get(i).setStatus(true);
			// Update first, then &&, so every account is saved; the success text needs all updates
			// to succeed.
			bool = sipAccountDAO.update(listSipAccounts.get(i)) && bool;
		}
		return (bool? "les sip accounts sélectionner sont activer": MessagesCode.ERROR_ACTIVATE_SIP_ACCOUNTS);
	}
	
	public static String disableSipAccounts(List<SipAccount> listSipAccounts) {
		sipAccountDAO = new SipAccountDaoImp();
		boolean bool = true;
		for(int i = 0; i < listSipAccounts.size(); i++) {
			listSipAccounts.get(i).setStatus(false);
			// Same pattern as activateSipAccounts, with the status set to false.
			bool = sipAccountDAO.update(listSipAccounts.get(i)) && bool;
		}
		return (bool? "les sip accounts sélectionner sont désactiver": MessagesCode.ERROR_DISABLE_SIP_ACCOUNTS);
	}
	
	public static String newLicenceBria(LicenceBria licenceBria) {
		licenceBriaDAO = new LicenceBriaDaoImp();
		// Licence keys are kept unique by rejecting any key that already exists before inserting.
		if(licenceBriaDAO.getLicenceBriaByLicenceKey(licenceBria.getLicenceKey()) != null) {
			return MessagesCode.ERROR_INSERT_LICENCE_BRIA;
		} else {
			if (licenceBriaDAO.insert(licenceBria)) {
				return MessagesCode.LICENCE_BRIA_INSERTED;
			} else {
				return MessagesCode.ERROR_INSERT_LICENCE_BRIA;
			}
		}
	}
	
	public static String activateLicenceBrias(List<LicenceBria> listLicenceBrias) {
		licenceBriaDAO = new LicenceBriaDaoImp();
		boolean bool = true;
		for (int i = 0; i < listLicenceBrias.size(); i++) {
			listLicenceBrias.get(i).setStatus(true);
			bool = licenceBriaDAO.update(listLicenceBrias.get(i)) && bool;
		}
		return (bool? "les licence brias sélectionner sont activer": MessagesCode.ERROR_ACTIVATE_LICENCE_BRIAS);
	}
	
	public static String disableLicenceBrias(List<LicenceBria> listLicenceBrias) {
		licenceBriaDAO = new LicenceBriaDaoImp();
		boolean bool = true;
		for (int i = 0; i < listLicenceBrias.size(); i++) {
			listLicenceBrias.get(i).setStatus(false);
			bool = licenceBriaDAO.update(listLicenceBrias.get(i)) && bool;
		}
		return (bool? "les licence brias sélectionner sont désactiver": MessagesCode.ERROR_DISABLE_LICENCE_BRIAS);
	}
	
	public static boolean licenceBriaUsed(int idLicence) {
		userLicenceDAO = new UserLicenceDaoImp();
		// A licence counts as used when any used UserLicence row points at it.
		if (userLicenceDAO.getUserLicenceUsedByFkLicenceId(idLicence) != null) {
			return true;
		} else {
			return false;
		}
	}
	
	public static List<LicenceBria> listLicenceBrias() {
		licenceBriaDAO = new LicenceBriaDaoImp();
		return licenceBriaDAO.getAllLicenceBrias();
	}
	
	public static String login(Admin admin) {
		adminDAO = new AdminDaoImp();
		// Three outcomes: unknown email, wrong password (compared as an "MD5" hash), or successful
		// login.
		Admin adminBean = adminDAO.getAdminByEmail(admin.getEmail());
		if(adminBean != null) {
			if (EncryptionUtility.encode(admin.getPassword(), "MD5")
					.equals(adminBean.getPassword())) {
				return MessagesCode.LOGIN;
			} else {
				return MessagesCode.ERROR_PASSWORD;
			}
		} else {
			return MessagesCode.ERROR_USER_NOT_EXIST;
		}
	}
	
	public static String getProxy() {
		sipProxyDAO = new SipProxyDaoImp();
		// Host of the active proxy, or null when none is active.
		SipProxy sipProxyCheck = sipProxyDAO.getSipProxyActive();
		if (sipProxyCheck != null) {
			return sipProxyCheck.getHost();
		} else {
			return null;
		}
	}
	
	/**
	 * Generates a new password, sends it by mail and SMS, and returns its hash,
	 * or null if either sending fails.
	 */
	public static String sendPassword(String email, String mobile, String subject) {
		MailSender mailSender = new MailSender();
		MessageIcosnetSender messageIcosnetSender = new MessageIcosnetSender();
		// Only the hash is returned for storage; the plain password reaches the user solely
		// through the mail and the SMS.
		String password = Generator.genForgotPassword();
		String hashPassword = EncryptionUtility.encode(password, "MD5");
		String mail = StringUtility.genEmailUpdatePassword(password); 
		String sms = StringUtility.genSmsUpdatePassword(password);
		// The SMS is attempted only if the mail succeeded, because && short-circuits; either
		// failure yields null.
		if ((mailSender.sendEmailToUser(subject, mail, new String[]{email})) 
				&& (messageIcosnetSender.smsSendToUser(sms, mobile, subject))) {
			return hashPassword;
		} else {
			return null;
		}
	}
	
	public static String updatePassword(int id) {
		userDAO = new UserDaoImp();
		User user = userDAO.getUserById(id);
		String password = SynevanActions.sendPassword(user.getEmail(), user.getMobile(), SUBJECT);
		if (password != null) {
			user.setPassword(password);
			// On success the return value is the stored hash, not a message code, so callers must
			// tell the two kinds of string apart.
			return (userDAO.update(user))? password: MessagesCode.ERROR_UPDATE_PASSWORD ;
		} else {
			return MessagesCode.ERROR_UPDATE_PASSWORD;
		}
	}
	
	/**
	 * Applies an edited table cell to the SIP account at the given row; a login change is
	 * propagated to the user holding the account.
	 */
	public static String updateSipAccount(int rowIndex, String column, String oldValue, String newValue) {
		sipAccountDAO = new SipAccountDaoImp();
		// rowIndex indexes the list returned by listSipAccounts, so it must match that list's
		// order; that call also replaces sipAccountDAO.
		SipAccount sipAccount = SynevanActions.listSipAccounts().get(rowIndex);
		switch(column) {
		case SIP_LOGIN:
			// The new login must not exist yet; this is checked before oldValue is compared.
			if (sipAccountDAO.getSipAccountBySipLogin(newValue) == null) {
				// The login changes only when oldValue matches the stored one; otherwise the
				// unchanged account is saved anyway and the result code still reports the login as
				// updated.
				if(sipAccount.getSipLogin().equals(oldValue)) {
					sipAccount.setSipLogin(newValue);
					// For a used account, the user found by the old login is moved to the new one
					// so the two stay linked.
					if (sipAccount.getUsed()) {
						userDAO = new UserDaoImp();
						User user = userDAO.getUserBySipLogin(oldValue);
						if (user != null) {
							user.setSipLogin(newValue);
							userDAO.update(user);
						}
					}
				}
				return (sipAccountDAO.update(sipAccount)? MessagesCode.SIP_LOGIN_UPDATED : MessagesCode.ERROR_UPDATE_SIP_LOGIN);
			} else {
				return MessagesCode.ERROR_SIP_LOGIN_EXIST;
			}	
		// Passwords have no uniqueness check; the same oldValue guard applies before saving.
		case SIP_PASSWORD:
			if(sipAccount.getSipPassword().equals(oldValue)) {
				sipAccount.setSipPassword(newValue);
			}
			return (sipAccountDAO.update(sipAccount)? MessagesCode.SIP_PASSWORD_UPDATED : MessagesCode.ERROR_UPDATE_SIP_PASSWORD);
		// Any column other than the two keys returns null and writes nothing.
		default: return null;
		}
	}
	
	public static String updateLicenceBria(int rowIndex, String column, String oldValue, String newValue) {
		licenceBriaDAO = new LicenceBriaDaoImp();
		// rowIndex refers to the order of listLicenceBrias; only LICENCE_KEY is handled, and any
		// other column returns null.
		LicenceBria licenceBria = SynevanActions.listLicenceBrias().get(rowIndex);
		switch(column) {
		case LICENCE_KEY:
			if (licenceBriaDAO.getLicenceBriaByLicenceKey(newValue) == null) {
				// Same guard as for SIP logins: a stale oldValue leaves the key unchanged, but the
				// record is still saved.
				if (licenceBria.getLicenceKey().equals(oldValue)) {
					licenceBria.setLicenceKey(newValue);
				}
				return (licenceBriaDAO.update(licenceBria)? MessagesCode.LICENCE_KEY_UPDATED: MessagesCode.ERROR_UPDATE_LICENCE_KEY);
			} else { 
				return MessagesCode.ERROR_LICENCE_KEY_EXIST; 
			}
		}
		return null;
	}
	
	public static String uploadCsvFileSipAccount(InputStream inputStream) {
		boolean bool = true;
		List<List<String>> listLine = ParseCsvFileUtility.parseCsv(inputStream, CSV_SEPARATOR);
		for(int i = 0; i < listLine.size(); i++) {
			List<String> listColumn = listLine.get(i);
			// Each parsed line needs at least two columns, or get throws; columns 0 and 1 are
			// passed to the constructor together with the flags false and true.
			SipAccount csvSipAccount = new SipAccount(listColumn.get(0), listColumn.get(1), false, true);
			// Every row goes through newSipAccount, so duplicates are rejected one by one; one
			// rejected row makes the whole upload report an error while the other rows stay
			// inserted.
			bool = newSipAccount(csvSipAccount).equals(MessagesCode.SIP_ACCOUNT_INSERTED) && bool;
		}
		return (bool? MessagesCode.FILE_SIP_ACCOUNT_INSERTED : MessagesCode.ERROR_INSERT_FILE_SIP_ACCOUNT);
	}
	
	public static String uploadCsvFileLicenceBria(InputStream inputStream) {
		boolean bool = true;
		List<List<String>> listLine = ParseCsvFileUtility.parseCsv(inputStream, CSV_SEPARATOR);
		for (int i=0; i < listLine.size(); i++) {
			List<String> listColumn = listLine.get(i);
			// Only column 0 of each line is used, together with the flag true.
			LicenceBria csvLicenceBria = new LicenceBria(listColumn.get(0), true);
			// As with SIP accounts, each row is checked for a duplicate key on its own, and any
			// failure makes the overall result the error code.
			bool = newLicenceBria(csvLicenceBria).equals(MessagesCode.LICENCE_BRIA_INSERTED) && bool;
		}
		return (bool? MessagesCode.FILE_LICENCE_BRIA_INSERTED 
				: MessagesCode.ERROR_INSERT_FILE_LICENCE_BRIA);
	}
}
