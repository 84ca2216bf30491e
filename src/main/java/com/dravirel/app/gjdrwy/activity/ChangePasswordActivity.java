/*
 * Changes the logged-in user's password. onCreate injects the views, and initData loads the stored
 * property bean, username and password. The confirm button runs validateInput, and only if it
 * passes does it post a wyModifyPassword request handled by ChangePasswordCallback and show a
 * loading dialog. Cancel and the back icon finish without sending anything, and closeActivity
 * exposes finish publicly.
 */
package com.dravirel.app.gjdrwy.activity;

import android.support.annotation.NonNull;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dravirel.app.gjdrwy.R;
import com.dravirel.app.gjdrwy.bean.PropertyBean;
import com.dravirel.app.gjdrwy.common.ToastUtil;
import com.dravirel.app.gjdrwy.utils.UserPrefs;

@ContentView(R.layout.activity_change_password)
public class ChangePasswordActivity extends BaseActivity {

	@ViewInject(R.id.tv_title_content)
	TextView titleView;
	@ViewInject(R.id.et_old_password)
	EditText oldPasswordView;
	@ViewInject(R.id.et_new_password)
	EditText newPasswordView;
	@ViewInject(R.id.et_new_password_two)
	EditText confirmPasswordView;
	
	private PropertyBean userProperty;
	private String savedUsername;
	private String savedPassword;
	/**
	 * Set only by validateInput on success and read by submitChangePassword, so it holds the last
	 * validated value.
	 */
	String newPassword;
	
	private void initData() {
		titleView.setText("修改密码");
		userProperty = UserPrefs.getPropertyBean(this);
		savedUsername = UserPrefs.getUsername(this);
		savedPassword = UserPrefs.getPassword(this);
	}
	
	/**
	 * Checks run in a fixed order and stop at the first failure, each showing a toast. The order
	 * is: old password empty, old password not equal to the stored one after trimming, new
	 * password empty, confirmation empty, new and confirmation differ. For example, old "abc"
	 * matching the stored "abc", with new "x1" and confirmation "x1", passes and stores "x1".
	 */
	private boolean validateInput() {
		boolean validated = false;
		
		if (oldPasswordView.getText() == null || "".equals(oldPasswordView.getText().toString().trim())) {
			ToastUtil.showToast(this, "请输入原密码！");
		} else {
			if (!savedPassword.equals(oldPasswordView.getText().toString().trim())) {
				ToastUtil.showToast(this, "原密码输入错误，请重新输入！");
			} else {
				if (newPasswordView.getText().toString().trim() == null || "".equals(newPasswordView.getText().toString().trim())) {
					ToastUtil.showToast(this, "请输入新密码！");
				} else {
					if (confirmPasswordView.getText().toString().trim() == null || "".equals(confirmPasswordView.getText().toString().trim())) {
						ToastUtil.showToast(this, "请输入确认新密码！");
					} else {
						if (!newPasswordView.getText().toString().trim().equals(confirmPasswordView.getText().toString().trim())) {
							ToastUtil.showToast(this, "请保证新密码和确认新密码一致！");
						} else {
							newPassword = newPasswordView.getText().toString().trim();
							validated = true;
						}
					}
				}
			}
		}
		return validated;
	}
	
	private void submitChangePassword() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "wyModifyPassword");
		// userProperty comes from preferences in initData; its id and online key go with the
		// stored password to identify the session.
		params.addBodyParameter("wyygId", userProperty.getWyygId());
		params.addBodyParameter("password", savedPassword);
		params.addBodyParameter("onlineKey", userProperty.getOnlineKey());
		params.addBodyParameter("oldPassword", savedPassword);
		params.addBodyParameter("newPassword", newPassword);
		
		requestClient.post("gjdrService/interface", params, new ChangePasswordCallback(this));
	}
	
	public void closeActivity() {
		this.finish();
	}

	@OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.iv_title_back})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			this.finish();
			break;
		case R.id.tv_confirm:
			if (validateInput()) {
				submitChangePassword();
				// post returns before the response arrives, so the dialog is shown while the
				// request is pending.
				showProgress("");
			}
			break;
		case R.id.iv_title_back:
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(@NonNull Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		initData();
	}
}
