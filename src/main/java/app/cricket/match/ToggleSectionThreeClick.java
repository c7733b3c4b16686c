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
        final ScoreCardFragment host = this.host;
        // 0 is View.VISIBLE and 8 is View.GONE. A visible scoreLayout1 collapses and arrow1 turns
        // to 0°; otherwise it expands with the arrow at 180°.
        if (host.scoreLayout1.getVisibility() == 0) {
            host.scoreLayout1.setVisibility(8);
            host.arrow1.animate().rotation(0.0f).start();
        }
        else {
            host.scoreLayout1.setVisibility(0);
            host.arrow1.animate().rotation(180.0f).start();
        }
    }
}
