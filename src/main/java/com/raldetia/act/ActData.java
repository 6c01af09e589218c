/*
 * Keeps activity and gift lists in static lists and rebuilds them from JSON text stored under the
 * "act" and "gift" keys. Each init clears its list first, so every call replaces the previous
 * contents; DataCenter calls both at startup and again after saving new server config. Date
 * strings in "yyyy/MM/dd HH:mm" form become epoch milliseconds. verifyCode sends an exchange-code
 * request whose reply goes to the given callback.
 */
package com.raldetia.act;

import android.content.Context;

import com.raldetia.util.b;
import com.raldetia.util.j;
import com.raldetia.util.o;
import com.raldetia.util.p;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActData 
{
	/**
	 * Callers of getActs receive this same list object, so a later initActivity clears and refills
	 * the list they already hold.
	 */
	private static ArrayList actList = new ArrayList();
	private static ArrayList giftList = new ArrayList();
	
	public static ArrayList getActs()
	{
		return actList;
	}
	
	public static ArrayList getGifts()
	{
		return giftList;
	}
	
	public static void initActivity(Context context)
	{
		// Cleared before the stored text is checked, so an empty store leaves the list empty, and
		// a JSON error partway through keeps only the entries added before it.
		actList.clear();
		String stored = com.raldetia.util.a.a.a(context, b.p, "act", "", b.q);
		boolean isEmpty = o.a(stored);
		try
		{
			if(!isEmpty)
			{
				JSONArray array = new JSONArray(stored);
				if(array.length() > 0)
				{
					for(int i = 0; i < array.length(); i++)
					{
						JSONObject obj = array.getJSONObject(i);
						String fromStr = obj.optString("from");
						String toStr = obj.optString("to");
						// Both stay 0 if parsing fails; because from is assigned before "to" is
						// parsed, a bad "to" leaves a valid from with to still 0.
						long from = 0l;
						long to = 0l;
						// A new formatter for each entry, parsing in the device's default time
						// zone.
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
						try
						{
							Date date = sdf.parse(fromStr);
							from = date.getTime();
							
							date = sdf.parse(toStr);
							to = date.getTime();
						} 
						catch (ParseException e)
						{
							e.printStackTrace();
						}
						// Each outer entry is one time window holding an "activity" array, and
						// every item in that array gets the window's from and to.
						JSONArray items = obj.optJSONArray("activity");
						if(null != items)
						{
							if(items.length() > 0)
							{
								for(int j = 0; j < items.length(); j++)
								{
									JSONObject act = items.getJSONObject(j);
									Act newAct = new Act();
									newAct.from = from;
									newAct.to = to;
									newAct.id = act.optString("id");
									newAct.title = act.optString("title");
									newAct.content = act.optString("content");
									newAct.material = act.optString("material");
									newAct.type = act.optString("type");
									JSONObject reward = act.optJSONObject("reward");
									if(null == reward)
									{
										// A missing reward becomes an empty object, so the reward
										// fields read as empty strings rather than failing.
										reward = new JSONObject();
									}
									newAct.reward = new Reward();
									newAct.reward.giftid = reward.optString("giftid");
									newAct.reward.propid = reward.optString("propid");
									newAct.reward.propnum = reward.optString("propnum");
									newAct.parameters = act.optString("parameters");
									actList.add(newAct);
								}
							}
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
	
	public static void initGift(Context context)
	{
		giftList.clear();
		String stored = com.raldetia.util.a.a.a(context, b.p, "gift", "", b.q);
		boolean isEmpty = o.a(stored);
		try
		{
			if(!isEmpty)
			{
				JSONArray array = new JSONArray(stored);
				if(array.length() > 0)
				{
					for(int i = 0; i < array.length(); i++)
					{
						// Unlike activities, each array element here is a single gift, with its
						// own from, to and goods.
						Gift gift = new Gift();
						gift.content = new ArrayList();
						JSONObject obj = array.getJSONObject(i);
						String fromStr = obj.optString("from");
						String toStr = obj.optString("to");
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
						try
						{
							Date date = sdf.parse(fromStr);
							gift.from = date.getTime();
							
							date = sdf.parse(toStr);
							gift.to = date.getTime();
						} 
						catch (ParseException e)
						{
							e.printStackTrace();
						}
						gift.id = obj.optString("id");
						gift.type = obj.optString("type");
						gift.name = obj.optString("name");
						gift.desc = obj.optString("desc");
						gift.sellPriceId = obj.optString("sellPriceId");
						JSONObject goods = obj.optJSONObject("goods");
						if(null != goods)
						{
							// Each key of "goods" becomes a Prop named by that key, with count and
							// memo read from the object stored under it.
							Iterator iter = goods.keys();
							while(iter.hasNext())
							{
								Prop prop = new Prop();
								prop.name = (String)iter.next();
								JSONObject item = goods.optJSONObject(prop.name);
								prop.count = item.optInt("count");
								prop.memo = item.optString("memo");
								gift.content.add(prop);
							}
						}
						giftList.add(gift);
					}
				}
			}
		} 
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	public static void verifyCode(Context context, String code, VerifyCodeCallBack call)
	{
		try
		{
			JSONObject obj = new JSONObject();
			// The request body is a JSON object with a single "useExchangeCode" field built by p.c
			// from the code; a JSONException is only printed, and in that case the callback is
			// never handed on.
			obj.put("useExchangeCode", p.c(code));
			j.a(b.w, obj.toString(), new a(call));
		} 
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}
