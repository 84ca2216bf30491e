/*
 * Keeps a process-wide stack of live activities so they can be finished together. Activities
 * register with addActivity and leave with removeActivity. finishAll walks the stack bottom-up,
 * while finishAllInReverse walks it top-down. getInstance creates the shared instance with new,
 * not the Android framework, and onLowMemory also requests garbage collection.
 */
package com.dravirel.app.gjdrwy.utils;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.Stack;

public class MHActivityManagerUtil extends Application {
	private static final String TAG = "MHActivityManagerUtil";
	private Stack<Activity> activities = new Stack<Activity>() ;
	private static MHActivityManagerUtil instance = null;

	public static MHActivityManagerUtil getInstance() {
		if (instance == null) {
			instance = new MHActivityManagerUtil();
		}
		return instance;
	}


	public void addActivity(Activity activity) {
		// Duplicates are ignored, so each activity appears at most once.
		if (!activities.contains(activity)) {
			activities.add(activity);
			Log.d(TAG + " addActivity ########### 总个数为: "
					, activities.size() + "");
		} else {
			Log.d(TAG + " addActivity############ 已经存在: "
					, "Activity");
		}

	}

	public void setActivities(Stack<Activity> activities) {
		this.activities = activities;
	}

	public void finishAll() {
		// Entries are not removed here. The stack changes only through removeActivity or
		// setActivities.
		for (Activity activity : activities) {
			if (activity != null) {
				activity.finish();
			}
		}
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
		Log.d(TAG + " removeActivity ########### 总个数为: "
				, activities.size() + "");
	}

	public void finishAllInReverse() {
		int i;
		try{
			i = activities.size() - 1;
		}catch(Exception e){
			e.printStackTrace();
			return;
		}
		// finish from the top of the stack down
		for (; i >= 0; i--) {
			Activity activity = activities.get(i);
			if (activity != null) {
				activity.finish();
			}
		}

	}

	public Stack<Activity> getActivities() {
		return activities;
	}

	@Override
	public  void onLowMemory() {

	    super.onLowMemory();
	    System.gc();
	}
}
