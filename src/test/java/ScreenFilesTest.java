/*
 * Each test opens a screen by file name through Phone.show and checks that it paints and answers
 * keys without failing.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Screens built from files that leave out a soft key or name an image that does not load. */
public class ScreenFilesTest extends StartedApp
{
	@Test
	public void aMenuWithOnlyALeftSoftKeyPaintsAndOpensItsEntry() throws Exception
	{
		Phone.show("/m_onekey.txt");
		Phone.paint();
		Phone.key(Const.key_LSK);
		Phone.waitFor("/s_help.txt");
	}

	@Test
	public void fireOnAScreenWithOnlyARightSoftKeyIsHandled() throws Exception
	{
		Screen screen = Phone.show("/s_rightkey.txt");
		assertNull(screen.m_pLeftCommand);
		Phone.key(Const.key_FIRE);
		// With no left command, Fire must be handled and leave the same screen on display.
		assertSame(screen, Phone.screen());
		Phone.key(Const.key_RSK);
		Phone.waitFor("/m_homepage.txt");
	}

	@Test
	public void aTextScreenWhoseImagesFailToLoadStillShowsItsText() throws Exception
	{
		Screen screen = Phone.show("/s_noimages.txt");
		assertEquals("The text stays.", ((Static)screen.m_pControls.elementAt(0)).m_sText);
		// White pixels are expected in row 310 even though the images failed.
		assertTrue(Phone.rowHas(Phone.paint(), 310, 0xFFFFFF));
	}
}
