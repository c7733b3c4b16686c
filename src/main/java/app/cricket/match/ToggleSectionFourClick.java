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
        // A visible scoreLayout4 collapses and arrow4 turns
        // to 0°; otherwise it expands with the arrow at 180°.
        if (host.scoreLayout4.getVisibility() == View.VISIBLE) {
            host.scoreLayout4.setVisibility(View.GONE);
            host.arrow4.animate().rotation(0.0f).start();
        }
        else {
            host.scoreLayout4.setVisibility(View.VISIBLE);
            host.arrow4.animate().rotation(180.0f).start();
        }
    }
}
