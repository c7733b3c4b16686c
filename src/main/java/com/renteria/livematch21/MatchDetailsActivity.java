/*
 * Shows the details of one match, chosen by the "key" intent extra. On creation it sends a GET for
 * that match with the saved token as a header, and hands the reply or error to separate listener
 * objects that receive this activity. A main-looper handler lets pending callbacks be dropped on
 * back, pause and destroy. A nested pager adapter serves fragments and titles from two parallel
 * lists.
 */
package com.renteria.livematch21;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import app.dialog.PreferenceHelper;
import app.model.detail.ApiResponseDetail;
import app.ui.MatchDetailsCloseListener;
import app.ui.MatchDetailsErrorListener;
import app.ui.MatchDetailsResponseListener;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchDetailsActivity extends AppCompatActivity {

    public ViewPager viewPager;

    /**
     * Static, so one value is shared by every instance of this activity and outlives any single
     * one.
     */
    public static ApiResponseDetail matchDetails;
    public String matchKey = "";
    public TextView titleView;

    /**
     * Makes the progress indicator appear only on the first call to loadMatchDetails, not on later
     * reloads.
     */
    public boolean isFirstLoad = true;
    public Handler handler;



    @Override
    public void onBackPressed() {
        BackPressHandler.handle(this);
        clearPendingCallbacks();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_details);

        titleView = findViewById(R.id.tvTitle);

        matchKey = getIntent().getStringExtra("key");

        viewPager = findViewById(R.id.viewpager);

        // The request is queued before the handler below exists, which is why
        // clearPendingCallbacks checks for null.
        loadMatchDetails();
        findViewById(R.id.imgBack).setOnClickListener(new MatchDetailsCloseListener(this));

        // Initialize handler
        handler = new Handler(getMainLooper());

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        clearPendingCallbacks();
    }

    @Override
    public void onPause() {
        super.onPause();
        clearPendingCallbacks();
    }

    /**
     * Removes every posted runnable and message from the handler; it does nothing if onCreate has
     * not yet assigned the handler.
     */
    public final void clearPendingCallbacks() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void loadMatchDetails() {
        if (isFirstLoad) {
            isFirstLoad = false;
            AppUtils.showProgress(this);
        }

        Log.e("getMatchDetails: ", "key::" + matchKey);

        // The URL joins the API host, the project key and the match key; a missing extra leaves
        // the key null, which string concatenation inserts as "null". Each call creates a new
        // request queue.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, AppUtils.apiHost() + "/v5/cricket/" + "YOUR_PROJECT_KEY" + "/match/" + matchKey + "/", new MatchDetailsResponseListener(this), new MatchDetailsErrorListener(this)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("rs-token", PreferenceHelper.getPreference(MatchDetailsActivity.this, "token"));
                return headers;
            }
        });
    }




    public class TabsPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Fragments and titles are parallel lists: the same index describes one page. getCount
         * follows fragments, so titles needs at least as many entries as fragments.
         */
        public final List<Fragment> fragments = new ArrayList();
        public final List<String> titles = new ArrayList();

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }


}
