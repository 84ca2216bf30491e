// Stand-in for the JPush SDK's download service: nothing is downloaded, so nothing is pending;
// a resume request is only recorded in CALLS.
package cn.jpush.android.service;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DownloadService {

    public static final List<String> CALLS = new CopyOnWriteArrayList<String>();

    public static boolean hasPendingDownloads() {
        return false;
    }

    public static void resumeDownloads(Context context) {
        CALLS.add("resumeDownloads");
    }
}
