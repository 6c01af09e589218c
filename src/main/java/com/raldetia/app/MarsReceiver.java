/*
 * Handles two broadcasts: a SIM state change calls i.a(context).b(), and the custom action with
 * extra_option 10001 copies its isPaying flag into e.a_3, which MarsPay.onKeyDown reads to block
 * back-key exit.
 */
package com.raldetia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.raldetia.pay.e;
import com.raldetia.util.LogUtil;
import com.raldetia.util.i;

public class MarsReceiver extends BroadcastReceiver 
{
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		if(context == null || intent == null)
		{
			return;
		}
		if(intent.getAction().equals("android.intent.action.SIM_STATE_CHANGED"))
		{
			LogUtil.e("sim卡状态变化...");
			i.a(context).b();
		}
		else if(intent.getAction().equals("com.raldetia.intent.aciton.MarsReceiver"))
		{
			LogUtil.e("接收到自定义广播...");
			// A missing option reads as -1, which matches no case, so nothing changes.
			int option = intent.getIntExtra("extra_option", -1);
			switch(option)
			{
			case 10001:
				e.a_3 = intent.getBooleanExtra("isPaying", false);
				break;
			}
		}
	}

}
