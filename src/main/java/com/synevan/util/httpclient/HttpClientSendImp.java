/*
 * Sends data to a URL over HTTP with Apache HttpClient in three ways: a multipart POST carrying a
 * file with its name and description, a form-encoded POST, and a GET with a query string. Each
 * method builds its own DefaultHttpClient, runs one request, reads the response body line by line
 * and shuts the client's connection manager down, so calls share no state. Parameters arrive as
 * one flat list that alternates name and value. Caught failures are absorbed: the upload then
 * returns an empty string, and the other two return an empty list.
 */
package com.synevan.util.httpclient;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
   Classe qui implemente l'interface <code>HttpClientSend</code> 
*/
public class HttpClientSendImp implements HttpClientSend
{
  public HttpClientSendImp( )
  {
    
  }
  
  @Override
  public String httpClientFile( String urlString, File file, String fileName, String fileDescription )
  {
    // If building a StringBody throws UnsupportedEncodingException, the empty catch skips
    // setEntity, and the POST is still executed below without a body.
    HttpPost postRequest = new HttpPost( urlString );
    try
      {
        MultipartEntity multiPartEntity = new MultipartEntity();
            
        // A null description is replaced by an empty text part, while fileName is passed to
        // StringBody as given.
        multiPartEntity.addPart("fileDescription",
                                new StringBody( fileDescription != null ? fileDescription : "" ));
            
        multiPartEntity.addPart("Name",
                                new StringBody( fileName ));

        FileBody fileBody = new FileBody( file );
        multiPartEntity.addPart("attachment", fileBody);

        postRequest.setEntity( multiPartEntity );
      }
    catch( UnsupportedEncodingException e )
      {               
      }
        
    // Stays empty unless a non-empty body is read, so callers get "" both for an empty reply and
    // for any caught failure.
    String responseString = "";
    InputStream responseStream = null;
        
    HttpClient client = new DefaultHttpClient();
        
    try
      {
        HttpResponse response = client.execute( postRequest );
        if( response != null )
          {
            HttpEntity resEntity = response.getEntity();
            if( resEntity != null )
              {
                responseStream = resEntity.getContent();
                if( responseStream != null )
                  {
                    BufferedReader br = new BufferedReader(new InputStreamReader(responseStream));
                    String tempResponseString;
                    try
                      {
                        String responseLine = br.readLine();
                        tempResponseString = "";
                        while (responseLine != null)
                          {
                            // Every line, the last included, gets the platform line separator
                            // appended, so a one-line body "OK" comes back as "OK" followed by the
                            // separator.
                            tempResponseString += responseLine + System.getProperty("line.separator");
                            responseLine = br.readLine();
                          }
                      }
                    finally
                      {
                        br.close();
                      }
                    
                    if (tempResponseString.length() > 0)
                      {
                        responseString = tempResponseString;
                      }
                  }
                        
                        
              }
          }
      }
    catch ( UnsupportedEncodingException e ) {}
    catch ( ClientProtocolException e ) {}
    catch ( IllegalStateException e )  {}
    catch ( IOException e ) {}
    finally
      {
        // Also reached when an exception left the reader path early, so the response stream is
        // closed in every case that got this far.
        if ( responseStream != null )
          {
            try
              {
                responseStream.close();
              }
            catch ( IOException e ) {}                    
          }
      }
        
    // Releases the client's connections once the response has been read or the failure absorbed.
    client.getConnectionManager().shutdown();
        
    return responseString;
  }


  @Override
  public ArrayList httpClientPost( String url, ArrayList listPar )
  {
    HttpClient client = new DefaultHttpClient();
    HttpPost urlPost = new HttpPost( url );
        
        
    try
      {
        // Elements are taken two by two: for [a, 1, b, 2, c] the loop yields a=1 and b=2, and the
        // trailing c is dropped because i+1 must still be a valid index; each element goes through
        // toString.
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
        int i = 0;
        while( i+1 < listPar.size() )
          {
            String key = listPar.get( i ).toString();
            String value = listPar.get( i+1 ).toString();
            nameValuePairs.add( new BasicNameValuePair( key, value ) );
            i=i+2;
          }

        // Turns the pairs into an application/x-www-form-urlencoded request body.
        UrlEncodedFormEntity urlEFE = new UrlEncodedFormEntity( nameValuePairs );
        urlPost.setEntity( urlEFE );
                
        HttpResponse response = client.execute( urlPost );
        // InputStreamReader without a charset decodes with the platform default; each line,
        // stripped of its terminator, becomes one element of the returned list.
        BufferedReader rd = new BufferedReader( new InputStreamReader( response.getEntity().getContent() ) );
                
        String line = "";
        ArrayList reponse = new ArrayList();
        while ((line = rd.readLine()) != null)
          {
            reponse.add( line );
          }
        return reponse;
      }
    catch( IOException | IllegalStateException e )
      {
        System.out.println("exception");
            
      }
    finally
      {
        // Runs before either return, so the client is shut down on success and on a caught
        // exception alike.
        client.getConnectionManager().shutdown();
      }
    return new ArrayList();
  }


  @Override
  public ArrayList httpClientGet( String url, ArrayList listPar )
  {
    HttpClient client = new DefaultHttpClient();
        
    // With fewer than two elements the URL is sent unchanged. A "?" is always appended, so the URL
    // is expected to carry no query yet; [q, "a b"] turns it into url + "?q=a+b".
    if( listPar.size() >=2 )
      {
        String key = listPar.get( 0 ).toString();
        String value = listPar.get( 1 ).toString();
                
        String chaine = "?"+URLEncoder.encode( key, StandardCharsets.UTF_8 )+"="+URLEncoder.encode( value, StandardCharsets.UTF_8 );
        int i = 2;
        // This pairs elements the same way as the POST, so a trailing odd element is dropped.
        // Names and values are URL-encoded in UTF-8.
        while( i+1 < listPar.size() )
          {
            chaine += "&";
            key = listPar.get( i ).toString();
            value = listPar.get( i+1 ).toString();
            chaine += URLEncoder.encode( key, StandardCharsets.UTF_8 )+"="+URLEncoder.encode( value, StandardCharsets.UTF_8 );
            i=i+2;
          }
        url +=chaine;
      }
        
    HttpGet urlGet = new HttpGet( url );
        
    try
      {
        HttpResponse response = client.execute( urlGet );//effectuer la requete GET                 
        BufferedReader rd = new BufferedReader( new InputStreamReader( response.getEntity().getContent() ) );
        String line = "";
        ArrayList reponse = new ArrayList();
        while ((line = rd.readLine()) != null)
          {
            reponse.add( line );
          }
        return reponse;
      }
    catch( IOException e )
      {
        // Only IOException is caught here; the POST also catches IllegalStateException.
        System.out.println("exception");
      }
    finally
      {
        client.getConnectionManager().shutdown();
      }
    return new ArrayList();
  }
    
}
