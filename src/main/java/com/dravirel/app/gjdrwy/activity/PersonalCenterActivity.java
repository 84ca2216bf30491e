/*
 * Personal center screen. On creation it injects its views and fills the title and the user's
 * name, community and position from the property bean in UserPrefs. Its click handler goes back,
 * opens the change password or about screen, or asks for logout confirmation in an AlertDialog
 * whose buttons are handled by LogoutConfirmListener and CancelClickListener.
 */
package com.dravirel.app.gjdrwy.activity;

import android.support.annotation.NonNull;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dravirel.app.gjdrwy.R;
import com.dravirel.app.gjdrwy.bean.PropertyBean;
import com.dravirel.app.gjdrwy.utils.UserPrefs;

@ContentView(R.layout.activity_personal_center) 
public class PersonalCenterActivity extends BaseActivity {
	
	@ViewInject(R.id.tv_title_content)
	TextView titleView;
	
	@ViewInject(R.id.tv_name)
	TextView nameView;
	
	@ViewInject(R.id.tv_village)
	TextView villageView;

	@ViewInject(R.id.tv_job)
	TextView jobView;
	
	private PropertyBean property;

	/**
	 * The click cases share this field, so only the last started intent is kept.
	 */
	private Intent intent;
	
	private void initData() {
		titleView.setText("个人中心");
		// The bean is read at each creation, so a name or position changed in UserPrefs shows the
		// next time this screen opens.
		property = UserPrefs.getPropertyBean(this);
		nameView.setText(property.getName());
		villageView.setText(property.getXqname());
		jobView.setText("职位：" + property.getPosition());
	}

	protected void showLogoutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认退出吗?");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new LogoutConfirmListener(this));
		builder.setNegativeButton("取消", new CancelClickListener(this));
		// Nothing is logged out until the positive button's listener runs.
		builder.create().show();
	}
	
	@OnClick(value = {R.id.iv_title_back, R.id.tv_change_password, R.id.tv_about, R.id.tv_exit})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_title_back:
			finish();
			break;
		case R.id.tv_change_password:
			intent = new Intent(this, ChangePasswordActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_about:
			intent = new Intent(this, AboutActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_exit:
			showLogoutDialog();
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
