/*
 * Tests the extension's two functions the way ActionScript calls them through the context.
 * "disponible" tells whether an activity is bound. "reiniciar" finishes that activity, starts
 * Fenix with the current pid and a relaunch intent, then exits. The context starts with no
 * activity, so each test binds one only where it needs it. soltar removes Salida and disposes the
 * context before the extension.
 */
package com.obdarix.reinicio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;

import air.com.obdarix.juego.AppEntry;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReinicioExtensionTest
{
	/**
	 * JUnit builds a new test instance for each test, so each test gets a fresh extension.
	 */
	private final ReinicioExtension extension = new ReinicioExtension();
	private FREContext contexto;
	private AppEntry app;
	private Salida salida;

	// Loads the extension as the AIR runtime does
	@Before
	public void cargar()
	{
		app = Robolectric.buildActivity(AppEntry.class).setup().get();
		extension.initialize();
		contexto = extension.createContext("com.obdarix.reinicio");
		System.setSecurityManager(salida = new Salida());
	}

	@After
	public void soltar()
	{
		System.setSecurityManager(null);
		contexto.dispose();
		extension.dispose();
	}

	private FREObject llamar(String funcion)
	{
		return contexto.getFunctions().get(funcion).call(contexto, new FREObject[0]);
	}

	@Test
	public void disponibleSoloConActividad()
	{
		assertFalse(llamar("disponible").getAsBool());
		contexto.setActivity(app);
		assertTrue(llamar("disponible").getAsBool());
	}

	@Test
	public void reiniciarPasaElIntentDeInicioAFenix()
	{
		contexto.setActivity(app);
		// The function catches the exit's SecurityException and returns "error: " plus its text,
		// which shows the call reached exit 0.
		assertEquals("error: java.lang.SecurityException: exit 0", llamar("reiniciar").getAsString());
		assertEquals(Integer.valueOf(0), salida.estado);
		assertTrue(app.isFinishing());
		Intent haciaFenix = shadowOf(app).getNextStartedActivity();
		assertEquals(Fenix.class.getName(), haciaFenix.getComponent().getClassName());
		assertEquals(Process.myPid(), haciaFenix.getIntExtra(Fenix.PID, -1));
		Intent inicio = haciaFenix.getParcelableExtra(Fenix.LANZAR);
		assertEquals(AppEntry.class.getName(), inicio.getComponent().getClassName());
		// The relaunch must open a new task and clear the old one.
		int tarea = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
		assertEquals(tarea, inicio.getFlags() & tarea);
		assertTrue(inicio.getBooleanExtra("obdarix_reinicio", false));
	}

	@Test
	public void reiniciarSinActividadNiIntentDeInicio()
	{
		assertEquals("sin actividad", llamar("reiniciar").getAsString());
		contexto.setActivity(app);
		// With the launcher removed, the package manager gives no launch intent, and reiniciar
		// returns before any exit.
		shadowOf(app.getPackageManager()).removeActivity(new ComponentName(app, AppEntry.class));
		assertEquals("sin intent de inicio", llamar("reiniciar").getAsString());
		assertNull(salida.estado);
	}
}
