/*
 * Reads and writes login settings, a username and password, a saved property object and a launch
 * counter in the private user_info preferences file. Per-version update notices live in a separate
 * preferences file. Each setter opens the file, puts one key and commits. Each getter returns a
 * default when its key is absent: false, an empty string, 0 or a fresh PropertyBean. The caller
 * supplies the property object as a JSON string, and Gson decodes it on read.
 */
package com.dravirel.app.gjdrwy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dravirel.app.gjdrwy.bean.PropertyBean;

public class UserPrefs {


	public static void saveLoginMode(Context context, boolean loginMode) {
		SharedPreferences loginInfoPrefs = context.getSharedPreferences("user_info",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = loginInfoPrefs.edit();
		editor.putBoolean("loginMode", loginMode);
		// commit writes on the calling thread and returns whether it succeeded; that result is
		// ignored here and in the other setters.
		editor.commit();
	}

	public static boolean isLoginMode(Context context) {
		SharedPreferences loginInfoPrefs = context.getSharedPreferences("user_info",
				Context.MODE_PRIVATE);
		return loginInfoPrefs.getBoolean("loginMode", false);
	}

	public static void saveLoginPasswordMode(Context context, boolean loginPasswordMode) {
		SharedPreferences loginInfoPrefs = context.getSharedPreferences("user_info",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = loginInfoPrefs.edit();
		editor.putBoolean("loginPasswordMode", loginPasswordMode);
		editor.commit();
	}

	public static boolean isLoginPasswordMode(Context context) {
		SharedPreferences loginInfoPrefs = context.getSharedPreferences("user_info",
				Context.MODE_PRIVATE);
		return loginInfoPrefs.getBoolean("loginPasswordMode", false);
	}


	/**
	 * Save username
	 *
	 * @param context
	 * @param username
	 */
	public static void saveUsername(Context context, String username) {
		SharedPreferences loginInfoPrefs = context.getSharedPreferences("user_info",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = loginInfoPrefs.edit();
		editor.putString("username", username);
		editor.commit();
	}

	/**
	 * Save property bean
	 * @param context
	 * @param propertyJson
	 */
	public static void savePropertyBean(Context context, String propertyJson) {
		SharedPreferences loginInfoPrefs = context.getSharedPreferences("user_info",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = loginInfoPrefs.edit();
		// The string is stored without any check. getPropertyBean later parses it with Gson, so it
		// must be JSON that matches PropertyBean.
		editor.putString("propertyBean", propertyJson);
		editor.commit();
	}


	public static PropertyBean getPropertyBean(Context context) {
		PropertyBean propertyBean= new PropertyBean();
		Gson gson = new Gson();
		SharedPreferences loginInfoPrefs = context.getSharedPreferences(
				"user_info", Context.MODE_PRIVATE);
		String json = loginInfoPrefs.getString("propertyBean", "");
		// An empty string means nothing was saved, so a default-constructed bean is returned.
		// Malformed JSON makes fromJson throw.
		if (!"".equals(json)) {
			propertyBean = gson.fromJson(json, PropertyBean.class);
			return propertyBean;
		}
		return propertyBean;

	}

	public static String getUsername(Context context) {
		SharedPreferences loginInfoPrefs = context.getSharedPreferences(
				"user_info", Context.MODE_PRIVATE);
		String username = loginInfoPrefs.getString("username", "");
		return username;
	}


	/**
	 * Save password
	 *
	 * @param context
	 * @param password
	 */
	public static void savePassword(Context context, String password) {
		SharedPreferences loginInfoPrefs = context.getSharedPreferences("user_info",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = loginInfoPrefs.edit();
		// Stored exactly as given, and getPassword returns it unchanged.
		editor.putString("password", password);
		editor.commit();
	}



	public static String getPassword(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"user_info", Context.MODE_PRIVATE);
		String password = preferences.getString("password", "");
		return password;
	}

	public static void saveLaunchCount(Context context, int launchCount) {
		SharedPreferences loginInfoPrefs = context.getSharedPreferences("user_info",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = loginInfoPrefs.edit();
		// The count is kept under the key index, which getLaunchCount reads. The caller computes
		// the new value.
		editor.putInt("index", launchCount);
		editor.commit();
	}


	public static int getLaunchCount(Context context) {
		SharedPreferences loginInfoPrefs = context.getSharedPreferences("user_info",
				Context.MODE_PRIVATE);
		// Gives 0 until a count has been saved.
		return loginInfoPrefs.getInt("index", 0);
	}


	public static boolean isVersionUpdateNoticed(Context context, String version) {
		// preferences : mx_ver_update_noticed
		// key : "ver_update_noticed" + version
		SharedPreferences preferences = context.getSharedPreferences(
				"mx_ver_update_noticed", Context.MODE_PRIVATE);
		// Each version string has its own flag, so version X reads the key ver_update_noticedX.
		// The result is false until that key is set.
		return preferences.getBoolean("ver_update_noticed" + version, false);
	}

}
