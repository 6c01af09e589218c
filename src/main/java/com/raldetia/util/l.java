/*
 * Runnable that GETs its url on whatever thread runs it and passes the answer, null on failure, to
 * its k.
 */
package com.raldetia.util;

/**
 * A GET of url; the answer goes to the callback.
 */
public class l implements Runnable
{
	private String a;
	private k b;
	
	public l(String url, k call)
	{
		a = url;
		b = call;
	}
	
	@Override
	public void run()
	{
		b.a(j.a(a, null));
	}
}
