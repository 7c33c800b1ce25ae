// Stand-in for the entry activity that AIR makes for the app: the launcher that "reiniciar" relaunches.
package air.com.obdarix.juego;

import android.app.Activity;

public class AppEntry extends Activity
{
}
