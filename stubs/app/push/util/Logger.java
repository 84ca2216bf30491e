// Stand-in for the JPush SDK's internal logger; its calls carry no text, so they log nothing.
package app.push.util;

public final class Logger {
    public static void verbose() {}
    public static void debug() {}
    public static void warn() {}
    public static void error() {}
    public static void exception() {}
}
