// Stand-in for the JPush SDK's notification-click handler, which would open the pushed target:
// the request is only recorded in CALLS.
package cn.jpush.android.api;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PushActionHelper {

    public static final List<String> CALLS = new CopyOnWriteArrayList<String>();

    public static void performAction(Context context, String target) {
        CALLS.add(target);
    }
}
