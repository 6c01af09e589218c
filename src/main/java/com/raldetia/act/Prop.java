/*
 * One item of a gift's content: name, count and memo.
 */
package com.raldetia.act;

public class Prop
{
	public String name;
	public int count;
	public String memo;
}
