package com.synevan.util.mail;

import com.synevan.util.MapFileInfo;

import java.util.Date;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends HTML mail through SMTP with settings taken from the config bundle. Each send builds its
 * own session and transport.
 */
public class MailSender
{
  //SMTP host
  public static final String SMTP_HOST = "smtphost";
  //SMTP port
  public static final String SMTP_PORT = "smtpport";
  //Utilisateur pour les emails de contacts
  public static final String SMTP_USER_CONTACT = "smtpusercontact";
  //Mot de passe utilisateur pour les emails de contacts
  public static final String SMTP_PASSWORD_CONTACT = "smtppasswordcontact";
  //Utilisateur pour les emails de noreply
  public static final String SMTP_USER_NOREPLY = "smtpusernoreply";
  //Mot de passe utilisateur pour les emails de noreply
  public static final String SMTP_PASSWORD_NOREPLY = "smtppasswordnoreply";
  
  public static final String SMTP_AUTH = "smtpauth";
  public static final String TRANSPORT = "transport";
  //chemin de resource bundle
  public static final String PATH_MAPPING = "com.synevan.util.config";
  
  //Valeur de l'hote du SMTP
  private String smtp_host;
  //Valeur du port du SMTP
  private String smtp_port;
  //Valeur du champ utilisateur pour les emails de contact
  private String smtp_user_contact;
  //Valeur du champ mot de passe utilisateur pour les emails de contact
  private String smtp_password_contact;
  //Valeur du champ utilisateur pour les emails noreply
  private String smtp_user_noreply;
  //Valeur du champ mot de passe utilisateur pour les emails noreply
  private String smtp_password_noreply;
  
  private String smtp_auth;
  private String mailtransport;
  
  
  //Objet javax mail
  private Session session = null;
  /**
   * Kept in a field so that the finally block can close whatever transport this call opened.
   */
  private Transport transport = null;
  
  /**
     Constructeur permettant de recuperer les infos du SMTP depuis les champs suivants :
     smtphost, smtpport, smtpusercontact, smtppasswordcontact,
     smtpusernoreply, smtppasswordnoreply, smtpauth, transport
  */
  public MailSender()
  {
    
    // The values are copied into fields here, so every later send uses what was read at
    // construction.
    MapFileInfo properties = MapFileInfo.getInstance( PATH_MAPPING );
    smtp_host= properties.getChamps( SMTP_HOST );
    smtp_port= properties.getChamps( SMTP_PORT );
    smtp_user_contact = properties.getChamps( SMTP_USER_CONTACT );
    smtp_password_contact = properties.getChamps( SMTP_PASSWORD_CONTACT );
    smtp_user_noreply = properties.getChamps( SMTP_USER_NOREPLY );
    smtp_password_noreply = properties.getChamps( SMTP_PASSWORD_NOREPLY );
    smtp_auth = properties.getChamps( SMTP_AUTH );
    mailtransport = properties.getChamps( TRANSPORT );
      

  }
    
  /**
     Permet de prendre les différents parametres et ce construire les propriétes de
     la session(Les emails contacts)
  */
  private Properties preparePropertiesContact(){
        
    Properties props = new Properties();
        
    // If a field read in the constructor is null, setProperty throws NullPointerException. The
    // send methods catch it and return false.
    props.setProperty( "mail.smtp.host", smtp_host );
    props.setProperty( "mail.smtp.port", smtp_port );
    props.setProperty( "mail.smtp.user", smtp_user_contact );
    props.setProperty( "mail.smtp.password", smtp_password_contact );
    props.setProperty( "mail.smtp.auth", smtp_auth );
            
    return props;
  }
  
  /**
     Permet de prendre les différents parametres et ce construire les propriétes de
     la session (Les emails NoReply)
  */
  private Properties preparePropertiesNoreply(){
        
    Properties props = new Properties();
        
    props.setProperty( "mail.smtp.host", this.smtp_host );
    props.setProperty( "mail.smtp.port", this.smtp_port );
    props.setProperty( "mail.smtp.user", this.smtp_user_noreply );
    props.setProperty( "mail.smtp.password", this.smtp_password_noreply );
    props.setProperty( "mail.smtp.auth", this.smtp_auth );
            
    return props;
  }
  
  /**
     prepare le message a envoyer au format html dans le charset donné,
     contenant:
                from  l'adresse source
                subject le sujet du message
                HtmlMessage le message au format html
                recipient le tableau d'adresses destinataires
  */
  private MimeMessage prepareMessage ( Session mailSession, String charset,
                                       String from, String subject,
                                       String HtmlMessage, String[] recipient ){
    // On failure the error is logged and the message is returned as far as it was built, or null
    // if the MimeMessage constructor itself failed. The caller's send then fails.
    MimeMessage message = null;
        
    try
      {
        message = new MimeMessage( mailSession );
        message.setFrom( new InternetAddress( from ) );
        message.setSubject( subject );
            
        for(int i=0; i<recipient.length; i++){                   
          message.addRecipient( Message.RecipientType.TO,
                                new InternetAddress( recipient[i] ) );
        }
            
        // charset goes into the Content-Type header exactly as given.
        message.setContent( HtmlMessage, "text/html; charset=\""+charset+"\"" );
        message.setSentDate( new Date() );
            
      }
    catch (Exception ex)
      {
        System.out.println("erreur dans la preparation de mail");
        Logger.getLogger(MailSender.class.getName()).log(Level.SEVERE, null, ex);
      }
        
    return message;
  }
  
  /**
     Permet d'envoyer un message electronique par le SMTP retourne de succes ou l'echec de
     l'operation selon le cas et renseigne l'email source par celui du NoReply
     @param subject le sujet du message
     @param HtmlMessage le message au format Html
     @param to le tableau d'adresses destinataires
  */
  public boolean sendEmailToUser( String subject, String HtmlMessage, String[] to){
        
    // Becomes true only once Transport.send has returned without an exception. Every failure,
    // including a null message, ends in false.
    boolean res = false;
        
    try
      {
        Properties props = this.preparePropertiesNoreply();
        // getInstance creates a new session on every send, so the noreply credentials are not
        // shared through a JVM-wide default session.
        this.session = Session.getInstance( props, new SMTPAuthenticator( this.smtp_user_noreply,
                                                                          this.smtp_password_noreply,
                                                                          true ) );
        transport = this.session.getTransport( this.mailtransport );
            
        // The noreply user name also serves as the From address, so it must be a valid email
        // address.
        MimeMessage message = prepareMessage( session, "UTF-8", this.smtp_user_noreply,
                                              subject, HtmlMessage, to );
            
        // Connecting first fails fast on a bad host or bad credentials. Transport.send then opens,
        // uses and closes its own connection from the message's session.
        transport.connect();
        Transport.send( message );
        res = true;
            
      }
    catch (Exception ex)
      {
        System.out.println("erreur dans l'envoi de mail");
        Logger.getLogger(MailSender.class.getName()).log(Level.SEVERE, null, ex);
      }
    finally{
      try
        {
          // This is null only if no send on this instance has reached getTransport yet.
          if ( this.transport != null )
            {
              this.transport.close();
            }
        }
      catch ( MessagingException ex )
        {
          System.out.println("erreur dans la fermeture des smtp");
          Logger.getLogger(MailSender.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
        
    return res;
  }
  
  /**
     Permet d'envoyer un message electronique par le SMTP retourne de succes ou l'echec de
     l'operation selon le cas; l'email source et le destinataire sont ceux du contact
     @param subject le sujet du message
     @param HtmlMessage le message au format Html     
  */
  public boolean sendEmailToVazii( String subject, String HtmlMessage){
        
    boolean res = false;
        
    try
      {
        Properties props = this.preparePropertiesContact();
        this.session = Session.getInstance( props, new SMTPAuthenticator( this.smtp_user_contact,
                                                                          this.smtp_password_contact,
                                                                          true ) );
        transport = this.session.getTransport( this.mailtransport );
            
        // The contact user is both the sender and the sole recipient, so these mails land in the
        // contact mailbox.
        MimeMessage message = prepareMessage( session, "UTF-8", this.smtp_user_contact,
                                              subject, HtmlMessage,
                                              new String[]{this.smtp_user_contact} );
            
        transport.connect();
        Transport.send( message );
        res = true;
            
      }
    catch ( Exception ex )
      {
        System.out.println("erreur dans l'envoi de mail");
        Logger.getLogger(MailSender.class.getName()).log(Level.SEVERE, null, ex);
      }
    finally{
      try
        {
          if ( this.transport != null )
            {
              this.transport.close();
            }
        }
      catch ( MessagingException ex )
        {
          System.out.println("erreur dans la fermeture des smtp");
          Logger.getLogger( MailSender.class.getName() ).log( Level.SEVERE, null, ex );
        }
    }
        
    return res;
  }
  
}
