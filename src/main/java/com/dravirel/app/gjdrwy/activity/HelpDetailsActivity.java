/*
 * Shows one help request's details. The caller supplies a HelpBean under the "helpBean" intent
 * extra, which gives the id sent in a wyHelpDetail request handled by HelpDetailsCallback.
 * fillData draws only from the detailBean field and does nothing while it is null, so the call
 * right after requestDetail has effect only if detailBean is already set. The selected bean's
 * state, not the fetched one's, decides which sections are visible. The fetched images string
 * feeds picList, which HelpDetailAdapter shows.
 */
package com.dravirel.app.gjdrwy.activity;

import android.support.annotation.NonNull;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dravirel.app.gjdrwy.R;
import com.dravirel.app.gjdrwy.bean.HelpBean;
import com.dravirel.app.gjdrwy.bean.PropertyBean;
import com.dravirel.app.gjdrwy.utils.UserPrefs;
import com.dravirel.app.gjdrwy.widget.MyListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.HelpDetailAdapter;

@ContentView(R.layout.activity_help_details)
@SuppressLint("NewApi")
public class HelpDetailsActivity extends BaseActivity {

	@ViewInject(R.id.tv_title_content)
	TextView titleView;
	@ViewInject(R.id.tv_pending)
	TextView pendingView;
	@ViewInject(R.id.tv_complete)
	TextView completeView;
	@ViewInject(R.id.ll_handle_info)
	LinearLayout handleInfoLayout;
	@ViewInject(R.id.ll_evaluate_info)
	LinearLayout evaluateInfoLayout;
	@ViewInject(R.id.lv_content_pic)
	MyListView picListView;
	@ViewInject(R.id.tv_order_num)
	TextView orderNumView;
	@ViewInject(R.id.tv_start_data)
	TextView startTimeView;
	@ViewInject(R.id.tv_end_data)
	TextView endTimeView;
	@ViewInject(R.id.tv_do_content)
	TextView tempContentView;
	@ViewInject(R.id.tv_remark)
	TextView remarkView;
	@ViewInject(R.id.tv_help_content)
	TextView helpContentView;
	@ViewInject(R.id.rb_evaluate)
	RatingBar ratingBar;
	@ViewInject(R.id.tv_evaluate_data)
	TextView commentTimeView;
	@ViewInject(R.id.tv_evaluate_content)
	TextView commentContentView;
	@ViewInject(R.id.v_loading)
	View loadingView;
	private HelpBean selectedHelp;
	private PropertyBean userProperty;
	private String password;
	private List<String> picList;
	private HelpDetailAdapter picAdapter;
	/**
	 * Package-visible and read by fillData; it is not assigned within this class.
	 */
	HelpBean detailBean;
	
	private void initView() {
		titleView.setText("帮助详情");
		// The caller must pass a HelpBean under "helpBean", because requestDetail and fillData
		// both call methods on selectedHelp.
		selectedHelp = (HelpBean) getIntent().getSerializableExtra("helpBean");
		userProperty = UserPrefs.getPropertyBean(this);
		password = UserPrefs.getPassword(this);
		picList = new ArrayList<String>();
		// The adapter wraps picList itself, so entries later added to picList appear after
		// notifyDataSetChanged without a new adapter.
		picAdapter = new HelpDetailAdapter(picList);
		picListView.setAdapter(picAdapter);
		
		requestDetail();
		fillData();
	}
	
	final void fillData() {
		if (detailBean != null) {
			// State 0 hides the handling and evaluation sections and the end time and shows the
			// pending label. State 1 shows them with the complete label. Any other value leaves
			// the visibilities as the layout set them.
			if (selectedHelp.getState() == 0) {
				handleInfoLayout.setVisibility(View.GONE);
				evaluateInfoLayout.setVisibility(View.GONE);
				pendingView.setVisibility(View.VISIBLE);
				completeView.setVisibility(View.GONE);
				endTimeView.setVisibility(View.GONE);
			} else if (1 == selectedHelp.getState()) {
				handleInfoLayout.setVisibility(View.VISIBLE);
				evaluateInfoLayout.setVisibility(View.VISIBLE);
				pendingView.setVisibility(View.GONE);
				completeView.setVisibility(View.VISIBLE);
				endTimeView.setVisibility(View.VISIBLE);
			}
			orderNumView.setText("单号：" + detailBean.getOrderNumber());
			startTimeView.setText("求助时间：" + detailBean.getHelpTime());
			endTimeView.setText("处理时间：" + detailBean.getDoTime());
			tempContentView.setText(detailBean.getTempContent());
			remarkView.setText(detailBean.getRemark());
			helpContentView.setText(detailBean.getHelpContent());
			if (detailBean.getImages() != null && !"".equals(detailBean.getImages())) {
				// Images arrive as one comma-separated string, so "a.jpg,b.jpg" becomes two
				// entries, appended to whatever picList already holds.
				picList.addAll(Arrays.asList(detailBean.getImages().split(",")));
			}
			if (picList.size() > 0) {
				picAdapter.notifyDataSetChanged();
			}
			// The score string is parsed as an integer, so "4" sets four stars. A null or empty
			// score leaves the bar unchanged, and a non-numeric one throws NumberFormatException.
			if (detailBean.getScore() != null && !"".equals(detailBean.getScore())) { ratingBar.setRating(Integer.parseInt(detailBean.getScore()));
			}
			commentTimeView.setText(detailBean.getCommentTime());
			commentContentView.setText(detailBean.getContent());
		}
	}
	
	private void requestDetail() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "wyHelpDetail");
		params.addBodyParameter("wyygId", userProperty.getWyygId());
		params.addBodyParameter("password", password);
		params.addBodyParameter("onlineKey", userProperty.getOnlineKey());
		params.addBodyParameter("helpId", selectedHelp.getId());
		
		requestClient.post("gjdrService/interface", params, new HelpDetailsCallback(this));
	}
	
	@OnClick({R.id.iv_title_back}) 
	public void onClick(View v) {
		switch (v.getId()) { 
		case R.id.iv_title_back:
			this.finish(); 
			break;
		} 
	} 

	@Override
	protected void onCreate(@NonNull Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		initView();
	}
}
