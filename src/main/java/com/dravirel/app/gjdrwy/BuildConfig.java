package com.dravirel.app.gjdrwy;

/**
 * 定义应用程序范围内的逻辑控制标志。
 */
public final class BuildConfig {

	public static final boolean DEBUG = true;
}
