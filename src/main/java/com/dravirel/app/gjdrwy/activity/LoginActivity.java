/*
 * Handles sign-in and the stored login preferences. onCreate runs restoreSavedState, which on
 * launches after the first restores the remember box and, when auto-login is saved, opens
 * MasterActivity at once. Tapping login validates the fields, disables the button and posts a
 * wyLogin request handled by LoginCallback. saveLoginState writes the password, username and both
 * modes to UserPrefs and switches to MasterActivity. JPush is told of every pause and resume.
 */
package com.dravirel.app.gjdrwy.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dravirel.app.gjdrwy.R;
import com.dravirel.app.gjdrwy.bean.PropertyBean;
import com.dravirel.app.gjdrwy.common.ToastUtil;
import com.dravirel.app.gjdrwy.utils.UserPrefs;

import app.dialog.ConfirmDialog;

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity {

	private PropertyBean userProperty;
	@ViewInject(R.id.et_username)
	EditText usernameView;
	@ViewInject(R.id.et_password)
	EditText passwordView;
	@ViewInject(R.id.cb_remember_password)
	CheckBox rememberCheckBox;
	@ViewInject(R.id.cb_auto_login)
	CheckBox autoLoginCheckBox;
	@ViewInject(R.id.tv_login)
	TextView loginButton;
	ConfirmDialog updateDialog;
	
	private String username;
	private String password;
	private String versionName = "";
	
	/**
	 * The dialog is built once with an OpenUrlListener bound to this activity, and later calls
	 * only show it again.
	 */
	private void showUpdateDialog(String desc) {
		if (updateDialog == null) {
			updateDialog = new ConfirmDialog(this, "新版本更新", "新版来袭，更加靓丽，Oh yeah！");
			updateDialog.setListener(new OpenUrlListener(this));
		}
		updateDialog.show();
	}
	
	private void restoreSavedState() {
		// Only after the first launch: restore check boxes and possibly log in automatically
		if (UserPrefs.getLaunchCount(this) > 0) {
			if (UserPrefs.isLoginPasswordMode(this)) {
				rememberCheckBox.setChecked(true);
			} else {
				rememberCheckBox.setChecked(false);
			}
			if (UserPrefs.isLoginMode(this)) {
				autoLoginCheckBox.setChecked(true);
				// Auto-login relies only on saved flags, with no new request. finish() does not
				// end this method, so the fields are still filled and the launch count still
				// incremented below.
				startActivity(new Intent(this, MasterActivity.class));
				finish();
			} else {
				autoLoginCheckBox.setChecked(false);
			}
		}
		
		usernameView.setText(UserPrefs.getUsername(this));
		// The password field is refilled only in remember mode; the username is always taken from
		// preferences.
		passwordView.setText(UserPrefs.isLoginPasswordMode(this) ? UserPrefs.getPassword(this) : "");
		
		// The count is bumped on every start, so the restore branch above applies from the second
		// launch on. For example, a fresh install reads 0, skips the branch and stores 1.
		UserPrefs.saveLaunchCount(this, UserPrefs.getLaunchCount(this) + 1);
		
		try {
			// If the package lookup throws, versionName keeps its initial value and that is what
			// the update check below receives.
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		if (!UserPrefs.isVersionUpdateNoticed(this, versionName)) {
			onUpdateSkipped();
		}
	}
	
	private void onUpdateSkipped() {
		
	}
	
	/**
	 * The username is checked before the password, and the first empty one shows a toast. Only
	 * when both are non-empty after trimming are the trimmed values copied into username and
	 * password, which requestLogin sends.
	 */
	private boolean validateInput() {
		boolean validated = false;
		if (usernameView.getText() == null || "".equals(usernameView.getText().toString().trim())) {
			ToastUtil.showToast(this, "请输入用户名");
		} else if (passwordView.getText() == null || "".equals(passwordView.getText().toString().trim())) {
			ToastUtil.showToast(this, "请输入用密码");
		} else {
			username = usernameView.getText().toString().trim();
			password = passwordView.getText().toString().trim();
			validated = true;
		}
		return validated;
	}
	
	private void requestLogin() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "wyLogin");
		params.addBodyParameter("username", username);
		params.addBodyParameter("password", password);
		
		requestClient.post("gjdrService/interface", params, new LoginCallback(this));
	}
	
	final void saveLoginState() {
		// The password is always saved, since every later request sends it. The remember box decides
		// whether the next start refills it and whether the username is kept or cleared to "".
		UserPrefs.savePassword(this, passwordView.getText().toString().trim());
		
		if (rememberCheckBox.isChecked()) {
			UserPrefs.saveUsername(this, usernameView.getText().toString().trim());
			UserPrefs.saveLoginPasswordMode(this, true);
		} else { 
			UserPrefs.saveUsername(this, "");
			UserPrefs.saveLoginPasswordMode(this, false);
		}

		// The auto-login flag is saved independently of the remember box, and restoreSavedState
		// reads it on the next launch to skip this screen.
		if (autoLoginCheckBox.isChecked()) {
			UserPrefs.saveLoginMode(this, true);
		} else {
			UserPrefs.saveLoginMode(this, false);
		}

		startActivity(new Intent(this, MasterActivity.class));
		finish();
	}
	
	@OnClick({R.id.tv_login})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_login:
			if (validateInput()) {
				// The button is disabled and relabelled while the request is pending, so repeated
				// taps cannot post several logins.
				loginButton.setClickable(false);
				loginButton.setText("登录中···");
				requestLogin();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		restoreSavedState();
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}
}
