/*
 * Common parent for the app's screens. Each instance registers itself with the singleton activity
 * manager when constructed, and in onCreate it gets the shared HTTP helper and the application
 * object. Subclasses use showProgress and dismissProgress so that progressDialog tracks a single
 * loading dialog.
 */
package com.dravirel.app.gjdrwy.activity;

import android.support.annotation.NonNull;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dravirel.app.gjdrwy.MyApplication;
import com.dravirel.app.gjdrwy.common.HttpHelper;
import com.dravirel.app.gjdrwy.utils.MHActivityManagerUtil;

import app.dialog.LoadingDialog;

@SuppressLint("NewApi")
public class BaseActivity extends FragmentActivity {

	protected HttpHelper requestClient;
	protected MyApplication app;
	protected LoadingDialog progressDialog;
	protected MHActivityManagerUtil activityManager;

	public BaseActivity() {
		this.activityManager = MHActivityManagerUtil.getInstance();
	}
	
	protected void showProgress(String text){
		// Dismissing first means a second showProgress call replaces the old dialog instead of
		// leaving it on screen.
		dismissProgress();
		progressDialog = new LoadingDialog(this, text);
		progressDialog.setCancelable(true);
		progressDialog.show();
	}
	
	protected void dismissProgress() {
		if(progressDialog != null){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	@Override
	protected void onCreate(@NonNull Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestClient = HttpHelper.getInstance(this);
		this.activityManager.addActivity(this);
		this.app = ((MyApplication)this.getApplication());
	}
}
