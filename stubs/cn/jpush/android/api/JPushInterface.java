// Stand-in for the JPush SDK's public interface, which would start and track the push service:
// each call is only recorded in CALLS.
package cn.jpush.android.api;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JPushInterface {

    public static final List<String> CALLS = new CopyOnWriteArrayList<String>();

    public static void setDebugMode(boolean debug) {
        CALLS.add("setDebugMode:" + debug);
    }

    public static void init(Context context) {
        CALLS.add("init");
    }

    public static void onResume(Context context) {
        CALLS.add("onResume");
    }

    public static void onPause(Context context) {
        CALLS.add("onPause");
    }
}
