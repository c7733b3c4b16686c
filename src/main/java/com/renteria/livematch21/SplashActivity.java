/*
 * Decides the first step at launch. Without a stored token, it builds a JSON body with the API
 * key, the device's Android id and a create-new flag. It then POSTs that body to the auth
 * endpoint, with listeners that receive this activity. With a token, it waits two seconds and runs
 * the runnable that opens the main screen.
 */
package com.renteria.livematch21;

import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.PreferenceHelper;
import app.ui.OpenMainActivityRunnable;
import app.ui.SplashErrorListener;
import app.ui.SplashResponseListener;
import app.ui.SplashStringRequest;
import app.util.AppUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Holds the serialized auth body; it stays empty if building the JSON throws.
     */
    public String authRequestBody = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AudienceNetworkAds.initialize(SplashActivity.this);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // An empty stored token takes the authentication path; any non-empty token skips the
        // network call.
        if (PreferenceHelper.getPreference(this, "token").equalsIgnoreCase("")) {
            try {
                JSONObject authBody = new JSONObject();
                authBody.put("api_key", "YOUR_API_KEY");
                authBody.put("device", Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
                authBody.put("create_new", "true");
                authRequestBody = authBody.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Volley.newRequestQueue(this).add(new SplashStringRequest(this, Request.Method.POST, AppUtils.apiHost() + "/v5/core/" + "YOUR_PROJECT_KEY" + "/auth/",
                    new SplashResponseListener(this), new SplashErrorListener(this)));
        } else {
            // The handler is bound to the looper of the thread running onCreate, the main thread,
            // so the runnable runs there after 2000 ms.
            new Handler().postDelayed(new OpenMainActivityRunnable(this), 2000);
        }


    }

}
