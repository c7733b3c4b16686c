/*
 * Shows a scrolling list of matches with their innings scores, under a native ad slot. The
 * fragment inflates its layout, hands the ad container and label to AdHelper, then attaches a
 * vertical RecyclerView driven by the inner adapter. The adapter keeps no list of its own: both
 * the row count and every bound row read the static HomeFragment.recentMatches, which is shared
 * with that class, so that list must already hold the matches when rows are laid out. Each row
 * gets a title, per-team scores built in innings order, a result message, team codes, a local
 * start time, flags or circled codes, and a click handler.
 */
package app.cricket.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renteria.livematch21.R;

import app.ads.AdHelper;
import app.model.match.Match;
import app.util.AppUtils;

public class RecentFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_recent, container, false);
        RelativeLayout nativeAdContainer = rootView.findViewById(R.id.native_container);
        TextView nativeAdLabel = rootView.findViewById(R.id.nativeAdText);
        AdHelper.showNativeAd(getActivity(), nativeAdContainer, nativeAdLabel, getResources().getString(R.string.fb_native_id), true);
        RecyclerView recentList = rootView.findViewById(R.id.rcvLiveMatch);
        // Nothing is passed in, because rows are read from HomeFragment.recentMatches at bind
        // time.
        RecentAdapter recentAdapter = new RecentAdapter();
        // Declares that content changes do not alter the RecyclerView's own size, so it can skip a
        // full relayout on item updates.
        recentList.setHasFixedSize(true);
        recentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recentList.setAdapter(recentAdapter);

        return rootView;
    }

    public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.RecentViewHolder> {
        public final RecentFragment host = RecentFragment.this;

        @NonNull
        @Override
        public RecentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_upcoming_recent, parent, false);
            return new RecentViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecentViewHolder holder, int position) {


            // Indexes the same static list that getItemCount sizes, so positions stay in range
            // only while that list is not shrunk without notifying the adapter.
            Match match = HomeFragment.recentMatches.get(position);
            holder.matchTitle.setText(match.name);
            // Rows are recycled and the score text below is built by appending to the view's
            // current text, so clearing here stops a reused row from keeping the previous match's
            // scores.
            holder.teamAScore.setText("");
            holder.teamBScore.setText("");
            holder.needRunsView.setText("");
            // innings_order lists innings keys in the order they were played. Keys starting with
            // "a" add to team A's line and all others to team B's. Example: a_1 with 180 runs, 6
            // wickets and overs [20, 0] gives "180-6 (20.0)"; a later a_2 with 95, 3 and [31, 2]
            // makes it "180-6 (20.0) & 95-3 (31.2)".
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
                        stringBuilder.append("  &  ").append(match.play.innings.b_2.score.runs).append("-").append(match.play.innings.b_2.wickets).append(" (").append(match.play.innings.b_2.overs.get(0).toString()).append(".").append(match.play.innings.b_2.overs.get(1).toString()).append(")");
                    }
                    holder.teamBScore.setText(stringBuilder.toString());
                }
            }
            // A missing result throws here, and the exception is only logged, so the row keeps the
            // empty text set above.
            try {
                holder.needRunsView.setText(match.play.result.msg);
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.teamAName.setText(match.teams.a.code);
            holder.teamAWithCircle.setText(match.teams.a.code);
            holder.teamBName.setText(match.teams.b.code);
            holder.teamBWithCircle.setText(match.teams.b.code);
            // start_at is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic,
            // and the value is formatted as day, short month and 12-hour time with AM/PM in the
            // device's time zone.
            holder.dateView.setText(android.text.format.DateFormat.format("dd MMM, hh:mm a", match.start_at * 1000L).toString());

            // A new listener is set on every bind, so a recycled row always opens the match it
            // currently shows.
            holder.backgroundLayout.setOnClickListener(new OpenRecentMatchClick(this, match));
            // A result of 0 means no flag resource for team A's code. Only team A is checked, and
            // both sides switch together: either two circled code labels or two flag images.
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

        }

        @Override
        public int getItemCount() {
            return HomeFragment.recentMatches.size();
        }

        /**
         * Looks up each row's views once, when the row is created, so binding only sets their
         * contents.
         */
        public class RecentViewHolder extends RecyclerView.ViewHolder {
            public TextView matchTitle, teamAWithCircle, teamBWithCircle, teamAName, teamBName;
            public TextView teamAScore, teamBScore, needRunsView, dateView;
            public ImageView teamAFlag, teamBFlag;
            public LinearLayout backgroundLayout;

            public RecentViewHolder(@NonNull View itemView) {
                super(itemView);
                teamAWithCircle = itemView.findViewById(R.id.tvNameTeamAWithCircle);
                teamAName = itemView.findViewById(R.id.tvNameTeamA);
                teamBWithCircle = itemView.findViewById(R.id.tvNameTeamBWithCircle);
                teamBName = itemView.findViewById(R.id.tvNameTeamB);
                matchTitle = itemView.findViewById(R.id.tvMatchTitle);
                teamAScore = itemView.findViewById(R.id.tvTeamAScore);
                teamBScore = itemView.findViewById(R.id.tvTeamBScore);
                dateView = itemView.findViewById(R.id.tvDate);
                needRunsView = itemView.findViewById(R.id.tvNeedRuns);
                backgroundLayout = itemView.findViewById(R.id.layBg);
                teamAFlag = itemView.findViewById(R.id.ivTeamA);
                teamBFlag = itemView.findViewById(R.id.ivTeamB);
            }
        }
    }
}
