package com.synevan.util.httpclient;

import java.io.File;
import java.util.ArrayList;

/**
 Interface pour envoi de données vers un url via des requetes HTTP POST et GET
 */
public interface HttpClientSend
{
  /**
     l'envoi des données en HTTP Post
     @param surl url
     @param listPar une liste de paramètres sous format {nom, valeur}
     @return le résultat de l'envoi les erreurs dans le cas échéant
  */
  public ArrayList httpClientPost( String surl, ArrayList listPar );
  
  /**
     l'envoi des données en HTTP Get 
     @param surl url
     @param listPar une liste de paramètres sous format {nom, valeur}
     @return le résultat de l'envoi les erreurs dans le cas échéant
  */
  public ArrayList httpClientGet( String surl, ArrayList listPar );
    
  /**
     l'envoi les informations d'un fichier  et son contenu  en HTTP Post
     @param url url
     @param file fichier a envoyer
     @param fileName nom du fichier a envoyer
     @param fileDescription description du fichier
     @return la réponse de l'url
  */
  public String httpClientFile( String url, File file, String fileName, String fileDescription );
}
