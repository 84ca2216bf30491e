// Stand-in for the JPush SDK's reporter, which would send reports to the push server: it only
// records each report in REPORTS, which tests may read and clear.
package app.push.network;

import android.content.Context;
import android.net.Uri;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ErrorReporter {

    /** One recorded report. kind is "report", "status" or "uri". */
    public static final class Report {
        public final String kind;
        public final String messageId;
        public final int code;
        public final String detail;

        Report(String kind, String messageId, int code, String detail) {
            this.kind = kind;
            this.messageId = messageId;
            this.code = code;
            this.detail = detail;
        }

        @Override
        public String toString() {
            return kind + "(" + messageId + ", " + code + ", " + detail + ")";
        }
    }

    public static final List<Report> REPORTS = new CopyOnWriteArrayList<Report>();

    public static void report(String messageId, int code, String detail, Context context) {
        REPORTS.add(new Report("report", messageId, code, detail));
    }

    public static void reportStatus(String pushId, int code, String detail, Context context) {
        REPORTS.add(new Report("status", pushId, code, detail));
    }

    public static void report(Context context, Uri uri) {
        REPORTS.add(new Report("uri", null, 0, String.valueOf(uri)));
    }
}
