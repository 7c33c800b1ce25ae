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

		Intent caracol = getIntent();
		int pid = caracol.getIntExtra(PID, -1);
		// A pid of -1 means the extra was missing. This process never kills itself.
		if (pid > 0 && pid != android.os.Process.myPid())
		{
			android.os.Process.killProcess(pid);
		}
		Intent ok = caracol.getParcelableExtra(LANZAR);
		if (ok != null)
		{
			startActivity(ok);
		}
		// Finishes and exits only after the relaunch intent has been handed off.
		finish();
		Runtime.getRuntime().exit(0);
	}
}
