/*
 * Serves as the game's Java entry point for billing: static Call methods invoked from the Unity
 * side read package data, choose and hold a payment backend, and forward pay, music, URL,
 * more-game and exit requests to it. CallInit must run first; it stores the activity, builds the
 * single static PayServer (only the Mars backend is handled) and reports the outcome to the Unity
 * object PayCenter. Every forwarding call and every lifecycle callback checks mPayServer for null,
 * so before CallInit they only log, return defaults or do nothing. Results reach the game as
 * return values or through UnitySendMessage.
 */
package com.lorrovia.utils.payutil;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.lorrovia.utils.payutil.impl.mars.MarsServerImpl;
import com.raldetia.util.DataCenter;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * 接口桥梁，游戏调用SDK需要调用的一个java程序入口
 */
public class PayUtilActivity extends UnityPlayerActivity
{
	public static final String LOG_TAG = "PayActivity";
	/**
	 * Set by CallInit and read by InitMars; being static, it is shared by all instances of this
	 * class.
	 */
	public static Activity mAppActivity = null;

	/**
	 * Created once in CallInit; a later CallInit leaves it in place and reports code 2.
	 */
	private static PayServer mPayServer = null;
	private static PayBackendChecker mBackendChecker = new PayBackendChecker();
	// 真正使用的后端SDK
	private static String mPaySDK = PayBackendChecker.SDK_MarsPay;

	/**
	 * Stored by CallSavePayType; within this class it is read only for that method's log line.
	 */
	public static int mPayType = 0;

	public static String CallInit(Activity act)
	{
		PayUtilActivity.mAppActivity = act;
		String retCode = "1";		// 业务计费后端SDK返回码
		String soundCode = "1";		// 声音开关SDK返回码
		PayUtilActivity.updatePaySDK(act);
		if (mPayServer == null)
		{
			switch (mPaySDK)
			{
				case PayBackendChecker.SDK_MarsPay:
					Log.w("PayUtilActivity", "使用mars计费后端!");
					retCode = "0";
					// DataCenter is initialised with the application before the Mars server is
					// constructed and its init runs.
					InitMars();
					mPayServer = new MarsServerImpl();
					mPayServer.init();
					break;
				default:
					Log.w("PayUtilActivity", "未找到合适计费后端!" + mPaySDK);
					retCode = "1";
					break;
			}
		}
		else
		{
			retCode = "2";
		}
		// The reply is soundCode:retCode, e.g. 1:0 after building the Mars server, 1:1 when no
		// backend matches and 1:2 when one already exists; the same string is sent to
		// PayCenter.ChangeInitState and returned.
		final String ret = soundCode + ":" + retCode;
		
		UnityPlayer.UnitySendMessage("PayCenter", "ChangeInitState", ret);
		return ret;

	}

	private static void InitMars()
	{
		// CallInit stores the activity before calling this, so the check only skips DataCenter
		// setup when a null activity was passed in.
		if (mAppActivity != null)
		{
			DataCenter.init(mAppActivity.getApplication());
		}
	}

	public static String CallQueryChannelID(Activity act)
	{
		PackageManager packageManager = act.getPackageManager();
		String packageName = act.getPackageName();
		String channelID = "";
		try
		{
			ApplicationInfo ai = packageManager.getApplicationInfo( packageName,
			PackageManager.GET_META_DATA);
			// ai.metaData is null when the manifest declares no meta-data, and get returns null
			// when DC_CHANNEL is absent; either case throws here, is caught, and the result stays
			// the empty string.
			channelID = ai.metaData.get("DC_CHANNEL").toString();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return channelID;
	}

	public static int CallQueryVersionCode(Activity act)
	{
		PackageManager packageManager = act.getPackageManager();
		String packageName = act.getPackageName();
		// 100 is returned when the package lookup throws.
		int versionCode = 100;
		try
		{
			PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
			versionCode = info.versionCode;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return versionCode;
	}

	public static String CallQueryOperatorType(Activity act)
	{
		return mBackendChecker.CheckBackend(act);
	}

	public static String CallQueryPaySDK(Activity act)
	{
		// mPaySDK is assigned only at its declaration in this class, so this returns SDK_MarsPay.
		updatePaySDK(act);
		return mPaySDK;
	}

	private static void updatePaySDK(Activity act)
	{
	}

	public static void CallSavePayType(Activity act,int PayType)
	{
		mPayType = PayType;
		Log.w("PayUtilActivity", "保存计费类型=" + mPayType);
	}
	
	public static void CallIsMusicEnabled()
	{
		// Without a backend the game is told music is on (1); otherwise 1 or 0 follows the
		// backend's answer.
		String retStatus = "1";
		if (mPayServer != null)
		{
			if (mPayServer.isMusicEnabled())
			{
				retStatus = "1";
			}
			else
			{
				retStatus = "0";
			}
		}
		UnityPlayer.UnitySendMessage("PayCenter", "ChangeMusicState", retStatus);
	}
	
	public static void CallOpenUrl(String url)
	{
		if (mPayServer != null)
		{
			mPayServer.openUrl(url);
		}
	}

	/**
	 * 处理本地化计费信息的过程
	 */
	public static String CallPay(String payID, String backendID, int price, String productDesc, String productName)
	{
		// With no backend the game receives this error text in place of the backend's result
		// string.
		String retCode = "支付对象为空，无法支付！";
		if (mPayServer != null)
		{
			Log.d("计费调用","payID="+payID+" backendID="+backendID);
			retCode = mPayServer.pay(payID, backendID, price, productDesc, productName);
		}
		return retCode;
	}
	
	public static void CallMoreGame()
	{
		if (mPayServer != null)
		{
			mPayServer.moreGame();
		}
	}

	public static void CallOnPause()
	{
	}

	public static void CallOnResume()
	{
	}
	
	public static void CallExit()
	{
		if (mPayServer != null)
		{
			mPayServer.exit();
		}
	}
	// For testing.
	public static String TestCallPluginStatic(String data)
	{
		String ret = "";
		if (mPayServer != null)
		{
			ret += "Plugin调用成功！" + data + "2.安卓正常返回数据！";
		}
		else
		{
			ret += "Plugin调用成功！支付对象为空！";
		}
		return ret;
	}

	public String TestCallPlugin(String data)
	{
		// Toasts need the UI thread, so the toast is posted there while the return string goes
		// straight back to the caller.
		this.runOnUiThread(new Runnable()
			{

				@Override
				public void run()
				{
					Toast.makeText(getApplicationContext(), "安卓正常返回数据！", Toast.LENGTH_LONG).show();
				}
			});
		return "Plugin调用成功！" + data + "2.安卓正常返回数据！";
	}
	// End of testing.

	// For Android  Activity Life call back.
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		Log.d(LOG_TAG, "onCreate");
		super.onCreate(savedInstanceState);
		// mPayServer is static and created by CallInit, so these callbacks reach the backend only
		// after the game has initialised billing.
		if (mPayServer != null) mPayServer.onStart();
	}

	@Override
	protected void onStart()
	{
		Log.d(LOG_TAG, "onStart");
		super.onStart();
		if (mPayServer != null) mPayServer.onStart();
	}

	@Override
	protected void onRestart()
	{
		Log.d(LOG_TAG, "onRestart");
		super.onRestart();
		if (mPayServer != null) mPayServer.onRestart();
	}

	@Override
	protected void onResume()
	{
		Log.d(LOG_TAG, "onResume");
		super.onResume();
		if (mPayServer != null) mPayServer.onResume();
	}

	@Override
	protected void onPause()
	{
		Log.d(LOG_TAG, "onPause");
		super.onPause();
		if (mPayServer != null) mPayServer.onPause();
	}

	@Override
	protected void onStop()
	{
		Log.d(LOG_TAG, "onStop");
		super.onStop();
		if (mPayServer != null) mPayServer.onStop();
	}

	@Override
	protected void onDestroy()
	{
		Log.d(LOG_TAG, "onDestroy");
		super.onDestroy();
		if (mPayServer != null) mPayServer.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Log.d(LOG_TAG, "onActivityResult");
		super.onActivityResult(requestCode, resultCode, data);
		if (mPayServer != null) mPayServer.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		Log.d(LOG_TAG, "onNewIntent");
		super.onNewIntent(intent);
		if (mPayServer != null) mPayServer.onNewIntent(intent);
	}
	// End of Android Activity Call Back.
}
