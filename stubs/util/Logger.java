// Stand-in for the JPush SDK's receiver logger: tagged calls go to android.util.Log, the bare
// trace calls carry no text and log nothing.
package util;

import android.util.Log;

public final class Logger {
    public static void info(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void warn(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void traceVerbose() {}
    public static void traceInfo() {}
    public static void traceNotice() {}
    public static void traceWarn() {}
}
