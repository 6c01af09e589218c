// Stand-in for Unity's UnityPlayer: the Unity engine is not to be had here, so a message to the
// game's C# side is only logged (tag "Unity").
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer
{
	/**
	 * Unity calls method on GameObject obj with value; this stub only logs it.
	 */
	public static void UnitySendMessage(String obj, String method, String value)
	{
		Log.i("Unity", obj + "." + method + "(" + value + ")");
	}
}
