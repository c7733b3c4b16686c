package app.ui;

import app.dialog.PreferenceHelper;

import c.b.b.q;
import c.b.b.u;

import util.AppUtils;

import com.renteria.livematch21.MatchDetailsActivity;
import com.renteria.livematch21.R;

public final class MatchDetailsErrorListener implements q.a_2 {
    public final MatchDetailsActivity activity;

    @Override // c.b.b.q.a_2
    public final void a(u error) {
        MatchDetailsActivity matchDetailsActivity = this.activity;
        // The progress indicator is dismissed for every error, whatever its type.
        AppUtils.dismissProgress();
        // Only this error type alerts and resets stored preferences. Every other type is dropped
        // silently.
        if (error instanceof c.b.b.a_2) {
            AppUtils.showAlert(matchDetailsActivity, matchDetailsActivity.getResources().getString(R.string.alert), "Please Reopen app");
            PreferenceHelper.reset(matchDetailsActivity);
        }
    }

    public MatchDetailsErrorListener(MatchDetailsActivity matchDetailsActivity) {
        this.activity = matchDetailsActivity;
    }
}
