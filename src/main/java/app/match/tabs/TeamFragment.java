/*
 * Shows a native ad and a quiz image that, when tapped, opens the web address from the url string
 * resource in a Custom Tab. The tab gets the primary colour as its toolbar, a default share item,
 * the page title, and an action button whose PendingIntent opens the same address again. All of
 * this is built inside the click handler, so nothing is prepared until a tap.
 */
package app.match.tabs;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.renteria.livematch21.R;

import app.ads.AdHelper;

public class TeamFragment extends Fragment {
    public ImageView quizButton;

    public TeamFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.team_fragment, container, false);
        RelativeLayout mNativeAdLayout = view.findViewById(R.id.native_container);
        TextView mNativeAdTitle = view.findViewById(R.id.nativeAdText);
        AdHelper.showNativeAd(getActivity(), mNativeAdLayout, mNativeAdTitle, getResources().getString(R.string.fb_native_id), true);
        quizButton = view.findViewById(R.id.quiz);

        quizButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                // The handler reaches the fragment through TeamFragment.this; getActivity()
                // returns null once the fragment is detached.
                int toolbarColor = ContextCompat.getColor(TeamFragment.this.getActivity(), R.color.colorPrimary);
                builder.setToolbarColor(toolbarColor);
                builder.addDefaultShareMenuItem();

                // The action button opens the same URL again
                CustomTabsIntent actionTabsIntent = new CustomTabsIntent.Builder().build();
                Bitmap icon = BitmapFactory.decodeResource(TeamFragment.this.getResources(), R.drawable.ic_launcher_background);
                Intent actionIntent = actionTabsIntent.intent;
                actionIntent.setData(Uri.parse(TeamFragment.this.getString(R.string.url)));
                // With request code 100 and FLAG_UPDATE_CURRENT, every tap reuses one
                // PendingIntent and refreshes its intent. A mutability flag such as FLAG_IMMUTABLE
                // must be given when targeting Android 12 or later.
                PendingIntent pendingIntent = PendingIntent.getActivity(TeamFragment.this.getActivity(), 100, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // "Android" is the button's accessibility description, and the final true lets the
                // browser tint the icon.
                builder.setActionButton(icon, "Android", pendingIntent, true);

                builder.setShowTitle(true);

                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(TeamFragment.this.getActivity(), Uri.parse(TeamFragment.this.getString(R.string.url)));


            }
        });

        return view;
    }
}
