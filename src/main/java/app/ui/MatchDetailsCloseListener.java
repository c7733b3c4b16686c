/*
 * Closes the match details screen when the attached view is clicked, by calling finish() on the
 * activity passed to the constructor.
 */
package app.ui;

import android.view.View;

import com.renteria.livematch21.MatchDetailsActivity;

public final class MatchDetailsCloseListener implements View.OnClickListener {
    public final MatchDetailsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }

    public MatchDetailsCloseListener(MatchDetailsActivity matchDetailsActivity) {
        this.activity = matchDetailsActivity;
    }
}
