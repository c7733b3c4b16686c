package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the push-notification SDK, with the members App calls: Builder, the current
 * builder initBuilder, and init. The init only keeps the project number and app id it was given,
 * in projectNumber and appId, so a run can see what App passed.
 */
public class OneSignal {
    public static Builder initBuilder = new Builder(null, null);
    public static String projectNumber;
    public static String appId;

    /**
     * Only stores the ids; the SDK also registers the device for push.
     */
    public static void init(Context context, String projectNumber, String appId, Object notificationOpenedHandler, Object notificationReceivedHandler) {
        OneSignal.projectNumber = projectNumber;
        OneSignal.appId = appId;
    }

    public enum OSInFocusDisplayOption {
        Notification
    }

    public static class Builder {
        public Context context;
        public Object notificationOpenedHandler;
        public Object notificationReceivedHandler;
        public boolean unsubscribeWhenNotificationsAreDisabled;
        public OSInFocusDisplayOption displayOption;

        public Builder(Context context, Object listener) {
            this.context = context;
        }
    }
}
