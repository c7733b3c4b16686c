package app.ui;

import android.util.Log;

import c.b.b.q;
import c.b.b.v;
import c.b.b.x.k;

import com.renteria.livematch21.SplashActivity;

import java.io.UnsupportedEncodingException;

public class SplashStringRequest extends k {
    public final SplashActivity activity;

    // Request body
    @Override
    public byte[] d() {
        try {
            // The body is read from the activity each time d() is called, not captured at
            // construction.
            String str = this.activity.authRequestBody;
            // A null body yields no bytes at all, not an empty array.
            if (str == null) {
                return null;
            }
            return str.getBytes("utf-8");
        } catch (UnsupportedEncodingException unused) {
            Log.wtf("Volley", v.a("Unsupported Encoding while trying to get the bytes of %s using %s", this.activity.authRequestBody, "utf-8"));
            return null;
        }
    }

    public SplashStringRequest(SplashActivity splashActivity, int method, String url, q.b_2 listener, q.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = splashActivity;
    }

    // Body content type
    @Override
    public String e() {
        return "application/json; charset=utf-8";
    }
}
