/*
 * Base for fragments that share one HTTP helper, the application object and a single loading
 * dialog. onCreate fetches the helper and the application from the host activity and adds that
 * activity to the activity manager. showLoading dismisses any earlier dialog first, so at most one
 * is open, and dismissLoading clears the field so repeated calls do nothing.
 */
package app.helplist;

import android.support.annotation.NonNull;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import app.dialog.LoadingDialog;

import com.dravirel.app.gjdrwy.MyApplication;
import com.dravirel.app.gjdrwy.common.HttpHelper;
import com.dravirel.app.gjdrwy.utils.MHActivityManagerUtil;

public class BaseFragment extends Fragment {

	/** 全局--统一获取请求对象 */
	protected HttpHelper requestManager;
	protected MHActivityManagerUtil activityManager = MHActivityManagerUtil.getInstance();
	protected LoadingDialog loadingDialog;
	protected MyApplication app;

	protected void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	@Override
	public void onCreate(@NonNull Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestManager = HttpHelper.getInstance(getActivity());
		activityManager.addActivity(getActivity());
		app = ((MyApplication) getActivity().getApplication());
	}

	protected void showLoading(String message) {
		dismissLoading();
		loadingDialog = new LoadingDialog(getActivity(), message);
		loadingDialog.setCancelable(true);
		loadingDialog.show();
	}

}
