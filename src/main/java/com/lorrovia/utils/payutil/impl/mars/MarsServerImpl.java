/*
 * Billing backend that routes the bridge to MarsPay. init starts it on the shared activity, and
 * pay hands the backend id to MarsPay and sends the callback's result to Unity. moreGame opens the
 * local config's moreGame link through openUrl.
 */
package com.lorrovia.utils.payutil.impl.mars;

import android.content.Intent;
import android.net.Uri;

import com.lorrovia.utils.payutil.PayServer;
import com.lorrovia.utils.payutil.PayUtilActivity;
import com.raldetia.pay.PayCallBack;
import com.raldetia.util.MarsPay;
import com.raldetia.util.a_2;
import com.unity3d.player.UnityPlayer;

public class MarsServerImpl extends PayServer {
	
	@Override
	public void init()
	{
		MarsPay.start(PayUtilActivity.mAppActivity);
	}
	
	/*
	 * 结果由 PayCenter.ChangePayState 以 "payID:结果" 送回游戏，结果 1 成功，0 失败
	 */
	@Override
	public String pay(final String payID, String backendID, int price, String productDesc, String productName)
	{
		MarsPay.pay(PayUtilActivity.mAppActivity, backendID, new PayCallBack()
		{
			@Override
			public void onResult(int result)
			{
				// payID, not backendID, keys the message, e.g. payID p1 with result 0 sends p1:0.
				UnityPlayer.UnitySendMessage("PayCenter", "ChangePayState", payID + ":" + result);
			}
		});
		// Returns at once; the outcome comes later through the callback.
		return "支付已发起！";
	}
	
	@Override
	public void openUrl(String url)
	{
		PayUtilActivity.mAppActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
	
	@Override
	public void moreGame()
	{
		openUrl(a_2.a.optString("moreGame"));
	}
	
	@Override
	public void exit()
	{
		MarsPay.exit(PayUtilActivity.mAppActivity);
	}
}
