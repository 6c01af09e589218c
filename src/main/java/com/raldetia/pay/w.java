/*
 * Parses one time window string into two minute counts.
 */
package com.raldetia.pay;

/**
 * A time limit, minutes since midnight a to b, from "HH:mm-HH:mm".
 */
public class w
{
	public int a;
	public int b;
	
	public w(String s)
	{
		// e.g. "9:30-10:05" splits into 9, 30, 10 and 5, so a is 570 and b is 605. Fewer than four
		// parts, or a part that is not a number, throws.
		String[] t = s.trim().split("[-:]");
		a = Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
		b = Integer.parseInt(t[2]) * 60 + Integer.parseInt(t[3]);
	}
}
