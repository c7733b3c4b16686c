/*
 * On a successful splash request, reads data.token from the JSON body and saves it in the private
 * MyPREFERENCES file under the key token. It then opens the main screen and closes the splash.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.util.AppUtils;

import com.android.volley.Response;

import com.renteria.livematch21.MainActivity2;
import com.renteria.livematch21.R;
import com.renteria.livematch21.SplashActivity;

import org.json.JSONObject;

public final class SplashResponseListener implements Response.Listener<String> {
    public final SplashActivity activity;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(String response) {
        SplashActivity splashActivity = this.activity;
        try {
            String token = new JSONObject(response).getJSONObject("data").getString("token");
            SharedPreferences.Editor editor = splashActivity.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE).edit();
            editor.putString("token", token);
            // apply() writes to disk in the background, so the main screen starts without waiting
            // for the write.
            editor.apply();
            splashActivity.startActivity(new Intent(splashActivity, MainActivity2.class));
            splashActivity.finish();
        } catch (Exception e) {
            // Missing keys or invalid JSON end up here: the exception text is shown and the splash
            // screen stays open.
            AppUtils.showAlert(splashActivity, splashActivity.getResources().getString(R.string.alert), e.toString());
        }
    }

    public SplashResponseListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
