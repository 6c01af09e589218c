/*
 * Shared constants for the library: the log tag, the settings file and its private mode, and the
 * settings key of the pay method.
 */
package com.raldetia.util;

import android.content.Context;

public class b
{
	public static final String a = "MarsPay";//日志标签
	public static final String p = "mars_config";//设置文件名
	public static final int q = Context.MODE_PRIVATE;
	public static final String r = "use";//支付方式的键
	
	/**
	 * The service and control URLs, set from the local config by a_2.e. x stays null when the
	 * config names no control URL.
	 */
	public static String w = null;
	public static String x = null;
}
