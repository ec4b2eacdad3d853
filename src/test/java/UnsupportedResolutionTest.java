/*
 * Starts the app with a copy of the build's JAD whose screen size properties read 176x220 instead
 * of 240x320, and expects the splash to stay and show the message colour.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class UnsupportedResolutionTest
{
	@Test
	public void aJadForAnotherScreenSizeShowsTheNotSupportedMessage() throws Exception
	{
		String jad = new String(Files.readAllBytes(Paths.get("MainMidlet.jad")), "UTF-8");
		File other = File.createTempFile("other", ".jad");
		other.deleteOnExit();
		FileWriter writer = new FileWriter(other);
		writer.write(jad.replace("ScreenWidth: 240", "ScreenWidth: 176").replace("ScreenHeight: 320", "ScreenHeight: 220"));
		writer.close();
		Phone.start(other.getPath());
		// The wait gives the app time to leave the splash if it would.
		Thread.sleep(6000);
		// the splash stays, filled with the message's colour instead of its images
		assertTrue(Phone.current() instanceof Splash);
		assertEquals(0xF06495, Phone.pixel(5, 5));
	}
}
