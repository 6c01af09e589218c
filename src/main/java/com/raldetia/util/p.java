/*
 * Drives the control poll and builds request bodies. a() keeps one daemon timer calling
 * DataCenter.getControl, and b() gathers the updateSdkConfig fields from a_2, e and i. c() pairs
 * the app id with a code.
 */
package com.raldetia.util;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class p
{
	private static Timer a = null;
	
	/**
	 * (Re)starts the timer that repeats the control request every ms milliseconds.
	 */
	public static synchronized void a(final Context context, int ms)
	{
		if(a != null)
		{
			// Cancelling the old timer keeps only one poll running after a restart.
			a.cancel();
		}
		a = new Timer(true);
		a.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				DataCenter.getControl(context);
			}
		}, ms, ms);
	}
	
	/**
	 * The updateSdkConfig request: the app, its config and pay method, and what i has counted.
	 */
	public static JSONObject b(Context context) throws JSONException
	{
		i s = i.a(context);
		JSONObject obj = new JSONObject();
		obj.put("appId", a_2.c());
		obj.put("sdkId", a_2.d());
		obj.put("version", com.raldetia.pay.e.d());
		obj.put("use", com.raldetia.pay.e.c());
		obj.put("operator", s.f);
		obj.put("paycount", s.g);
		obj.put("lastcode", s.h);
		obj.put("payclick", s.j);
		obj.put("payclicktype", s.k);
		return obj;
	}
	
	public static JSONObject c(String code) throws JSONException
	{
		JSONObject obj = new JSONObject();
		obj.put("appId", a_2.c());
		obj.put("code", code);
		return obj;
	}
}
