// Stand-in for the AIR runtime's Java API (no registry serves it): what the runtime calls on an extension.
package com.adobe.fre;

public interface FREExtension
{
	void initialize();

	FREContext createContext(String extId);

	void dispose();
}
