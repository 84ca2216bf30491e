package com.dravirel.app.gjdrwy.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of tabs for a ViewPager. The tabs are this view's own children from the layout; the tab
 * of the current page is selected (and with it the views inside it), the others are not.
 */
public class PagerSlidingTabStrip extends LinearLayout implements ViewPager.OnPageChangeListener {

	private ViewPager viewPager;

	private ViewPager.OnPageChangeListener onPageChangeListener;

	public PagerSlidingTabStrip(Context context) {
		super(context);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Makes this strip the pager's page-change listener, selects the tab of the current item and
	 * lets a click on tab i show page i.
	 */
	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		viewPager.setOnPageChangeListener(this);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setOnClickListener(new TabClickListener(i));
		}
		selectTab(viewPager.getCurrentItem());
	}

	/**
	 * The listener is told of every page change after the tabs' selected states are updated.
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		onPageChangeListener = listener;
	}

	private void selectTab(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (onPageChangeListener != null) {
			onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
		if (onPageChangeListener != null) {
			onPageChangeListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (onPageChangeListener != null) {
			onPageChangeListener.onPageScrollStateChanged(state);
		}
	}

	private class TabClickListener implements View.OnClickListener {

		private final int index;

		TabClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(index);
		}
	}
}
