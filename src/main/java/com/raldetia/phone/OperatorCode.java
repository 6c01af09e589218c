/*
 * Plain holder for a network operator's code, name, country and alias, with one method that
 * formats all four into a bracketed debug string.
 */
package com.raldetia.phone;

public class OperatorCode 
{
	public String mCode = null;
	public String mOperatorName = null;
	public String mCountry = null;
	public String mAliasName = null;
	
	public OperatorCode(String strCode, String strOperatorName, String strCountry, String strAliasOpName)
	{
		mCode = strCode;
		mOperatorName = strOperatorName;
		mCountry = strCountry;
		mAliasName = strAliasOpName;
	}
	
	/**
	 * Any null field prints as "null" inside its brackets.
	 */
	public String getOperatorCodeShowInfo()
	{
		return "code:[" + mCode + "]" +
			     " OperatorName:[" + mOperatorName + "]" +
			      " Country:[" + mCountry + "]" +
			       " AliasName:[" + mAliasName + "]";
	}

}
