/*
 * Collects the fixed server URL and request paths, two type constants, a tree of local storage
 * folders and the shared image-loading options. The folder paths are built once, when the class
 * loads, and each nests under PROPRIETOR_URL, so all of them depend on what
 * FileBitmapUtils.getExternalStoragePath returns at that moment.
 */
package com.dravirel.app.gjdrwy.common;

import android.graphics.Bitmap;

import com.dravirel.app.gjdrwy.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dravirel.app.gjdrwy.utils.FileBitmapUtils;

public class AppConfig {

    public static final String SERVER_URL = "http://api.app.example/";
    public static final String SERVICE_INTERFACE_PATH = "gjdrService/interface";
    public static final String UPLOAD_IMAGE_PATH = "filemanage/uploadImg.do";
    public static final String DOWNLOAD_IMAGE_PATH = "filemanage/downloadShowImage.do";

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ALT = 1;

    public final static String PROPRIETOR_URL = FileBitmapUtils.getExternalStoragePath() + "/proprietor/";
    public final static String JS_URL = PROPRIETOR_URL + "JS/";
    public final static String APPS_URL = JS_URL + ".apps/";
    public final static String DOWNLOAD_URL = JS_URL + "download/";
    public final static String CACHE_URL = PROPRIETOR_URL + "cache/";
    public final static String PHOTO_CACHE_URL = CACHE_URL + "photo/";

    public final static String PICTURE_URL = PROPRIETOR_URL + "picture/";

    /**
     * Shows colour resources while loading, for an empty URI and on failure, caches in memory and
     * on disk, scales exactly and decodes as RGB_565. It fades in over 0 ms, so no fade is
     * visible.
     */
    public static DisplayImageOptions DISPLAY_IMAGE_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.color.Green).showImageForEmptyUri(R.color.Blue)
            .showImageOnFail(R.color.Orange).resetViewBeforeLoading(false).cacheOnDisk(true)
            .cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new FadeInBitmapDisplayer(0)).build();

}
