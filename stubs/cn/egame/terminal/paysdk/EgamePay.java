// Stand-in for the EgamePay billing SDK: no billing service here, so every pay answers unpaid.
// Only a test's own call sets paid.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

public class EgamePay
{
	public static boolean paid = false;

	public static void init(Activity activity)
	{
		Log.i("EgamePay", "init");
	}

	public static boolean pay(Activity activity, String payCode)
	{
		Log.i("EgamePay", "pay " + payCode + " paid=" + paid);
		return paid;
	}
}
