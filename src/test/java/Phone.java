import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts MainMidlet in headless MicroEmulator on the 240x320 touch phone (stubs/phone) and drives
 * its live screens as a user would.
 */
class Phone
{
	static MainMidlet midlet;
	static Displayable first;

	/** Starts the app with the JAD of the build, or with the given one, and waits for its first screen. */
	static MainMidlet start(String jad) throws Exception
	{
		String args = System.getProperty("emulator.args");
		if(jad != null)
			args = args.replaceFirst("--propertiesjad \\S+", "--propertiesjad " + jad);
		Headless.main((args + " MainMidlet").split(" "));
		for(int i = 0; i < 100 && !(MIDletBridge.getCurrentMIDlet() instanceof MainMidlet && current() != null); i++)
			Thread.sleep(100);
		midlet = (MainMidlet)MIDletBridge.getCurrentMIDlet();
		first = current();
		return midlet;
	}

	/** Starts the app and waits through the splash for the home menu. */
	static Screen startHome() throws Exception
	{
		start(null);
		return waitFor("/m_homepage.txt");
	}

	/** Opens the screen built from the given file, as a menu entry naming it does. */
	static Screen show(String fileName) throws InterruptedException
	{
		midlet.gotoNextScreen(fileName);
		return waitFor(fileName);
	}

	/** Shows a new home menu, as the end of the splash does. */
	static Screen home() throws InterruptedException
	{
		midlet.splashOver();
		return waitFor("/m_homepage.txt");
	}

	/** Opens the home menu entry at index, moving the focus there with Down. */
	static Screen open(int index, String fileName) throws InterruptedException
	{
		for(int i = 0; i < index; i++)
			key(Const.Key_DOWN);
		key(Const.key_FIRE);
		return waitFor(fileName);
	}

	static MIDlet running()
	{
		return MIDletBridge.getCurrentMIDlet();
	}

	static Displayable current()
	{
		return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
	}

	/** Waits for the screen built from the given file to be on display. */
	static Screen waitFor(String fileName) throws InterruptedException
	{
		for(int i = 0; i < 150; i++)
		{
			// the screen must be the top of the app's stack, not one shown before it
			if(current() instanceof Screen && ((Screen)current()).m_sFileName.equals(fileName)
					&& current() == midlet.screens.lastElement())
				return (Screen)current();
			Thread.sleep(100);
		}
		throw new AssertionError("no screen " + fileName + ", showing " + current());
	}

	static Screen screen()
	{
		return (Screen)current();
	}

	static void key(int keyCode)
	{
		Screen s = screen();
		s.keyPressed(keyCode);
		s.keyReleased(keyCode);
	}

	static void tap(int x, int y)
	{
		Screen s = screen();
		s.pointerPressed(x, y);
		s.pointerReleased(x, y);
	}

	static void tap(Rect r)
	{
		tap(r.getX() + r.getDx() / 2, r.getY() + r.getDy() / 2);
	}

	/** Paints what is on display and returns its pixels as 0xRRGGBB, row by row. */
	static int[] paint()
	{
		Image image = Image.createImage(240, 320);
		Displayable d = current();
		if(d instanceof Screen)
			((Screen)d).paint(image.getGraphics());
		else
			((Splash)d).paint(image.getGraphics());
		int[] rgb = new int[240 * 320];
		image.getRGB(rgb, 0, 240, 0, 0, 240, 320);
		for(int i = 0; i < rgb.length; i++)
			rgb[i] &= 0xFFFFFF;
		return rgb;
	}

	static int pixel(int x, int y)
	{
		return paint()[y * 240 + x];
	}

	/** Whether the colour shows anywhere in the row of pixels at y. */
	static boolean rowHas(int[] pixels, int y, int colour)
	{
		for(int x = 0; x < 240; x++)
			if(pixels[y * 240 + x] == colour)
				return true;
		return false;
	}
}
