package com.synevan.util.smsgetway;

import com.synevan.util.MapFileInfo;

/**
   Ce classe permet à un integrateur d'envoyer des sms au client via l'API Icosnet. 
   Le fichier de configuration properties doit comprendre:
   user_icosnet=la valeur est fourni par Icosnet
   passwd_icosnet=la valeur est fourni par Icosnet
   serveur_icosnet=l'adresse du serveur
   port_icosnet=le port du serveur
   dlr_icosnet=la valeur est fourni par Icosnet
*/
public class MessageIcosnetSender
{
  //Utilisateur
  public static final String USER_ICOSNET = "user_icosnet";
  //Mot de pass
  public static final String PASSWD_ICOSNET = "passwd_icosnet";
  //Adresse du serveur
  public static final String SERVEUR_ICOSNET = "serveur_icosnet";
  //Port du serveur
  public static final String PORT_ICOSNET = "port_icosnet";
  //DLR
  public static final String DLR_ICOSNET = "dlr_icosnet";
  //chemin de resource bundle
  public static final String PATH_MAPPING = "com.synevan.util.config";
  
  /**
   * These fields are static, so every new instance overwrites the values that all instances share.
   */
  public static String user_icosnet ;
  public static  String passwd_icosnet;
  public static  String serveur_icosnet ;
  public static  int port_icosnet;
  public static  String dlr_icosnet;
  
  /**
     Constructeur pour initialisation des params
  */
  public MessageIcosnetSender(){
    
    MapFileInfo properties = MapFileInfo.getInstance( PATH_MAPPING );
    
    user_icosnet = properties.getChamps(USER_ICOSNET);
    passwd_icosnet = properties.getChamps(PASSWD_ICOSNET);
    serveur_icosnet = properties.getChamps(SERVEUR_ICOSNET);
    // A missing or non-numeric port makes parseInt throw NumberFormatException, and construction
    // fails.
    port_icosnet = Integer.parseInt(properties.getChamps(PORT_ICOSNET));
    dlr_icosnet = properties.getChamps(DLR_ICOSNET);
        
  }
  
  /**
     Permet d'envoyer un sms a un user
     @param message Le contenu du sms
     @param mobile le mobile du destinataire du sms
     @param sender l'expéditeur du sms
     @return true si le sms a été envoyé avec succès, false sinon
  */
  public boolean smsSendToUser(String message, String mobile, String sender)
  {
        
    IcosnetSmsGateWay send = new IcosnetSmsGateWay(serveur_icosnet, port_icosnet, user_icosnet,
                                                   passwd_icosnet, message, dlr_icosnet, "0",
                                                   mobile, sender);
        
    // Success means the gateway reply equals this exact text. Any other reply, including different
    // wording or case, counts as failure.
    return send.startSendSms().equals(IcosnetSmsGateWay.SMS_SENT);
  }
    
  
}
