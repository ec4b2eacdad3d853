/*
 * A full-screen splash canvas that shows numbered images one per paint and hands over to the
 * midlet when they run out, unless the canvas does not fit the configured screen size, in which
 * case it draws a fixed warning instead. A timer repaints the canvas every 3 seconds after a
 * 2-second delay; each paint advances m_iState and loads "/splash<n>.png", and once m_iState
 * reaches Const.TOTAL_SPLASH the next paint calls splashOver and cancels the timer. The size check
 * runs in the constructor and again in sizeChanged, comparing the canvas against tolerance ranges
 * chosen by the ScreenWidth and ScreenHeight application properties.
 */
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Splash Screen Class
class Splash extends Canvas
{
	MainMidlet m_pMainMidlet = null;
	/**
	 * Number of splash images shown so far; image n is loaded in the paint that raises the state
	 * to n.
	 */
	int m_iState = 0;
	Timer m_pTimer = null;
	MyTimerTask m_pTimerTask = null;
	Image m_pimgTitleImage = null;
	Image m_pimgTitleBg = null;
	/**
	 * debug writes to this stream only when the Debug property is "1".
	 */
	OutputStream os = null;

	/**
	 * Set when the canvas size falls outside the range allowed for the configured screen; while
	 * set, paint draws the warning and never advances the splash.
	 */
	private boolean m_bAlert = false;

	// Nested TimerTask Class
	static class MyTimerTask extends TimerTask
	{
		Canvas m_pCanvas = null;

		public MyTimerTask( Canvas c )
		{
			m_pCanvas = c;
		}

		/**
		 * Only requests a repaint; the splash progression itself happens in paint on the UI
		 * thread.
		 */
		public void run()
		{
			m_pCanvas.repaint();
		}
	}

	// Constructor
	public Splash( MainMidlet pMainMidlet )
	{
		setFullScreenMode( true );

		//------ Initiailise members
		m_pMainMidlet = pMainMidlet;
		// Set Timer 
		m_pTimerTask    = new MyTimerTask( this );
		m_pTimer        = new Timer();
		// First tick after 2000 ms, then every 3000 ms; each tick triggers one paint and so one
		// step of m_iState.
		m_pTimer.schedule( m_pTimerTask, 2000, 3000 );

		// Alert if the canvas size does not fit the configured screen size
		try
		{
			int iWidth = getWidth();
			int iHeight = getHeight();

			int width = 0;
			int height = 0;
				// A missing or non-numeric property makes parseInt throw; the catch only prints
				// the trace and m_bAlert stays false.
				String widthProp = m_pMainMidlet.getAppProperty("ScreenWidth");
	 			String heightProp = m_pMainMidlet.getAppProperty("ScreenHeight");				
				width = Integer.parseInt(widthProp);
				height = Integer.parseInt(heightProp);

				// Each known configured size accepts a range of actual canvas sizes; e.g. for
				// 176x220 a 170x200 canvas passes while 150x200 sets the alert. A configured size
				// not listed leaves m_bAlert unchanged.
				if( (width==128)&&(height==160) )
				{
					if( ((iWidth < 118)||(iWidth > 128)) ||
						((iHeight < 128)||(iHeight > 160)) )
					{
						m_bAlert = true;
					}
					else
					{
						m_bAlert = false;
					}

					repaint();
				}
				else if( (width==176)&&(height==220) )
				{
					if( ((iWidth < 160)||(iWidth > 176)) ||
						((iHeight < 190)||(iHeight > 220)) )
					{
						m_bAlert = true;
					}
					else
					{
						m_bAlert = false;
					}

					repaint();
				}

				else if( (width==240)&&(height==320) )
				{
					// This case accepts widths 220..320 and heights 220..480, so a 320x240 canvas
					// passes as well as 240x320.
					if( ((iWidth < 220)||(iWidth > 320)) ||
						((iHeight < 220)||(iHeight > 480)) )
					{
						m_bAlert = true;
					}
					else
					{
						m_bAlert = false;
					}

					repaint();
				}
				else if( (width==320)&&(height==240) )
				{
					if( ((iWidth < 220)||(iWidth > 320)) ||
						((iHeight < 220)||(iHeight > 240)) )
					{
						m_bAlert = true;
					}
					else
					{
						m_bAlert = false;
					}

					repaint();
				}
				else if( (width==352)&&(height==480) )
				{
					if( ((iWidth < 320)||(iWidth > 352)) ||
						((iHeight < 416)||(iHeight > 480)) )
					{
						m_bAlert = true;
					}
					else
					{
						m_bAlert = false;
					}

					repaint();
				}
				else if( (width==360)&&(height==640) )
				{
					if( ((iWidth < 340)||(iWidth > 360)) ||
						((iHeight < 620)||(iHeight > 640)) )
					{
						m_bAlert = true;
					}
					else
					{
						m_bAlert = false;
					}

					repaint();
				}
				else if( (width==640)&&(height==480) )
				{
					if( ((iWidth < 620)||(iWidth > 640)) ||
						((iHeight < 460)||(iHeight > 480)) )
					{
						m_bAlert = true;
					}
					else
					{
						m_bAlert = false;
					}

					repaint();
				}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}

		debug( "in screen const end" );
	}

	/**
	 * Writes the line only when the Debug property equals "1"; a missing property or a failed
	 * write lands in the catch and is printed.
	 */
	public void debug( String str )
	{
		try
		{
			if( m_pMainMidlet.getAppProperty("Debug").compareTo("1") == 0 )
			{
				str = str + "\n";
				os.write( str.getBytes() );
			}
		}
		catch( Exception e )
		{
				e.printStackTrace();
		}
	}

	// User Defined Method- Painting at screen
	public void paint( Graphics gGraph )
	{
		if( !m_bAlert )
		{
			// The check comes before the increment, so all TOTAL_SPLASH images are drawn and the
			// paint after the last one hands over instead; e.g. with 2 images, paints 1 and 2 draw
			// splash1 and splash2, and paint 3 calls splashOver.
			if( m_iState >= Const.TOTAL_SPLASH )
			{
				m_pMainMidlet.splashOver();
				//Stop Timer
				m_pTimer.cancel();
				m_pTimer = null;
				m_pTimerTask = null;
				m_pimgTitleImage = null;
				m_pimgTitleBg = null;
			}
			else
			{
				m_iState++;

				try
				{
					// Each image is loaded, drawn and released within one paint, with System.gc
					// requested to free its memory before the next one.
					Image pimgSplash = Image.createImage("/splash"+m_iState+".png");
					
					if( pimgSplash != null )
					{
						// Centred in the clip area; e.g. a 240-wide clip and a 200-wide image give
						// x = 20.
						gGraph.drawImage( pimgSplash, ( gGraph.getClipWidth() - pimgSplash.getWidth() )/2,
											   ( gGraph.getClipHeight() - pimgSplash.getHeight() )/2,
											   0 );
						pimgSplash = null;
						System.gc();
					}

					if( m_iState > 1 )
					{
					}
				}
				catch( Exception e )
				{
					System.out.println("Exception in class:Splash,method:run(),task:load splash1.png"+
					e.getMessage());
				}
			}
		}
		else
		{
			// Narrow canvases split the warning into three short lines in the small font, wider
			// ones use two lines in the medium font; either fallback font is built only when the
			// midlet has none yet.
			if( getWidth() < 290 )
			{
System.out.println("start blank screen");
				String line1 = "This mode/resolution is";
				String line2 = "not supported. Reset";
				String line3 = "to orignal mode";

				gGraph.setColor( 240, 100, 149 );
				gGraph.fillRect( gGraph.getClipX(), gGraph.getClipY(),
								 gGraph.getClipWidth(), gGraph.getClipHeight() );

				EIFont f = m_pMainMidlet.contentFont;
	
				if( f == null )
					f = new EIFont( EIFont.EIFONT_SMALL );
	
				f.drawString( line1, gGraph.getClipX() +
							  ( gGraph.getClipWidth()-f.stringWidth( line1 ) )/2,
							  gGraph.getClipY() +
							  ( gGraph.getClipHeight()-f.getHeight() )/2, gGraph );
	
				f.drawString( line2, gGraph.getClipX() + ( gGraph.getClipWidth()-f.stringWidth( line2 ))/2,
						gGraph.getClipY() + ( gGraph.getClipHeight()-f.getHeight() )/2 + f.getHeight()+1,
						gGraph );

				f.drawString( line3, gGraph.getClipX() + ( gGraph.getClipWidth()-f.stringWidth( line3 ))/2,
						gGraph.getClipY() + ( gGraph.getClipHeight()-f.getHeight() )/2 + 2*f.getHeight()+1,
						gGraph );
			}
			else
			{
				String line1 = "This mode/resolution is not supported.";
				String line2 = "Reset to orignal mode.";

				gGraph.setColor( 240, 100, 149 );
				gGraph.fillRect( gGraph.getClipX(), gGraph.getClipY(),
								 gGraph.getClipWidth(), gGraph.getClipHeight() );

				EIFont f = m_pMainMidlet.softFont;

				if( f == null )
					f = new EIFont( EIFont.EIFONT_MED );

				f.drawString( line1, gGraph.getClipX() + ( gGraph.getClipWidth()-f.stringWidth( line1 ) )/2,
							  gGraph.getClipY() + ( gGraph.getClipHeight()-f.getHeight() )/2, gGraph );

				f.drawString( line2, gGraph.getClipX() + ( gGraph.getClipWidth()-f.stringWidth( line2 ))/2,
						gGraph.getClipY() + ( gGraph.getClipHeight()-f.getHeight() )/2 + f.getHeight()+1,
						gGraph );
			}
		}
	}

	/**
	 * Keys are ignored; the splash advances only by timer.
	 */
	public void keyPressed( int iKeyCode )
	{
	}

	//Overriden Method- Size Of The Screen Changed
	public void sizeChanged( int iWidth, int iHeight )
	{
		// Re-runs the constructor's size check with the new dimensions but does not call repaint,
		// so a changed alert state shows on the next timer-driven paint.
		try
		{
			String widthProp = m_pMainMidlet.getAppProperty("ScreenWidth");
			String heightProp = m_pMainMidlet.getAppProperty("ScreenHeight");

			int width = Integer.parseInt(widthProp);
			int height = Integer.parseInt(heightProp);
System.out.println("system para game "+width+" "+height);

				if( (width==128)&&(height==160) )
				{
					if( ((iWidth < 118)||(iWidth > 128)) ||
						((iHeight < 128)||(iHeight > 160)) )
					{
						m_bAlert = true;
					}
					else
					{
						m_bAlert = false;
					}
				}
				else if( (width==176)&&(height==220) )
				{
					if( ((iWidth < 160)||(iWidth > 176)) ||
						((iHeight < 190)||(iHeight > 220)) )
					{
						m_bAlert = true;
					}
					else
					{
						m_bAlert = false;
					}
				}
				else if( (width==240)&&(height==320) )
				{
					if( ((iWidth < 220)||(iWidth > 320)) ||
						((iHeight < 220)||(iHeight > 480)) )
					{
						m_bAlert = true;
					}
					else
					{
						m_bAlert = false;
					}
				}
				else if( (width==320)&&(height==240) )
				{
					if( ((iWidth < 220)||(iWidth > 320)) ||
						((iHeight < 220)||(iHeight > 240)) )
					{
						m_bAlert = true;
					}
					else
					{
						m_bAlert = false;
					}
				}

				else if( (width==352)&&(height==480) )
				{
					if( ((iWidth < 320)||(iWidth > 352)) ||
						((iHeight < 416)||(iHeight > 480)) )
					{
						m_bAlert = true;
					}
					else
					{
						m_bAlert = false;
					}
				}
				else if( (width==360)&&(height==640) )
				{
					if( ((iWidth < 340)||(iWidth > 360)) ||
						((iHeight < 620)||(iHeight > 640)) )
					{
						m_bAlert = true;
					}
					else
					{
						m_bAlert = false;
					}
				}
				else if( (width==640)&&(height==480) )
				{
					if( ((iWidth < 620)||(iWidth > 640)) ||
						((iHeight < 460)||(iHeight > 480)) )
					{
						m_bAlert = true;
					}
					else
					{
						m_bAlert = false;
					}
				}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
}
