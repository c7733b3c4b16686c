package app.cricket.match;

import android.view.View;

public final class ToggleSectionFourClick implements View.OnClickListener
{
    public final ScoreCardFragment host;
    
    public ToggleSectionFourClick(final ScoreCardFragment host) {
        this.host = host;
    }
    
    @Override
    public final void onClick(final View view) {
        final ScoreCardFragment host = this.host;
        // 0 is View.VISIBLE and 8 is View.GONE. A visible scoreLayout3 collapses and arrow3 turns
        // to 0°; otherwise it expands with the arrow at 180°.
        if (host.scoreLayout3.getVisibility() == 0) {
            host.scoreLayout3.setVisibility(8);
            host.arrow3.animate().rotation(0.0f).start();
        }
        else {
            host.scoreLayout3.setVisibility(0);
            host.arrow3.animate().rotation(180.0f).start();
        }
    }
}
