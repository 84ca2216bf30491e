// Stand-in for the JPush SDK's push-service control: a restart is only recorded in CALLS.
package util;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ServiceControl {

    public static final List<String> CALLS = new CopyOnWriteArrayList<String>();

    public static void restart(Context context) {
        CALLS.add("restart");
    }
}
