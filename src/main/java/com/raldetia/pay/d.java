/*
 * Handler for GameInterface billing; doBilling's true gives result 1 and false gives 0, before
 * this method returns.
 */
package com.raldetia.pay;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

public class d extends a
{
	d()
	{
		super("cn.cmgame.billing.api.GameInterface");
	}
	
	@Override
	public void a(Activity activity, PayInfo info, PayCallBack call)
	{
		call.onResult(GameInterface.doBilling(activity, info.payCode) ? 1 : 0);
	}
}
