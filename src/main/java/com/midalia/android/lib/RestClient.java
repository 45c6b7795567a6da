/*
 * Collects name/value pairs into one URL-encoded form body, posts it in a single HTTP request and
 * keeps the answer's body decoded as UTF-8. Callers add every parameter with AddParam, then call
 * Execute, then read getResponse. The parameter buffer is never cleared, so calling Execute a
 * second time sends every earlier pair again.
 */
package com.midalia.android.lib;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends form parameters to a URL and keeps the body of the answer.
 */
public class RestClient {

    public enum RequestMethod {
        POST
    }

    private String url;
    private StringBuilder params = new StringBuilder();
    private String response;

    public RestClient(String url) {
        this.url = url;
    }

    public void AddParam(String name, String value) throws Exception {
        if (params.length() > 0) {
            params.append('&');
        }
        // Name and value are encoded separately, so an '=' or '&' inside them can't split a pair;
        // a space becomes '+', so "St Thomas" is sent as "St+Thomas".
        params.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
    }

    /**
     * Sends the parameters as an application/x-www-form-urlencoded body.
     * @throws Exception Raised when the request cannot be made or the server answers outside 2xx
     */
    public void Execute(RequestMethod method) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method.name());
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(params.toString().getBytes("UTF-8"));
            out.close();

            int code = connection.getResponseCode();
            // A status outside 200–299, such as 404, throws before any body is read, so response
            // keeps its earlier value, which is null after a first call.
            if (code < 200 || code > 299) {
                throw new Exception("Server answered " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            response = body.toString("UTF-8");
        }
        finally {
            // This runs after success and after every exception, so the connection is released
            // even when the status check throws.
            connection.disconnect();
        }
    }

    public String getResponse() {
        return response;
    }
}
