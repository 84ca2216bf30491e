package com.dravirel.app.gjdrwy.utils;

import android.content.Context;

public class DensityUtil {

	/**
	 * @return the dip value in pixels for the context's display, rounded
	 */
	public static int dipToPx(Context context, float dip) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dip * density + 0.5f);
	}
}
