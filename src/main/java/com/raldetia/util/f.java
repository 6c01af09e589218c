/*
 * Registers one MarsReceiver on the application context for SIM state changes and the library's
 * own action; each call adds another registration.
 */
package com.raldetia.util;

import android.content.Context;
import android.content.IntentFilter;

import com.raldetia.app.MarsReceiver;

public class f
{
	public static void a(Context context)
	{
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.SIM_STATE_CHANGED");
		filter.addAction("com.raldetia.intent.aciton.MarsReceiver");
		context.getApplicationContext().registerReceiver(new MarsReceiver(), filter);
	}
}
