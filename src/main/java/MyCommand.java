/*
 * A soft-key command: it holds a label, an action id, an action type and a left or right
 * alignment, draws its label inside a rectangle, and on doAction drives the MainMidlet's
 * navigation or sound state. The string constructor maps words such as "ok" or "back" onto action
 * codes, and unmatched words keep the field defaults (OK action, left alignment). paint reads
 * m_rControlRect, so setRect must run before the first paint.
 */
import javax.microedition.lcdui.Graphics;

public class MyCommand
{
	EIFont font = null;
	String m_sCommandName = null;
	String m_sActionId	= null;
	int m_iAlignType = Const.CommandAlign_LEFT;
	int m_iActionType = Const.CommandAction_OK;
	Rect m_rControlRect = null;

	public MyCommand( EIFont font,String sName, String sActionId, int iActionType, int iAlignType )
	{
		this.font = font;	
		m_sCommandName  = sName;
		m_sActionId = sActionId;
		m_iAlignType = iAlignType ;
		m_iActionType = iActionType;
	}

	public MyCommand( EIFont font,String sName, String sActionId, String sActionType, String sAlignType )
	{
		this.font = font;	
		m_sCommandName  = sName;
		m_sActionId = sActionId;
		// Only exact, case-sensitive matches count, and any other word leaves m_iActionType at
		// CommandAction_OK; a null sActionType throws NullPointerException here.
		if( 0 == sActionType.compareTo("ok") )
			m_iActionType = Const.CommandAction_OK;
		else if( 0 == sActionType.compareTo("back") )
			m_iActionType = Const.CommandAction_BACK;
		else if( 0 == sActionType.compareTo("exit") )
			m_iActionType = Const.CommandAction_EXIT;		
		else if( 0 == sActionType.compareTo("next") )
			m_iActionType = Const.CommandAction_NEXT;		
		else if( 0== sActionType.compareTo("prev") )
			m_iActionType = Const.CommandAction_PREV;
		else if( 0== sActionType.compareTo("home") )
			m_iActionType = Const.CommandAction_HOME;
		else if( 0== sActionType.compareTo("yes") )
			m_iActionType = Const.CommandAction_YES;
		else if( 0== sActionType.compareTo("no") )
			m_iActionType = Const.CommandAction_NO;

		// Only "L" and "R" are recognised; anything else keeps the default left alignment.
		if( 0 == sAlignType.compareTo("L") )
			m_iAlignType = Const.CommandAlign_LEFT;
		else if( 0 == sAlignType.compareTo("R") )
			m_iAlignType = Const.CommandAlign_RIGHT;
	}

	/**
	 * Back, exit, home, yes and no act directly on the midlet; every other type depends on the top
	 * screen's display mode and, in full mode, on the kind of its first control.
	 */
	public void doAction( MainMidlet m )
	{
		switch( m_iActionType )
		{
			case Const.CommandAction_BACK:
				m.gotoPrevScreen();
			break;
			case Const.CommandAction_EXIT:
System.out.println("exit123");
				m.destroyApp( true );
			break;
			case Const.CommandAction_HOME:
				m.gotoHomeScreen();
			break;
			// Turning sound on creates the audio player only if none exists yet, then calls
			// playerUpdate with the MIDI track before going home.
			case Const.CommandAction_YES:	// yes: sound on
				m.m_bSound = true;
	
				if (m.player == null){	    	
					m.player = new EIAudioPlayer(m);
				}
								
 		       m.playerUpdate("Satyam Shivam.mid",0);

				m.gotoHomeScreen();
			break;
			case Const.CommandAction_NO:	// no: sound off
			System.out.println("###################swswswsw");
				// The player is dropped after stopping, so a later yes builds a fresh one.
				if (m.player != null)
				{
					m.player.stopAudio();
					m.player = null;
				}
				m.gotoHomeScreen();
				m.m_bSound = false;
			break;
			default:
				// The top screen is the last element of the screens vector; an empty vector makes
				// elementAt throw.
				Screen s = (Screen)m.screens.elementAt( m.screens.size()-1 );
				if( s.m_iDisplayMode == Const.DISPLAYMODE_MINI )
				{
					// In mini mode only OK does anything: it follows the action id stored for the
					// focused item.
					switch( m_iActionType )
					{
						case Const.CommandAction_OK:
							m.gotoNextScreen
							( (String)s.m_vActionIds.elementAt( s.m_iFocusIndex ) );
						break;
					}
				}
				else if( s.m_iDisplayMode == Const.DISPLAYMODE_FULL )
				{
					// The control kind is read from element 0, but grid and wallpaper controls are
					// then fetched at the focus index, so the cast below succeeds only when that
					// control is of the same kind.
					Control o = (Control) s.m_pControls.elementAt( 0 );
System.out.println("ctrl is "+ o.m_iTypeOfCtrl);
					if( o.m_iTypeOfCtrl == Const.CTRL_TYPE_STATIC )
					{
						switch( m_iActionType )
						{
							case Const.CommandAction_OK:
		 						m.gotoNextScreen( m_sActionId );
	 						break;
						}
					}
					else if( o.m_iTypeOfCtrl == Const.CTRL_TYPE_GRID )
					{
						Grid g = (Grid)s.m_pControls.elementAt( s.m_iFocusIndex );
						// The grid's focus is copied to the midlet before navigating to the
						// focused grid item's action.
						m.m_iFocusIndex = g.m_iFocusIndex;
						GridItem gi = (GridItem)g.m_vGridItems.elementAt( g.m_iFocusIndex );
						switch( m_iActionType )
						{
							case Const.CommandAction_OK:
								m.gotoNextScreen( gi.m_sAction );
							break;
						}
					}
					else if( o.m_iTypeOfCtrl == Const.CTRL_TYPE_WALLPAPERCONTROL )
					{
						WallpaperControl w = (WallpaperControl)s.m_pControls.elementAt( s.m_iFocusIndex );
						switch( m_iActionType )
						{
							case Const.CommandAction_OK:
								m.gotoNextScreen( m_sActionId );
							break;
							// NEXT sends the left key and PREV the right key to the wallpaper
							// control, passing the screen along.
							case Const.CommandAction_NEXT:
								w.keyPressed( Const.key_LEFT, s );
							break;
							case Const.CommandAction_PREV:
								w.keyPressed( Const.key_RIGHT, s );
							break;
						}
					}
				}
			break;
		}
	}

	public void setRect( Rect r )
	{
		m_rControlRect = r;
	}

	public void paint( Graphics g, int iDisplayMode, boolean bFocused )
	{
		if( bFocused )
			g.setColor( Const.COLOR_SOFTKEY_SELECTEDBG.getColorRed(),
						Const.COLOR_SOFTKEY_SELECTEDBG.getColorGreen(),
						Const.COLOR_SOFTKEY_SELECTEDBG.getColorBlue());
		else
			g.setColor( Const.COLOR_SOFTKEY_UNSELECTEDBG.getColorRed(),
						Const.COLOR_SOFTKEY_UNSELECTEDBG.getColorGreen(),
						Const.COLOR_SOFTKEY_UNSELECTEDBG.getColorBlue());
		if( bFocused )
			g.setColor( Const.COLOR_SOFTKEY_SELECTEDTEXT.getColorRed(),
					Const.COLOR_SOFTKEY_SELECTEDTEXT.getColorGreen(),
					Const.COLOR_SOFTKEY_SELECTEDTEXT.getColorBlue());
		else
			g.setColor( Const.COLOR_SOFTKEY_UNSELECTEDTEXT.getColorRed(),
						Const.COLOR_SOFTKEY_UNSELECTEDTEXT.getColorGreen(),
						Const.COLOR_SOFTKEY_UNSELECTEDTEXT.getColorBlue());
		// Left labels start 2 pixels inside the left edge and right labels end 2 pixels inside the
		// right edge, both vertically centred; e.g. a rect at y 300 with dy 20 and font height 12
		// puts the text at y 304.
		if( m_iAlignType == Const.CommandAlign_LEFT )
			{
			font.setColor(Const.FONTCOLOR_WHITE);
			font.drawString( m_sCommandName, m_rControlRect.getX()+2 , m_rControlRect.getY() +
					( m_rControlRect.getDy() - font.getHeight() )/2, g );
			}
		else if( m_iAlignType == Const.CommandAlign_RIGHT )
			{

			font.setColor(Const.FONTCOLOR_WHITE);
			font.drawString( m_sCommandName, m_rControlRect.getX() + m_rControlRect.getDx() -
							 font.stringWidth( m_sCommandName )-2 , m_rControlRect.getY() +
							 ( m_rControlRect.getDy()-font.getHeight() )/2, g );
			}
	}
}
