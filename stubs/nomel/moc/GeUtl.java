// Stand-in for the GeUtl game statistics SDK: it only logs the game's enter and exit.
package nomel.moc;

import android.app.Activity;
import android.util.Log;

public class GeUtl
{
	public static void onEnterGame(Activity activity)
	{
		Log.i("GeUtl", "onEnterGame");
	}

	public static void onExitGame(Activity activity)
	{
		Log.i("GeUtl", "onExitGame");
	}
}
