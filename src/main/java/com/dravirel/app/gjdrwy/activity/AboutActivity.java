/*
 * Shows a static page from activity_about whose only behaviour is setting the title text and
 * closing when the title bar's back icon is tapped.
 */
package com.dravirel.app.gjdrwy.activity;

import android.support.annotation.NonNull;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dravirel.app.gjdrwy.R;

@ContentView(R.layout.activity_about)
public class AboutActivity extends BaseActivity {

	@ViewInject(R.id.tv_title_content)
	TextView titleView;
	
	private void initTitle() {
		titleView.setText("关于");
	}
	
	@OnClick({R.id.iv_title_back})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(@NonNull Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This injection fills titleView from the @ViewInject field, so it must run before
		// initTitle, or setText would hit a null field.
		ViewUtils.inject(this);
		initTitle();
	}
}
