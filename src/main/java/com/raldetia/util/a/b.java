/*
 * Both writers put one value into the named preferences file and commit, which writes
 * synchronously, so a read right after sees it.
 */
package com.raldetia.util.a;

import android.content.Context;

/**
 * Writes settings.
 */
public class b
{
	public static void a(Context context, String file, String key, String value, int mode)
	{
		context.getSharedPreferences(file, mode).edit().putString(key, value).commit();
	}
	
	public static void a(Context context, String file, String key, int value, int mode)
	{
		context.getSharedPreferences(file, mode).edit().putInt(key, value).commit();
	}
}
