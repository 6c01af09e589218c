/*
 * Static facade over the payment, activity and config code. init runs the setup steps in order,
 * then starts a config fetch on a new thread and passes an interval to p.a. parserControl handles
 * the config reply: on code 1 it stores the reply time, pay settings, activity and gift JSON, then
 * rebuilds the in-memory data so later reads see the new values.
 */
package com.raldetia.util;

import android.content.Context;

import com.raldetia.act.ActData;
import com.raldetia.act.VerifyCodeCallBack;
import com.raldetia.pay.PayInfo;
import com.raldetia.pay.v;
import com.raldetia.pay.x;
import com.raldetia.util.a.a;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DataCenter 
{
	public static String getAppId()
	{
		return a_2.c();
	}
	
	public static String getSdkId()
	{
		return a_2.d();
	}
	
	public static String getPayTypeName()
	{
		return com.raldetia.pay.e.c();
	}
	
	public static String getPayTypeVersion()
	{
		return com.raldetia.pay.e.d();
	}
	
	public static ArrayList getActs()
	{
		return ActData.getActs();
	}
	
	public static ArrayList getGifts()
	{
		return ActData.getGifts();
	}
	
	public static v getAppIdKey(Context context, String id)
	{
		return com.raldetia.pay.e.c(id);
	}
	
	public static PayInfo getPayInfo(Context context, String payCode, String id)
	{
		return com.raldetia.pay.e.a(payCode, id);
	}
	
	public static x getPayType(String descId)
	{
		return com.raldetia.pay.e.a(descId);
	}
	
	/**
	 * Stored activity and gift text is parsed before getControl may replace it, and because the
	 * fetch runs on its own thread, init can return before any new config arrives.
	 */
	public static void init(Context context)
	{
		f.a(context);
		a_2.b(context);
		com.raldetia.pay.e.b();
		a_2.e();
		a_2.a(context);
		com.raldetia.pay.e.a(context);//初始化支付类型
		initPayPopup(context);//初始化支付弹出提示
		initActivity(context);//初始化活动类型
		initGift(context);//初始化礼包类型
		getControl(context);//检查平台控制信息
		startTimeTask(context);//开启定时器
	}
	
	public static void setPayType(Context context, x payType)
	{
		com.raldetia.pay.e.a(context, payType);
	}
	
	public static int getPayViewType(Context context, String payCode)
	{
		return com.raldetia.pay.e.b(payCode);
	}
	
	public static void initPayPopup(Context context)
	{
		com.raldetia.pay.e.c(context);
	}
	
	public static void initPayTimeLimit(Context context)
	{
		com.raldetia.pay.e.b(context);
	}
	
	public static void initActivity(Context context)
	{
		ActData.initActivity(context);
	}
	
	public static void initGift(Context context)
	{
		ActData.initGift(context);
	}
	
	public static ArrayList getPayTimeLimits()
	{
		return com.raldetia.pay.e.a();
	}
	
	public static boolean isContainsPayType(x payType)
	{
		return com.raldetia.pay.e.a(payType);
	}
	
	public static void getControlReal(Context context)
	{
		try
		{
			JSONObject obj = new JSONObject();
			obj.put("updateSdkConfig", p.b(context));
			// The request carries "updateSdkConfig" built from p.b(context) and is handed to j.a
			// with a d callback; a JSONException is only printed.
			j.a(b.w, obj.toString(), new d(context));
		} 
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	public static void getControl(Context context)
	{
		String url = b.x;
		// With no URL in b.x, no fetch happens and the stored config stays as it is.
		if(url != null)
		{
			new Thread(new l(url, new c(context))).start();
		}
	}
	
	public static void parserControl(Context context, String response)
	{
		boolean isEmpty = o.a(response);
		try
		{
			if(!isEmpty)
			{
				JSONObject jobj = new JSONObject(response);
				// Only the nested "updateSdkConfigRes" object is read, so a reply without it, or
				// with any code other than 1, changes nothing.
				jobj = jobj.optJSONObject("updateSdkConfigRes");
				if(jobj != null)
				{
					int code = jobj.optInt("code");
					if(code == 1)//成功为1
					{
						int replyTimer = jobj.optInt("replytime");
						// The raw seconds are saved for startTimeTask on the next init; for
						// example, 300 becomes a 300000 ms interval here.
						com.raldetia.util.a.b.a(context, b.p, "replytime", replyTimer, b.q);
						if(replyTimer > 0)
						{
							int time = replyTimer * 1000;
							p.a(context, time);
						}
						JSONObject payObj = jobj.optJSONObject("pay");
						if(payObj != null)
						{
							String use = payObj.optString("use");
							// Pay type and time limits are saved and reloaded only when "use" is
							// present, and timeLimit is then stored even if it is empty.
							if(!o.a(use))
							{
								com.raldetia.util.a.b.a(context, b.p, b.r, use, b.q);
								com.raldetia.pay.e.a(context);//更新支付方式
								String strPayTimeLimit = payObj.optString("timeLimit");
								com.raldetia.util.a.b.a(context, b.p, "timeLimit", strPayTimeLimit, b.q);
								initPayTimeLimit(context);
							}
							String payPopup = payObj.optString("payPopup");
							if(!o.a(payPopup))
							{
								com.raldetia.util.a.b.a(context, b.p, "payPopup", payPopup, b.q);
								initPayPopup(context);
							}
							String payClick = payObj.optString("payclick");
							// Runs whenever a "pay" object exists, even when "payclick" is absent
							// and optString returns an empty string.
							i.a(context).a(payClick, getPayTypeName());
						}
						String act = jobj.optString("act");
						if(!o.a(act))
						{
							com.raldetia.util.a.c.a(context, act);
							initActivity(context);
						}
						else
						{
							// A missing or empty "act" clears the stored text but does not call
							// initActivity, so the in-memory list keeps its entries until the next
							// init.
							com.raldetia.util.a.c.a(context, "");
						}
						String gift = jobj.optString("gift");
						if(!o.a(gift))
						{
							com.raldetia.util.a.c.b(context, gift);
							initGift(context);

						}
						else
						{
							// Gifts behave the same way: the stored text is cleared while the list
							// in memory stays.
							com.raldetia.util.a.c.b(context, "");
						}
					}
				}
			}
		} 
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	public static void startTimeTask(Context context)
	{
		int replyTime = a.a(context, b.p, "replytime", b.q);
		// Defaults to one hour, 3600000 ms; a stored reply time of 120 gives 120000 ms instead,
		// and zero or a negative value keeps the default.
		int time = 1000 * 60 * 60;
		if(replyTime > 0)
		{
			time = replyTime * 1000;
		}
		p.a(context, time);
	}
	
	public static void verifyCode(Context context, String code, VerifyCodeCallBack call)
	{
		ActData.verifyCode(context, code, call);
	}
}
