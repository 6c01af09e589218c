/*
 * String helpers: a() is true for null or empty text, and b() reads a stream to its end in
 * 4096-byte chunks and decodes it as UTF-8 without closing it.
 */
package com.raldetia.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class o
{
	public static boolean a(String s)
	{
		return s == null || s.length() == 0;
	}
	
	public static String b(InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while((n = in.read(buf)) != -1)
		{
			out.write(buf, 0, n);
		}
		return out.toString("UTF-8");
	}
}
