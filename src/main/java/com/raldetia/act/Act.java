/*
 * Plain holder for one server activity, with its reward when it has one.
 */
package com.raldetia.act;

public class Act
{
	public long from;
	public long to;
	public String id;
	public String title;
	public String content;
	public String material;
	public String type;
	public Reward reward;
	public String parameters;
}
