/*
 * An activity's reward: gift id, prop id and prop number, all as strings.
 */
package com.raldetia.act;

public class Reward
{
	public String giftid;
	public String propid;
	public String propnum;
}
