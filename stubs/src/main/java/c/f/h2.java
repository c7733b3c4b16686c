package c.f;

import android.content.Context;

/**
 * Stand-in for the push-notification SDK, under the shrunk names the code calls: g is its builder,
 * H the current builder, u its init. The init only keeps the project number and app id it was
 * given, in projectNumber and appId, so a run can see what App passed.
 */
public class h2 {
    public static String a = "stand-in";
    public static g H = new g(null, null);
    public static String projectNumber;
    public static String appId;

    public static void u(Context context, String projectNumber, String appId, Object b, Object c_4) {
        h2.projectNumber = projectNumber;
        h2.appId = appId;
    }

    public enum n {
        Notification
    }

    public static class g {
        public Context a;
        public Object b;
        public Object c_4;
        public boolean d;
        public n e;

        public g(Context context, Object listener) {
            this.a = context;
        }
    }
}
