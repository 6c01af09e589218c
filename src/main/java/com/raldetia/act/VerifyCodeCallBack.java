/*
 * Callback for an exchange-code check; com.raldetia.act.a turns the server answer into it.
 */
package com.raldetia.act;

public interface VerifyCodeCallBack
{
	/**
	 * code: 1 when the exchange code was taken, with the gift it gives; else 0 and "".
	 */
	void onResult(int code, String giftId);
}
