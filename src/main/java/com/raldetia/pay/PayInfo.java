/*
 * Filled by e.b from one entry of a pay type's codes and found again by code.
 */
package com.raldetia.pay;

/**
 * One of the game's codes as a pay type sells it.
 */
public class PayInfo
{
	public String code;
	public String payCode;
	public int price;
	public String name;
}
