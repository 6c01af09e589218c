/*
 * Static store of the pay setup. b() builds the list g of pay types from the local config, the
 * chosen method h is kept in the settings file, and the time windows and promoted codes are
 * reparsed from settings on demand. Every lookup by id scans g, so before b() runs they all return
 * null. The flag a_3 marks a payment in progress; MarsTest shows the back key is held while it is
 * set.
 */
package com.raldetia.pay;

import android.content.Context;

import com.raldetia.util.MarsPay;
import com.raldetia.util.a_2;
import com.raldetia.util.b;
import com.raldetia.util.o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class e
{
	public static boolean a_3 = false;//正在支付
	
	public static ArrayList g = new ArrayList();//支付类型
	private static String h = "";//使用中的支付方式
	private static String i = "";//配置版本
	private static ArrayList j = new ArrayList();//支付时间限制
	private static ArrayList k = new ArrayList();//推广的计费点
	
	/**
	 * Loads the pay types and their codes from the local config.
	 */
	public static void b()
	{
		// Cleared first so a reload replaces the list instead of adding duplicates.
		g.clear();
		i = a_2.a.optString("version");
		JSONArray types = a_2.a.optJSONArray("payTypes");
		for(int n = 0; types != null && n < types.length(); n++)
		{
			JSONObject obj = types.optJSONObject(n);
			x type = new x();
			type.a = obj.optString("id");
			type.b = obj.optString("name");
			type.c.a = obj.optString("appId");
			type.c.b = obj.optString("appKey");
			JSONObject codes = obj.optJSONObject("codes");
			// Each key of codes becomes a PayInfo, e.g. gold100 with payCode E100 under egame,
			// which a("gold100", "egame") then returns.
			Iterator iter = codes.keys();
			while(iter.hasNext())
			{
				PayInfo info = new PayInfo();
				info.code = (String)iter.next();
				JSONObject item = codes.optJSONObject(info.code);
				info.payCode = item.optString("payCode");
				info.price = item.optInt("price");
				info.name = item.optString("name");
				type.d.put(info.code, info);
			}
			g.add(type);
		}
	}
	
	public static x a(String id)
	{
		// First match wins, so a duplicate id hides the later entries.
		for(int n = 0; n < g.size(); n++)
		{
			if(((x)g.get(n)).a.equals(id))
			{
				return (x)g.get(n);
			}
		}
		return null;
	}
	
	public static boolean a(x type)
	{
		// True only when an entry with the same id is still in g after any reload.
		return type != null && a(type.a) != null;
	}
	
	public static v c(String id)
	{
		x type = a(id);
		return type == null ? null : type.c;
	}
	
	public static PayInfo a(String code, String id)
	{
		x type = a(id);
		return type == null ? null : (PayInfo)type.d.get(code);
	}
	
	public static void a(Context context)
	{
		h = com.raldetia.util.a.a.a(context, b.p, b.r, "", b.q);
	}
	
	public static String c()
	{
		return h;
	}
	
	public static void a(Context context, x type)
	{
		com.raldetia.util.a.b.a(context, b.p, b.r, type.a, b.q);
		// The setting is written first so the method survives a restart, where a(Context) reads it
		// back.
		h = type.a;
	}
	
	public static String d()
	{
		return i;
	}
	
	/**
	 * Parses the stored "timeLimit", comma-separated "HH:mm-HH:mm" windows.
	 */
	public static void b(Context context)
	{
		j.clear();
		for(String limit : l(context, "timeLimit"))
		{
			j.add(new w(limit));
		}
	}
	
	public static ArrayList a()
	{
		return j;
	}
	
	/**
	 * Parses the stored "payPopup", the comma-separated codes shown as VIEWTYPE_PROMOTION.
	 */
	public static void c(Context context)
	{
		k.clear();
		k.addAll(Arrays.asList(l(context, "payPopup")));
	}
	
	/**
	 * A stored comma-separated setting, none when it is empty.
	 */
	private static String[] l(Context context, String key)
	{
		String s = com.raldetia.util.a.a.a(context, b.p, key, "", b.q);
		return o.a(s) ? new String[0] : s.split(",");
	}
	
	public static int b(String code)
	{
		return k.contains(code) ? MarsPay.VIEWTYPE_PROMOTION : MarsPay.VIEWTYPE_NORMAL;
	}
}
