/*
 * Shows upcoming matches as a scrolling list under a native ad, reading every row straight from
 * the shared static list HomeFragment.upcomingMatches rather than from a copy. onCreateView
 * inflates the layout, asks AdHelper to fill the ad container, then attaches an UpcomingAdapter
 * whose item count and rows both come from that list, so the rows mirror whatever it holds
 * whenever the RecyclerView queries it. Each row shows the match name, both team codes, the
 * formatted start time and either flag images or code badges, and a tap passes the adapter and the
 * match to OpenUpcomingMatchClick.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renteria.livematch21.R;

import app.ads.AdHelper;
import app.model.match.Match;
import app.util.AppUtils;

public class UpcomingFragment extends Fragment {

    /**
     * Android recreates fragments through their public no-argument constructor, so any state must
     * come from lifecycle methods, not constructor arguments.
     */
    public UpcomingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_upcoming, container, false);
        RelativeLayout mNativeAdLayout = view.findViewById(R.id.native_container);
        TextView mNativeAdTitle = view.findViewById(R.id.nativeAdText);
        // The ad is given the container and title views found just above, and its unit id is read
        // from the fb_native_id string resource.
        AdHelper.showNativeAd(getActivity(), mNativeAdLayout, mNativeAdTitle, getResources().getString(R.string.fb_native_id), true);

        RecyclerView upcomingList = view.findViewById(R.id.rcvLiveMatch);
        UpcomingAdapter adapter = new UpcomingAdapter();
        // setHasFixedSize(true) tells RecyclerView that adapter changes never alter its own size,
        // so it can skip re-measuring itself.
        upcomingList.setHasFixedSize(true);
        upcomingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        upcomingList.setAdapter(adapter);
        return view;
    }

    /**
     * Inner (non-static) class, so each adapter is tied to the fragment instance that made it; it
     * keeps no data of its own and indexes HomeFragment.upcomingMatches on every call.
     */
    public class UpcomingAdapter extends RecyclerView.Adapter {
        /**
         * Lets code that holds the adapter reach the enclosing fragment, such as the click
         * listener that is handed this adapter below.
         */
        public final UpcomingFragment host = UpcomingFragment.this;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            UpcomingViewHolder h = (UpcomingViewHolder) holder;
            // Position indexes the shared list directly, so position 0 is its first match; the
            // list must not shrink between getItemCount and this call.
            Match match = HomeFragment.upcomingMatches.get(position);
            h.matchTitle.setText(match.name);
            // The full-name and short-name views of each team both receive the team code; only the
            // short-name views are toggled below.
            h.teamAName.setText(match.teams.a.code);
            h.teamAShortName.setText(match.teams.a.code);
            h.teamBName.setText(match.teams.b.code);
            h.teamBShortName.setText(match.teams.b.code);
            // The date view is hidden, and the start time, formatted by AppUtils.formatDate, is
            // shown in the needRuns view instead.
            h.matchDate.setVisibility(View.GONE);
            h.needRuns.setText(AppUtils.formatDate(match.start_at));
            // A new listener is made on each bind so a recycled row opens the match it now shows,
            // not the one it was first bound to.
            h.background.setOnClickListener(new OpenUpcomingMatchClick(this, match));
            // Without a flag image for the team, show the team codes instead
            if (AppUtils.flagResource(match.teams.a.code) == 0) {
                // The choice rests on team A's code alone: a result of 0, which is never a valid
                // resource id, hides both flags at once.
                h.teamAFlag.setVisibility(View.GONE);
                h.teamBFlag.setVisibility(View.GONE);
                h.teamAShortName.setVisibility(View.VISIBLE);
                h.teamBShortName.setVisibility(View.VISIBLE);
            } else {
                // Each branch sets all four visibilities because holders are recycled; without
                // that, a row would keep the flag or badge state of the match it showed before.
                h.teamAShortName.setVisibility(View.GONE);
                h.teamBShortName.setVisibility(View.GONE);
                h.teamAFlag.setVisibility(View.VISIBLE);
                h.teamBFlag.setVisibility(View.VISIBLE);
                h.teamAFlag.setImageResource(AppUtils.flagResource(match.teams.a.code));
                h.teamBFlag.setImageResource(AppUtils.flagResource(match.teams.b.code));
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows inflate adp_upcoming_recent with attachToRoot false, since RecyclerView adds
            // each row to itself.
            return new UpcomingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_upcoming_recent, parent, false));
        }

        @Override
        public int getItemCount() {
            // The size is read live from the shared list, so an empty list shows no rows.
            return HomeFragment.upcomingMatches.size();
        }

        /**
         * Looks up each row view once at creation, so binding only sets text, images and
         * visibility.
         */
        public class UpcomingViewHolder extends RecyclerView.ViewHolder {

            public TextView teamAShortName;

            public TextView teamAName;

            public TextView teamBShortName;

            public TextView teamBName;

            public TextView matchTitle;

            public TextView matchDate;

            public TextView needRuns;

            public ImageView teamAFlag;

            public ImageView teamBFlag;

            public LinearLayout background;

            public UpcomingViewHolder(View itemView) {
                super(itemView);
                teamAShortName=itemView.findViewById(R.id.tvNameTeamAWithCircle);
                teamAName=itemView.findViewById(R.id.tvNameTeamA);
                teamBShortName=itemView.findViewById(R.id.tvNameTeamBWithCircle);
                teamBName=itemView.findViewById(R.id.tvNameTeamB);
                matchTitle=itemView.findViewById(R.id.tvMatchTitle);
                matchDate=itemView.findViewById(R.id.tvDate);
                needRuns=itemView.findViewById(R.id.tvNeedRuns);
                teamAFlag=itemView.findViewById(R.id.ivTeamA);
                teamBFlag=itemView.findViewById(R.id.ivTeamB);
                background=itemView.findViewById(R.id.layBg);

            }


        }

    }
}
