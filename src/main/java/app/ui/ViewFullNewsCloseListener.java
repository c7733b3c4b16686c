/*
 * Closes the full news screen when the attached view is clicked, by calling finish() on the
 * activity passed to the constructor.
 */
package app.ui;

import android.view.View;

import com.renteria.livematch21.ViewFullNews;

public final class ViewFullNewsCloseListener implements View.OnClickListener {
    public final ViewFullNews activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }

    public ViewFullNewsCloseListener(ViewFullNews viewFullNews) {
        this.activity = viewFullNews;
    }
}
