/*
 * Fetches a host's response on its own thread and feeds it back into
 * PushDispatcher.processMessage. run makes up to four HttpClient requests and stops at the first
 * one not flagged as a failure. If every attempt fails or the response is empty, it reports code
 * 0x3fd with a description of the host, then 0x3e4, instead of dispatching.
 */
package app.push.network;

import android.content.Context;
import android.text.TextUtils;

import app.push.util.HttpClient;
import app.push.util.Logger;
import app.push.util.NetworkUtils;

final class ResolveThread extends Thread {

    final String host;
    final Context context;
    final String messageId;

    ResolveThread(String hostName, Context ctx, String msgId) {
        this.host = hostName;
        this.context = ctx;
        this.messageId = msgId;
    }

    @Override
    public final void run() {
    	String response;
        boolean resolved = false;
        int index = 0;
        response = null;

        // Up to four attempts until a usable response arrives
        while (index < 4) {
            index++;
            // Attempts follow one another with no delay between them.
            response = HttpClient.request(this.host, 5, 8000L);
            if (!HttpClient.isFailure(response)) {
                resolved = true;
                break;
            }
        }

        // A response that is not flagged as a failure but is empty is still treated as a failure
        // and reported.
        if (resolved && !TextUtils.isEmpty(response))
            PushDispatcher.processMessage(context, response);
        else{
        	ErrorReporter.report(this.messageId, 0x3fd, NetworkUtils.describe(context,this.host), context);
            ErrorReporter.report(this.messageId, 0x3e4, null, context);
            Logger.debug();
        }
    }
}
