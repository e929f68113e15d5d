/*
 * Collects the user-facing result messages, in French, as string constants grouped by the entity
 * acted on: SIP accounts, Bria licences and users. Each action has a success text and an error
 * text, the latter ending in "!!!", so one String can report either outcome. The class holds no
 * state and serves only as a namespace for these constants.
 */
package com.synevan.business;

public class MessagesCode {

	
	
	// Messages resultat du traitement actions sur SipAccount
	
	public static final String ERROR_CONECTION_BD = "erreur d'acces a la base de donnees !!!";
	public static final String ERROR_SIP_LOGIN_EXIST = "sip login existe deja !!!";
	public static final String SIP_LOGIN_UPDATED = "sip login modifie";
	public static final String ERROR_UPDATE_SIP_LOGIN = "sip login non modifie !!!";
	public static final String SIP_PASSWORD_UPDATED = "sip password modifie";
	public static final String ERROR_UPDATE_SIP_PASSWORD = "sip password non modifie !!!";
	/**
	 * The ACTIVATE and DISABLE messages speak of a selection of several records at once, while the
	 * INSERTED pair covers one record and the FILE_ variants report creating several.
	 */
	public static final String ACTIVATE_SIP_ACCOUNTS = "les sip accounts séléctionner sont activer";
	public static final String ERROR_ACTIVATE_SIP_ACCOUNTS = "erreur lors de l'activation des sip accounts !!!";
	public static final String DISABLE_SIP_ACCOUNTS = "les sip accounts séléctionner sont désactiver";
	public static final String ERROR_DISABLE_SIP_ACCOUNTS = "erreur lors de la désactivation des sip accounts !!!";
	public static final String SIP_ACCOUNT_INSERTED = "la création d'un sip account est effectuer";
	public static final String ERROR_INSERT_SIP_ACCOUNT = "erreur lors du création d'un sip account !!!";
	public static final String FILE_SIP_ACCOUNT_INSERTED = "la création des sip accounts est effectuer";
	public static final String ERROR_INSERT_FILE_SIP_ACCOUNT = "erreur lors du création des sip accounts !!!";
	
	
	// Messages resultat du traitement actions sur LicenceBria
	
	public static final String ERROR_LICENCE_KEY_EXIST = "licence key existe deja !!!";
	public static final String LICENCE_KEY_UPDATED = "licence key modifie";
	public static final String ERROR_UPDATE_LICENCE_KEY = "licence key non modifie !!!";
	public static final String ACTIVATE_LICENCE_BRIAS = "les licence brias séléctionner sont activer";
	public static final String ERROR_ACTIVATE_LICENCE_BRIAS = "erreur lors de l'activation des licence brias !!!";
	public static final String DISABLE_LICENCE_BRIAS = "les licence brias séléctionner sont désactiver";
	public static final String ERROR_DISABLE_LICENCE_BRIAS = "erreur lors de la désactivation des licence brias !!!";
	public static final String LICENCE_BRIA_INSERTED = "la création de la licence bria est effectuer";
	public static final String ERROR_INSERT_LICENCE_BRIA = "erreur lors du création de la licence bria !!!";
	public static final String FILE_LICENCE_BRIA_INSERTED = "la création des licence brias est effectuer";
	public static final String ERROR_INSERT_FILE_LICENCE_BRIA = "erreur lors du création des licence brias !!!";
	
	
	// Messages resultat du traitement actions sur Users
	
	public static final String LOGIN = "true";
	public static final String ERROR_USER_NOT_EXIST = "utilisateur incorrect";
	public static final String ERROR_PASSWORD = "mot de passe incorrect";
	public static final String PASSWORD_UPDATED = "password initialisé";
	public static final String ERROR_UPDATE_PASSWORD = "password non initialisé !!!";
	public static final String ACTIVATE_USERS = "les utilisateurs séléctionner sont activer";
	public static final String ERROR_ACTIVATE_USERS = "erreur lors de l'activation des utilisateurs !!!";
	public static final String DISABLE_USERS = "les utilisateurs séléctionner sont désactiver";
	public static final String ERROR_DISABLE_USERS = "erreur lors de la désactivation des utilisateurs !!!";
	public static final String USER_UPDATED = "le modification de l'utilisateur est effectuer";
	public static final String ERROR_UPDATE_USER = "erreur lors du modification de l'utilisateur !!!";
	public static final String USER_INSERTED = "la création de l'utilisateur est effectuer";
	public static final String ERROR_INSERT_USER = "erreur lors du création de l'utilisateur !!!";
}
