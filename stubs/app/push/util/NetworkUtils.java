// Stand-in for the JPush SDK's network helper: answers from Android's ConnectivityManager.
package app.push.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** True when the active network is connected. */
    public static boolean isAvailable(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    /** Type name of the active network (e.g. "WIFI", "MOBILE"), or "" when there is none. */
    public static String getStatus(Context context) {
        NetworkInfo info = active(context);
        return info == null || info.getTypeName() == null ? "" : info.getTypeName();
    }

    /** Network state and host, as detail for a failed-fetch report. */
    public static String describe(Context context, String host) {
        return getStatus(context) + " " + (isAvailable(context) ? "connected" : "disconnected") + " " + host;
    }
}
