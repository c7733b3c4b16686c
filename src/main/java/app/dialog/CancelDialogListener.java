/*
 * Click listener that dismisses the AlertDialog given at construction, for any view that should
 * close that dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

public final class CancelDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();

    }

    public CancelDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
