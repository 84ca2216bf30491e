/*
 * Search screen over help records. The search button appears only while the text field is
 * non-empty; pressing it checks the input, clears helpList and posts a wyHelpRecordList request
 * carrying the user's id, password, onlineKey, the page and a page size of 10.
 * SearchResponseCallback handles the reply. The list view shows helpList through
 * HelpSearchAdapter, and tapping a row opens HelpDetailsActivity with that record. A header
 * refresh moves on to the next page.
 */
package com.dravirel.app.gjdrwy.activity;

import android.support.annotation.NonNull;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dravirel.app.gjdrwy.R;
import com.dravirel.app.gjdrwy.bean.HelpBean;
import com.dravirel.app.gjdrwy.bean.PropertyBean;
import com.dravirel.app.gjdrwy.common.ToastUtil;
import com.dravirel.app.gjdrwy.utils.UserPrefs;
import com.dravirel.app.gjdrwy.widget.PullToRefreshView;
import app.adapter.HelpMasterAdapter;
import app.adapter.HelpSearchAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_search) 
public class SearchActivity extends BaseActivity implements PullToRefreshView.HeaderRefreshListener, PullToRefreshView.FooterRefreshListener {

	@ViewInject(R.id.ptrf_search_content)
	PullToRefreshView refreshView;
	
	@ViewInject(R.id.tv_title_content)
	TextView tvTitle;
	
	@ViewInject(R.id.tv_search)
	TextView tvSearch;
	
	@ViewInject(R.id.et_search)
	EditText etSearch;
	
	@ViewInject(R.id.lv_content)
	ListView lvContent;
	
	private HelpMasterAdapter listHelper;
	
	private PropertyBean user;

	private String password;
	
	/**
	 * The adapter is built on this same instance, so the list must be changed in place rather than
	 * replaced.
	 */
	List<HelpBean> helpList;
	
	private HelpSearchAdapter adapter;

	private Drawable searchIcon;

	/**
	 * Page number sent with each request, starting at 1.
	 */
	int page = 1;
	/**
	 * It stays 0 in this code, so requests omit the typeId parameter, which is sent only for
	 * positive values.
	 */
	private int typeId = 0;
	
	private void init() {
		tvTitle.setText("搜索");
		// The bounds must be set by hand because setCompoundDrawables, unlike its
		// WithIntrinsicBounds variant, uses the drawable's own bounds.
		searchIcon = getResources().getDrawable(R.drawable.common_search);
		searchIcon.setBounds(0, 0, searchIcon.getMinimumWidth(),searchIcon.getMinimumHeight());
		etSearch.setCompoundDrawables(searchIcon, null, null, null);
		tvSearch.setVisibility(View.GONE);
		etSearch.addTextChangedListener(new SearchTextWatcher());
		helpList = new ArrayList<HelpBean>();
		adapter = new HelpSearchAdapter(helpList, this);
		lvContent.setAdapter(adapter);

		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setEnablePullTorefresh(false);
		
		user = UserPrefs.getPropertyBean(this);
		// Credentials are read once at init and reused for every request from this screen.
		password = UserPrefs.getPassword(this);
		refreshList();
	}
	
	private boolean checkInput() {
		// Whitespace-only input is rejected: "  " trims to "", so the prompt toast shows and false
		// is returned.
		if (etSearch.getText().toString().trim() == null
				|| "".equals(etSearch.getText().toString().trim())) {
			ToastUtil.showToast(this, "请输入搜索内容！");
			return false;
		}
		return true;
	}
	
	public class SearchTextWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			// While there is text, the icon moves from the left of the field to the right and the
			// search button appears; clearing the text restores the state set in init.
			if ("".equals(s.toString())) {
				etSearch.setCompoundDrawables(searchIcon, null, null, null);
				tvSearch.setVisibility(View.GONE);
			} else {
				etSearch.setCompoundDrawables(null, null, searchIcon, null);
				tvSearch.setVisibility(View.VISIBLE);				
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

	}
	
	public void openDetail(int position) {
		Intent intent = new Intent(this, HelpDetailsActivity.class);
		// position must be within helpList; putExtra accepts the bean only because HelpBean is
		// Serializable or Parcelable, one of the extra types Android allows.
		intent.putExtra("helpBean", helpList.get(position));
		startActivity(intent);
	}
	
	@OnClick(value = {R.id.iv_title_back, R.id.tv_search})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_title_back:
			finish();
			break;
		case R.id.tv_search:
			String search = etSearch.getText().toString().trim();
			if (checkInput()) {
				showProgress("");
				// Clearing before the request means results from the previous search are gone even
				// if this request fails.
				helpList.clear();
				requestSearch();
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(@NonNull Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		init();
	}

	final void stopRefreshing() {
		refreshView.completeRefresh();
	}
	private void requestSearch() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "wyHelpRecordList");
		params.addBodyParameter("wyygId", user.getWyygId());
		params.addBodyParameter("password", password);
		params.addBodyParameter("onlineKey", user.getOnlineKey());
		if (typeId > 0) {
			params.addBodyParameter("typeId", typeId + "");
		}
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("pageSize", "10");
		
		requestClient.post("gjdrService/interface", params, new SearchResponseCallback(this));
	}
	/**
	 * Only notifies the adapter and fetches nothing; at init helpList is still empty.
	 */
	public void refreshList() {
		adapter.notifyDataSetChanged();
	}
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// page is incremented before the request, so the first header refresh asks for page 2.
		page++;
		requestSearch();
	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
	}
}
