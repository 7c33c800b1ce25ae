/*
 * Walks one whole restart and prints each step instead of asserting it. The app runs under pid
 * 4321, and its "reiniciar" call starts Fenix and exits. Fenix is then created from the captured
 * intent under pid 4322, relaunches the app and kills 4321. Salida stays installed across both
 * steps, so each exit is recorded and thrown instead of ending the JVM, and the finally block
 * removes it.
 */
package com.obdarix.reinicio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import air.com.obdarix.juego.AppEntry;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

// The example: does the AIR runtime's part and Android's, no more. Run: mvn -q test -Dtest=Ejemplo
@RunWith(RobolectricTestRunner.class)
public class Ejemplo
{
	@Test
	public void reiniciar()
	{
		// Android gives the app's process a pid, and Fenix's process another
		ShadowProcess.setPid(4321);
		AppEntry app = Robolectric.buildActivity(AppEntry.class).setup().get();
		// AIR loads the extension and binds the app's activity to its context
		ReinicioExtension extension = new ReinicioExtension();
		extension.initialize();
		FREContext contexto = extension.createContext("com.obdarix.reinicio");
		contexto.setActivity(app);
		Map<String, FREFunction> funciones = contexto.getFunctions();
		System.out.println("disponible: " + funciones.get("disponible").call(contexto, new FREObject[0]).getAsBool());

		Salida salida = new Salida();
		System.setSecurityManager(salida);
		try
		{
			// The function catches Salida's SecurityException and returns it as text, so this call
			// returns normally with salida.estado at 0.
			funciones.get("reiniciar").call(contexto, new FREObject[0]);
			System.out.println("reiniciar: salida " + salida.estado);
			Intent haciaFenix = shadowOf(app).getNextStartedActivity();
			System.out.println("a Fenix: " + haciaFenix + " " + haciaFenix.getExtras());

			// Android starts Fenix with that intent
			salida.estado = null;
			// A pid other than 4321 is what lets Fenix kill the app's process.
			ShadowProcess.setPid(4322);
			ActivityController<Fenix> fenix = Robolectric.buildActivity(Fenix.class, haciaFenix);
			try
			{
				// Fenix's exit throws out of create, so the exception is swallowed here.
				fenix.create();
			}
			catch (SecurityException e)
			{
			}
			Intent lanzado = shadowOf(fenix.get()).getNextStartedActivity();
			System.out.println("Fenix relanza: " + lanzado + " " + lanzado.getExtras());
			System.out.println("Fenix mata 4321: " + ShadowProcess.wasKilled(4321) + ", salida " + salida.estado);
		}
		finally
		{
			System.setSecurityManager(null);
		}
		contexto.dispose();
		extension.dispose();
	}
}
