/*
 * Base of the SDK handlers: each names its SDK class so a() can check by reflection whether that
 * class can be loaded.
 */
package com.raldetia.pay;

import android.app.Activity;

/**
 * The handler of one billing SDK.
 */
public abstract class a
{
	private String b;
	
	a(String sdkClass)
	{
		b = sdkClass;
	}
	
	public boolean a()
	{
		try
		{
			Class.forName(b);
			return true;
		}
		catch (ClassNotFoundException e)
		{
			return false;
		}
	}
	
	public abstract void a(Activity activity, PayInfo info, PayCallBack call);
}
