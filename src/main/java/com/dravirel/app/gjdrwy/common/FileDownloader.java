package com.dravirel.app.gjdrwy.common;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * Saves a url's body to a file and reports the File (or the failure) on the main thread. Made by
 * DownloadService.createDownloader; HttpHelper.downloadFile is the caller.
 */
public class FileDownloader {

    private final HttpUtils httpUtils = new HttpUtils().configTimeout(15000);

    /**
     * Downloads url to the file target, creating its parent folders. name, autoResume and autoRename
     * are accepted for the caller's sake and not used: every download starts afresh and overwrites
     * target.
     */
    public void download(String url, String name, String target, boolean autoResume,
                         boolean autoRename, RequestCallBack<File> callback) throws DbException {
        httpUtils.download(url, target, callback);
    }
}
