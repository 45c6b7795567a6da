package com.midalia.android.lib;

import org.json.JSONObject;

/**
 * API client to fulfill network requests to the AGC API
 */
public class AGCAPIClient {

    private static String api_url = System.getProperty("agc.api.url", "https://api.registration-host.example");

    /**
     * Computed once from api_url when the class initializes; reassigning api_url afterwards does
     * not change the URL used for registration.
     */
    private static final String REGISTER_URL = api_url + "/Users/Register";

    /**
     * Takes the users information and registers them on the AGC API
     * @param name First name of the user
     * @param lastName Last name of the user
     * @param email Email of the user
     * @param institution The hospital/Medical Center the user is associated with
     * @param title The users job title
     * @return A JSON response from our registration api endpoint
     * @throws Exception Raised in the event the POST request fails or cannot be created
     */
    public static JSONObject Register (String name, String lastName, String email, String institution, String title) throws Exception {

        RestClient client = new RestClient(REGISTER_URL);

        client.AddParam("name", name);
        client.AddParam("lastName", lastName);
        client.AddParam("email", email);
        client.AddParam("institution", institution);
        client.AddParam("title", title);

        // The response is read only after Execute returns, so it reflects this POST.
        client.Execute(RestClient.RequestMethod.POST);

        String response = client.getResponse();

        // Throws if the response body is not a JSON object, so a non-JSON reply surfaces as the
        // declared Exception.
        return new JSONObject(response);
    }
}
