// Stand-in for the JPush SDK's receiver-side network and permission helper: connectivity,
// package and permission answers come from Android's services; a permission request (which the
// SDK would hand to its service) is only recorded in CALLS.
package util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkUtils {

    public static final List<String> CALLS = new CopyOnWriteArrayList<String>();

    /** Last state given to setNetworkConnected. */
    public static volatile boolean networkConnected;

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A uri may be opened for product when product is empty or an installed package. */
    public static boolean isAllowed(Context context, String uri, String product) {
        if (StringUtils.isEmpty(product))
            return true;
        try {
            context.getPackageManager().getPackageInfo(product, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether this process (self) or the caller-or-self holds the named permission. */
    public static boolean hasPermission(Context context, String name, boolean self) {
        if (StringUtils.isEmpty(name))
            return false;
        int result = self ? context.checkPermission(name, Process.myPid(), Process.myUid())
                : context.checkCallingOrSelfPermission(name);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Context context) {
        CALLS.add("requestPermission");
    }

    public static void setNetworkConnected(Context context, boolean connected) {
        networkConnected = connected;
    }
}
