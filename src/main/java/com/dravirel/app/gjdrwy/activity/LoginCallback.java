/*
 * Handles the login reply for LoginActivity. On respcode 1 it saves the "data" JSON text as the
 * stored property bean and then calls saveLoginState; any other code toasts respmessage. Once a
 * reply or failure arrives, the login button's clickability and label are restored so the user can
 * try again.
 */
package com.dravirel.app.gjdrwy.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dravirel.app.gjdrwy.common.ToastUtil;
import com.dravirel.app.gjdrwy.utils.UserPrefs;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCallback extends RequestCallBack<String> {

	final LoginActivity activity;

	LoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			JSONObject response = new JSONObject(responseInfo.result);
		      int respcode = response.getInt("respcode");
		      if (1 == respcode) {
		        // The bean text is saved before saveLoginState runs, so any screen that reads
		        // UserPrefs.getPropertyBean afterwards sees this user.
		        UserPrefs.savePropertyBean(activity, response.getString("data"));
		        activity.saveLoginState();
		      } else {
		    	  ToastUtil.showToast(activity, response.getString("respmessage"));
		      }
		} catch (JSONException e) {
			activity.loginButton.setClickable(true);
			activity.loginButton.setText("登    录");
			e.printStackTrace();
		}
		// This runs after the try block on every path, including after a caught JSONException, so
		// the button is usable again whenever a reply arrives.
		activity.loginButton.setClickable(true);
		activity.loginButton.setText("登    录");
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.loginButton.setClickable(true);
		activity.loginButton.setText("登    录");
		ToastUtil.showToast(activity, "服务器繁忙，请稍后再试！");
	}
}
