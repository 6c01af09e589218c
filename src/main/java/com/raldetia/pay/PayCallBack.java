/*
 * Receives one pay outcome; the handlers c and d call it synchronously inside their pay.
 */
package com.raldetia.pay;

public interface PayCallBack
{
	/**
	 * result: 1 paid, 0 not paid.
	 */
	void onResult(int result);
}
