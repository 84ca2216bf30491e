/*
 * Shows a paged list of help records fetched from the server, for one status tab chosen by
 * newInstance's argument and an optional type filter. initView runs from onActivityCreated after
 * the views are injected; it builds the empty list and adapter, then requests the current page.
 * HelpListCallback appends results to helpList, calls updateView and finishRefresh, and steps page
 * back when a page fails or comes back empty. Each updateView also reports the list size to the
 * host, which must be a MasterActivity because of the cast.
 */
package app.helplist;

import android.support.annotation.NonNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.adapter.HelpMasterAdapter;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dravirel.app.gjdrwy.R;
import com.dravirel.app.gjdrwy.activity.HelpDetailsActivity;
import com.dravirel.app.gjdrwy.activity.MasterActivity;
import com.dravirel.app.gjdrwy.bean.HelpBean;
import com.dravirel.app.gjdrwy.bean.PropertyBean;
import com.dravirel.app.gjdrwy.utils.UserPrefs;
import com.dravirel.app.gjdrwy.widget.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class HelpListFragment extends BaseFragment implements PullToRefreshView.HeaderRefreshListener, PullToRefreshView.FooterRefreshListener {
	private MasterActivity activity;
	/**
	 * Page requested by the next call. It starts at 1 and is shared with HelpListCallback, which
	 * lowers it, never below 1, after an empty or failed page.
	 */
	int page = 1;
	List<HelpBean> helpList;
	/**
	 * A value of 0 means no type filter; only values above 0 are sent as typeId.
	 */
	private int typeId = 0;
	@ViewInject(R.id.ptrv_content)
	PullToRefreshView refreshView;
	@ViewInject(R.id.lv_content)
	ListView listView;
	@ViewInject(R.id.ll_no_content)
	LinearLayout emptyView;
	private HelpMasterAdapter adapter;
	private PropertyBean property;
	private int status;
	private String password;

	public static HelpListFragment newInstance(int status) {
		HelpListFragment fragment = new HelpListFragment();
		Bundle args = new Bundle();
		args.putInt("index", status);
		fragment.setArguments(args);
		return fragment;
	}

	private void initView() {
		activity = (MasterActivity) getActivity();
		status = getArguments().getInt("index");
		helpList = new ArrayList<HelpBean>();
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setEnablePullTorefresh(false);
		adapter = new HelpMasterAdapter(this, helpList);
		listView.setAdapter(adapter);
		property = UserPrefs.getPropertyBean(getActivity());
		password = UserPrefs.getPassword(getActivity());
		// Runs before loading, so the empty view and a count of 0 show until the first page
		// arrives.
		updateView();
		loadHelpList();
	}

	final void updateView() {
		if (helpList.size() > 0) {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		activity.updateCount(status, helpList.size());
		adapter.notifyDataSetChanged();
	}

	final void finishRefresh() {
		refreshView.completeRefresh();
	}

	private void loadHelpList() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "wyHelpRecordList");
		params.addBodyParameter("wyygId", property.getWyygId());
		params.addBodyParameter("password", password);
		params.addBodyParameter("onlineKey", property.getOnlineKey());
		if (typeId > 0) {
			params.addBodyParameter("typeId", typeId + "");
		}
		// Tab 1 asks the server for status 0 and tab 2 for status 2; any other tab sends no
		// status.
		switch (status) {
		case 1:
			params.addBodyParameter("status", "0");
			break;
		case 2:
			params.addBodyParameter("status", "2");
			break;
		}
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("pageSize", "10");
		requestManager.post("gjdrService/interface", params, new HelpListCallback(this));
	}

	@Override
	@NonNull
	public View onCreateView(LayoutInflater inflater, @NonNull ViewGroup container, @NonNull Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_master, container, false);
		ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {

	}

	/**
	 * Pulling the header requests the next page, which is appended. The callback steps page back
	 * if that page comes back empty or the request fails.
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		page++;
		loadHelpList();
	}

	/**
	 * The index is a position in helpList, the list the adapter displays, and the chosen record
	 * goes to the details screen as the helpBean extra.
	 */
	public void openDetail(int index) {
		Intent intent = new Intent(getActivity(), HelpDetailsActivity.class);
		intent.putExtra("helpBean", helpList.get(index));
		startActivity(intent);
	}

	@Override
	public void onActivityCreated(@NonNull Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	public int getTypeId() {
		return typeId;
	}

	/**
	 * Drops the records of the previous type and reloads from page 1.
	 */
	public void setTypeId(int typeId) {
		this.typeId = typeId;
		helpList.clear();
		page = 1;
		// Runs before the request, so the empty view and a count of 0 show until the new page
		// arrives.
		updateView();
		loadHelpList();
	}

}
