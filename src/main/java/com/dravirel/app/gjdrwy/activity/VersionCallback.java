/*
 * Compares the server's version configuration with MasterActivity's installed versionName and
 * versionCode, stores the download path, and shows the update dialog when either value differs.
 * Non-1 codes, parse failures and transport failures all pass without any message.
 */
package com.dravirel.app.gjdrwy.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class VersionCallback extends RequestCallBack<String> {

	final MasterActivity activity;

	VersionCallback(MasterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			JSONObject response = new JSONObject(responseInfo.result);
			int respcode = response.getInt("respcode");
			if (1 == respcode) {
				// "data" is read as a string and parsed again; getString returns an object's JSON
				// text, so the server may send either nested JSON text or an object.
				JSONObject data = new JSONObject(response.getString("data"));
				String versionName = data.getString("versionName");
				String versionCode = data.getString("versionCode");
				activity.downloadUrl = data.getString("path");
				// Example: installed 1.2/12 against server 1.2/13 shows the dialog, and equal
				// pairs leave it hidden; any mismatch triggers it, not only a newer server
				// version.
				if (!activity.versionName.equals(versionName)
						|| !activity.versionCode.equals(versionCode)) {
					activity.showUpdateDialog(versionName);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}
}
