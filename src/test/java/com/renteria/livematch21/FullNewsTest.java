/*
 * Opens the full-news screen with a news item put in LiveMatchFragment.featuredItem before each
 * launch, since that static field is how the screen gets its item. The single test checks the
 * title and details text, the hidden video icon for plain text, the image fetched from the
 * replacement server under /static/, and the back image finishing the activity. It then checks
 * that the icon shows for a video link and that HTML details render as plain text with paragraph
 * breaks.
 */
package com.renteria.livematch21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.cricket.match.LiveMatchFragment;
import app.model.news.NewsItem;

public class FullNewsTest extends ServerTestBase {

    /**
     * The static field is set before buildActivity, because setup() runs the activity's creation,
     * where the title and details asserted below are filled in.
     */
    private static ViewFullNews open(String title, String detail, String img) {
        NewsItem item = new NewsItem();
        item.setTitle(title);
        item.setDetails(detail);
        item.setImage(img);
        LiveMatchFragment.featuredItem = item;
        return Robolectric.buildActivity(ViewFullNews.class).setup().get();
    }

    private static String text(ViewFullNews news, int id) {
        return ((TextView) news.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTitleRenderedDetailsVideoIconAndServerImage() {
        ViewFullNews news = open("Mumbai set Chennai 172", "A 62 from the opener.", "news1.png");
        assertEquals("Mumbai set Chennai 172", text(news, R.id.tvTitle));
        assertEquals("A 62 from the opener.", text(news, R.id.tvDetails));
        assertEquals(View.GONE, news.findViewById(R.id.imgVid).getVisibility());
        waitFor(() -> server.requests.contains("GET /static/news1.png"));
        news.findViewById(R.id.imgBack).performClick();
        assertTrue(news.isFinishing());

        assertEquals(View.VISIBLE, open("Watch", "https://youtu.be/x1Y2z3A4b5C", "").findViewById(R.id.imgVid).getVisibility());
        ViewFullNews html = open("Rain", "<p>Showers over <b>Delhi</b>.</p><p>Toss at 7 pm.</p>", "");
        // The two <p> blocks come out separated by a blank line, and the bold tag leaves no marks;
        // trim() limits the comparison to that text.
        assertEquals("Showers over Delhi.\n\nToss at 7 pm.", text(html, R.id.tvDetails).trim());
    }
}
