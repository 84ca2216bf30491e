/*
 * Sets up process-wide services when the application starts: it stores itself as a static
 * singleton, starts the JPush push service, and configures the shared ImageLoader with default
 * display options and a disk cache under AppConfig.PHOTO_CACHE_URL.
 */
package com.dravirel.app.gjdrwy;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import android.app.Application;
import android.graphics.Bitmap;

import cn.jpush.android.api.JPushInterface;

import com.dravirel.app.gjdrwy.common.AppConfig;

import java.io.File;

public class MyApplication extends Application {

	/**
	 * Holds the running Application; it stays null until onCreate runs.
	 */
	private static MyApplication instance;
	
	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		// Assigned before anything else so getInstance already works for code reached from the
		// setup below.
		instance = this;
		super.onCreate();
		
		// 推送服务设置
		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);
		
		new DisplayImageOptions.Builder()
			.showImageOnLoading(R.color.Green)
			.showImageForEmptyUri(R.color.Blue)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.displayer(new RoundedBitmapDisplayer(0))
			.build();
		
		// 初始化图片加载库
		DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.color.Green).showImageForEmptyUri(R.color.Blue).showImageOnFail(R.color.Orange)
			.resetViewBeforeLoading(false).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new FadeInBitmapDisplayer(0))
			.build();
		// The disk size limit is 50 * 1024 * 1024 = 52,428,800 bytes, with at most 100 files.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
			.defaultDisplayImageOptions(options).diskCacheSize(50 * 1024 * 1024).diskCacheFileCount(100)
			.diskCache(new UnlimitedDiskCache(new File(AppConfig.PHOTO_CACHE_URL))).build();
		// Must run before any image is displayed; calls that pass no options of their own then use
		// the fade-in, RGB_565, exact-scale defaults above.
		ImageLoader.getInstance().init(config);
	}

}
