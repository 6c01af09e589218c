/*
 * A null or empty answer, as j gives on failure, ends the chain, so no control request follows.
 */
package com.raldetia.util;

import android.content.Context;

/**
 * The control GET's answer: when the server answers, the full control request follows.
 */
public class c implements k
{
	private Context a;
	
	public c(Context context)
	{
		a = context;
	}
	
	@Override
	public void a(String response)
	{
		if(!o.a(response))
		{
			DataCenter.getControlReal(a);
		}
	}
}
