/*
 * Shows one alert for a failed splash request, choosing its message from the Volley error type.
 * The alert title always comes from the alert string resource. Nothing here retries the request or
 * navigates, so the splash screen stays open behind the alert.
 */
package app.ui;

import app.util.AppUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.renteria.livematch21.R;
import com.renteria.livematch21.SplashActivity;

public final class SplashErrorListener implements Response.ErrorListener {
    public final SplashActivity activity;

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        SplashActivity splashActivity = this.activity;
        // NetworkError skips the specific messages. AuthFailureError, NoConnectionError, and any
        // unmatched type leave message null and also reach the generic alert below.
        if (!(error instanceof NetworkError)) {
            String message = null;
            // Example: a ServerError sets the server message, passes the null check and returns,
            // so the generic alert below is skipped.
            if (error instanceof ServerError) {
                message = "The server could not be found. Please try again after some time!!";
            } else if (!(error instanceof AuthFailureError)) {
                if (error instanceof ParseError) {
                    message = "Parsing error! Please try again after some time!!";
                } else if (!(error instanceof NoConnectionError) && error instanceof TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection.";
                }
            }
            // A non-null message means a specific alert is shown, and the return keeps the generic
            // alert from appearing as a second dialog.
            if (message != null) {
                AppUtils.showAlert(splashActivity, splashActivity.getResources().getString(R.string.alert), message);
                return;
            }
        }
        AppUtils.showAlert(splashActivity, splashActivity.getResources().getString(R.string.alert),
                "Cannot connect to Internet...Please check your connection!");
    }

    public SplashErrorListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
