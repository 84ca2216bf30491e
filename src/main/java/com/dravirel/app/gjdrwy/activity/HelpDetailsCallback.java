/*
 * Fetches one help record for HelpDetailsActivity. When respcode is "1", it decodes "data" into a
 * HelpBean, stores it in detailBean, asks the activity to fill its views and hides the loading
 * view; other codes toast respmessage. Every path dismisses the progress indicator, including
 * parse errors and transport failures.
 */
package com.dravirel.app.gjdrwy.activity;

import android.view.View;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dravirel.app.gjdrwy.bean.HelpBean;
import com.dravirel.app.gjdrwy.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class HelpDetailsCallback extends RequestCallBack<String> {

	final HelpDetailsActivity activity;

	HelpDetailsCallback(HelpDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			JSONObject response = new JSONObject(responseInfo.result);
		    Gson gson = new Gson();
	        // respcode is read as a string here, and org.json's getString turns a number into
	        // text, so both a JSON 1 and "1" match.
	        if ("1".equals(response.getString("respcode"))) {
	        	activity.detailBean = gson.fromJson(
	                response.getString("data"),
	                HelpBean.class);
	        	activity.fillData();
	        	activity.loadingView.setVisibility(View.GONE);
	        } else {
	          ToastUtil.showToast(activity, response.getString("respmessage"));
	        }
	        activity.dismissProgress();
		} catch (JSONException e) {
			activity.dismissProgress();
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.dismissProgress();
		ToastUtil.showToast(activity, "服务器繁忙，请稍后再试！");
	}
}
