package app.cricket.match;

import app.common.ui.util.AppUtils;
import app.dialog.PreferenceHelper;

import com.renteria.livematch21.R;

import java.util.Objects;

public final class ErrorDialogCallback implements c.b.b.q.a_2 {
    public final HomeFragment host;

    public ErrorDialogCallback(HomeFragment host) {
        this.host = host;
    }

    @Override
    public final void a(c.b.b.u error) {
        final HomeFragment host = this.host;
        Objects.requireNonNull(host);
        // Progress is hidden for every error, but only c.b.b.a_2 errors show the reopen alert and
        // clear the stored token.
        AppUtils.hideProgress();
        if (error instanceof c.b.b.a_2) {
            AppUtils.showAlert(host.h(), host.s().getString(R.string.alert), "Please Reopen app");
            PreferenceHelper.clearToken(host.h());
        }
    }
}
