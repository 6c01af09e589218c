/*
 * Handler for the EgamePay SDK, which maps its true or false pay answer to callback result 1 or 0.
 */
package com.raldetia.pay;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;

public class c extends a
{
	c()
	{
		super("cn.egame.terminal.paysdk.EgamePay");
	}
	
	@Override
	public void a(Activity activity, PayInfo info, PayCallBack call)
	{
		call.onResult(EgamePay.pay(activity, info.payCode) ? 1 : 0);
	}
}
