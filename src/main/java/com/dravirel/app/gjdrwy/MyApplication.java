package com.dravirel.app.gjdrwy;

import al.e_2;

import android.app.Application;
import android.graphics.Bitmap;

import cn.jpush.android.api.d_2;

import com.dravirel.app.gjdrwy.common.AppConfig;

import java.io.File;

public class MyApplication extends Application {

	private static MyApplication instance;
	
	/**
	 * Returns null until onCreate has run; after that it returns the one Application object of
	 * this process.
	 */
	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		this.instance = this;
		super.onCreate();
		
		// 推送服务设置
		d_2.a(false);
		d_2.a(this);
		
		new al.c_2.a_2()
			.c(R.color.Green)
			.d(R.color.Blue)
			.b(true)
			.d(true)
			.a(new ap.c_2(0))
			.d();
		
		// 初始化图片加载库
		al.c_2 options = new al.c_2.a_2()
			.c(R.color.Green).d(R.color.Blue).b(R.color.Orange)
			.a(false).d(true).a(am.d_2.EXACTLY).a(Bitmap.Config.RGB_565)
			.a(new ap.b_2(0))
			.d();
		// The argument 50 * 1024 * 1024 evaluates to 52,428,800, well inside int range.
		e_2 config = new e_2.a_2(getApplicationContext())
			.a(options).f(50 * 1024 * 1024).h(100)
			.b(new ag.c_2(new File(AppConfig.PHOTO_CACHE_URL))).c();
		al.d_2.a().a(config);
	}

}
