/*
 * Process-wide singleton whose package fields p.b reads into the report. The first context passed
 * is kept. a() drops the instance so the next a(Context) starts with fresh counts and a new
 * context, as MarsTest does before each test.
 */
package com.raldetia.util;

import android.content.Context;

import com.raldetia.phone.af;

/**
 * What the library reports to the server: the operator, the pays made, the last code paid and
 * the server's payclick.
 */
public class i
{
	private static i a = null;
	
	Context e;
	String f = null;
	int g = 0;
	String h = "";
	String j = "";
	String k = "";
	
	private i(Context context)
	{
		e = context;
	}
	
	public static synchronized i a(Context context)
	{
		if(a == null)
		{
			a = new i(context);
		}
		return a;
	}
	
	public static synchronized void a()
	{
		a = null;
	}
	
	public void b()
	{
		f = af.d(e);
	}
	
	public void c()
	{
		g++;
	}
	
	public void a(String code)
	{
		h = code;
	}
	
	public void a(String payClick, String type)
	{
		j = payClick;
		k = type;
	}
}
