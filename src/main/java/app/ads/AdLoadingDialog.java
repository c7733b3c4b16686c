/*
 * A dialog with no title whose only content is a padded text view reading "Loading Ad...", built
 * entirely in the constructor, so callers only create it and show it.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

/**
 * Shown by AdHelper while an interstitial loads.
 */
public class AdLoadingDialog extends Dialog {

    public AdLoadingDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView textView = new TextView(activity);
        textView.setText("Loading Ad...");
        textView.setPadding(48, 48, 48, 48);
        setContentView(textView);
    }
}
