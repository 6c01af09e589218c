// Stand-in for the DataEye push SDK: no push service here; a registration gets a token of its own
// and is answered at once.
package com.dataeye.push;

import android.content.Context;

import java.util.UUID;

public class DCPushPlugin
{
	public static void registerPushByDataEye(Context context, String appId, int type, DCPushOperateCallback callback)
	{
		callback.onSuccess(UUID.randomUUID().toString());
	}
}
