package com.synevan.util.mail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Gives the SMTP session the user and password to log in with, when auth is true.
 */
public class SMTPAuthenticator extends Authenticator
{
  private String user;
  private String password;
  private boolean auth;
  
  public SMTPAuthenticator( String user, String password, boolean auth )
  {
    this.user = user;
    this.password = password;
    this.auth = auth;
  }
  
  @Override
  protected PasswordAuthentication getPasswordAuthentication()
  {
    return auth ? new PasswordAuthentication( user, password ) : null;
  }
}
