/*
 * Checks the sound question and the MIDI player behind it: the left soft key turns sound on and
 * plays, replacing and closing any earlier player, and the right one stops the player and drops
 * it. Private fields are read by reflection to reach the media player and its sequencer.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.microedition.media.Player;
import javax.sound.midi.Sequencer;

import org.junit.Test;

public class MusicTest extends StartedApp
{
	static Object field(Object owner, String name) throws Exception
	{
		// getDeclaredField looks only at the object's own class, so the field must be declared
		// there, not inherited.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** Answers the music screen with the given soft key and returns the media player then playing. */
	static Player answer(int softKey) throws Exception
	{
		Phone.home();
		Phone.open(3, "/s_sound.txt");
		// The player is kept before answering because a no leaves midlet.player null, and the
		// stopped player would otherwise be unreachable.
		Player playing = Phone.midlet.player == null ? null : (Player)field(Phone.midlet.player, "player");
		Phone.key(softKey);
		Phone.waitFor("/m_homepage.txt");
		return Phone.midlet.player == null ? playing : (Player)field(Phone.midlet.player, "player");
	}

	/** Asserts that the player's sequence really plays: its sequencer runs and moves on. */
	static void assertPlaying(Player player) throws Exception
	{
		assertEquals(Player.STARTED, player.getState());
		Sequencer sequencer = (Sequencer)field(player, "sequencer");
		assertNotNull("no sequencer", sequencer);
		assertTrue(sequencer.isRunning());
		// A tick position that advances over 300 ms shows the sequence really moves, not just that
		// the state says started.
		long tick = sequencer.getTickPosition();
		Thread.sleep(300);
		assertTrue(sequencer.getTickPosition() > tick);
	}

	static void assertStopped(Player player) throws Exception
	{
		assertEquals(Player.CLOSED, player.getState());
		assertFalse(((Sequencer)field(player, "sequencer")).isRunning());
	}

	@Test
	public void yesTurnsTheSoundOnAndPlaysTheMusic() throws Exception
	{
		Player player = answer(Const.key_LSK);
		assertTrue(Phone.midlet.m_bSound);
		assertPlaying(player);
	}

	@Test
	public void yesAgainClosesThePlayerItReplaces() throws Exception
	{
		Player first = answer(Const.key_LSK);
		Player second = answer(Const.key_LSK);
		assertNotSame(first, second);
		assertEquals(Player.CLOSED, first.getState());
		assertPlaying(second);
	}

	@Test
	public void playAfterStopAudioPlaysAgain() throws Exception
	{
		answer(Const.key_LSK);
		EIAudioPlayer audio = Phone.midlet.player;
		// Stopping and then playing the same wrapper must start a player that plays again.
		audio.stopAudio();
		audio.play();
		assertPlaying((Player)field(audio, "player"));
	}

	@Test
	public void setNextAudioLoadsTheChosenEntry() throws Exception
	{
		answer(Const.key_LSK);
		EIAudioPlayer audio = new EIAudioPlayer(Phone.midlet);
		audio.setAudio("Satyam Shivam.mid", 0);
		audio.setAudio("Satyam Shivam.mid", 1);
		audio.setNextAudio(0);
		assertEquals(0, field(audio, "iCurrAudioIndex"));
		audio.stopAudio();
	}

	@Test
	public void noStopsAndDropsThePlayer() throws Exception
	{
		answer(Const.key_LSK);
		Player player = answer(Const.key_RSK);
		assertFalse(Phone.midlet.m_bSound);
		assertNull(Phone.midlet.player);
		assertStopped(player);
	}
}
