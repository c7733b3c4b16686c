/*
 * Fills a match information screen from the static MatchDetailsActivity.matchDetails after first
 * starting a native ad in the layout's ad container. The code reads no arguments of its own, so
 * that static field must be set before this view is created. Each text field is written inside its
 * own try block, so a missing value leaves only that view's layout text in place while the rest
 * still fill.
 */
package app.cricket.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.AdHelper;
import app.model.detail.TeamSquads;
import app.util.AppUtils;

import com.renteria.livematch21.MatchDetailsActivity;
import com.renteria.livematch21.R;

public class InfoFragment extends Fragment {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.info_fragment, container, false);

        RelativeLayout nativeAdContainer = v.findViewById(R.id.native_container);
        TextView nativeAdText = v.findViewById(R.id.nativeAdText);
        // The ad is requested before any field is read, so it loads even if every match field
        // below fails.
        AdHelper.showNativeAd(getActivity(), nativeAdContainer, nativeAdText,
                getResources().getString(R.string.fb_native_id), true);

        // If any link in the chain is null, the exception is printed and only this TextView stays
        // unchanged.
        try {
            ((TextView) v.findViewById(R.id.tvMatch)).setText(MatchDetailsActivity.matchDetails.data.sub_title);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((TextView) v.findViewById(R.id.tvSeries)).setText(MatchDetailsActivity.matchDetails.data.tournament.name);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((TextView) v.findViewById(R.id.tvAssociation)).setText(MatchDetailsActivity.matchDetails.data.association.name);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((TextView) v.findViewById(R.id.startTime)).setText(AppUtils.formatDate(MatchDetailsActivity.matchDetails.data.start_at));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((TextView) v.findViewById(R.id.startTimeLocal)).setText(AppUtils.formatDate(MatchDetailsActivity.matchDetails.data.start_at_local));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((TextView) v.findViewById(R.id.tvFormat)).setText(MatchDetailsActivity.matchDetails.data.format);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            TeamSquads teams = MatchDetailsActivity.matchDetails.data.teams;
            String teamA = teams.a.code;
            String teamB = teams.b.code;
            // Only a winner of "b", in any letter case, shows team B's code. Any other value shows
            // team A, for example "a" gives "<A code> elected to bat" when elected is "bat".
            if(MatchDetailsActivity.matchDetails.data.toss.winner.equalsIgnoreCase("b")) {
                ((TextView) v.findViewById(R.id.tvToss)).setText(teamB + " elected to " +  MatchDetailsActivity.matchDetails.data.toss.elected);
            } else {
                ((TextView) v.findViewById(R.id.tvToss)).setText(teamA + " elected to " +  MatchDetailsActivity.matchDetails.data.toss.elected);
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((TextView) v.findViewById(R.id.tvStadium)).setText(MatchDetailsActivity.matchDetails.data.venue.name);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((TextView) v.findViewById(R.id.tvCity)).setText(MatchDetailsActivity.matchDetails.data.venue.city);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the blocks above, a failure here is swallowed without printing a stack trace.
        try {
            ((TextView) v.findViewById(R.id.tvCountry)).setText(MatchDetailsActivity.matchDetails.data.venue.country.name);
        }
        catch (Exception e) {
        }


        return v;
    }





}
