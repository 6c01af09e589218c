/*
 * Must run on a thread with a looper, normally the UI thread, since it shows an AlertDialog. The
 * item names are read from e.g in list order, so the clicked index picks the same entry. That
 * entry's id goes with the code and callback to MarsPay.b.
 */
package com.raldetia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.raldetia.pay.PayCallBack;
import com.raldetia.pay.x;

import java.util.ArrayList;

/**
 * For the pay method "$choice": a dialog of the pay types; the chosen one pays.
 */
public class g implements Runnable
{
	private Activity a;
	private String b;
	private PayCallBack c;
	
	public g(Activity activity, String code, PayCallBack call)
	{
		a = activity;
		b = code;
		c = call;
	}
	
	@Override
	public void run()
	{
		final ArrayList types = com.raldetia.pay.e.g;
		String[] names = new String[types.size()];
		for(int k = 0; k < names.length; k++)
		{
			names[k] = ((x)types.get(k)).b;
		}
		new AlertDialog.Builder(a).setTitle("选择支付方式").setItems(names, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				MarsPay.b(a, b, ((x)types.get(which)).a, c);
			}
		}).show();
	}
}
