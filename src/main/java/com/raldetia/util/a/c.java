/*
 * Each call overwrites the text kept under the act or gift key in the library's settings file b.p.
 */
package com.raldetia.util.a;

import android.content.Context;

/**
 * Stores the server's acts and gifts, as the JSON text that ActData parses.
 */
public class c
{
	public static void a(Context context, String act)
	{
		b.a(context, com.raldetia.util.b.p, "act", act, com.raldetia.util.b.q);
	}
	
	public static void b(Context context, String gift)
	{
		b.a(context, com.raldetia.util.b.p, "gift", gift, com.raldetia.util.b.q);
	}
}
