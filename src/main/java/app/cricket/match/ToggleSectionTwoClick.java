package app.cricket.match;

import android.view.View;

public final class ToggleSectionTwoClick implements View.OnClickListener
{
    public final ScoreCardFragment host;
    
    public ToggleSectionTwoClick(final ScoreCardFragment host) {
        this.host = host;
    }
    
    @Override
    public final void onClick(final View view) {
        // A visible scoreLayout2 collapses and arrow2 turns
        // to 0°; otherwise it expands with the arrow at 180°.
        if (host.scoreLayout2.getVisibility() == View.VISIBLE) {
            host.scoreLayout2.setVisibility(View.GONE);
            host.arrow2.animate().rotation(0.0f).start();
        }
        else {
            host.scoreLayout2.setVisibility(View.VISIBLE);
            host.arrow2.animate().rotation(180.0f).start();
        }
    }
}
