/*
 * Receives LiveMatchFragment's news response. The JSON object is turned back into a string, parsed
 * with Gson into a NewsList, stored as the fragment's newsItems, and shown by attaching a fresh
 * NewsAdapter.
 */
package app.cricket.match;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import app.model.news.NewsList;

import java.util.Objects;

import org.json.JSONObject;

public final class NewsLoadCallback implements Response.Listener<JSONObject> {
    public final LiveMatchFragment host;

    public NewsLoadCallback(LiveMatchFragment host) {
        this.host = host;
    }

    @Override
    public final void onResponse(JSONObject response) {
        Objects.requireNonNull(host);
        try {
            // A parsing failure is only printed, and the raw response is printed either way.
            final NewsList newsList = new Gson().fromJson(response.toString(), NewsList.class);
            host.newsItems = newsList.data;
            Log.w("getNews: ", host.newsItems.size() + "");
            host.newsList.setAdapter(host.new NewsAdapter());
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        System.out.print(response);
    }
}
