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
        // A visible scoreLayout1 collapses and arrow1 turns
        // to 0°; otherwise it expands with the arrow at 180°.
        if (host.scoreLayout1.getVisibility() == View.VISIBLE) {
            host.scoreLayout1.setVisibility(View.GONE);
            host.arrow1.animate().rotation(0.0f).start();
        }
        else {
            host.scoreLayout1.setVisibility(View.VISIBLE);
            host.arrow1.animate().rotation(180.0f).start();
        }
    }
}
