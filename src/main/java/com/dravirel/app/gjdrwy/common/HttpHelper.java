/*
 * Wraps one xUtils HttpUtils client that prefixes each request path with AppConfig.SERVER_URL and
 * sends GET or POST requests with string callbacks; it also holds a file downloader obtained from
 * DownloadService. The constructor seeds a preferences-backed cookie store with one fixed cookie
 * and sets an 8000 ms timeout, and every request shares that store. getInstance keeps a single
 * lazily built instance, so the context of the first call fixes the application it uses.
 */
package com.dravirel.app.gjdrwy.common;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.PreferencesCookieStore;
import com.dravirel.app.gjdrwy.MyApplication;

import java.io.File;

import org.apache.http.impl.cookie.BasicClientCookie;

public class HttpHelper {

    private static HttpHelper instance = null;
    private Context context;
    private HttpUtils httpUtils;
    private PreferencesCookieStore cookieStore;
    private FileDownloader downloader;
    private MyApplication application;

    public HttpHelper(Context context) {
        this.context = context.getApplicationContext();
        // The raw context is cast to Activity before getApplication is called, so the constructor,
        // and the first getInstance call, need an Activity; any other Context type throws
        // ClassCastException.
        this.application = (MyApplication) ((Activity) context).getApplication();
        downloader = DownloadService.createDownloader(this.context);
        cookieStore = new PreferencesCookieStore(this.context);
        BasicClientCookie cookie = new BasicClientCookie("menhu_cookie", "sichuanyl");
        cookie.setDomain("mapi.example");
        cookie.setPath("/");
        cookieStore.addCookie(cookie);
        httpUtils = new HttpUtils();
        httpUtils.configTimeout(8000);
        httpUtils.configCookieStore(cookieStore);
    }

    /**
     * Later calls ignore their context argument and return the instance built by the first call.
     */
    public static HttpHelper getInstance(Context context) {
        if (instance == null)
            instance = new HttpHelper(context);
        return instance;
    }

    public FileDownloader getDownloader() {
        return downloader;
    }

    /**
     * Joins by plain concatenation: SERVER_URL already ends in a slash, so a path such as
     * gjdrService/interface is appended directly, and a leading slash on url would produce two
     * slashes.
     */
    public String buildUrl(String url) {
        Log.d("tag", AppConfig.SERVER_URL + url);
        return AppConfig.SERVER_URL + url;

    }

    public void setMode(int mode) {
        switch (mode) {
            default:
                break;
        }
    }

    public void downloadFile(RequestCallBack<File> callback, String desfile,
                             String name, String url) {
        url = buildUrl(url);
        Log.d("download url: ", url);
        try {

            downloader.download(url, name, desfile, true, true,
                    callback);

        } catch (DbException e) {

            e.printStackTrace();
            // A database error from the downloader is reported through the same callback as an
            // HttpException, so callers handle a single failure path.
            callback.onFailure(new HttpException(e.getMessage(), e), e.getMessage());
        }

    }

    public void setDownloader(FileDownloader downloader) {
        this.downloader = downloader;
    }

    public void get(String url, RequestParams params,
                    RequestCallBack<String> callback) {
        httpUtils.send(HttpRequest.HttpMethod.GET, buildUrl(url), params,
                callback);
    }

    public void get(String url, RequestCallBack<String> callback) {
        httpUtils.send(HttpRequest.HttpMethod.GET, buildUrl(url), callback);
    }

    public void post(String url, RequestParams params,
                     RequestCallBack<String> callback) {
        httpUtils.send(HttpRequest.HttpMethod.POST, buildUrl(url), params,
                callback);
    }

    public void post(String url, RequestCallBack<String> callback) {
        httpUtils.send(HttpRequest.HttpMethod.POST, buildUrl(url), callback);
    }

}
