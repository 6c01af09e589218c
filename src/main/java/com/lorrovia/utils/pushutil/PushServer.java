package com.lorrovia.utils.pushutil;

/*
 * 类名: PushServer 
 */
public class PushServer {
	
	
	/*
	 * 功能:初始推送  默认实现跳过初始化，返回:跳过初始化！
	 */
	public String init()
	{
		// The base version does no setup. Subclasses override init to register push, and the
		// returned text is passed back to the caller.
		return "跳过初始化！";
	}
}
