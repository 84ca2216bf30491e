package app.helplist;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dravirel.app.gjdrwy.bean.HelpBean;
import com.dravirel.app.gjdrwy.common.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the fragment's helpList and page fields directly through package access.
 */
class HelpListCallback extends RequestCallBack<String> {
		final HelpListFragment fragment;

		HelpListCallback(HelpListFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			// A failed page is undone like an empty one, so the next pull asks for it again.
			fragment.page = (fragment.page - 1) < 1 ? 1 : (fragment.page - 1);
			fragment.finishRefresh();
			ToastUtil.showToast(fragment.getActivity(), "服务器繁忙，请稍后再试！");
		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			List<HelpBean> recordList = new ArrayList<HelpBean>();
			try {
				JSONObject jsonObject = new JSONObject(responseInfo.result);
				Gson gson = new Gson();
				// A respcode of 1 means success; any other code shows the server's respmessage and
				// undoes the page like a failed request.
				if (1 == jsonObject.getInt("respcode")) {
					Type helpBeanListType = new HelpBeanListType(this).getType();
					recordList = gson.fromJson(jsonObject.getString("data"), helpBeanListType);
					if (recordList.size() > 0) {
						fragment.helpList.addAll(recordList);
						fragment.updateView();
					} else {
						// An empty page undoes the increment, never going below 1: page 4 becomes
						// 3, and page 1 stays 1.
						fragment.page = (fragment.page - 1) < 1 ? 1 : (fragment.page - 1);
					}
					fragment.finishRefresh();
				} else {
					ToastUtil.showToast(fragment.getActivity(), jsonObject.getString("respmessage"));
					fragment.page = (fragment.page - 1) < 1 ? 1 : (fragment.page - 1);
					fragment.finishRefresh();
				}
			} catch (JSONException e) {
				// A reply that cannot be read is undone like a failed request.
				fragment.page = (fragment.page - 1) < 1 ? 1 : (fragment.page - 1);
				fragment.finishRefresh();
				e.printStackTrace();
			}
		}
	}
