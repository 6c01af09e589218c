/*
 * j and l call it on the thread that made the request.
 */
package com.raldetia.util;

/**
 * The answer of a request to the platform server; null when the request failed.
 */
public interface k
{
	void a(String response);
}
