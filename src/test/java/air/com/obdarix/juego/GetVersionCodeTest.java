/*
 * Checks that GetVersionCode.main prints exactly the version string and that getAbi returns the
 * first ABI the device lists.
 */
package air.com.obdarix.juego;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class GetVersionCodeTest
{
	@Test
	public void mainImprimeLaVersion()
	{
		PrintStream antes = System.out;
		ByteArrayOutputStream impreso = new ByteArrayOutputStream();
		// Autoflush makes every print reach the buffer before it is read, and the finally block
		// puts the real stream back even if main throws.
		System.setOut(new PrintStream(impreso, true));
		try
		{
			GetVersionCode.main(new String[0]);
		}
		finally
		{
			System.setOut(antes);
		}
		assertEquals("51.4.1.1", impreso.toString().trim());
	}

	@Test
	public void getAbiDaLaPreferida()
	{
		ShadowBuild.setSupportedAbis(new String[] {"arm64-v8a", "armeabi-v7a"});
		assertEquals("arm64-v8a", GetVersionCode.getAbi());
	}
}
