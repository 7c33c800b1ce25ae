/*
 * Exposes a fixed build version string, printed by main, and the device's primary ABI.
 */
package air.com.obdarix.juego;

import android.os.Build;

public class GetVersionCode
{
	public static String AIR_BUILD_VERSION = "51.4.1.1";
	
	public static void main(String[] args)
	{
		System.out.println(AIR_BUILD_VERSION);
	}
	
    public static String getAbi() {
        return Build.SUPPORTED_ABIS[0];
    }
}
