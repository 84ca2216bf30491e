// Stand-in for the JPush SDK's push-server connection controller: no connection is made; each
// request is only recorded in CALLS, and it is never busy.
package cn.jpush.android.service;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConnectionController {

    public static final List<String> CALLS = new CopyOnWriteArrayList<String>();

    public static void start(Context context, long delayMs) {
        CALLS.add("start:" + delayMs);
    }

    public static void startNow(Context context) {
        CALLS.add("startNow");
    }

    public static boolean isBusy(Context context) {
        return false;
    }

    public static void onNetworkConnected(Context context) {
        CALLS.add("onNetworkConnected");
    }

    public static void onNetworkDisconnected(Context context) {
        CALLS.add("onNetworkDisconnected");
    }
}
