package app.cricket.match;

import android.view.View;

public final class ToggleSectionOneClick implements View.OnClickListener
{
    public final ScoreCardFragment host;
    
    public ToggleSectionOneClick(final ScoreCardFragment host) {
        this.host = host;
    }
    
    @Override
    public final void onClick(final View view) {
        final ScoreCardFragment host = this.host;
        // 0 is View.VISIBLE and 8 is View.GONE. A visible scoreLayout4 collapses and arrow4 turns
        // to 0°; otherwise it expands with the arrow at 180°.
        if (host.scoreLayout4.getVisibility() == 0) {
            host.scoreLayout4.setVisibility(8);
            host.arrow4.animate().rotation(0.0f).start();
        }
        else {
            host.scoreLayout4.setVisibility(0);
            host.arrow4.animate().rotation(180.0f).start();
        }
    }
}
