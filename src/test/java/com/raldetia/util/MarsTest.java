/*
 * Robolectric tests of the Mars library through DataCenter and MarsPay. They cover config reading,
 * pay routing, the choice dialog, time windows and control answers. They also cover exchange codes
 * against the server replacement, the back key and the receiver. The SDK classes' static paid
 * flags pick the billing answer and are reset in finally so later tests see false.
 */
package com.raldetia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.lorrovia.utils.payutil.PayUtilActivity;
import com.raldetia.act.Act;
import com.raldetia.act.Gift;
import com.raldetia.act.Prop;
import com.raldetia.act.VerifyCodeCallBack;
import com.raldetia.pay.PayCallBack;
import com.raldetia.pay.e;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.MarsPlatformServer;

/** The Mars library as the bridge joins it, and against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MarsTest
{
	private Activity activity;
	/**
	 * Every callback result in order, compared as one string such as [0, 1].
	 */
	private final ArrayList results = new ArrayList();
	private final PayCallBack call = new PayCallBack()
	{
		@Override
		public void onResult(int result)
		{
			results.add(result);
		}
	};

	@Before
	public void setUp()
	{
		// Drops the report singleton so counts and context from earlier tests do not carry over.
		i.a();
		activity = Robolectric.buildActivity(PayUtilActivity.class).setup().get();
		DataCenter.init(activity.getApplication());
	}

	private void control(String pay)
	{
		// Wraps a pay fragment in an answer with code 1, so it is applied; a use of $choice, for
		// instance, switches pay to the dialog.
		DataCenter.parserControl(activity, "{\"updateSdkConfigRes\":{\"code\":1,\"pay\":{" + pay + "}}}");
	}

	@Test
	public void initReadsLocalConfig()
	{
		assertEquals("cmgame", DataCenter.getPayTypeName());
		assertEquals("10001", DataCenter.getAppId());
		assertEquals("m1", DataCenter.getSdkId());
		assertEquals("ckey", DataCenter.getAppIdKey(activity, "cmgame").b);
		assertTrue(DataCenter.isContainsPayType(DataCenter.getPayType("egame")));
		assertEquals("E100", DataCenter.getPayInfo(activity, "gold100", "egame").payCode);
		// A code the pay type does not list gives null.
		assertNull(DataCenter.getPayInfo(activity, "gold999", "egame"));
	}

	@Test
	public void payGoesThroughConfiguredType()
	{
		// The configured method is cmgame, so both calls reach GameInterface: paid false reports
		// 0, paid true reports 1.
		MarsPay.pay(activity, "gold100", call);
		GameInterface.paid = true;
		try
		{
			MarsPay.pay(activity, "gold100", call);
		}
		finally
		{
			GameInterface.paid = false;
		}
		assertEquals("[0, 1]", results.toString());
	}

	@Test
	public void choiceDialogPaysWithChosenType()
	{
		control("\"use\":\"$choice\"");
		MarsPay.pay(activity, "gold100", call);
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("电信支付", dialog.getItems()[0]);
		EgamePay.paid = true;
		try
		{
			// Item 0 is the egame type, so only the EgamePay flag decides, and one result 1
			// arrives.
			dialog.clickOnItem(0);
		}
		finally
		{
			EgamePay.paid = false;
		}
		assertEquals("[1]", results.toString());
	}

	@Test
	public void noPayOutsideTimeLimit()
	{
		// Picks a window in the other half of the day, e.g. at 9:xx now is 540, below 720, so the
		// window is 23:00-23:59 and pay must refuse.
		int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60;
		control("\"use\":\"cmgame\",\"timeLimit\":\"" + (now < 720 ? "23:00-23:59" : "00:00-01:00") + "\"");
		try
		{
			MarsPay.pay(activity, "gold100", call);
		}
		finally
		{
			control("\"use\":\"cmgame\",\"timeLimit\":\"\"");
		}
		// Outside the window the callback is not called at all, not even with 0.
		assertTrue(results.isEmpty());
	}

	@Test
	public void controlAnswerAppliedOnlyOnCodeOne()
	{
		DataCenter.parserControl(activity, "{\"updateSdkConfigRes\":{\"code\":0,\"pay\":{\"use\":\"egame\"}}}");
		// Code 0 is ignored, so the method stays cmgame.
		assertEquals("cmgame", DataCenter.getPayTypeName());
		// Code 1 applies every part: the method, reply time, promoted codes, acts and gifts, with
		// goods parsed into Props.
		DataCenter.parserControl(activity, "{\"updateSdkConfigRes\":{\"code\":1,\"replytime\":900,"
			+ "\"pay\":{\"use\":\"egame\",\"payPopup\":\"gold100\"},"
			+ "\"act\":[{\"from\":\"2026/01/01 00:00\",\"to\":\"2026/12/31 23:59\",\"activity\":[{\"id\":\"a0\"},{\"id\":\"a1\",\"reward\":{\"giftid\":\"g1\"}}]}],"
			+ "\"gift\":[{\"id\":\"g1\",\"goods\":{\"gem\":{\"count\":5}}}]}}");
		assertEquals("egame", DataCenter.getPayTypeName());
		assertEquals(900, activity.getSharedPreferences(b.p, b.q).getInt("replytime", 0));
		assertEquals(MarsPay.VIEWTYPE_PROMOTION, DataCenter.getPayViewType(activity, "gold100"));
		// Index 1, since the first activity has no reward.
		assertEquals("g1", ((Act)DataCenter.getActs().get(1)).reward.giftid);
		assertEquals(5, ((Prop)((Gift)DataCenter.getGifts().get(0)).content.get(0)).count);
	}

	@Test
	public void serverReplacementAnswersControlAndCodes() throws Exception
	{
		MarsPlatformServer server = MarsPlatformServer.start("src/main/assets/mars.json", "stubs/server/mars-server.json");
		try
		{
			DataCenter.init(activity.getApplication());
			// Polls up to about five seconds for the answer that arrives on a request thread.
			for(int n = 0; n < 100 && DataCenter.getGifts().isEmpty(); n++)
			{
				Thread.sleep(50);
			}
			assertEquals("egame", activity.getSharedPreferences(b.p, b.q).getString(b.r, ""));
			assertEquals("act1", ((Act)DataCenter.getActs().get(0)).id);
			final BlockingQueue answers = new LinkedBlockingQueue();
			VerifyCodeCallBack verify = new VerifyCodeCallBack()
			{
				@Override
				public void onResult(int code, String giftId)
				{
					answers.add(code + ":" + giftId);
				}
			};
			DataCenter.verifyCode(activity, "MARS2026", verify);
			assertEquals("1:gift1", answers.poll(5, TimeUnit.SECONDS));
			// The same code a second time is refused with 0 and no gift.
			DataCenter.verifyCode(activity, "MARS2026", verify);
			assertEquals("0:", answers.poll(5, TimeUnit.SECONDS));
		}
		finally
		{
			server.stop();
		}
	}

	@Test
	public void backFinishesUnlessPaying()
	{
		// Setting the flag directly stands for a payment in progress; back then only shows a
		// toast.
		e.a_3 = true;
		MarsPay.onKeyDown(activity, KeyEvent.KEYCODE_BACK);
		assertFalse(activity.isFinishing());
		assertEquals("正在支付,请稍后退出...", ShadowToast.getTextOfLatestToast());
		e.a_3 = false;
		MarsPay.onKeyDown(activity, KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void receiverSetsPayingAndRereadsOperator() throws Exception
	{
		// The library's own action toggles the flag from isPaying; one Intent is reused, so the
		// second putExtra overwrites the first value.
		Intent paying = new Intent("com.raldetia.intent.aciton.MarsReceiver").putExtra("extra_option", 10001);
		activity.sendBroadcast(paying.putExtra("isPaying", true));
		// Broadcasts are delivered on the main looper, so it is idled before each check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(e.a_3);
		activity.sendBroadcast(paying.putExtra("isPaying", false));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(e.a_3);
		// After a SIM change the receiver re-reads the operator into i, and p.b reports its alias.
		shadowOf(activity.getApplication().getSystemService(TelephonyManager.class)).setSimOperator("46001");
		activity.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("CUCC", p.b(activity).getString("operator"));
	}
}
