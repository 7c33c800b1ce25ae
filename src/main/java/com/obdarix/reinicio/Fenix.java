/*
 * Kills the process whose pid arrives in its extras, starts the carried launch Intent, then
 * finishes and exits its own process.
 */
package com.obdarix.reinicio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Fenix extends Activity
{
	static final String LANZAR = "obdarix_lanzar";
	static final String PID = "obdarix_pid";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Intent recibido = getIntent();
		int pid = recibido.getIntExtra(PID, -1);
		// Skipping its own pid lets it survive long enough to launch the Intent.
		if (pid > 0 && pid != android.os.Process.myPid())
		{
			android.os.Process.killProcess(pid);
		}
		Intent inicio = recibido.getParcelableExtra(LANZAR);
		if (inicio != null)
		{
			startActivity(inicio);
		}
		finish();
		Runtime.getRuntime().exit(0);
	}
}
