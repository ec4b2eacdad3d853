/*
 * Drives the home menu and the screens its entries open, with each test starting from a new home
 * menu. It reads the live Screen's and controls' fields to check focus, window start, scroll and
 * text.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class HomeMenuTest extends StartedApp
{
	/**
	 * Painted pixels are compared with these after Phone.paint masks off the alpha byte.
	 */
	static final int YELLOW = 0xFFDC00, WHITE = 0xFFFFFF;

	@Test
	public void splashLeadsToTheScrollingHomeMenu()
	{
		assertTrue(Phone.first instanceof Splash);
		Screen home = Phone.screen();
		assertEquals(7, home.m_pControls.size());
		assertTrue(home.m_bScrollNeeded);
		// the focused entry's title is yellow, the others white
		int[] pixels = Phone.paint();
		// Twelve pixels below each entry's top is a row expected to cross its title.
		int focusedY = ((Control)home.m_pControls.elementAt(0)).getRect().getY() + 12;
		int nextY = ((Control)home.m_pControls.elementAt(1)).getRect().getY() + 12;
		assertTrue(Phone.rowHas(pixels, focusedY, YELLOW));
		assertFalse(Phone.rowHas(pixels, nextY, YELLOW));
		assertTrue(Phone.rowHas(pixels, nextY, WHITE));
	}

	@Test
	public void downAndUpMoveTheFocusWithWrapAndScrollTheWindow()
	{
		Screen home = Phone.screen();
		for(int i = 0; i < 5; i++)
			Phone.key(Const.Key_DOWN);
		assertEquals(5, home.m_iFocusIndex);
		assertEquals(1, home.m_iCurrentStartLine);
		Phone.pixel(0, 0);
		assertEquals(50, home.m_pScrollBar.m_iThumbPos);
		// Down from the last entry wraps to 0 and to the top; Up from 0 wraps to 6 and to the end.
		Phone.key(Const.Key_DOWN);
		Phone.key(Const.Key_DOWN);
		assertEquals(0, home.m_iFocusIndex);
		assertEquals(0, home.m_iCurrentStartLine);
		Phone.key(Const.Key_UP);
		assertEquals(6, home.m_iFocusIndex);
		assertEquals(2, home.m_iCurrentStartLine);
		Phone.pixel(0, 0);
		assertEquals(100, home.m_pScrollBar.m_iThumbPos);
	}

	@Test
	public void fireOrSelectOpensTheFocusedEntryAndBackReturns() throws Exception
	{
		Phone.open(4, "/s_help.txt");
		// On help the left soft key goes back; on the home menu it opens the focused entry, which
		// is still help.
		Phone.key(Const.key_LSK);
		Screen home = Phone.waitFor("/m_homepage.txt");
		assertEquals(4, home.m_iFocusIndex);
		Phone.key(Const.key_LSK);
		Phone.waitFor("/s_help.txt");
	}

	@Test
	public void aboutUsShowsTheJadValues() throws Exception
	{
		Screen about = Phone.open(5, "/s_aboutus.txt");
		String text = ((Static)about.m_pControls.elementAt(0)).m_sText;
		// These must match the properties in the JAD the build runs with.
		assertTrue(text, text.indexOf("Application Name : Pooja") >= 0);
		assertTrue(text, text.indexOf("Developer : Example Vendor") >= 0);
		assertTrue(text, text.indexOf("Application Version : 1.0.0") >= 0);
		assertTrue(text, text.indexOf("Website : www.example.com") >= 0);
		assertTrue(text, text.indexOf("Email Id : info@example.com") >= 0);
	}

	@Test
	public void disclaimerShowsItsTextAndTheJadSentence() throws Exception
	{
		Screen disclaimer = Phone.open(6, "/s_disclaimer.txt");
		String text = ((Static)disclaimer.m_pControls.elementAt(0)).m_sText;
		assertTrue(text, text.startsWith("This application is provided as it is"));
		assertTrue(text, text.endsWith(Phone.midlet.getAppProperty("Disclaimer")));
	}

	@Test
	public void helpScrollsWithUpDownAndItsTouchArrows() throws Exception
	{
		Phone.open(4, "/s_help.txt");
		// The first full paint runs calcLayout, which sets m_bScrollNeeded; before that paint,
		// keyPressed ignores all keys.
		Phone.pixel(0, 0);
		Static help = (Static)Phone.screen().m_pControls.elementAt(0);
		assertTrue(help.m_bScrollNeeded);
		Phone.key(Const.Key_UP);
		assertEquals(0, help.m_iStartLine);
		Phone.key(Const.Key_DOWN);
		Phone.key(Const.Key_DOWN);
		assertEquals(2, help.m_iStartLine);
		Phone.key(Const.Key_UP);
		assertEquals(1, help.m_iStartLine);
		Phone.tap(help.m_rTouchDownKey);
		assertEquals(2, help.m_iStartLine);
		Phone.tap(help.m_rTouchUpKey);
		assertEquals(1, help.m_iStartLine);
		for(int i = 0; i < 100; i++)
			Phone.key(Const.Key_DOWN);
		// keyPressed stops Down once the last line shows, so the start line ends at the line count
		// minus the lines available.
		assertEquals(help.m_vLines.size() - help.m_iLinesAvail, help.m_iStartLine);
	}

	@Test
	public void aCharacterBeyondTheFontCountsAsAQuestionMark()
	{
		EIFont font = Phone.midlet.contentFont;
		// A character the font lacks must measure as "?" and draw without throwing.
		assertEquals(font.stringWidth("Om ?"), font.stringWidth("Om \u0950"));
		font.drawString("Om \u0950", 0, 0, Image.createImage(100, 20).getGraphics());
	}

	@Test
	public void homeGoesHomeFromAScreen() throws Exception
	{
		Phone.open(6, "/s_disclaimer.txt");
		Phone.key(Const.key_RSK);
		Phone.waitFor("/m_homepage.txt");
		// Home leaves only the home menu on the app's screen stack.
		assertEquals(1, Phone.midlet.screens.size());
	}

	@Test
	public void tapsOnAnEntryASoftKeyAndTheArrowsDoWhatTheKeysDo() throws Exception
	{
		Screen home = Phone.screen();
		Phone.pixel(0, 0);
		Phone.tap(home.m_rTouchDownKey);
		assertEquals(1, home.m_iFocusIndex);
		Phone.tap(home.m_rTouchUpKey);
		assertEquals(0, home.m_iFocusIndex);
		Phone.tap(((Control)home.m_pControls.elementAt(4)).getRect());
		Phone.waitFor("/s_help.txt");
		// A tap near the bottom left corner is expected to act as the left soft key and go back.
		Phone.tap(10, 310);
		Phone.waitFor("/m_homepage.txt");
		assertEquals(4, home.m_iFocusIndex);
	}
}
