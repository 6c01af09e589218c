// Stand-in for the XG push SDK's settings: it only logs the debug switch.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public class XGPushConfig
{
	public static void enableDebug(Context context, boolean debug)
	{
		Log.i("XGPushConfig", "enableDebug " + debug);
	}
}
