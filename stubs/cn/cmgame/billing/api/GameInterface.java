// Stand-in for the GameInterface billing SDK: no billing service here, so every billing answers
// unpaid. Only a test's own call sets paid.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.util.Log;

public class GameInterface
{
	public static boolean paid = false;

	public static void initializeApp(Activity activity)
	{
		Log.i("GameInterface", "initializeApp");
	}

	public static boolean doBilling(Activity activity, String payCode)
	{
		Log.i("GameInterface", "doBilling " + payCode + " paid=" + paid);
		return paid;
	}
}
