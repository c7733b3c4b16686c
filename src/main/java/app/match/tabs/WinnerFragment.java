/*
 * Shows the winner screen: it inflates the layout, hands the native ad views to AdHelper, and
 * wires the quiz image so a click opens the R.string.url page in a Custom Tab. Each click builds
 * two fresh intents to that same URL. One is launched directly, with toolbar colour, share item
 * and page title. The other is wrapped in a PendingIntent that the tab's action button fires.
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

public class WinnerFragment extends Fragment {
    public ImageView quizButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.winner_fragment, container, false);

        // Initialize the RelativeLayout container and TextView for the ad
        RelativeLayout nativeAdContainer = rootView.findViewById(R.id.native_container);
        TextView nativeAdText = rootView.findViewById(R.id.nativeAdText);

        // The ad id comes from the fb_native_id string resource, and AdHelper receives the
        // container and text view found above.
        AdHelper.showNativeAd(getActivity(), nativeAdContainer, nativeAdText, getResources().getString(R.string.fb_native_id), true);


        // Initialize the quiz button and set its click listener
        quizButton = rootView.findViewById(R.id.quiz);
        quizButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create an intent for opening the URL in a Custom Tab
                Intent customTabIntent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                // A null EXTRA_SESSION binder still marks the intent as a Custom Tabs request, so
                // a browser that supports Custom Tabs applies the extras below without a bound
                // session.
                extras.putBinder(CustomTabsIntent.EXTRA_SESSION, null);
                customTabIntent.putExtras(extras);
                int color = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
                customTabIntent.putExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, color);
                customTabIntent.putExtra(CustomTabsIntent.EXTRA_DEFAULT_SHARE_MENU_ITEM, true);

                // Second custom tabs intent, opened by the action button
                Intent actionIntent = new Intent(Intent.ACTION_VIEW);
                extras = new Bundle();
                // The action intent needs its own session extra for the same reason.
                extras.putBinder(CustomTabsIntent.EXTRA_SESSION, null);
                actionIntent.putExtras(extras);

                // Enable instant apps
                actionIntent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);

                // This bitmap becomes the action button's icon through KEY_ICON.
                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background);
                // The URL set here becomes the action button's target.
                String url = getString(R.string.url);
                actionIntent.setData(Uri.parse(url));

                // Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent across clicks
                // and replaces its extras; FLAG_IMMUTABLE is required when targeting Android 12 or
                // later.
                PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 100, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Bundle customTabsActionButtonBundle = new Bundle();
                // KEY_ID 0 identifies the single action button, and KEY_DESCRIPTION gives its
                // accessibility label.
                customTabsActionButtonBundle.putInt(CustomTabsIntent.KEY_ID, 0);
                customTabsActionButtonBundle.putParcelable(CustomTabsIntent.KEY_ICON, icon);
                customTabsActionButtonBundle.putString(CustomTabsIntent.KEY_DESCRIPTION, "Android");
                customTabsActionButtonBundle.putParcelable(CustomTabsIntent.KEY_PENDING_INTENT, pendingIntent);
                customTabIntent.putExtra(CustomTabsIntent.EXTRA_ACTION_BUTTON_BUNDLE, customTabsActionButtonBundle);
                customTabIntent.putExtra(CustomTabsIntent.EXTRA_TINT_ACTION_BUTTON, true);
                customTabIntent.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.SHOW_PAGE_TITLE);

                // Enable instant apps
                customTabIntent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);

                // Launch the custom tab intent
                // Same resource as the action button's URL, so both open one page.
                Uri uri = Uri.parse(getString(R.string.url));
                customTabIntent.setData(uri);
                // No activity options are passed, so the tab opens with default transitions.
                ContextCompat.startActivity(getActivity(), customTabIntent, null);


            }
        });


        return rootView;
    }

}
