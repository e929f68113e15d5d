package com.synevan.util.httpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpClientSendImpTest {

    private HttpServer server;
    private String url;

    /** A server that answers with the method, the query and the body it got, one a line. */
    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/echo", exchange -> {
            byte[] body = (exchange.getRequestMethod() + "\n" + exchange.getRequestURI().getRawQuery() + "\n"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort() + "/echo";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getSendsThePairsAsTheQuery() {
        ArrayList reply = new HttpClientSendImp().httpClientGet(url, new ArrayList(Arrays.asList("a", "1 & x=y", "b", "2", "c")));
        assertEquals(Arrays.asList("GET", "a=1+%26+x%3Dy&b=2"), reply);
    }

    @Test
    public void postSendsThePairsAsAForm() {
        ArrayList reply = new HttpClientSendImp().httpClientPost(url, new ArrayList(Arrays.asList("name", "a b", "x", "y&z")));
        assertEquals(Arrays.asList("POST", "null", "name=a+b&x=y%26z"), reply);
    }

    @Test
    public void fileIsSentAsMultipart() throws Exception {
        File file = File.createTempFile("upload", ".csv");
        Files.write(file.toPath(), "s1,p1".getBytes(StandardCharsets.UTF_8));
        String reply = new HttpClientSendImp().httpClientFile(url, file, "accounts", "sip accounts");
        assertTrue(reply.startsWith("POST\nnull\n"));
        assertTrue(reply.contains("name=\"fileDescription\"") && reply.contains("sip accounts"));
        assertTrue(reply.contains("name=\"Name\"") && reply.contains("accounts"));
        assertTrue(reply.contains("name=\"attachment\"; filename=\"" + file.getName() + "\"") && reply.contains("s1,p1"));
    }
}
