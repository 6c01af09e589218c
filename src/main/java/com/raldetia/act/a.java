/*
 * Adapter from the request callback k to a VerifyCodeCallBack: it parses the answer and calls
 * onResult once, whatever happens.
 */
package com.raldetia.act;

import com.raldetia.util.k;

import org.json.JSONObject;

/**
 * Reads the useExchangeCodeRes answer for a VerifyCodeCallBack.
 */
public class a implements k
{
	private VerifyCodeCallBack b;
	
	public a(VerifyCodeCallBack call)
	{
		b = call;
	}
	
	@Override
	public void a(String response)
	{
		int code = 0;
		String giftId = "";
		try
		{
			// A null or malformed answer, or one without useExchangeCodeRes, lands in the catch,
			// so the defaults 0 and "" are reported.
			JSONObject obj = new JSONObject(response).getJSONObject("useExchangeCodeRes");
			code = obj.optInt("code");
			giftId = obj.optString("giftid");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		b.onResult(code, giftId);
	}
}
