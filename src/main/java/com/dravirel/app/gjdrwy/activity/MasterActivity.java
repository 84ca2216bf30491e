/*
 * Main screen after login. It shows the user's name, community and position from the stored
 * property bean, hosts three HelpListFragment pages in a ViewPager with a tab strip, and shows
 * per-tab counts reported through updateCount. On creation it reads the installed version, builds
 * the tabs and starts two requests: their callbacks fill classifyList and, when the server's
 * version differs, open an update dialog. The classify button opens a filter dialog only when
 * tabIndex is 2, and the chosen category goes to that page's fragment.
 */
package com.dravirel.app.gjdrwy.activity;

import android.support.annotation.NonNull;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dravirel.app.gjdrwy.R;
import com.dravirel.app.gjdrwy.bean.ClassifyBean;
import com.dravirel.app.gjdrwy.bean.InitFragmentBean;
import com.dravirel.app.gjdrwy.bean.PropertyBean;
import com.dravirel.app.gjdrwy.common.ToastUtil;
import com.dravirel.app.gjdrwy.utils.MiscUtils;
import com.dravirel.app.gjdrwy.utils.UserPrefs;
import com.dravirel.app.gjdrwy.widget.PagerSlidingTabStrip;
import com.dravirel.app.gjdrwy.widget.ViewPagerCompat;
import app.dialog.ClassifyFilterFragment;
import app.dialog.ConfirmDialog;
import app.helplist.HelpListFragment;

import java.util.ArrayList;
import java.util.List;

import android.support.v4.view.ViewPager;

@ContentView(R.layout.activity_master)
public class MasterActivity extends BaseActivity {
	
	@ViewInject(R.id.tv_name)
	TextView tvName;
	
	@ViewInject(R.id.tv_village)
	TextView tvVillage;
	
	@ViewInject(R.id.iv_search)
	ImageView ivSearch;
	
	@ViewInject(R.id.tv_job)
	TextView tvJob;
	
	@ViewInject(R.id.tv_qb_num)
	TextView tvQbNum;
	
	@ViewInject(R.id.tv_dcl_num)
	TextView tvDclNum;
	
	@ViewInject(R.id.tv_ycl_num)
	TextView tvYclNum;
	
	@ViewInject(R.id.psts_title)
	PagerSlidingTabStrip pstsTitle;
	
	@ViewInject(R.id.vp_content)
	ViewPagerCompat vpContent;
	
	/**
	 * The click handler reuses this field for each navigation, so it only holds the intent started
	 * last.
	 */
	private Intent intent;
	
	/**
	 * Time of the last back press that showed the exit hint; zero means none yet.
	 */
	private long lastBackPressTime = 0;
	
	private PropertyBean property;
	
	/**
	 * ClassifyCallback fills this asynchronously, so it stays null until that reply arrives; the
	 * classify button checks for null and empty before using it.
	 */
	ArrayList<ClassifyBean> classifyList;
	
	/**
	 * showUpdateDialog creates it on first use, and UpdateListener dismisses it after opening the
	 * download link.
	 */
	ConfirmDialog updateDialog;
	
	/**
	 * VersionCallback sets this from the server's "path" field, and UpdateListener reads it.
	 */
	String downloadUrl;
	/**
	 * checkVersion fills versionName and versionCode as text; if the package lookup fails they
	 * stay empty, so any non-empty server version then compares as different.
	 */
	String versionName = "";
	String versionCode = "";
	
	private ClassifyFilterFragment classifyDialog;
	
	/**
	 * Indexed by page position in TabPagerAdapter, and at entry 2 by refreshTabFragment.
	 */
	private List<InitFragmentBean> fragmentBeans = new ArrayList<InitFragmentBean>();
	
	/**
	 * Holds the last index passed to updateCount, not the ViewPager's current selection; classify
	 * filtering and refreshTabFragment act only when it is 2.
	 */
	private int tabIndex = 0;

	private String cachedTitle;

	private String cachedMessage;

	private String cachedUrl;

	@OnClick(value = { R.id.ll_has_info, R.id.iv_search, R.id.iv_classify })
	private void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.ll_has_info:
			intent = new Intent(this, PersonalCenterActivity.class);
			startActivity(intent);
			break;
		case R.id.iv_search:
			intent = new Intent(this, SearchActivity.class);
			startActivity(intent);
			break;
		case R.id.iv_classify:
			// On any other tabIndex the click does nothing.
			if (tabIndex == 2) {
				if (classifyList != null && classifyList.size() > 0) {
					FragmentManager fragmentManager = getSupportFragmentManager();
					FragmentTransaction transaction = fragmentManager.beginTransaction();
					// A new dialog is built on each click so it shows the current classifyList;
					// the field keeps it so ClassifyDialogListener can dismiss it.
					classifyDialog = new ClassifyFilterFragment();
					classifyDialog.setListener(new ClassifyDialogListener());
					classifyDialog.setClassifies(classifyList);
					classifyDialog.show(transaction, "ClassifySearchDialog");
				} else {
					ToastUtil.showToast(this, "暂无分类信息");
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Resets fragmentBeans to four empty entries before the new adapter can call getItem, which
	 * indexes this list by position. This runs again on every onResume, so the entries are filled
	 * again as the new adapter instantiates its pages.
	 */
	private void initTabs(PagerSlidingTabStrip tabs, ViewPagerCompat pager) {
		
		fragmentBeans.clear();
		
		for (int i = 0; i < 4; i++) {
			fragmentBeans.add(new InitFragmentBean());
		}
		
		pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
		tabs.setViewPager(pager);		
	}
	
	/**
	 * checkVersion must fill versionName and versionCode before loadVersionConfig's reply compares
	 * against them; loadUserInfo builds the tabs before either request completes.
	 */
	private void init() {
		checkVersion();
		loadUserInfo();
		loadClassifyList();
		loadVersionConfig();
	}

	/**
	 * onResume also calls this, so the adapter is replaced and the header text is reread on each
	 * return to the screen, picking up any change in the stored property bean.
	 */
	private void loadUserInfo() {
		initTabs(pstsTitle, vpContent);
		
		pstsTitle.setOnPageChangeListener(new PageChangeListener());
		
		// The bean is used here without a null check, so this screen depends on LoginCallback
		// having saved it first.
		property = UserPrefs.getPropertyBean(this);
		tvName.setText(property.getName());
		tvVillage.setText(property.getXqname());
		tvJob.setText("职位：" + property.getPosition());
	}

	private void checkVersion() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionName = info.versionName;
			versionCode = info.versionCode + "";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The check is keyed by the versionName just read from the package manager.
		if(!UserPrefs.isVersionUpdateNoticed(this, versionName)) {
			onVersionMismatch();
		}
	}

	private void onVersionMismatch() {
	}

	private void loadClassifyList() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "getContentTypeList");
		requestClient.get("gjdrService/interface?method=getContentTypeList", new ClassifyCallback(this));
	}
	private void loadVersionConfig() {
		// typeVer and type are fixed query values, and VersionCallback compares the reply with
		// versionName and versionCode.
		requestClient.get("gjdrService/interface?method=queryVerConfiguration&typeVer=1&type=2", new VersionCallback(this));
	}
	/**
	 * Writes num into the counter for tab idx (0, 1 or 2) and records idx in tabIndex; any other
	 * idx still updates tabIndex but changes no counter. For example, updateCount(2, 5) shows "5"
	 * in tvYclNum and turns on classify filtering.
	 */
	public void updateCount(int idx, int num) {
		tabIndex = idx;
		switch (idx) {
		case 0:
			tvQbNum.setText(num + "");
			break;
		case 1:
			tvDclNum.setText(num + "");
			break;
		case 2:
			tvYclNum.setText(num + "");
			break;
		}
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // The back key skips super.onKeyDown, so the default back handling does not start from
        // this method; handleBack chooses between showing the hint and exiting.
        boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack(); 
        }else{
            handled = super.onKeyDown(keyCode, event);
        }
		return handled;
    }
	
	public void handleBack() {
		// Example: a press at 10000 ms with lastBackPressTime 0 shows the hint and records 10000.
		// A second press at 11500 falls within 2000 ms and exits the app, while one at 12500 shows
		// the hint again.
		if (System.currentTimeMillis() - lastBackPressTime > 2000) {
			ToastUtil.showToast(this, getString(R.string.more_click_to_exit));
			lastBackPressTime = System.currentTimeMillis();
		} else {
			MiscUtils.exitApp();
		}
	}
	
	
	@Override
	protected void onCreate(@NonNull Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		init();
	}
	
	/**
	 * Creates each page's HelpListFragment on first request and caches it in fragmentBeans, so
	 * later calls return the same instance. A page that the FragmentManager still holds, as after
	 * onResume, is reused without getItem and cached by instantiateItem. refreshTabFragment relies
	 * on entry 2 holding that instance.
	 */
	public class TabPagerAdapter extends FragmentPagerAdapter {

		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// isNewInstance marks a slot that getItem has already filled. initTabs replaces every
			// slot with a fresh bean, so after a resume any page the pager asks for gets a new
			// fragment.
			if (!fragmentBeans.get(position).isNewInstance()) {
				fragmentBeans.get(position).setFragment(HelpListFragment.newInstance(position));
				fragmentBeans.get(position).setIsNewInstance(true);
			}
			return fragmentBeans.get(position).getFragment();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			// Replaces the slot with the fragment the FragmentManager returned, which can be a
			// restored one rather than the one getItem made.
			fragmentBeans.get(position).setFragment(fragment);
			return fragment;
		}

		@Override
		public int getCount() {
			// Three pages, positions 0 to 2, match the three counters in updateCount; the adapter
			// never reaches the fourth entry of fragmentBeans.
			return 3;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// No titles are supplied, so the tab strip gets null for every position.
			return null;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		loadUserInfo();
	}

	public class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {

			// Each counter's visibility follows that view's own selected state; the new position
			// is not read here.
			if (tvQbNum.isSelected()) {
				tvQbNum.setVisibility(View.VISIBLE);
			} else {
				tvQbNum.setVisibility(View.GONE);
			}
			if (tvDclNum.isSelected()) {
				tvDclNum.setVisibility(View.VISIBLE);
			} else {
				tvDclNum.setVisibility(View.GONE);
			}
			if (tvYclNum.isSelected()) {
				tvYclNum.setVisibility(View.VISIBLE);
			} else {
				tvYclNum.setVisibility(View.GONE);
			}
		}
	}

	public class ClassifyDialogListener implements ClassifyFilterFragment.FilterListener {

		@Override
		public void onBack() {
			classifyDialog.dismiss();
		}

		@Override
		public void onItemSelected(int position) {			
			// The category id arrives as a string and is parsed here, so a non-numeric id throws
			// NumberFormatException before the dialog is dismissed.
			refreshTabFragment(Integer.parseInt(classifyList.get(position).getId()));
			classifyDialog.dismiss();
		}
	}

	private void refreshTabFragment(int id) {
		if (tabIndex == 2) {
			
			// Entry 2 holds a fragment only once page 2 has gone through getItem or
			// instantiateItem.
			HelpListFragment fragment = (HelpListFragment) fragmentBeans.get(2).getFragment();
			fragment.setTypeId(id);
		}
	}
	
	void showUpdateDialog(String version) {
		
		// Built once and then reused; the version argument does not appear in the dialog text.
		if (updateDialog == null) {
			updateDialog = new ConfirmDialog(this, "新版本更新", "新版来袭，更加靓丽，Oh yeah！");
			updateDialog.setListener(new UpdateListener(this));
		}
		updateDialog.show();		
	}
}
