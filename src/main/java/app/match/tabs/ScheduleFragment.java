/*
 * Shows a fixed match timetable as a list of alternating-colour rows under a native ad.
 * onCreateView builds the views and creates the adapter, then parses a JSON string embedded in the
 * code into a Schedule with Gson, and only after that attaches the adapter, since the adapter
 * reads the fragment's schedule field for both its count and its rows. Each entry in the JSON
 * becomes one row in the same order, showing its venue, date, name and time exactly as written,
 * with no parsing of dates or times. The schedule is parsed again each time the view is created,
 * replacing the previous Schedule object.
 */
package app.match.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renteria.livematch21.R;

import app.ads.AdHelper;
import app.model.schedule.Schedule;
import app.model.schedule.ScheduleItem;

public class ScheduleFragment extends Fragment {
    /**
     * Set in onCreateView and kept as a field so the list, data and adapter outlive that method;
     * null until the view is first created.
     */
    public RecyclerView scheduleList;
    /**
     * Holds the parsed timetable that ScheduleAdapter reads on every count and bind; the adapter
     * must not be queried before onCreateView assigns it.
     */
    public Schedule schedule;
    /**
     * Created before the schedule is parsed but attached to the list only afterwards.
     */
    public ScheduleAdapter adapter;

    /**
     * Android recreates fragments through their public no-argument constructor, for example after
     * a configuration change, so any state must come from lifecycle methods, not constructor
     * arguments.
     */
    public ScheduleFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates schedule_fragment with attachToRoot false because the fragment manager adds the
     * returned view to its container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.schedule_fragment, container, false);
        RelativeLayout mNativeAdLayout = view.findViewById(R.id.native_container);
        TextView mNativeAdTitle = view.findViewById(R.id.nativeAdText);
        // The ad is placed in the container and title views found above, and its unit id is read
        // from the fb_native_id string resource.
        AdHelper.showNativeAd(getActivity(), mNativeAdLayout, mNativeAdTitle, getResources().getString(R.string.fb_native_id), true);

        scheduleList = view.findViewById(R.id.rcvSchedule);
        // Constructing the adapter reads nothing yet; its methods only touch schedule once
        // RecyclerView calls them, so creating it before the parse is harmless.
        adapter = new ScheduleAdapter();
        // setHasFixedSize(true) tells RecyclerView that adapter changes never alter its own size,
        // letting it skip re-measuring itself.
        scheduleList.setHasFixedSize(true);
        // A vertical LinearLayoutManager stacks rows top to bottom in adapter order, so the array
        // order in the JSON is the on-screen order.
        scheduleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The match schedule is bundled as a fixed JSON document
        schedule = new Gson().fromJson("{\"matches\": [ \n" +
                " { \n" +
                "   \"date\": \"9 Apr\", \n" +
                "   \"name\": \"MI vs RCB\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Chennai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"10 Apr\", \n" +
                "   \"name\": \"CSK VS DC\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Mumbai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"11 Apr\", \n" +
                "   \"name\": \"SRH VS KKR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Chennai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"12 Apr\", \n" +
                "   \"name\": \"RR VS PBKS\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Mumbai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"13 Apr\", \n" +
                "   \"name\": \"KKR VS MI\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Chennai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"14 Apr\", \n" +
                "   \"name\": \"SRH VS RCB\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Chennai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"15 Apr\", \n" +
                "   \"name\": \"RR VS DC\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Mumbai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"16 Apr\", \n" +
                "   \"name\": \"PBKS VS CSK\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Mumbai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"17 Apr\", \n" +
                "   \"name\": \"MI VS SRH\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Chennai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"18 Apr\", \n" +
                "   \"name\": \"RCB VS KKR\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Chennai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"18 Apr\", \n" +
                "   \"name\": \"DC VS PBKS\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Mumbai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"19 Apr\", \n" +
                "   \"name\": \"CSK VS RR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Mumbai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"20 Apr\", \n" +
                "   \"name\": \"DC VS MI\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Chennai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"21 Apr\", \n" +
                "   \"name\": \"PBKS VS SRH\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Chennai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"21 Apr\", \n" +
                "   \"name\": \"KKR VS CSK\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Mumbai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"22 Apr\", \n" +
                "   \"name\": \"RCB VS RR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Mumbai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"23 Apr\", \n" +
                "   \"name\": \"PBKS VS MI\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Chennai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"24 Apr\", \n" +
                "   \"name\": \"RR VS KKR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Mumbai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"25 Apr\", \n" +
                "   \"name\": \"CSK VS RCB\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Mumbai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"25 Apr\", \n" +
                "   \"name\": \"SRH VS DC\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Chennai\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"26 Apr\", \n" +
                "   \"name\": \"PBKS VS KKR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"27 Apr\", \n" +
                "   \"name\": \"DC VS RCB\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"28 Apr\", \n" +
                "   \"name\": \"CSK VS SRH\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Delhi\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"29 Apr\", \n" +
                "   \"name\": \"MI VS RR\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Delhi\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"29 Apr\", \n" +
                "   \"name\": \"DC VS KKR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"30 Apr\", \n" +
                "   \"name\": \"PBKS VS RCB\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"1 May\", \n" +
                "   \"name\": \"MI VS CSK\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Delhi\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"2 May\", \n" +
                "   \"name\": \"RR VS SRH\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Delhi\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"2 May\", \n" +
                "   \"name\": \"PBKS VS DC\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"3 May\", \n" +
                "   \"name\": \"KKR VS RCB\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"4 May\", \n" +
                "   \"name\": \"SRH VS MI\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Delhi\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"5 May\", \n" +
                "   \"name\": \"RR VS CSK\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Delhi\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"6 May\", \n" +
                "   \"name\": \"RCB VS PBKS\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"7 May\", \n" +
                "   \"name\": \"SRH VS CSK\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Delhi\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"8 May\", \n" +
                "   \"name\": \"KKR VS DC\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"8 May\", \n" +
                "   \"name\": \"RR VS MI\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Delhi\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"9 May\", \n" +
                "   \"name\": \"CSK VS PBKS\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Bengaluru\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"9 May\", \n" +
                "   \"name\": \"RCB VS SRH\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Kolkata\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"10 May\", \n" +
                "   \"name\": \"MI VS KKR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Bengaluru\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"11 May\", \n" +
                "   \"name\": \"DC VS RR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Kolkata\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"12 May\", \n" +
                "   \"name\": \"CSK VS KKR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Bengaluru\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"13 May\", \n" +
                "   \"name\": \"MI VS PBKS\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Bengaluru\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"13 May\", \n" +
                "   \"name\": \"SRH VS RR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Kolkata\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"14 May\", \n" +
                "   \"name\": \"RCB VS DC\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Kolkata\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"15 May\", \n" +
                "   \"name\": \"KKR VS PBKS\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Bengaluru\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"16 May\", \n" +
                "   \"name\": \"RR VS RCB\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Kolkata\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"16 May\", \n" +
                "   \"name\": \"CSK VS MI\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Bengaluru\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"18 May\", \n" +
                "   \"name\": \"KKR VS RR\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Bengaluru\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"20 May\", \n" +
                "   \"name\": \"RCB VS MI\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Kolkata\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"21 May\", \n" +
                "   \"name\": \"KKR VS SRH\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Bengaluru\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"21 May\", \n" +
                "   \"name\": \"DC VS CSK\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Kolkata\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"22 May\", \n" +
                "   \"name\": \"PBKS VS RR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Bengaluru\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"23 May\", \n" +
                "   \"name\": \"MI VS DC\", \n" +
                "   \"time\": \"3:30 PM\", \n" +
                "   \"vanue\": \"Kolkata\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"23 May\", \n" +
                "   \"name\": \"RCB VS CSK\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Kolkata\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"25 May\", \n" +
                "   \"name\": \"QUALIFIER 1\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"26 May\", \n" +
                "   \"name\": \"ELIMINATOR\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"28 May\", \n" +
                "   \"name\": \"QUALIFIER 2\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " },\n" +
                " { \n" +
                "   \"date\": \"30 May\", \n" +
                "   \"name\": \"FINAL\", \n" +
                "   \"time\": \"7:30 PM\", \n" +
                "   \"vanue\": \"Ahmedabad\" \n" +
                " }\n" +
                " ]\n" +
                "}", Schedule.class);
        // Attaching after the parse means the first layout pass finds schedule already set. Gson
        // fills each ScheduleItem by matching JSON keys to field names, so date, name, time and
        // vanue must stay spelled as the fields are; a key with no matching field leaves that
        // field null. Any edit to the embedded string must also keep it valid JSON, because
        // fromJson throws JsonSyntaxException otherwise and nothing here catches it.
        scheduleList.setAdapter(adapter);

        return view;
    }

    /**
     * Inner class that reads the enclosing fragment's schedule field and resources and holds no
     * list of its own, so a replaced schedule only appears after the adapter is notified or
     * rebound.
     */
    public class ScheduleAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row inflates adp_ipl_time_table; attachToRoot is false because RecyclerView
            // adds rows to itself.
            return new ScheduleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_ipl_time_table, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns a ScheduleViewHolder and
            // the adapter uses a single view type.
            ScheduleViewHolder h = (ScheduleViewHolder) holder;
            // Position maps straight to the array index. For example, the two "18 Apr" entries sit
            // at consecutive positions with the 3:30 PM one first, because rows follow array order
            // with no sorting.
            ScheduleItem scheduleItem = schedule.matches.get(position);
            // The venue comes from the vanue field, the same name the JSON key uses.
            h.venue.setText(scheduleItem.vanue);
            h.matchDate.setText(scheduleItem.date);
            // Name and time strings are shown verbatim, such as "QUALIFIER 1" and "7:30 PM", with
            // no conversion or time zone applied.
            h.matchName.setText(scheduleItem.name);
            h.time.setText(scheduleItem.time);

            // Alternate row background colors
            if (position % 2 == 0) {
                // Even positions get white and odd ones the backround colour, so positions 0, 1
                // and 2 come out white, backround, white. Both branches set a colour because a
                // recycled row keeps whatever colour it was last given.
                h.background.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                h.background.setBackgroundColor(getResources().getColor(R.color.backround));
            }
        }

        @Override
        public int getItemCount() {
            // The count is read live from schedule.matches. An empty matches array gives 0 rows,
            // while a JSON document without a matches key leaves the list null.
            return schedule.matches.size();
        }

        /**
         * Caches the five row views once per inflated row, so onBindViewHolder only assigns text
         * and a background colour.
         */
        public class ScheduleViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout background;

            public TextView venue;

            public TextView time;

            public TextView matchDate;

            public TextView matchName;

            public ScheduleViewHolder(View itemView) {
                super(itemView);
                // background is the layBack layout that takes the alternating colour; the other
                // four ids are the text views filled in onBindViewHolder.
                background=itemView.findViewById(R.id.layBack);
                venue=itemView.findViewById(R.id.tvVanue);
                time=itemView.findViewById(R.id.tvTime);
                matchDate=itemView.findViewById(R.id.tvDate);
                matchName=itemView.findViewById(R.id.tvMatch);

            }
        }
    }
}
