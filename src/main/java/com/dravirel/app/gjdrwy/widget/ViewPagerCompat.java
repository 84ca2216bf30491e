/*
 * A ViewPager that adds nothing of its own: both constructors pass straight to ViewPager, so it
 * behaves exactly like one.
 */
package com.dravirel.app.gjdrwy.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of MasterActivity's pages.
 */
public class ViewPagerCompat extends ViewPager {

	public ViewPagerCompat(Context context) {
		super(context);
	}

	public ViewPagerCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
