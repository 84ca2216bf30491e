// Stand-in for the JPush SDK's parser of notification-click and action uris: parses with
// android.net.Uri for ErrorReporter.report(Context, Uri).
package cn.jpush.android.service;

import android.net.Uri;

public final class UriParser {

    public static Uri parse(String uri) {
        return Uri.parse(uri);
    }

    public static Uri parseAction(String uri) {
        return Uri.parse(uri);
    }
}
