/*
 * Entry points for in-game payment. start initializes each of three vendor SDKs whose class can be
 * loaded. pay checks the configured time windows, then either hands off to a UI-thread chooser or
 * pays directly with the configured type. onKeyDown refuses back-key exit while the shared paying
 * flag is set.
 */
package com.raldetia.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.raldetia.pay.PayCallBack;
import com.raldetia.pay.PayInfo;
import com.raldetia.pay.a;
import com.raldetia.pay.w;
import com.raldetia.pay.x;
import com.raldetia.phone.af;

import java.util.Calendar;
import java.util.List;

import nomel.moc.GeUtl;

public class MarsPay 
{
	public static final int VIEWTYPE_NORMAL = 0;//默认
	public static final int VIEWTYPE_PROMOTION = 1;//推广
	
	public static void start(Activity activity)
	{
		try
		{
			// Loading the class first means a missing SDK throws ClassNotFoundException here, so
			// its init call is skipped while the other SDKs still start.
			Class.forName("cn.egame.terminal.paysdk.EgamePay");
			EgamePay.init(activity);
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		
		try
		{
			Class.forName("cn.cmgame.billing.api.GameInterface");
			GameInterface.initializeApp(activity);
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		try
		{
			Class.forName("nomel.moc.GeUtl");
			GeUtl.onEnterGame(activity);
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		i.a(activity).b();
	}
	
	public static boolean onKeyDown(Activity activity, int keyCode)
	{
		switch(keyCode)
		{
    	case KeyEvent.KEYCODE_BACK:
    		// Set by the MarsReceiver broadcast; while it is true, the back key only shows a toast
    		// and the activity stays open.
    		if(com.raldetia.pay.e.a_3)
    		{
    			Toast.makeText(activity.getApplicationContext(), "正在支付,请稍后退出...", Toast.LENGTH_SHORT).show();
    			break;
    		}
    		activity.finish();
    		break;
    	}
		// Returns true for every key, including the ones the switch ignores.
		return true;
	}
	
	public static void exit(final Activity activity)
	{
		try
		{
			Class.forName("nomel.moc.GeUtl");
			GeUtl.onExitGame(activity);
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		i.a(activity);
		i.a();
	}
	
	/**
	 * Finds the pay type by descId, gets its handler from f.a, and pays only when a.a() returns
	 * true and PayInfo exists for the code. A null handler is skipped silently and the other
	 * failures are only logged, so this method never invokes call on failure.
	 */
	static void b(Activity activity, String code, String descId, PayCallBack call)
	{
		x payType = DataCenter.getPayType(descId);
		a pay = com.raldetia.pay.f.a(payType);
		if(pay != null)
		{
			boolean isInit = pay.a();
			if(isInit)
			{
				PayInfo params = DataCenter.getPayInfo(activity, code, descId);
				if(null != params)
				{
					pay.a(activity, params, call);
					i.a(activity).c();
					i.a(activity).a(code);
				}
				else
				{
					Log.e(b.a, "payCode出错:" + DataCenter.getPayTypeName());
				}
			}
			else
			{
				Log.e(b.a, DataCenter.getPayTypeName() + " 初始化失败.");
			}
		}
	}
	
	public static void pay(final Activity activity, final String code, final PayCallBack call)
	{
		List timeLimits = DataCenter.getPayTimeLimits();
		if(timeLimits.size() > 0)
		{
			Calendar now = Calendar.getInstance();
			int hour = now.get(Calendar.HOUR_OF_DAY);
			int minute = now.get(Calendar.MINUTE);
			// Minutes since midnight: 14:30 gives 870. Payment proceeds if this falls inside any
			// window, bounds included; otherwise it returns without calling back.
			int time = hour * 60 + minute;
			boolean inlimit = false;
			for(int i = 0; i < timeLimits.size(); i++)
			{
				if(time >= ((w)timeLimits.get(i)).a && time <= ((w)timeLimits.get(i)).b)
				{
					inlimit = true;
				}
			}
			if(!inlimit)
			{
				return;
			}
		}
		String payType = DataCenter.getPayTypeName();
		// "$choice" defers to g on the UI thread, while any other name is used directly as the
		// descId.
		if("$choice".equals(payType))
		{
			activity.runOnUiThread(new g(activity, code, call));
		}
		else
		{
			b(activity, code, payType, call);
		}
	}
	
	public static PayInfo getPayInfo(Context context, String payCode)
	{
		return DataCenter.getPayInfo(context, payCode, getPayType());
	}
	
	public static String getPayType()
	{
		return DataCenter.getPayTypeName();
	}
	
	public static String getOperator(Context context)
	{
		return af.d(context);
	}
	
	public static int getPayViewType(Context context, String payCode)
	{
		return DataCenter.getPayViewType(context, payCode);
	}
}
