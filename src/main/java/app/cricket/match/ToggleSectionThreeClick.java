package app.cricket.match;

import android.view.View;

public final class ToggleSectionThreeClick implements View.OnClickListener
{
    public final ScoreCardFragment host;
    
    public ToggleSectionThreeClick(final ScoreCardFragment host) {
        this.host = host;
    }
    
    @Override
    public final void onClick(final View view) {
        // A visible scoreLayout3 collapses and arrow3 turns
        // to 0°; otherwise it expands with the arrow at 180°.
        if (host.scoreLayout3.getVisibility() == View.VISIBLE) {
            host.scoreLayout3.setVisibility(View.GONE);
            host.arrow3.animate().rotation(0.0f).start();
        }
        else {
            host.scoreLayout3.setVisibility(View.VISIBLE);
            host.arrow3.animate().rotation(180.0f).start();
        }
    }
}
