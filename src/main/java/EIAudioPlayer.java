import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 * Plays MIDI resources from a list of file names; every public action does nothing when
 * midlet.m_bSound is false.
 */
public class EIAudioPlayer implements PlayerListener {
	/***************************************************************************
	 * EIPlayer * Description: Plays MIDI audio files held in the audio list
	 ***************************************************************************/
	private Vector 	audioList = null;
	private int 	iCurrAudioIndex;
	public boolean	bCurrAudioState;
	private Player  player = null;
	private boolean	bInitDone = false;
	public int		priority;
	int             i;
    MainMidlet      midlet = null;
    Pooja           pooja;
    public EIAudioPlayer(MainMidlet mmlt)
    {
		audioList = new Vector(5,1);
		midlet = mmlt;
    }
	
	/***************************************************************************
	 * initPlayer * Description: This function is used to initialize player
	 ***************************************************************************/

	public void initPlayer() {
		if ( midlet.m_bSound )
		{
			// Loads the entry at iCurrAudioIndex, which setAudio and setNextAudio choose. On an
			// empty list elementAt throws, the catch swallows it and bInitDone stays false.
			try {
				// The player being replaced is closed first.
				reset();
				player = Manager.createPlayer(this.getClass()
						.getResourceAsStream((String) audioList.elementAt(iCurrAudioIndex)), "audio/midi");
				// Realize then prefetch so the player reaches PREFETCHED, the only state from
				// which play starts it.
				player.realize();
				player.prefetch();
				// The track plays seven times before stopping.
				player.setLoopCount(7);
				player.addPlayerListener(this);
				bInitDone = true;
	
			} catch (Exception ex) {
				// error
				ex.printStackTrace();
			}
		}
	}

	/***************************************************************************
	 * SetAudio * Description: This function is used to initialize audio
	 ***************************************************************************/

	public void setAudio(String filename, int priority) {
		if ( midlet.m_bSound )
		{
			// Forces the next play to build a new player.
			bInitDone = false;
			// priority is the insert position and must lie between 0 and the list size, or Vector
			// throws an exception that is not caught here.
			audioList.insertElementAt(filename, priority);
			// The next play loads the last list entry.
			iCurrAudioIndex = audioList.size() - 1;
			bCurrAudioState = false;
		}
	}

	/***************************************************************************
	 * EIPlay * Description: This function initializes the player if needed and
	 * starts it once it is prefetched
	 ***************************************************************************/

	public void play() {
		if ( midlet.m_bSound )
		{
			if ( !bInitDone ) {
				initPlayer();
			}
			try {
				// A player that is already started, closed or missing is left as it is; only
				// PREFETCHED is started.
				if (player == null || player.getState() != Player.PREFETCHED)
				{
				}
				else
					player.start();
			} catch (javax.microedition.media.MediaException e) {
				// The player is closed and dropped, and the next play builds a new one.
				reset();
			}
		}
	}

	/***************************************************************************
	 * SetNextAudio * Description: This function is used to loop audio to next index
	 ***************************************************************************/

	public void setNextAudio(int x) {
		if ( midlet.m_bSound )
		{
			bInitDone = false;
			// An out-of-range x keeps the old index and priority, but the player is still rebuilt;
			// initPlayer closes the one it replaces.
			if (x < audioList.size() && x >= 0) {
				iCurrAudioIndex = x;
				priority = x;
			}
			initPlayer();
		}
	}

	/***************************************************************************
	 * pauseAudio * Description: This function is used to stop the audio from playing
	 ***************************************************************************/

	public void pauseAudio() {
		
		if ( midlet.m_bSound )
		{
			try {
				// stop returns the player to PREFETCHED, so a later play resumes it.
				if (this.player != null
						&& (this.player.getState() == Player.STARTED)) {
					this.player.stop();
				}
			} catch (MediaException me) {
				reset();
			}
		}
	}

	
	public void stopAudio() {
		
		if ( midlet.m_bSound )
		{
			try {
				// Closed and dropped, so a later play builds a new player.
				reset();
			}
			catch( Exception e ) {
				reset();
			}
		}
		
	}
	
	/***************************************************************************
	 * PlayerUpdate * Description: This function is used to listen to player events
	 ***************************************************************************/

	public void playerUpdate(Player player, String event, Object data) {
		if ( midlet.m_bSound ) 
			System.out.println("PlayerUpdate@@@@@@@@@@@@@@@@@@@@@@");

		if (event == PlayerListener.STARTED) {
			System.out
					.println("PlayerListener.STARTED@@@@@@@@@@@@@@@@@@@@@@");

		}
		if (event == PlayerListener.STOPPED) {
			System.out
					.println("PlayerListener.STOPPED@@@@@@@@@@@@@@@@@@@@@@");

		}

		if (event == PlayerListener.END_OF_MEDIA) {
			System.out
					.println("PlayerListener.END_OF_MEDIA@@@@@@@@@@@@@@@@@@@@@@");

		}
		if (event == PlayerListener.DURATION_UPDATED) {
			System.out
					.println("PlayerListener.DURATION_UPDATED@@@@@@@@@@@@@@@@@@@@@@");

		}

		if (event == PlayerListener.CLOSED) {
			System.out
					.println("PlayerListener.CLOSED@@@@@@@@@@@@@@@@@@@@@@");
		}

	}

	/***************************************************************************
	 * remove * Description: This function removes the last audio file from the list
	 ***************************************************************************/

	
	public void remove() {
		if ( midlet.m_bSound ) {
			if (audioList.size() > 0)
				audioList.removeElementAt(audioList.size() - 1);
		}
	}

	/**
	 * Steps the player down one state from where it is, then closes and drops it whatever that
	 * state was.
	 */
	void defplayer() throws MediaException {
		if ( midlet.m_bSound )
		{
			if (player != null) {
				if (player.getState() == Player.STARTED) {
					System.out
							.println("Player.STARTED@@@@@@@@@@@@@@@@@@@@@@");
					player.stop();
	
				} else if (player.getState() == Player.PREFETCHED) {
					System.out
							.println("Player.PREFETCHED@@@@@@@@@@@@@@@@@@@@@@");
					player.deallocate();
	
				} else if (player.getState() == Player.REALIZED
						|| player.getState() == Player.UNREALIZED) {
					System.out
							.println("Player.UNREALIZED@@@@@@@@@@@@@@@@");
					player.close();
	
				} else if (player.getState() == 0) {
					System.out.println("Player.CLOSED@@@@@@@@@@@@@@@@@@@@@@");
					if ( midlet.bSoundStatus ); 
					
				}
			}
			reset();
		}
	}

	/*
	 * Function name : reset() * called when a player operation fails or the player is done
	 * with: closes and drops it, so the next play builds a new one
	 */
	void reset() {
		if (player != null) player.close();
		player = null;
		bInitDone = false;
	}

}
