// Stand-in for the AIR runtime's Java API (no registry serves it): a function that ActionScript calls.
package com.adobe.fre;

public interface FREFunction
{
	FREObject call(FREContext contexto, FREObject[] args);
}
