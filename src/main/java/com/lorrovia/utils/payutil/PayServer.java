/*
 * Base billing backend that the bridge calls for payment, links, exit and each activity lifecycle
 * step. By default nothing happens, music counts as enabled and pay charges nothing.
 */
package com.lorrovia.utils.payutil;

import android.content.Intent;

/*
 * 类名: PayServer 计费后端的基类
 */
public class PayServer {
	
	/*
	 * 默认实现都跳过，由子类按后端SDK重写
	 */
	public void init()
	{
	}
	
	public boolean isMusicEnabled()
	{
		return true;
	}
	
	public void openUrl(String url)
	{
	}
	
	/**
	 * Returns status text, not the pay outcome; this base charges nothing.
	 */
	public String pay(String payID, String backendID, int price, String productDesc, String productName)
	{
		return "跳过支付！";
	}
	
	public void moreGame()
	{
	}
	
	public void exit()
	{
	}
	
	public void onStart()
	{
	}
	
	public void onRestart()
	{
	}
	
	public void onResume()
	{
	}
	
	public void onPause()
	{
	}
	
	public void onStop()
	{
	}
	
	public void onDestroy()
	{
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	}
	
	public void onNewIntent(Intent intent)
	{
	}
}
