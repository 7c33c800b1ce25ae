/*
 * Registers two functions that ActionScript can call through an AIR native extension: "disponible"
 * reports whether the context has an Activity, and "reiniciar" restarts the app. The restart wraps
 * the package's launch Intent and the current pid into an Intent for Fenix, starts it, then exits
 * this process. Restart problems come back as text messages.
 */
package com.obdarix.reinicio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.HashMap;
import java.util.Map;

public class ReinicioExtension implements FREExtension
{
	@Override
    public FREContext createContext(String extId)
    {
        // Each call gets a fresh context, and Ctx holds no fields, so nothing is shared.
        return new Ctx();
    }

    @Override
    public void dispose()
    {
    }

    @Override
    public void initialize()
    {
    }

    static class Ctx extends FREContext
    {

        @Override
        public void dispose()
        {
        }

        @Override
        public Map<String, FREFunction> getFunctions()
        {
            // Keys are the names ActionScript uses to call each function.
            Map<String, FREFunction> mapa = new HashMap<String, FREFunction>();

            mapa.put("disponible", new FREFunction()
            {
            	@Override
                public FREObject call(FREContext contexto, FREObject[] args)
                {
                    try
                    {// devuelve true si hay una actividad principal accesible
                    	Activity act = contexto.getActivity();
                        return FREObject.newObject(act != null);
                    }
                    catch (Exception e)
                    {
                    }
                    // Reached when getActivity or newObject throws, so ActionScript receives null
                    // instead of a Boolean.
                    return null;
                }
            });

            mapa.put("reiniciar", new FREFunction()
            {
                @Override
                public FREObject call(FREContext contexto, FREObject[] args)
                {
                    try
                    {
                    	Activity act = contexto.getActivity();
						// Returns a reason string instead of throwing, so the caller learns why no
						// restart happened.
						if (act == null) return FREObject.newObject("sin actividad");
						Context appCtx = act.getApplicationContext();
						Intent inicio =
								appCtx.getPackageManager()
									.getLaunchIntentForPackage(appCtx.getPackageName());
						if (inicio == null) return FREObject.newObject("sin intent de inicio");
						// NEW_TASK plus CLEAR_TASK starts the relaunched app in a fresh task
						// without the old activities.
						inicio.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						inicio.putExtra("obdarix_reinicio", true);
						Intent haciaFenix = new Intent(act, Fenix.class);
                    	haciaFenix.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    	haciaFenix.putExtra(Fenix.LANZAR, inicio);
						// Fenix kills this pid if it is still running when Fenix starts.
						haciaFenix.putExtra(Fenix.PID, android.os.Process.myPid());
                    	act.startActivity(haciaFenix);
						act.finish();
                        Runtime.getRuntime().exit(0);

						return FREObject.newObject("ok");
                    }
					catch (Throwable t)
					{
						try
						{
							// Throwable is caught so Errors also become text; toString supplies
							// the class and message.
							return FREObject.newObject("error: " + t);
						}
						catch (Exception e)
						{
						}
					}
                    return null;
                }
            });

            return mapa;
        }
    }
}
