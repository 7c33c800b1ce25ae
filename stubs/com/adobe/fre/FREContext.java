// Stand-in for the AIR runtime's Java API (no registry serves it): a context that the runtime binds
// to the app's activity.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext
{
	private Activity actividad;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity()
	{
		return actividad;
	}

	// The host binds the app's activity, or none.
	public void setActivity(Activity actividad)
	{
		// AIR's FREContext has no such setter; tests bind the activity here.
		this.actividad = actividad;
	}
}
