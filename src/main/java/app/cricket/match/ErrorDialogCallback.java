package app.cricket.match;

import app.util.AppUtils;
import app.dialog.PreferenceHelper;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renteria.livematch21.R;

import java.util.Objects;

public final class ErrorDialogCallback implements Response.ErrorListener {
    public final HomeFragment host;

    public ErrorDialogCallback(HomeFragment host) {
        this.host = host;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Objects.requireNonNull(host);
        // Progress is hidden for every error, but only AuthFailureError errors show the reopen alert
        // and clear the stored token.
        AppUtils.dismissProgress();
        if (error instanceof AuthFailureError) {
            AppUtils.showAlert(host.getActivity(), host.getResources().getString(R.string.alert), "Please Reopen app");
            PreferenceHelper.clearToken(host.getActivity());
        }
    }
}
