// Stand-in for the JPush SDK's receiver guard: the app may take push broadcasts only when it
// holds its own <package>.permission.JPUSH_MESSAGE permission.
package cn.jpush.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public final class AppGuard {

    public static boolean check(Context context) {
        if (context == null)
            return false;
        String name = context.getPackageName() + ".permission.JPUSH_MESSAGE";
        return context.checkPermission(name, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }
}
