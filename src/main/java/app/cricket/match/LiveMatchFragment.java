/*
 * Builds the home live-match screen: two native ad slots, a quiz button that opens a configured
 * URL in a custom tab, three shortcut images, a live-match list and a news list. LiveMatchAdapter
 * reads HomeFragment's static liveMatches and noLiveMatches, so that data must be in place before
 * the list binds. Tapping a row hands the adapter and its match to OpenLiveMatchClick. The news
 * list starts with no adapter and is filled only when the POST sent from onCreateView answers:
 * LoadNewsList refills newsItems and installs a new NewsAdapter over it. The Volley queue created
 * in onCreateView is stopped in onDestroyView.
 */
package app.cricket.match;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.renteria.livematch21.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdHelper;
import app.model.match.Match;
import app.model.news.NewsItem;
import app.util.AppUtils;

public class LiveMatchFragment extends Fragment {
    public ImageView quizButton;
    public RecyclerView newsList;
    /**
     * LoadNewsList and NewsAdapter share this list. LoadNewsList clears and refills it in place,
     * and NewsAdapter reads it by position on every bind.
     */
    public List<NewsItem> newsItems = new ArrayList<>();
    public static NewsItem featuredItem = null;
    /**
     * Created in onCreateView and stopped in onDestroyView, so onDestroyView depends on
     * onCreateView having run first.
     */
    public RequestQueue queue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_live, container, false);
        RecyclerView liveList = rootView.findViewById(R.id.rcvLiveMatch);
        newsList = rootView.findViewById(R.id.rcvNews);
        RelativeLayout nativeAdContainer = rootView.findViewById(R.id.native_container1);
        TextView nativeAdLabel = rootView.findViewById(R.id.nativeAdText1);
        // Both slots get the same ad unit string, each with its own container and label view.
        AdHelper.showNativeAd(getActivity(), nativeAdContainer, nativeAdLabel, getResources().getString(R.string.fb_native_id), true);
        RelativeLayout nativeAdContainer1 = rootView.findViewById(R.id.native_container);
        TextView nativeAdLabel1 = rootView.findViewById(R.id.nativeAdText);
        AdHelper.showNativeAd(getActivity(), nativeAdContainer1, nativeAdLabel1, getResources().getString(R.string.fb_native_id), true);

        quizButton = rootView.findViewById(R.id.quiz);
        quizButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Custom tab intent built by hand: toolbar color, share item and an action button
                Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                // A null binder stored under EXTRA_SESSION still marks the ACTION_VIEW intent as a
                // custom tab request with no session. Browsers look for the extra's presence,
                // which is why a Bundle is used to carry the null binder.
                Bundle sessionBundle = new Bundle();
                sessionBundle.putBinder(CustomTabsIntent.EXTRA_SESSION, null);
                customTabsIntent.putExtras(sessionBundle);
                customTabsIntent.putExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                customTabsIntent.putExtra(CustomTabsIntent.EXTRA_DEFAULT_SHARE_MENU_ITEM,true);

                // The action button's intent is marked as a custom tab request in the same way and
                // points at the same URL as the main tab.
                Intent actionIntent = new Intent(Intent.ACTION_VIEW);
                Bundle actionSessionBundle = new Bundle();
                actionSessionBundle.putBinder(CustomTabsIntent.EXTRA_SESSION, null);
                actionIntent.putExtras(actionSessionBundle);
                actionIntent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background);
                actionIntent.setData(Uri.parse(getString(R.string.url)));
                // Request code 100 with FLAG_UPDATE_CURRENT makes later taps reuse the same
                // PendingIntent and replace its extras. Newer Android releases require a
                // mutability flag such as FLAG_IMMUTABLE.
                PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(),100,actionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Bundle customActionBundle = new Bundle();
                // KEY_ID 0 identifies the toolbar action button. The icon, description and
                // PendingIntent complete the bundle that the browser reads.
                customActionBundle.putInt(CustomTabsIntent.KEY_ID, 0);
                customActionBundle.putParcelable(CustomTabsIntent.KEY_ICON, icon);
                customActionBundle.putString(CustomTabsIntent.KEY_DESCRIPTION, "Android");
                customActionBundle.putParcelable(CustomTabsIntent.KEY_PENDING_INTENT, pendingIntent);

                customTabsIntent.putExtra(CustomTabsIntent.EXTRA_ACTION_BUTTON_BUNDLE, customActionBundle);
                customTabsIntent.putExtra(CustomTabsIntent.EXTRA_TINT_ACTION_BUTTON, true);
                customTabsIntent.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.SHOW_PAGE_TITLE);
                customTabsIntent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
                customTabsIntent.setData(Uri.parse(getString(R.string.url)));
                // If no activity can handle the VIEW intent for this URL, startActivity throws
                // ActivityNotFoundException.
                ContextCompat.startActivity(getActivity(), customTabsIntent, null);
            }
        });

        // The live adapter holds no list of its own: every bind and every count reads
        // HomeFragment.liveMatches.
        LiveMatchAdapter liveMatchAdapter = new LiveMatchAdapter();
        liveList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The news list gets its layout manager now but no adapter until LoadNewsList runs.
        newsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        liveList.setAdapter(liveMatchAdapter);

        rootView.findViewById(R.id.imgHomeTimeTable).setOnClickListener(new ShowScheduleTabClick(this));
        rootView.findViewById(R.id.imgHomeTeam).setOnClickListener(new ShowTeamsTabClick(this));
        rootView.findViewById(R.id.imgHomeWinner).setOnClickListener(new ShowWinnersTabClick(this));

        // A new queue is made each time the view is created. The body is {"page":1}, so this
        // screen only ever asks for the first page of news.
        queue = Volley.newRequestQueue(getActivity());
        JSONObject json = new JSONObject();
        try {
            json.put("page", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Request errors are only printed. In that case the news list stays empty and has no
        // adapter.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, AppUtils.newsHost() + "/match_news_web/", json, new LoadNewsList(), Throwable::printStackTrace);
        queue.add(jsonRequest);

        return rootView;
    }

    /**
     * Volley delivers responses on the main thread, so this listener can touch views directly.
     */
    class LoadNewsList implements Response.Listener<JSONObject> {
        @Override
        public void onResponse(JSONObject response) {
            if (response == null) return;
            try {
                // getInt throws if total_page is missing or not numeric. That skips the clear, the
                // refill and the new adapter.
                int totalPage = response.getInt("total_page");
                // Because the list is cleared first, a repeated response replaces the items rather
                // than appending to them.
                newsItems.clear();
                // Each entry must have title, detail and img. The first entry missing one aborts
                // the loop, which leaves the items parsed so far in newsItems but sets no new
                // adapter.
                for (int i = 0; i < response.getJSONArray("news").length(); i++) {
                    JSONObject obj = response.getJSONArray("news").getJSONObject(i);
                    NewsItem item = new NewsItem();
                    item.setTitle(obj.getString("title"));
                    item.setDetails(obj.getString("detail"));
                    item.setImage(obj.getString("img"));
                    newsItems.add(item);
                }
                // A new adapter is installed on each response instead of notifying the old one.
                // Nested scrolling is turned off so the list does not run nested scrolling with
                // its parent.
                NewsAdapter adapter = new NewsAdapter();
                newsList.setAdapter(adapter);
                newsList.setNestedScrollingEnabled(false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the queue's dispatchers, so requests not yet processed are not handled after the
        // view is gone.
        queue.stop();
    }


    public class LiveMatchAdapter extends RecyclerView.Adapter<LiveMatchAdapter.LiveMatchViewHolder> {
        /**
         * OpenLiveMatchClick reads this field to reach the fragment's activity and resources.
         */
        public final LiveMatchFragment host = LiveMatchFragment.this;

        @NonNull
        @Override
        public LiveMatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LiveMatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_match_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LiveMatchViewHolder holder, int position) {
            // position indexes the static HomeFragment.liveMatches, which getItemCount also reads,
            // so that list must not change without the adapter being notified.
            Match match = HomeFragment.liveMatches.get(position);
            holder.matchTitle.setText(match.name);
            // These views are cleared first because the loop below appends to their current text,
            // and a recycled holder would otherwise keep the previous match's scores.
            holder.teamAScore.setText("");
            holder.teamBScore.setText("");
            holder.needRunsView.setText("");
            // Walks innings_order so scores appear in playing order. Keys starting with "a" go to
            // team A and all others to team B. The first-innings key writes plainly, while any
            // other key adds a separator. For example, a_1 with 150 runs, 4 wickets and overs [20,
            // 3], followed by a_2 with 80, 2 and [10, 1], shows "150-4 (20.3) & 80-2 (10.1)".
            for (int i = 0; i < match.play.innings_order.size(); i++) {

                if (match.play.innings_order.get(i).startsWith("a")) {
                    StringBuilder stringBuilder = new StringBuilder(holder.teamAScore.getText().toString());
                    if (match.play.innings_order.get(i).equalsIgnoreCase("a_1")) {
                        stringBuilder.append(match.play.innings.a_1.score.runs).append("-").append(match.play.innings.a_1.wickets).append(" (").append(match.play.innings.a_1.overs.get(0).toString()).append(".").append(match.play.innings.a_1.overs.get(1).toString()).append(")");
                    } else {
                        stringBuilder.append(" & ").append(match.play.innings.a_2.score.runs).append("-").append(match.play.innings.a_2.wickets).append(" (").append(match.play.innings.a_2.overs.get(0).toString()).append(".").append(match.play.innings.a_2.overs.get(1).toString()).append(")");
                    }
                    holder.teamAScore.setText(stringBuilder.toString());
                } else {
                    StringBuilder stringBuilder = new StringBuilder(holder.teamBScore.getText().toString());
                    if (match.play.innings_order.get(i).equalsIgnoreCase("b_1")) {
                        stringBuilder.append(match.play.innings.b_1.score.runs).append("-").append(match.play.innings.b_1.wickets).append(" (").append(match.play.innings.b_1.overs.get(0).toString()).append(".").append(match.play.innings.b_1.overs.get(1).toString()).append(")");
                    } else {
                        // Team B's separator has two spaces on each side, unlike team A's single
                        // spaces.
                        stringBuilder.append("  &  ").append(match.play.innings.b_2.score.runs).append("-").append(match.play.innings.b_2.wickets).append(" (").append(match.play.innings.b_2.overs.get(0).toString()).append(".").append(match.play.innings.b_2.overs.get(1).toString()).append(")");
                    }
                    holder.teamBScore.setText(stringBuilder.toString());
                }
            }
            // An exception here, such as a missing live or result object, is printed and leaves
            // needRunsView as far as the block got.
            try {
                String tossByTeamA = "";
                String tossByTeamB = "";
                String teamACode = match.teams.a.code;
                String teamBCode = match.teams.b.code;
                // Underscores become spaces before the comparison with "result" and before
                // display, so "a_b" shows as "a b".
                String status = match.play_status.replace("_"," ");
                if (match.format.equalsIgnoreCase("test")) {
                    // For test matches, "Day <day_number> <status> - " is prefixed. When both
                    // messages are present, the trail message overwrites the lead message.
                    if(match.play.live.score.msg_lead_by!=null)
                        holder.needRunsView.setText("Day "+match.play.day_number + " "+status +" - " + match.play.live.score.msg_lead_by);
                    if(match.play.live.score.msg_trail_by!=null)
                        holder.needRunsView.setText("Day "+match.play.day_number + " "+status +" - " + match.play.live.score.msg_trail_by);
                } else {
                    if(status.equalsIgnoreCase("result")) {
                        holder.needRunsView.setText(match.play.result.msg);
                    } else {
                        if(match.play.live.score.msg_lead_by!=null)
                            holder.needRunsView.setText(status +" - " + match.play.live.score.msg_lead_by);
                        if(match.play.live.score.msg_trail_by!=null)
                            holder.needRunsView.setText(status +" - " + match.play.live.score.msg_trail_by);
                        // The toss line here uses team codes and only fills an empty view. The
                        // fallback after the try uses full team names instead.
                        if(match.toss!=null && holder.needRunsView.getText().length()==0) {
                            if (match.toss.winner.equalsIgnoreCase("b")) {
                                tossByTeamB = teamBCode + " elected to " + match.toss.elected;
                                holder.needRunsView.setText(tossByTeamB);
                            }
                            else {
                                tossByTeamA = teamACode + " elected to " + match.toss.elected;
                                holder.needRunsView.setText(tossByTeamA);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The fallback covers test matches with no lead or trail message, a result whose msg
            // is empty, and a block above that threw before writing. A toss winner of "b" picks
            // team b, and any other value picks team a.
            if(holder.needRunsView.getText().toString().equalsIgnoreCase("")) {
                if(match.toss!=null) {
                    if(match.toss.winner.equalsIgnoreCase("b"))
                        holder.needRunsView.setText(match.teams.b.name + " elected to " + match.toss.elected);
                    else
                        holder.needRunsView.setText(match.teams.a.name + " elected to " + match.toss.elected);
                }
            }
            holder.teamAWithCircle.setText(match.teams.a.code);
            holder.teamAName.setText(match.teams.a.code);
            holder.teamBWithCircle.setText(match.teams.b.code);
            holder.teamBName.setText(match.teams.b.code);
            // start_at is treated as seconds. Multiplying by the long 1000L gives milliseconds in
            // long arithmetic, which is what DateFormat.format takes.
            holder.dateView.setText(android.text.format.DateFormat.format("dd MMM, hh:mm a", match.start_at * 1000L).toString());
            // A new listener is made on every bind, so each row opens the match it currently
            // shows.
            holder.backgroundLayout.setOnClickListener(new OpenLiveMatchClick(this, match));

            // The choice between flags and circles for both teams rests on team a's code alone. A
            // return value of 0 from flagResource means no flag.
            if (AppUtils.flagResource(match.teams.a.code) == 0) {
                holder.teamAFlag.setVisibility(View.GONE);
                holder.teamBFlag.setVisibility(View.GONE);

                holder.teamAWithCircle.setVisibility(View.VISIBLE);
                holder.teamBWithCircle.setVisibility(View.VISIBLE);
            } else {
                holder.teamAWithCircle.setVisibility(View.GONE);
                holder.teamBWithCircle.setVisibility(View.GONE);

                holder.teamAFlag.setVisibility(View.VISIBLE);
                holder.teamBFlag.setVisibility(View.VISIBLE);
                holder.teamAFlag.setImageResource(AppUtils.flagResource(match.teams.a.code));
                holder.teamBFlag.setImageResource(AppUtils.flagResource(match.teams.b.code));
            }
            // The live marker follows the static HomeFragment.noLiveMatches flag and is the same
            // for every row.
            if(HomeFragment.noLiveMatches) {
                holder.liveLayout.setVisibility(View.GONE);
            } else {
                holder.liveLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return HomeFragment.liveMatches.size();
        }

        public class LiveMatchViewHolder extends RecyclerView.ViewHolder {
            public TextView matchTitle, teamAWithCircle, teamBWithCircle, teamAName, teamBName;
            public TextView teamAScore, teamBScore, needRunsView, dateView;
            public ImageView teamAFlag, teamBFlag;
            public LinearLayout backgroundLayout, liveLayout;

            public LiveMatchViewHolder(@NonNull View itemView) {
                super(itemView);
                liveLayout = itemView.findViewById(R.id.layLive);
                backgroundLayout = itemView.findViewById(R.id.layBg);
                teamAWithCircle = itemView.findViewById(R.id.tvNameTeamAWithCircle);
                teamAName = itemView.findViewById(R.id.tvNameTeamA);
                teamBWithCircle = itemView.findViewById(R.id.tvNameTeamBWithCircle);
                teamBName = itemView.findViewById(R.id.tvNameTeamB);
                matchTitle = itemView.findViewById(R.id.tvMatchTitle);
                teamAScore = itemView.findViewById(R.id.tvTeamAScore);
                teamBScore = itemView.findViewById(R.id.tvTeamBScore);
                dateView = itemView.findViewById(R.id.tvDate);
                needRunsView = itemView.findViewById(R.id.tvNeedRuns);
                teamAFlag = itemView.findViewById(R.id.ivTeamA);
                teamBFlag = itemView.findViewById(R.id.ivTeamB);
            }
        }
    }

    public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
        /**
         * This adapter reads the fragment's newsItems directly, so it shows whatever LoadNewsList
         * last wrote.
         */
        public final LiveMatchFragment host = LiveMatchFragment.this;

        @NonNull
        @Override
        public NewsAdapter.NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NewsAdapter.NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_news, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull NewsAdapter.NewsViewHolder holder, int position) {
            Log.w("onBindViewHolder: ", "list::" + newsItems.size());
            holder.titleView.setText(newsItems.get(position).getTitle());
            holder.detailsView.setText(newsItems.get(position).getDetails());

            // An empty image string skips the Glide load. getImage must not return null, or this
            // line throws.
            if (!newsItems.get(position).getImage().equalsIgnoreCase(""))
                Glide
                        .with(getActivity())
                        .load(newsItems.get(position).getImage())
                        .into(holder.imageView);

            // Rows whose details start with the video link prefix show the play icon. Both
            // branches set the visibility, so a recycled row is reset.
            if (newsItems.get(position).getDetails().startsWith("https://youtu.be/"))
                holder.videoIcon.setVisibility(View.VISIBLE);
            else
                holder.videoIcon.setVisibility(View.GONE);

            // The position is captured at bind time and handed to OpenNewsClick together with the
            // adapter.
            holder.layBack.setOnClickListener(new OpenNewsClick(this, position));
        }

        @Override
        public int getItemCount() {
            return newsItems.size();
        }

        public class NewsViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView detailsView;
            public ImageView imageView;
            public ImageView videoIcon;
            public LinearLayout layBack;

            public NewsViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tvTitle);
                detailsView = itemView.findViewById(R.id.tvDetails);
                imageView = itemView.findViewById(R.id.imgNews);
                layBack = itemView.findViewById(R.id.layBack);
                videoIcon = itemView.findViewById(R.id.imgVid);
            }
        }
    }

}
