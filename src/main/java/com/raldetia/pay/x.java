/*
 * Built once per config entry by e.b and found by its id a.
 */
package com.raldetia.pay;

import java.util.HashMap;

/**
 * A pay type: id a, name b, app id and key c, and its PayInfo by code in d.
 */
public class x
{
	public String a;
	public String b;
	public v c = new v();
	public HashMap d = new HashMap();
}
