/*
 * Filled by e.b from a pay type's appId and appKey.
 */
package com.raldetia.pay;

/**
 * A pay type's app id and key.
 */
public class v
{
	public String a;
	public String b;
}
