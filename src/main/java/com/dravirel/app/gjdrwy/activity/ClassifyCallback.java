/*
 * Loads the content-type categories for MasterActivity. On respcode 1, Gson decodes the JSON array
 * under "data" into a list of ClassifyBean and stores it in the activity's classifyList, which the
 * classify filter dialog reads later. Any other code toasts respmessage, and a parse error is only
 * logged, which leaves classifyList unchanged.
 */
package com.dravirel.app.gjdrwy.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dravirel.app.gjdrwy.common.ToastUtil;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

class ClassifyCallback extends RequestCallBack<String> {

	final MasterActivity activity;

	ClassifyCallback(MasterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			JSONObject response = new JSONObject(responseInfo.result);
			Gson gson = new Gson();
			int respcode = response.getInt("respcode");
			if (1 == respcode) {
				String data = response.getString("data");
				// The TypeToken subclass keeps the generic ArrayList<ClassifyBean> type at
				// runtime, which Gson needs in order to build beans rather than plain maps.
				Type listType = new ClassifyTypeToken(this).getType();
				activity.classifyList = gson.fromJson(data, listType);
			} else {
				ToastUtil.showToast(activity, response.getString("respmessage"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtil.showToast(activity, "服务器繁忙，请稍后再试！");
	}
}
