/*
 * Drives the wallpapers grid (the second home menu entry), the full-screen viewer it opens, and
 * the slide show entry. The colour at a thumbnail's or the screen's centre tells which wallpaper
 * is drawn.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class WallpaperTest extends StartedApp
{
	/**
	 * As the tests use them: index 0 red, 1 orange, 2 yellow, 3 green, 5 indigo and the last pink.
	 */
	static final int RED = 0xC81E1E, ORANGE = 0xF08C14, YELLOW = 0xF0DC28, GREEN = 0x28AA3C, INDIGO = 0x4B0082, PINK = 0xFA96B4;

	static Grid openGrid() throws Exception
	{
		Screen s = Phone.open(1, "/g_wallpapers.txt");
		Phone.pixel(0, 0);
		return (Grid)s.m_pControls.elementAt(0);
	}

	static int shownIndex()
	{
		return ((WallpaperControl)Phone.screen().m_pControls.elementAt(0)).m_iIndex;
	}

	@Test
	public void wallpapersShowsSixThumbnailsTheFocusFrameAndAScrollBar() throws Exception
	{
		Grid grid = openGrid();
		assertEquals(8, grid.m_vGridItems.size());
		assertEquals(3, grid.m_iColAvail);
		assertEquals(2, grid.m_iRowAvail);
		// Eight items in three columns by two rows is more than the six that show, so the grid
		// scrolls.
		assertTrue(grid.m_bScrollNeeded);
		Rect first = ((GridItem)grid.m_vGridItems.elementAt(0)).getRect();
		Rect sixth = ((GridItem)grid.m_vGridItems.elementAt(5)).getRect();
		assertEquals(RED, Phone.pixel(first.getX() + 30, first.getY() + 30));
		assertEquals(INDIGO, Phone.pixel(sixth.getX() + 30, sixth.getY() + 30));
		// The focus frame's colour is expected just left of the focused first thumbnail and not
		// beside the sixth.
		assertEquals(0x5E0C02, Phone.pixel(first.getX() - 1, first.getY() + 30));
		assertNotEquals(0x5E0C02, Phone.pixel(sixth.getX() - 1, sixth.getY() + 30));
	}

	@Test
	public void arrowsMoveTheFocusWithWrapAndScrollARow() throws Exception
	{
		Grid grid = openGrid();
		Phone.key(Const.key_LEFT);
		// Left from item 0 wraps to the last item, 7, in row 2, so rows 1 and 2 show; Right wraps
		// back.
		assertEquals(7, grid.m_iFocusIndex);
		assertEquals(1, grid.m_iStartRow);
		Phone.key(Const.key_RIGHT);
		assertEquals(0, grid.m_iFocusIndex);
		assertEquals(0, grid.m_iStartRow);
		for(int i = 0; i < 5; i++)
			Phone.key(Const.Key_DOWN);
		// Down steps one item; focus 5 is still in row 1, and only focus 6, in row 2, scrolls a
		// row.
		assertEquals(0, grid.m_iStartRow);
		Phone.key(Const.Key_DOWN);
		assertEquals(6, grid.m_iFocusIndex);
		assertEquals(1, grid.m_iStartRow);
		Phone.key(Const.Key_UP);
		assertEquals(5, grid.m_iFocusIndex);
		Phone.tap(grid.m_rTouchDownKey);
		assertEquals(6, grid.m_iFocusIndex);
		Phone.tap(grid.m_rTouchUpKey);
		assertEquals(5, grid.m_iFocusIndex);
	}

	@Test
	public void selectFireAndATapOpenThatWallpaperFullScreen() throws Exception
	{
		Grid grid = openGrid();
		Phone.key(Const.key_RIGHT);
		Phone.key(Const.key_RIGHT);
		Phone.key(Const.key_LSK);
		Phone.waitFor("/w_wallpapers.txt");
		// Two Rights from 0 focus item 2, and the viewer opens on it.
		assertEquals(2, shownIndex());
		// no header and no soft key bar over it
		assertEquals(YELLOW, Phone.pixel(5, 5));
		assertEquals(YELLOW, Phone.pixel(5, 315));
		Phone.key(Const.key_LSK);
		Phone.waitFor("/g_wallpapers.txt");
		Phone.key(Const.key_FIRE);
		Phone.waitFor("/w_wallpapers.txt");
		assertEquals(2, shownIndex());
		Phone.key(Const.key_LSK);
		Phone.waitFor("/g_wallpapers.txt");
		Phone.tap(((GridItem)grid.m_vGridItems.elementAt(3)).getRect());
		Phone.waitFor("/w_wallpapers.txt");
		assertEquals(GREEN, Phone.pixel(120, 160));
	}

	@Test
	public void theViewerStepsWithWrapAndAnyOtherTapReturns() throws Exception
	{
		openGrid();
		Phone.key(Const.key_FIRE);
		Phone.waitFor("/w_wallpapers.txt");
		// In the viewer Left shows the next image, and Right steps back, wrapping from 0 to the
		// last.
		Phone.key(Const.key_LEFT);
		assertEquals(ORANGE, Phone.pixel(120, 160));
		Phone.key(Const.key_RIGHT);
		Phone.key(Const.key_RIGHT);
		assertEquals(PINK, Phone.pixel(120, 160));
		Phone.key(Const.key_RSK);
		assertEquals(0, shownIndex());
		// Taps in the left and right quarters step like Left and Right; a centre tap goes back.
		Phone.tap(10, 160);
		assertEquals(1, shownIndex());
		Phone.tap(230, 160);
		assertEquals(0, shownIndex());
		Phone.tap(120, 160);
		Phone.waitFor("/g_wallpapers.txt");
	}

	@Test
	public void theThumbnailRowsAreCentredBetweenTheScrollKeys() throws Exception
	{
		Grid grid = openGrid();
		Rect first = ((GridItem)grid.m_vGridItems.elementAt(0)).getRect();
		Rect fourth = ((GridItem)grid.m_vGridItems.elementAt(3)).getRect();
		int above = first.getY() - (grid.m_rTouchUpKey.getY() + grid.m_rTouchUpKey.getDy());
		int below = grid.m_rTouchDownKey.getY() - (fourth.getY() + grid.m_iGridItemHeight);
		// The gaps above the first row and below the second may differ by at most one pixel.
		assertTrue(above + " above, " + below + " below", above >= 0 && Math.abs(above - below) <= 1);
	}

	@Test
	public void aGridFileWithAnIncompleteLastGroupShowsItsCompleteItems() throws Exception
	{
		Grid grid = (Grid)Phone.show("/g_twoitems.txt").m_pControls.elementAt(0);
		// The file's incomplete last group gives no item, leaving the two complete ones.
		assertEquals(2, grid.m_vGridItems.size());
	}

	@Test
	public void fewerItemsThanColumnsAreAllShown() throws Exception
	{
		Grid grid = (Grid)Phone.show("/g_twoitems.txt").m_pControls.elementAt(0);
		int[] pixels = Phone.paint();
		Rect first = ((GridItem)grid.m_vGridItems.elementAt(0)).getRect();
		Rect second = ((GridItem)grid.m_vGridItems.elementAt(1)).getRect();
		assertEquals(RED, pixels[(first.getY() + 30) * 240 + first.getX() + 30]);
		assertEquals(ORANGE, pixels[(second.getY() + 30) * 240 + second.getX() + 30]);
	}

	@Test
	public void slideShowOpensTheViewerDirectly() throws Exception
	{
		Phone.open(2, "/w_wallpapers.txt");
		assertEquals(RED, Phone.pixel(120, 160));
	}
}
