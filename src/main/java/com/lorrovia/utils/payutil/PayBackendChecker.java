/*
 * Maps the device's SIM identity to one of the payment backend id strings defined here.
 * CheckBackend first matches prefixes of the subscriber id, then, if that gave no match or the id
 * was null, compares the SIM operator code exactly against the same three groups of codes. The
 * groups yield SDK_MMPay, SDK_WoPay or SDK_EGamePay, and anything else leaves SDK_NoPay.
 */
package com.lorrovia.utils.payutil;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

public class PayBackendChecker
{
	/**
	 * SDK_NoPay is the fallback CheckBackend returns when neither lookup matches a known code
	 * group.
	 */
	public final static String SDK_NoPay = "0";
	public final static String SDK_WoPay = "3";
	public final static String SDK_EGamePay = "1";
	public final static String SDK_MMPay = "2";
	public final static String SDK_MM2Pay = "19";
	
	/**
	 * PayUtilActivity's backend switch picks Mars by this id. Ids are compared as strings, so each
	 * value must stay unique.
	 */
	public final static String SDK_MarsPay = "4";
	public final static String SDK_OppoPay = "5";
	public final static String SDK_OppoMarsPay = "6";
	public final static String SDK_EGamePlatformPay = "7";
	public final static String SDK_MarsKugouPay = "10";
	public final static String SDK_MarsMiPay = "11";
	public final static String SDK_MarsUCPay = "12";
	public final static String SDK_MarsBDPay = "13";
	public final static String SDK_Mars360Pay = "14";
	public final static String SDK_MarsAnzhiPay = "15";
	public final static String SDK_PYWPay = "16";
	public final static String SDK_Mars4399Pay = "17";
	public final static String SDK_MarsVivoPay = "18";
	public final static String SDK_MarsJinliPay = "20";
	public final static String SDK_MarsYybPay = "21";
	public final static String SDK_MarsHwPay = "22";
	
	public String CheckBackend(Activity act)
	{
		String ret = SDK_NoPay;
		
		TelephonyManager telManager = (TelephonyManager)act.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telManager.getSubscriberId();
        // The subscriber id is longer than the code, so this pass tests startsWith; a null id
        // skips straight to the second pass with ret still SDK_NoPay.
        if(operator != null){
			if (operator.startsWith("46000") || operator.startsWith("46002") || operator.startsWith("46007")
					|| operator.startsWith("46020")) { // 中国移动
				ret = SDK_MMPay;
			} else if (operator.startsWith("46001") || operator.startsWith("46006")|| operator.startsWith("46009")) { // 中国联通
				ret = SDK_WoPay;
			} else if (operator.startsWith("46003") || operator.startsWith("46005") || operator.startsWith("46011")
					|| operator.startsWith("20404")) { // 中国电信
				ret = SDK_EGamePay;
			} else {
					ret = SDK_NoPay;
			}
		}
        
		// The second pass runs only when the first found nothing, so a subscriber id match always
		// wins over the SIM operator value.
		if(ret.equals(SDK_NoPay)){
			// The SIM operator value is the code itself, so this pass uses equals rather than
			// startsWith.
			operator = telManager.getSimOperator();
			if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")
					|| operator.equals("46020")) { // 中国移动
				ret = SDK_MMPay;
			} else if (operator.equals("46001") || operator.equals("46006")|| operator.equals("46009")) { // 中国联通
				ret = SDK_WoPay;
			} else if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")
					|| operator.equals("20404")) { // 中国电信
				ret = SDK_EGamePay;
			} else {
					ret = SDK_NoPay;
			}
		}
		Log.w("PayBackendChecker", "JAVA后端判断得到运营商类型=" + ret);
		return ret;
	}
}
