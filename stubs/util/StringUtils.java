// Stand-in for the JPush SDK's string helper.
package util;

public final class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
