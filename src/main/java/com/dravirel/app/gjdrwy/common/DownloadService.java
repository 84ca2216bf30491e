package com.dravirel.app.gjdrwy.common;

import android.content.Context;

/** Hands out the FileDownloader that HttpHelper uses. */
public class DownloadService {

    private DownloadService() {
    }

    public static FileDownloader createDownloader(Context context) {
        return new FileDownloader();
    }
}
