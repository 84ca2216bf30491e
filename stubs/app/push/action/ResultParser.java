// Stand-in for the JPush SDK's lookup of the result stored for a clicked notification uri:
// nothing is stored here, so the uri is recorded and handed back unchanged.
package app.push.action;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ResultParser {

    public static final List<String> CALLS = new CopyOnWriteArrayList<String>();

    public static String parseResult(Context context, String uri) {
        CALLS.add(uri);
        return uri;
    }
}
