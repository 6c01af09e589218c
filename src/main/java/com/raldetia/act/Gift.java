/*
 * Plain holder for one gift; MarsTest reads Prop items out of its content list.
 */
package com.raldetia.act;

import java.util.ArrayList;

public class Gift
{
	public long from;
	public long to;
	public String id;
	public String type;
	public String name;
	public String desc;
	public String sellPriceId;
	public ArrayList content;
}
