/*
 * Static helpers used across the screens, kept as one progress dialog in a static field and plain
 * functions. Both host methods read system properties on every call, so values set at run time
 * take effect for the next request.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import app.dialog.DismissDialogListener;

import com.renteria.livematch21.R;

/**
 * Shared helpers for the screens: the progress dialog, alerts, team flags, start times and the
 * server hosts.
 */
public class AppUtils {
    /**
     * The one progress dialog, shown by showProgress and hidden by dismissProgress.
     */
    public static ProgressDialog progressDialog;

    public static void showProgress(Activity activity) {
        // Each call builds a new dialog and overwrites the field, so dismissProgress only ever
        // acts on the latest one.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    public static void dismissProgress() {
        // Does nothing before the first showProgress or when the dialog is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The OK button's listener is set after show(), once the button exists.
     */
    public static void showAlert(Activity activity, String title, String message) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DismissDialogListener(dialog));
    }

    /**
     * 0 means no flag, and the cards show the team code instead.
     */
    public static int flagResource(String teamCode) {
        // Both null and any code outside the eight cases give 0. Matching is case-sensitive, so
        // "mi" also gives 0.
        if (teamCode == null) {
            return 0;
        }
        switch (teamCode) {
            case "MI":
                return R.drawable.flag_mi;
            case "CSK":
                return R.drawable.flag_csk;
            case "RCB":
                return R.drawable.flag_rcb;
            case "DC":
                return R.drawable.flag_dc;
            case "SRH":
                return R.drawable.flag_srh;
            case "KKR":
                return R.drawable.flag_kkr;
            case "RR":
                return R.drawable.flag_rr;
            case "PBKS":
                return R.drawable.flag_pbks;
            default:
                return 0;
        }
    }

    /**
     * Same pattern and conversion as the match adapters: seconds to milliseconds, default time zone.
     */
    public static String formatDate(int seconds) {
        // The seconds are widened to long before multiplying so large values don't overflow int;
        // for example, 1619272800 becomes 1619272800000 ms.
        return android.text.format.DateFormat.format("dd MMM, hh:mm a", seconds * 1000L).toString();
    }

    /**
     * Cricket data API host; the api.host system property points it elsewhere.
     */
    public static String apiHost() {
        // Read fresh on each call, which lets StartApp point the app at its local server by
        // setting the property before any activity starts.
        return System.getProperty("api.host", "https://api.sports.roanuz.com");
    }

    /**
     * News server host; the news.host system property points it elsewhere.
     */
    public static String newsHost() {
        // Same lookup rule as apiHost: the default is used only while the property is unset.
        return System.getProperty("news.host", "http://203.0.113.10");
    }
}
