/*
 * Checks how SplashActivity reports failures. Each Volley error kind, passed straight to
 * SplashErrorListener, must raise an alert with its own title and message. A sign-in answer that
 * lacks a token must show the JSON exception, start no next activity and leave the stored token
 * empty.
 */
package com.renteria.livematch21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.SplashErrorListener;

public class SplashErrorsTest extends ServerTestBase {

    /**
     * Joins the title and message of the newest dialog as "title: message", the form the expected
     * strings below are written in, such as "Alert: Parsing error! Please try again after some
     * time!!".
     */
    private static String alertText() {
        ShadowAlertDialog alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        return alert.getTitle() + ": " + alert.getMessage();
    }

    @Test
    public void eachErrorKindHasItsMessage() {
        storeToken("kept");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String generic = "Alert: Cannot connect to Internet...Please check your connection!";
        // The map keeps insertion order, so each check reads the dialog that the call just before
        // it raised. NoConnectionError, AuthFailureError and a plain VolleyError all share the
        // generic text.
        Map<VolleyError, String> messages = new LinkedHashMap<>();
        messages.put(new ServerError(), "Alert: The server could not be found. Please try again after some time!!");
        messages.put(new ParseError(), "Alert: Parsing error! Please try again after some time!!");
        messages.put(new TimeoutError(), "Alert: Connection TimeOut! Please check your internet connection.");
        messages.put(new NoConnectionError(), generic);
        messages.put(new AuthFailureError(), generic);
        messages.put(new VolleyError(), generic);
        for (Map.Entry<VolleyError, String> entry : messages.entrySet()) {
            new SplashErrorListener(splash).onErrorResponse(entry.getKey());
            // The error's class name labels the assertion, so a failure says which kind got the
            // wrong text.
            assertEquals(entry.getKey().getClass().getSimpleName(), entry.getValue(), alertText());
        }
    }

    @Test
    public void signInAnswerWithoutTokenShowsTheException() throws IOException {
        // Port 0 takes a free port. Every path answers 200 with a data envelope that has no token
        // in it.
        HttpServer garbage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        garbage.createContext("/", exchange -> {
            byte[] body = "{\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        garbage.start();
        try {
            // This is set before the activity is built, so the sign-in it starts goes to the
            // server above.
            System.setProperty("api.host", "http://127.0.0.1:" + garbage.getAddress().getPort());
            Robolectric.buildActivity(SplashActivity.class).setup();
            // The answer arrives asynchronously, so the test waits until a dialog exists before
            // reading it.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals("Alert: org.json.JSONException: No value for token", alertText());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertEquals("", storedToken());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            garbage.stop(0);
        }
    }
}
