package app.ui;

import c.b.b.k;
import c.b.b.m;
import c.b.b.n;
import c.b.b.q;
import c.b.b.s;
import c.b.b.t;
import c.b.b.u;
import util.AppUtils;

import com.renteria.livematch21.R;
import com.renteria.livematch21.SplashActivity;

public final class SplashErrorListener implements q.a_2 {
    public final SplashActivity activity;

    @Override // c.b.b.q.a_2
    public final void a(u error) {
        SplashActivity splashActivity = this.activity;
        // Type k skips the specific messages. Type a_2, type m, and any unmatched type leave
        // message null and also reach the generic alert below.
        if (!(error instanceof k)) {
            String message = null;
            if (error instanceof s) {
                message = "The server could not be found. Please try again after some time!!";
            } else if (!(error instanceof c.b.b.a_2)) {
                if (error instanceof n) {
                    message = "Parsing error! Please try again after some time!!";
                } else if (!(error instanceof m) && error instanceof t) {
                    message = "Connection TimeOut! Please check your internet connection.";
                }
            }
            if (message != null) {
                AppUtils.showAlert(splashActivity, splashActivity.getResources().getString(R.string.alert), message);
                // Returns so that only one alert is shown.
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
