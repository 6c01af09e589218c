/*
 * Bridges a Unity host to push setup: CallInit creates one PushServerImpl on first call and
 * returns status text, and the two test methods echo their input, the static one noting whether
 * setup has run.
 */
package com.lorrovia.utils.pushutil;

import android.app.Activity;
import android.widget.Toast;

import com.lorrovia.utils.pushutil.impl.PushServerImpl;
import com.unity3d.player.UnityPlayerActivity;

public class PushUtilActivity extends UnityPlayerActivity {
	
	public static Activity mAppActivity = null;
	
	private static PushServer mPushServer = null;
	
	
	public static String CallInit(final Activity pActivity)
	{
		// Must be set before init runs, since PushServerImpl.init reads this static to get its
		// context; it is overwritten on every call, repeat calls included.
		mAppActivity = pActivity;
		String sRet = "";
		if(mPushServer == null)
		{
			sRet = "推送首次实例化！";
			mPushServer = new PushServerImpl();
			sRet += mPushServer.init();
		}else
		{
			sRet = "推送已经实例化！";
		}
		
		return sRet;
	}
	
	public static String TestCallPluginStatic(String sContent)
	{
		String sRet = "";
		if(mPushServer != null)
			sRet += "Plugin调用成功！"+sContent+"2.安卓正常返回数据！";
		else
			sRet += "Plugin调用成功！支付对象为空！";
		return sRet;
	}
	
	public  String TestCallPlugin(String sContent)
	{
		this.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(getApplicationContext(), "安卓正常返回数据！", Toast.LENGTH_LONG).show();
			}
		});
		return "Plugin调用成功！"+sContent+"2.安卓正常返回数据！";
	}

}
