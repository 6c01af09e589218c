/*
 * Every library message is logged at error level under the fixed tag b.a.
 */
package com.raldetia.util;

import android.util.Log;

public class LogUtil
{
	public static void e(String msg)
	{
		Log.e(b.a, msg);
	}
}
