/*
 * Both readers open the named preferences file in the given mode; a missing key gives def, or 0
 * for the int reader.
 */
package com.raldetia.util.a;

import android.content.Context;

/**
 * Reads stored settings.
 */
public class a
{
	public static String a(Context context, String file, String key, String def, int mode)
	{
		return context.getSharedPreferences(file, mode).getString(key, def);
	}
	
	public static int a(Context context, String file, String key, int mode)
	{
		return context.getSharedPreferences(file, mode).getInt(key, 0);
	}
}
