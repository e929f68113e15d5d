package com.synevan.common;

/**
 * Display strings and page paths. Each path starts with a slash and ends in .xhtml, so it names a
 * page from the application root.
 */
public class ParametersNames {

    /**
     * Unlike the path constants below, these three are not final and can be reassigned at run
     * time.
     */
    public static  String ERROR_CONECTION_BD="probleme de connection à la base de donnees";
    public static  String EMAIL="E-mail" ;
    public static  String PASSWORD="Mot de passe" ;


    /* chemin ou le redirection du 
	nouvelle user vont etre effectue 
     */
    public final static String NEW_USER_PARAM="/new_user.xhtml";

    /* chemin ou le redirection du 
	nouvelle compte SIP vont etre effectue 
     */
    public final static String NEW_SIP_ACCOUNT_PARAM="/new_sip_account.xhtml";

    /* chemin ou le redirection du 
	 nouvelle licence BRIA vont etre effectue 
     */
    public final static String NEW_LICENCE_BRIA_PARAM="/new_licence_bria.xhtml";

    /* chemin ou le redirection de la liste des
	 uers vont etre effectue
     */
    public final static String LIST_USER_PARAM="/list_user.xhtml";

    /* chemin ou le redirection de la lsite des
	 compte SIPS vont etre effectue 
     */
    public final static String LIST_SIP_ACCOUNT_PARAM="/list_sip_account.xhtml";

    /* chemin ou le redirection de la liste des
	licences BRIA vont etre effectue 
     */
    public final static String LIST_LICENCE_BRIA_PARAM="/list_licence_bria.xhtml";

    /* chemin ou le redirection de la mise a jour
	d'un user vont etre effectue 
     */
    public final static String UPDATE_USER_PARAM="/update_user.xhtml";

   

}
