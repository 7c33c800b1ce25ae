// Stand-in for the AIR runtime's Java API (no registry serves it): a value handed back to ActionScript.
package com.adobe.fre;

public class FREObject
{
	private final Object valor;

	private FREObject(Object valor)
	{
		this.valor = valor;
	}

	public static FREObject newObject(boolean valor)
	{
		return new FREObject(valor);
	}

	public static FREObject newObject(String valor)
	{
		return new FREObject(valor);
	}

	public boolean getAsBool()
	{
		// A wrong type throws ClassCastException here, not AIR's FRETypeMismatchException.
		return (Boolean) valor;
	}

	public String getAsString()
	{
		return (String) valor;
	}
}
