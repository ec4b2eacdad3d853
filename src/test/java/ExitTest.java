/*
 * Checks that leaving the app from the home menu while music plays first closes the player and
 * stops its sequencer, then ends the app within five seconds.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

public class ExitTest
{
	@Test
	public void exitWhileMusicPlaysStopsItBeforeTheAppEnds() throws Exception
	{
		Phone.startHome();
		Player player = MusicTest.answer(Const.key_LSK);
		MusicTest.assertPlaying(player);
		Phone.key(Const.key_RSK);
		MusicTest.assertStopped(player);
		for(int i = 0; i < 50 && Phone.running() instanceof MainMidlet; i++)
			Thread.sleep(100);
		assertFalse(Phone.running() instanceof MainMidlet);
	}
}
