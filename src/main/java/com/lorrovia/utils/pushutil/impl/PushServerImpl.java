/*
 * Overrides the default init to turn on push debug logging and register for push through the
 * DataEye plugin, logging either the token or the error code from the asynchronous callback.
 */
package com.lorrovia.utils.pushutil.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lorrovia.utils.pushutil.PushServer;
import com.lorrovia.utils.pushutil.PushUtilActivity;
import com.dataeye.push.DCPushOperateCallback;
import com.dataeye.push.DCPushPlugin;
import com.tencent.android.tpush.XGPushConfig;

@SuppressLint("HandlerLeak")
public class PushServerImpl extends PushServer{
	@Override
	public String init() {
		
		// Set by PushUtilActivity.CallInit just before this runs; if it were null, the next line
		// would throw.
		Activity activity = PushUtilActivity.mAppActivity;
		Context context = activity.getApplicationContext();
		
		XGPushConfig.enableDebug(context,true);

		// 通过DataEye注册推送，结果由回调输出到日志
		DCPushPlugin.registerPushByDataEye(context, "YOUR_DATAEYE_APP_ID",1, new DCPushOperateCallback(){
			@Override
			public void onSuccess(String token){
				Log.w("AtomPushServer","推送注册成功. token:"+token);
			}
			@Override
			public void onFail(int errCode, String msg){
				Log.w("AtomPushServer","推送注册失败. errCode:"+errCode+",msg:"+msg);
			}
		});
		
		// Returned as soon as registration is requested, before the callback reports success or
		// failure.
		return "推送初始化完成！";

	}

}
