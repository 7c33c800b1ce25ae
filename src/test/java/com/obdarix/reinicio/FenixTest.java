/*
 * Checks Fenix, the activity that ends a restart: given a pid and an intent, it kills that pid
 * unless it is its own, starts the intent, then finishes and exits with status 0. Each test runs
 * with its own pid set to 100, a launcher intent and Salida installed, which soltar removes
 * afterwards.
 */
package com.obdarix.reinicio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import air.com.obdarix.juego.AppEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class FenixTest
{
	private Salida salida;
	private Intent inicio;

	@Before
	public void preparar()
	{
		// Fenix compares the pid it receives with this one: 200 differs and is killed, while 100
		// matches and is spared.
		ShadowProcess.setPid(100);
		inicio = new Intent(RuntimeEnvironment.getApplication(), AppEntry.class);
		System.setSecurityManager(salida = new Salida());
	}

	@After
	public void soltar()
	{
		System.setSecurityManager(null);
	}

	// Starts Fenix as Android does; it ends in Runtime.exit, which Salida turns into a throw.
	private Fenix lanzar(Intent recibido)
	{
		ActivityController<Fenix> controlador = Robolectric.buildActivity(Fenix.class, recibido);
		try
		{
			controlador.create();
		}
		catch (SecurityException e)
		{
		}
		assertTrue(controlador.get().isFinishing());
		// This holds even for an intent with no extras.
		assertEquals(Integer.valueOf(0), salida.estado);
		return controlador.get();
	}

	@Test
	public void otroPidLoMataYRelanza()
	{
		Fenix fenix = lanzar(new Intent().putExtra(Fenix.PID, 200).putExtra(Fenix.LANZAR, inicio));
		assertTrue(ShadowProcess.wasKilled(200));
		assertEquals(inicio, shadowOf(fenix).getNextStartedActivity());
	}

	@Test
	public void propioPidOSinExtrasNoMataNada()
	{
		Fenix fenix = lanzar(new Intent().putExtra(Fenix.PID, 100).putExtra(Fenix.LANZAR, inicio));
		assertFalse(ShadowProcess.wasKilled(100));
		assertEquals(inicio, shadowOf(fenix).getNextStartedActivity());

		// Cleared so that the next lanzar checks the second exit rather than the status left by
		// the first.
		salida.estado = null;
		fenix = lanzar(new Intent());
		assertFalse(ShadowProcess.wasKilled(-1));
		assertNull(shadowOf(fenix).getNextStartedActivity());
	}
}
