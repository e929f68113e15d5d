package com.synevan.util.smsgetway;

import com.synevan.util.httpclient.HttpClientSendImp;

import java.util.ArrayList;

/**
   Envoie un sms par une requete HTTP GET a la passerelle sms (serveur:port/sms).
   La passerelle repond OK quand elle accepte le sms, ERROR suivi du motif sinon.
*/
public class IcosnetSmsGateWay
{
  public static final String SMS_SENT = "sms was sent successfully";
  
  private String server;
  private int port;
  private String user;
  private String password;
  private String message;
  private String dlr;
  private String type;
  private String destination;
  private String source;
  
  public IcosnetSmsGateWay( String server, int port, String user, String password, String message,
                            String dlr, String type, String destination, String source )
  {
    this.server = server;
    this.port = port;
    this.user = user;
    this.password = password;
    this.message = message;
    this.dlr = dlr;
    this.type = type;
    this.destination = destination;
    this.source = source;
  }
  
  /**
     Envoie le sms
     @return "sms was sent successfully" si la passerelle l'a accepte, sinon le motif de l'echec
  */
  public String startSendSms()
  {
    String[] params = { "username", user, "password", password, "type", type, "dlr", dlr,
                        "destination", destination, "source", source, "message", message };
    ArrayList listPar = new ArrayList();
    for( String param : params )
      {
        listPar.add( param != null ? param : "" );
      }
    ArrayList reponse = new HttpClientSendImp().httpClientGet( "http://" + server + ":" + port + "/sms", listPar );
    if( !reponse.isEmpty() && "OK".equals( reponse.get( 0 ) ) )
      {
        return SMS_SENT;
      }
    return "sms was not sent: " + ( reponse.isEmpty() ? "no reply" : reponse.get( 0 ) );
  }
}
