/*
 * Handles a failed match details request by hiding the progress indicator first. For an
 * authentication failure it also shows an alert telling the user to reopen the app, and calls
 * PreferenceHelper.clearToken.
 */
package app.ui;

import app.dialog.PreferenceHelper;

import app.util.AppUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.renteria.livematch21.MatchDetailsActivity;
import com.renteria.livematch21.R;

public final class MatchDetailsErrorListener implements Response.ErrorListener {
    public final MatchDetailsActivity activity;

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        MatchDetailsActivity matchDetailsActivity = this.activity;
        // Runs before the type check, so it applies to every error type.
        AppUtils.dismissProgress();
        // Only this error type alerts and clears the stored token. Every other type is dropped
        // silently.
        if (error instanceof AuthFailureError) {
            AppUtils.showAlert(matchDetailsActivity, matchDetailsActivity.getResources().getString(R.string.alert), "Please Reopen app");
            PreferenceHelper.clearToken(matchDetailsActivity);
        }
    }

    public MatchDetailsErrorListener(MatchDetailsActivity matchDetailsActivity) {
        this.activity = matchDetailsActivity;
    }
}
