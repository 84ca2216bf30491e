/*
 * Handles the server's reply to a password change for ChangePasswordActivity and reads that
 * activity's newPassword field when the change succeeds. Both callbacks dismiss the progress
 * indicator, so the activity is expected to show it before sending the request.
 */
package com.dravirel.app.gjdrwy.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dravirel.app.gjdrwy.common.ToastUtil;
import com.dravirel.app.gjdrwy.utils.UserPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A respcode of 1 stores the new password and closes the activity. Any other code shows the
 * server's respmessage.
 */
class ChangePasswordCallback extends RequestCallBack<String> {

	final ChangePasswordActivity activity;

	ChangePasswordCallback(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			// Invalid JSON or a missing respcode throws JSONException, and the catch only logs it,
			// so the user sees no message; dismissProgress below still runs.
			JSONObject response = new JSONObject(responseInfo.result);
		      int respcode = response.getInt("respcode");
		      if (1 == respcode) {
		    	  UserPrefs.savePassword(activity, activity.newPassword);
		    	  activity.closeActivity();
		      } else {
		    	  ToastUtil.showToast(activity, response.getString("respmessage"));
		      }
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.dismissProgress();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Transport errors show a fixed busy-server toast instead of the server's own message.
		activity.dismissProgress();
		ToastUtil.showToast(activity, "服务器繁忙，请稍后再试！");
	}
}
