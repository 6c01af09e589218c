/*
 * Picks the SDK handler by pay-type id, building a new one each call; null or unknown ids give
 * null.
 */
package com.raldetia.pay;

public class f
{
	/**
	 * The handler of a pay type, or null when it has none.
	 */
	public static a a(x type)
	{
		if(type == null)
		{
			return null;
		}
		if("egame".equals(type.a))
		{
			return new c();
		}
		if("cmgame".equals(type.a))
		{
			return new d();
		}
		return null;
	}
}
