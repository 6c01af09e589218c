/*
 * Makes the library's HTTP requests. a(url, body) blocks on a GET or JSON POST and reads the whole
 * answer as UTF-8. a(url, body, call) runs that on a new thread and hands the answer, null on
 * failure, to call.
 */
package com.raldetia.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class j
{
	/**
	 * POSTs body on a thread of its own; the answer goes to call on that thread.
	 */
	public static void a(final String url, final String body, final k call)
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				call.a(a(url, body));
			}
		}).start();
	}
	
	/**
	 * A GET when body is null, else a POST. Returns the answer, or null when the request fails.
	 */
	static String a(String url, String body)
	{
		try
		{
			HttpURLConnection conn = (HttpURLConnection)new URL(url).openConnection();
			if(body != null)
			{
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/json");
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			// Reading the answer sends the request and throws on an error status, which the catch
			// turns into null.
			InputStream in = conn.getInputStream();
			String response = o.b(in);
			in.close();
			return response;
		}
		catch (IOException e)
		{
			LogUtil.e("请求失败:" + url + " " + e);
			return null;
		}
	}
}
