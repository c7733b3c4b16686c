/*
 * A string request that sends the activity's authRequestBody as a UTF-8 JSON body. Responses and
 * errors go to the listeners given to the constructor.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;

import com.renteria.livematch21.SplashActivity;

import java.io.UnsupportedEncodingException;

public class SplashStringRequest extends StringRequest {
    public final SplashActivity activity;

    // Request body
    @Override
    public byte[] getBody() {
        try {
            // The body is read from the activity each time getBody() is called, not captured at
            // construction.
            String str = this.activity.authRequestBody;
            if (str == null) {
                // With a null body, Volley sends the request without one.
                return null;
            }
            return str.getBytes("utf-8");
        } catch (UnsupportedEncodingException unused) {
            // UTF-8 support is required on every Java platform, so this logging path is reached
            // only if that encoding lookup fails.
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", this.activity.authRequestBody, "utf-8");
            return null;
        }
    }

    public SplashStringRequest(SplashActivity splashActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = splashActivity;
    }

    // Body content type
    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
