/*
 * A vertical scroll bar drawn inside a fixed rectangle, with an up-arrow image at the top, a
 * down-arrow image at the bottom and a rounded thumb moving in the track between them. The thumb
 * position is a percentage from 0 to 100, and the thumb height, passed as a percentage of the
 * track, is converted to pixels once in the constructor. setPos and setVisible change the state
 * that paint reads.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ScrollBar
{
	public Static Static_Obj;
	Rect m_rControlRect = null;
	int m_iThumbPos = 0;
	int m_iThumbHeight = 0;
	private boolean m_bAlert = false;
	private Image m_pimgScrollUpKey = null;
	private Image m_pimgScrollDownKey = null;
	boolean m_bVisible = true;

	public ScrollBar( Rect rControlRect, int iThumbPos, int iThumbPercent )
	{
System.out.println("in scroll bar const.");
		// The rectangle is copied, so later changes to the caller's Rect do not move the bar.
		m_rControlRect = new Rect( rControlRect );
		// The percentage is held here and turned into pixels after the images load; e.g. dy 100,
		// two 10-pixel arrows and 25 percent give (100-20)*25/100 = 20 pixels.
		m_iThumbHeight = iThumbPercent;

System.out.println("copied parameters ");

		// An out-of-range position is ignored and the thumb stays at 0.
		if( ( iThumbPos <= 100 ) && ( iThumbPos >= 0 ) )
		{
			m_iThumbPos = iThumbPos;
		}

		// A failed image load is only logged; the thumb-height step below still reads both images'
		// heights, so construction then ends in a NullPointerException.
		try
		{
			m_pimgScrollUpKey = Image.createImage( Const.STRING_SCROLL_UPKEY_IMAGEPATH );
			m_pimgScrollDownKey = Image.createImage( Const.STRING_SCROLL_DOWNKEY_IMAGEPATH );

System.out.println("loaded up and down key images");
		}
		catch (Exception e)
		{
			System.out.println("Exception is loading images for scroll control , class:"+
			"Scroll,method:paint() "+e.getMessage());
		}

		// thumb height as a percentage of the track between the arrow images
		m_iThumbHeight = ( ( m_rControlRect.getDy() - m_pimgScrollUpKey.getHeight() -
								 m_pimgScrollDownKey.getHeight() ) * m_iThumbHeight )/100;
System.out.println("done const.");
	}

	public void setVisible( boolean bVisible )
	{
		m_bVisible = bVisible;
	}

	/**
	 * Returns false and keeps the old position when the value is outside 0..100.
	 */
	public boolean setPos( int iThumbPos )
	{
		boolean bResult = true;

		if( ( iThumbPos <= 100 ) && ( iThumbPos >= 0 ) )
		{
			m_iThumbPos = iThumbPos;
		}
		else
		{
			bResult = false;
		}

		return bResult;
	}

	public void paint( Graphics g )
	{
		if( m_bVisible )
		{
			// The caller's colour is saved and restored at the end, so the bar leaves g's colour
			// as it found it.
			int color = g.getColor();
			int y = 0;

			g.setColor( Const.COLOR_SCROLLBAR_BAR.getColorRed(),
						Const.COLOR_SCROLLBAR_BAR.getColorGreen(),
						Const.COLOR_SCROLLBAR_BAR.getColorBlue());
			g.fillRect( m_rControlRect.getX(), m_rControlRect.getY(), m_rControlRect.getDx(),
						m_rControlRect.getDy() );
			g.drawImage( m_pimgScrollUpKey, m_rControlRect.getX(), m_rControlRect.getY(),
						 0 );
			g.drawImage( m_pimgScrollDownKey, m_rControlRect.getX(),
						 m_rControlRect.getY() + m_rControlRect.getDy() -
						 m_pimgScrollDownKey.getHeight(), 0 );

			// The thumb top travels over the track minus its own height, so 100 percent puts its
			// bottom against the down arrow; e.g. y 0, dy 100, 10-pixel arrows, thumb 20 and pos
			// 50 give 10 + (100-20-20)*50/100 = 40.
			y = m_rControlRect.getY() + m_pimgScrollUpKey.getHeight() +
				( (m_rControlRect.getDy() - m_pimgScrollUpKey.getHeight() -
				  m_pimgScrollDownKey.getHeight() - m_iThumbHeight) * m_iThumbPos ) / 100;

			g.setColor( Const.COLOR_SCROLLBAR_THUMB.getColorRed(),
						Const.COLOR_SCROLLBAR_THUMB.getColorGreen(),
						Const.COLOR_SCROLLBAR_THUMB.getColorBlue());
			g.fillRoundRect( m_rControlRect.getX(), y , m_rControlRect.getDx(), m_iThumbHeight,
					m_rControlRect.getDx()-4,m_rControlRect.getDx() -4 );
			g.setColor( Const.COLOR_SCROLLBAR_THUMB_OUTLINE.getColorRed(),
						Const.COLOR_SCROLLBAR_THUMB_OUTLINE.getColorGreen(),
						Const.COLOR_SCROLLBAR_THUMB_OUTLINE.getColorBlue());
			// Two inset outlines, 1 and 2 pixels in, give the thumb a double border.
			g.drawRoundRect( m_rControlRect.getX()+1, y+1, m_rControlRect.getDx()-2,
							 m_iThumbHeight-2, m_rControlRect.getDx()-4,m_rControlRect.getDx() -4 );
			g.drawRoundRect( m_rControlRect.getX()+2, y+2, m_rControlRect.getDx()-4,
							 m_iThumbHeight-4, m_rControlRect.getDx()-4,m_rControlRect.getDx() -4 );
			g.setColor( color );
		}
	}
}
