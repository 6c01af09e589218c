/*
 * Names the SIM's operator by looking its operator string up in a fixed table and logging the
 * matching row's show info.
 */
package com.raldetia.phone;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.raldetia.util.LogUtil;

public class af
{
	/**
	 * Several codes share one alias, so only the alias, not which code matched, reaches the
	 * caller.
	 */
	private static final OperatorCode[] a = {
		new OperatorCode("46000", "中国移动", "中国", "CMCC"),
		new OperatorCode("46002", "中国移动", "中国", "CMCC"),
		new OperatorCode("46007", "中国移动", "中国", "CMCC"),
		new OperatorCode("46020", "中国移动", "中国", "CMCC"),
		new OperatorCode("46001", "中国联通", "中国", "CUCC"),
		new OperatorCode("46006", "中国联通", "中国", "CUCC"),
		new OperatorCode("46009", "中国联通", "中国", "CUCC"),
		new OperatorCode("46003", "中国电信", "中国", "CTCC"),
		new OperatorCode("46005", "中国电信", "中国", "CTCC"),
		new OperatorCode("46011", "中国电信", "中国", "CTCC"),
		new OperatorCode("20404", "中国电信", "中国", "CTCC"),
	};
	
	/**
	 * The SIM's operator as its alias name, or "" when the table has no such code.
	 */
	public static String d(Context context)
	{
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String sim = tm.getSimOperator();
		// Compared with equals on the code column, so the SIM string must match a row exactly,
		// e.g. 46001 gives that row's alias.
		for(OperatorCode code : a)
		{
			if(code.mCode.equals(sim))
			{
				LogUtil.e(code.getOperatorCodeShowInfo());
				return code.mAliasName;
			}
		}
		return "";
	}
}
