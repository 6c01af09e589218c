/*
 * Every answer, even null from a failed request, goes to parserControl with the stored context.
 */
package com.raldetia.util;

import android.content.Context;

/**
 * The control request's answer goes to DataCenter.parserControl.
 */
public class d implements k
{
	private Context a;
	
	public d(Context context)
	{
		a = context;
	}
	
	@Override
	public void a(String response)
	{
		DataCenter.parserControl(a, response);
	}
}
