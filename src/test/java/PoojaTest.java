/*
 * Drives the pooja scene, the first home menu entry. Each test opens it, waits until its last
 * animation layer exists, then uses keys or taps and samples animation frames and positions over
 * time to see each effect start. The scene's private animation container is reached by reflection.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class PoojaTest extends StartedApp
{
	Pooja pooja;

	@Before
	public void openPooja() throws Exception
	{
		Screen scene = Phone.open(0, "/a_pooja.txt");
		pooja = (Pooja)scene.m_pControls.elementAt(0);
		// the emulator's first paint builds the scene; this thread paints once the last layer is in
		for(int i = 0; i < 100 && anim(new CLayerIndex(4, 0)) == null; i++)
			Thread.sleep(20);
		Phone.pixel(0, 0);
	}

	CAnimation anim(CLayerIndex layerIndex) throws Exception
	{
		Field container = Pooja.class.getDeclaredField("m_pAnimContainer");
		container.setAccessible(true);
		return ((CAnimContainer)container.get(pooja)).getAnim(layerIndex.getLayer(), layerIndex.getIndex());
	}

	/** The values the sampler gives over a second and a half. */
	static Set<Object> samples(Callable<Object> sampler) throws Exception
	{
		// Thirty samples 50 ms apart cover 1.5 s; the size of the set is how many distinct values
		// showed, so 1 means still.
		Set<Object> seen = new HashSet<Object>();
		for(int i = 0; i < 30; i++)
		{
			seen.add(sampler.call());
			Thread.sleep(50);
		}
		return seen;
	}

	@Test
	public void poojaOpensTheSceneWithItsTickerAndButtons() throws Exception
	{
		assertEquals(Const.CTRL_TYPE_POOJA, pooja.m_iTypeOfCtrl);
		// Exact colours of the scene's images are expected at points inside the statue, bell, fire
		// and down rects.
		assertEquals(0xE6781E, Phone.pixel(120, 210));	// statue
		assertEquals(0xC8AA28, Phone.pixel(pooja.m_T_BellRect.getX() + 5, pooja.m_T_BellRect.getY() + 5));
		assertEquals(0xDC3C14, Phone.pixel(pooja.m_rFire.getX() + 5, pooja.m_rFire.getY() + 5));
		assertEquals(0x3C8CDC, Phone.pixel(pooja.m_rDown.getX() + 5, pooja.m_rDown.getY() + 5));
		Screen scene = Phone.screen();
		assertTrue(scene.m_ticker);
		int tickerX = scene.m_iTickerX;
		Thread.sleep(300);
		// A smaller ticker x after 300 ms means the ticker moves left.
		assertTrue(scene.m_iTickerX < tickerX);
		Phone.key(Const.Key_UP);
		assertTrue(pooja.shankh);
	}

	@Test
	public void leftLightsTheDiyaAndRightRingsTheBell() throws Exception
	{
		final CAnimation diya = anim(PoojaConst.LAYERINDEX_DIYA);
		final CAnimation bell = anim(PoojaConst.LAYERINDEX_BELL_1);
		// Both frames go into one string, so a single distinct value proves neither moved before
		// any key.
		Callable<Object> frames = () -> diya.getCurrIndex() + "/" + bell.getCurrIndex();
		assertEquals(1, samples(frames).size());
		Phone.key(Const.key_LEFT);
		assertTrue(samples(() -> diya.getCurrIndex()).size() > 1);
		Phone.key(Const.key_RIGHT);
		assertTrue(samples(() -> bell.getCurrIndex()).size() > 1);
	}

	@Test
	public void downLetsTheFlowersFallToTheStatue() throws Exception
	{
		final CAnimation flowers = anim(PoojaConst.LAYERINDEX_FALLING_FLOWERS_1);
		assertEquals(1, flowers.getY());
		Phone.key(Const.Key_DOWN);
		Thread.sleep(1500);
		int statueHeight = pooja.imgStatue.getHeight();
		// The flowers start at y 1; after Down and 1.5 s they must end within 20 pixels above the
		// statue's height and no longer be drawn.
		assertTrue(flowers.getY() > statueHeight - 20 && flowers.getY() < statueHeight);
		assertFalse(flowers.getDrawingOnOff());
	}

	@Test
	public void fireMovesTheAartiDiyasRoundTheirLoop() throws Exception
	{
		final CAnimation diyas = anim(PoojaConst.LAYERINDEX_AARTI_DIYAS);
		Phone.key(Const.key_FIRE);
		assertTrue(diyas.getDrawingOnOff());
		// More than two distinct positions shows the diyas moving, not just switching between two
		// places.
		assertTrue(samples(() -> diyas.getX() + "," + diyas.getY()).size() > 2);
	}

	@Test
	public void theTimerKeepsTheEffectGoingWithNoFurtherKeys() throws Exception
	{
		final CAnimation diya = anim(PoojaConst.LAYERINDEX_DIYA);
		Phone.key(Const.key_LEFT);
		// off the display the scene is no longer painted, so only the timer moves it
		Phone.key(Const.key_LSK);
		Phone.waitFor("/m_homepage.txt");
		assertTrue(samples(() -> diya.getCurrIndex()).size() > 1);
	}

	@Test
	public void tapsOnTheButtonsTheDiyaAndTheBellActAsTheirKeys() throws Exception
	{
		Phone.tap(pooja.m_rFire);
		// AnimEventTrigger holds the key code of the last event, so each tap is expected to set
		// the key it stands for.
		assertEquals(Const.key_FIRE, pooja.AnimEventTrigger);
		Phone.tap(pooja.m_rDown);
		assertEquals(Const.Key_DOWN, pooja.AnimEventTrigger);
		Phone.tap(pooja.m_T_DiyaRect);
		assertEquals(Const.key_LEFT, pooja.AnimEventTrigger);
		Phone.tap(pooja.m_T_BellRect);
		assertEquals(Const.key_RIGHT, pooja.AnimEventTrigger);
	}

	@Test
	public void anAnimContainerPaintsBeforeItsFirstAnim()
	{
		// A container with no anims yet must paint and return true.
		assertTrue(new CAnimContainer().paint(Image.createImage(1, 1).getGraphics()));
	}

	@Test
	public void backReturnsToTheMenuAndHomeGoesHome() throws Exception
	{
		Phone.key(Const.key_LSK);
		Phone.waitFor("/m_homepage.txt");
		Phone.open(0, "/a_pooja.txt");
		Phone.key(Const.key_RSK);
		Phone.waitFor("/m_homepage.txt");
		// The right soft key goes home, leaving only the home menu on the screen stack.
		assertEquals(1, Phone.midlet.screens.size());
	}
}
