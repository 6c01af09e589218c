/*
 * Walk-through of the whole flow against the server replacement. It serves the asset config and an
 * answer file, then runs the splash and the game activity from its intent. It calls each bridge
 * method and prints what comes back. The finally block stops the server even when a step throws.
 */
package com.lorrovia.utils.payutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lorrovia.utils.pushutil.PushUtilActivity;
import com.raldetia.act.Act;
import com.raldetia.act.Gift;
import com.raldetia.act.VerifyCodeCallBack;
import com.raldetia.util.DataCenter;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.MarsPlatformServer;

/**
 * The start (README): the Unity host's part. It starts the platform server's replacement, launches
 * the splash into the game activity and makes the calls that Unity's PayCenter makes, printing
 * each answer; Unity's messages are printed by the log as "I/Unity: ...".
 * Not in the default test run: mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
	@Test
	public void run() throws Exception
	{
		ShadowLog.stream = System.out;
		MarsPlatformServer server = MarsPlatformServer.start("src/main/assets/mars.json", "stubs/server/mars-server.json");
		try
		{
			ATLaunchSplashActivity splash = Robolectric.buildActivity(ATLaunchSplashActivity.class).setup().get();
			// Lets the splash's delayed start of the game fire.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent game = shadowOf(splash).getNextStartedActivity();
			System.out.println("splash started " + game.getComponent().getClassName());
			// Built from the splash's intent, as a real launch would build it.
			Activity act = Robolectric.buildActivity(PayUtilActivity.class, game).setup().get();

			System.out.println("CallInit: " + PayUtilActivity.CallInit(act));
			System.out.println("CallQueryChannelID: " + PayUtilActivity.CallQueryChannelID(act));
			System.out.println("CallQueryVersionCode: " + PayUtilActivity.CallQueryVersionCode(act));
			System.out.println("CallQueryOperatorType: " + PayUtilActivity.CallQueryOperatorType(act));
			System.out.println("CallQueryPaySDK: " + PayUtilActivity.CallQueryPaySDK(act));
			PayUtilActivity.CallSavePayType(act, 1);
			PayUtilActivity.CallIsMusicEnabled();

			// The server's control answer arrives on the library's own thread.
			for(int n = 0; n < 100 && DataCenter.getGifts().isEmpty(); n++)
			{
				Thread.sleep(50);
			}
			System.out.println("pay method from the server: " + DataCenter.getPayTypeName());
			// The lists are untyped, so each item is cast.
			for(Object a : DataCenter.getActs())
			{
				System.out.println("act: " + ((Act)a).id + " " + ((Act)a).title);
			}
			for(Object g : DataCenter.getGifts())
			{
				System.out.println("gift: " + ((Gift)g).id + " " + ((Gift)g).name);
			}

			System.out.println("CallPay: " + PayUtilActivity.CallPay("p1", "gold100", 100, "100金币", "金币"));
			// The answer comes on a request thread; the latch waits up to five seconds and a
			// timeout is not treated as a failure.
			final CountDownLatch verified = new CountDownLatch(1);
			DataCenter.verifyCode(act, "MARS2026", new VerifyCodeCallBack()
			{
				@Override
				public void onResult(int code, String giftId)
				{
					System.out.println("verifyCode MARS2026: code " + code + ", gift " + giftId);
					verified.countDown();
				}
			});
			verified.await(5, TimeUnit.SECONDS);
			PayUtilActivity.CallMoreGame();
			// The intent from CallMoreGame carries the config's moreGame link.
			System.out.println("CallMoreGame opened: " + shadowOf(act).getNextStartedActivity().getData());
			// Push init goes through its own bridge on the same activity.
			System.out.println("PushUtilActivity.CallInit: " + PushUtilActivity.CallInit(act));
			PayUtilActivity.CallExit();
		}
		finally
		{
			server.stop();
		}
	}
}
