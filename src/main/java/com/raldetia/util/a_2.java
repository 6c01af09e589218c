/*
 * Holds the local config in the static object a, which b(Context) loads from the assets. Every
 * getter reads it with optString, so before loading they all see an empty object.
 */
package com.raldetia.util;

import android.content.Context;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * The local config, assets/mars.json.
 */
public class a_2
{
	public static JSONObject a = new JSONObject();
	
	public static void b(Context context)
	{
		try
		{
			InputStream in = context.getAssets().open("mars.json");
			// On a missing asset or bad JSON the catch leaves the old object in place.
			a = new JSONObject(o.b(in));
			in.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static String c()
	{
		return a.optString("appId");
	}
	
	public static String d()
	{
		return a.optString("sdkId");
	}
	
	public static void e()
	{
		b.w = a.optString("url");
		b.x = a.optString("controlUrl", null);
	}
	
	/**
	 * The config's default pay method is stored only when none is stored yet, so a method that the
	 * server set stays.
	 */
	public static void a(Context context)
	{
		if(o.a(com.raldetia.util.a.a.a(context, b.p, b.r, "", b.q)))
		{
			com.raldetia.util.a.b.a(context, b.p, b.r, a.optString(b.r), b.q);
		}
	}
}
