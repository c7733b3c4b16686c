/*
 * Reads and clears string values in the private MyPREFERENCES file; both methods open that same
 * file by name.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    public static String getPreference(Context context, String preference){
        // A missing key yields an empty string.
        SharedPreferences mypref_user = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String pref = mypref_user.getString(preference, "");
        return pref;
    }
    public static void clearToken(Context context){
        SharedPreferences mypref_user = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mypref_user.edit();
        // Stores an empty string rather than removing the key, so getPreference then returns the
        // same value it gives for a missing key.
        editor.putString("token", "");
        editor.apply();
    }

}
