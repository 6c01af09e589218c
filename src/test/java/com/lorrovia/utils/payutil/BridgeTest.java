/*
 * Robolectric tests of the Unity bridge: the splash that starts the game activity, and the static
 * Call methods that PayCenter invokes. They check return strings, Unity log lines and started
 * intents. Each test clears the static servers by reflection and builds a fresh activity, so the
 * first-time init paths run again.
 */
package com.lorrovia.utils.payutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorrovia.utils.pushutil.PushUtilActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The splash, and the bridge as Unity's PayCenter calls it. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest
{
	private PayUtilActivity activity;

	@Before
	public void setUp() throws Exception
	{
		// The servers are static, as in one game process: each test starts without them.
		for(Field field : new Field[] {PayUtilActivity.class.getDeclaredField("mPayServer"), PushUtilActivity.class.getDeclaredField("mPushServer")})
		{
			// The fields are private and static, so access is forced, and the object argument is
			// ignored for statics, hence null.
			field.setAccessible(true);
			field.set(null, null);
		}
		activity = Robolectric.buildActivity(PayUtilActivity.class).setup().get();
	}

	/**
	 * Unity messages show up under the tag Unity as PayCenter.Method(argument), so an exact match
	 * on that text proves the message was sent.
	 */
	private static boolean logged(String tag, String msg)
	{
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			if(item.msg.equals(msg))
			{
				return true;
			}
		}
		return false;
	}

	@Test
	public void splashShowsLogoThenStartsGame() throws Exception
	{
		ATLaunchSplashActivity splash = Robolectric.buildActivity(ATLaunchSplashActivity.class).setup().get();
		ViewGroup layout = (ViewGroup)((ViewGroup)splash.findViewById(android.R.id.content)).getChildAt(0);
		BitmapDrawable logo = (BitmapDrawable)((ImageView)layout.getChildAt(0)).getDrawable();
		assertEquals(ATLaunchSplashActivity.getScreenWidth(splash), logo.getBitmap().getWidth());
		// Advancing the main looper 100 ms lets the delayed start of the game fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent game = shadowOf(splash).getNextStartedActivity();
		assertEquals("com.unity3d.player.UnityPlayerNativeActivity", game.getComponent().getClassName());
		// The game intent names an alias whose target is PayUtilActivity, so the bridge runs as
		// the game activity.
		assertEquals(PayUtilActivity.class.getName(), splash.getPackageManager().resolveActivity(game, 0).activityInfo.targetActivity);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void callInitCreatesMarsOnce()
	{
		// The first call creates the backend and answers 1:0; the second finds it and answers 1:2.
		assertEquals("1:0", PayUtilActivity.CallInit(activity));
		assertTrue(logged("Unity", "PayCenter.ChangeInitState(1:0)"));
		assertTrue(logged("GeUtl", "onEnterGame"));
		assertEquals("1:2", PayUtilActivity.CallInit(activity));
	}

	@Test
	public void queries()
	{
		assertEquals("lorrovia", PayUtilActivity.CallQueryChannelID(activity));
		assertEquals(3, PayUtilActivity.CallQueryVersionCode(activity));
		assertEquals("4", PayUtilActivity.CallQueryPaySDK(activity));
		String[][] operators = {{"46000", "2"}, {"46001", "3"}, {"46003", "1"}, {"99999", "0"}};
		for(String[] operator : operators)
		{
			shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator(operator[0]);
			// An operator string the table does not know gives 0.
			assertEquals(operator[1], PayUtilActivity.CallQueryOperatorType(activity));
		}
	}

	@Test
	public void callPayResultReachesUnity()
	{
		// With no backend yet, CallPay refuses with a message instead of paying.
		assertEquals("支付对象为空，无法支付！", PayUtilActivity.CallPay("p1", "gold100", 100, "100金币", "金币"));
		PayUtilActivity.CallInit(activity);
		PayUtilActivity.CallPay("p1", "gold100", 100, "100金币", "金币");
		// Nothing sets a paid flag here, so result 0 reaches Unity keyed by payID p1.
		assertTrue(logged("Unity", "PayCenter.ChangePayState(p1:0)"));
	}

	@Test
	public void musicUrlsExitAndPlugin()
	{
		PayUtilActivity.CallInit(activity);
		PayUtilActivity.CallIsMusicEnabled();
		assertTrue(logged("Unity", "PayCenter.ChangeMusicState(1)"));
		PayUtilActivity.CallOpenUrl("http://127.0.0.1/news");
		assertEquals(Uri.parse("http://127.0.0.1/news"), shadowOf(activity).getNextStartedActivity().getData());
		PayUtilActivity.CallMoreGame();
		// CallMoreGame goes through the same view intent, so only the action is checked.
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
		PayUtilActivity.CallExit();
		assertTrue(logged("GeUtl", "onExitGame"));
		assertEquals("Plugin调用成功！x2.安卓正常返回数据！", activity.TestCallPlugin("x"));
		assertEquals("安卓正常返回数据！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pushRegistersOnce()
	{
		// Before push init the plugin call reports no object; after it the same call answers like
		// the pay bridge.
		assertEquals("Plugin调用成功！支付对象为空！", PushUtilActivity.TestCallPluginStatic("x"));
		assertEquals("推送首次实例化！推送初始化完成！", PushUtilActivity.CallInit(activity));
		assertEquals("推送已经实例化！", PushUtilActivity.CallInit(activity));
		assertEquals("Plugin调用成功！x2.安卓正常返回数据！", PushUtilActivity.TestCallPluginStatic("x"));
	}
}
