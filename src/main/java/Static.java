import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Text control. In min mode it is a menu row with its text centred; in full mode it shows an
 * image placed by its two aligns and the text beside it, broken into lines that scroll when they
 * do not fit.
 */
public class Static extends Control
{
	String m_sText;
	Image m_pimgImage;
	Image m_pimgTextBg;
	int m_iHorAlign;
	int m_iVerAlign;

	// lines of text, made on the first full mode paint
	Vector m_vLines;
	int m_iStartLine;
	int m_iLinesAvail;
	Rect m_rImage;
	Rect m_rTextArea;
	ScrollBar m_pScrollBar;

	public Static(Screen screen, EIFont font, String sText, Image pimgImage, Image pimgTextBg, int iHorAlign, int iVerAlign, int iDisplayMode, boolean bFocusNeeded, boolean bVisible)
	{
		this.m_pScreen = screen;
		this.font = font;
		this.m_sText = sText;
		this.m_pimgImage = pimgImage;
		this.m_pimgTextBg = pimgTextBg;
		this.m_iHorAlign = iHorAlign;
		this.m_iVerAlign = iVerAlign;
		this.m_iDisplayMode = iDisplayMode;
		this.m_bFocusNeeded = bFocusNeeded;
		this.m_bVisible = bVisible;
		this.m_iTypeOfCtrl = Const.CTRL_TYPE_STATIC;
		this.m_vLines = null;
		this.m_iStartLine = 0;
		this.m_pScrollBar = null;
	}

	/**
	 * Draws a menu row title centred in r: yellow and drawn twice one pixel apart when focused,
	 * white otherwise.
	 */
	public static void paintTitle(Graphics gGraph, EIFont font, String sText, Rect r, boolean bFocused)
	{
		int iX = r.getX() + (r.getDx() - font.stringWidth(sText)) / 2;
		int iY = r.getY() + (r.getDy() - font.getHeight()) / 2;
		if(bFocused)
		{
			font.setColor(Const.FONTCOLOR_YELLOW);
			font.drawString(sText, iX, iY, gGraph);
			font.drawString(sText, iX + 1, iY, gGraph);
		}
		else
		{
			font.setColor(Const.FONTCOLOR_WHITE);
			font.drawString(sText, iX, iY, gGraph);
		}
	}

	public void paint(Graphics gGraph, int iDisplayMode, boolean bFocused)
	{
		if(!m_bVisible)
			return;
		if(iDisplayMode == Const.DISPLAYMODE_MINI)
		{
			paintTitle(gGraph, font, m_sText, m_rControlRect, bFocused);
			return;
		}
		if(m_vLines == null)
			calcLayout();
		if(m_pimgImage != null)
			gGraph.drawImage(m_pimgImage, m_rImage.getX(), m_rImage.getY(), 0);
		if(m_pimgTextBg != null)
			gGraph.drawImage(m_pimgTextBg, m_rTextArea.getX(), m_rTextArea.getY(), 0);
		font.setColor(Const.FONTCOLOR_WHITE);
		for(int i = m_iStartLine; i < m_vLines.size() && i < m_iStartLine + m_iLinesAvail; i++)
			font.drawString((String)m_vLines.elementAt(i), m_rTextArea.getX() + Const.WIDTH_LEFTSTRIP_STATICTEXT_BG, m_rTextArea.getY() + (i - m_iStartLine) * (font.getHeight() + 1), gGraph);
		if(m_bScrollNeeded)
		{
			m_pScrollBar.setPos(m_iStartLine * 100 / (m_vLines.size() - m_iLinesAvail));
			m_pScrollBar.paint(gGraph);
			if(m_pScreen.m_bTouchDevice)
			{
				gGraph.drawImage(m_pimgTouchUpKey, m_rTouchUpKey.getX(), m_rTouchUpKey.getY(), 0);
				gGraph.drawImage(m_pimgTouchDownKey, m_rTouchDownKey.getX(), m_rTouchDownKey.getY(), 0);
			}
		}
	}

	/**
	 * Lays the image and text out in the control rect. When the lines do not fit, a scroll bar
	 * takes the right edge and, on a touch screen, the up and down keys take the top and bottom,
	 * and the text is laid out again in what is left.
	 */
	void calcLayout()
	{
		layOut(new Rect(m_rControlRect));
		if(m_vLines.size() > m_iLinesAvail)
		{
			m_bScrollNeeded = true;
			Rect rInner = new Rect(m_rControlRect.getX(), m_rControlRect.getY(), m_rControlRect.getDx() - Const.WIDTH_SCROLLBAR, m_rControlRect.getDy());
			if(m_pScreen.m_bTouchDevice)
			{
				try
				{
					m_pimgTouchUpKey = Image.createImage("/touch_upkey0.png");
					m_pimgTouchDownKey = Image.createImage("/touch_downkey0.png");
				}
				catch(Exception e){}
				int iUpKeyHt = Math.max(m_pimgTouchUpKey.getHeight(), Const.HEIGHT_TOUCH_UPKEY);
				int iDownKeyHt = Math.max(m_pimgTouchDownKey.getHeight(), Const.HEIGHT_TOUCH_DOWNKEY);
				m_rTouchUpKey = new Rect(rInner.getX() + (rInner.getDx() - m_pimgTouchUpKey.getWidth()) / 2, rInner.getY(), m_pimgTouchUpKey.getWidth(), iUpKeyHt);
				m_rTouchDownKey = new Rect(rInner.getX() + (rInner.getDx() - m_pimgTouchDownKey.getWidth()) / 2, rInner.getY() + rInner.getDy() - iDownKeyHt, m_pimgTouchDownKey.getWidth(), iDownKeyHt);
				rInner.setRect(rInner.getX(), rInner.getY() + iUpKeyHt, rInner.getDx(), rInner.getDy() - iUpKeyHt - iDownKeyHt);
			}
			layOut(rInner);
			// the thumb is the visible share of the lines
			m_pScrollBar = new ScrollBar(new Rect(rInner.getX() + rInner.getDx(), m_rControlRect.getY(), Const.WIDTH_SCROLLBAR, m_rControlRect.getDy()), 0, m_iLinesAvail * 100 / m_vLines.size());
		}
	}

	/**
	 * Places the image in r by the aligns, gives the text the side of r beside it (below or above
	 * a centred image) and breaks the text to that width.
	 */
	void layOut(Rect r)
	{
		int iImgWidth = m_pimgImage != null ? m_pimgImage.getWidth() : 0;
		int iImgHeight = m_pimgImage != null ? m_pimgImage.getHeight() : 0;
		int iImgX = r.getX() + (r.getDx() - iImgWidth) * m_iHorAlign / 2;
		int iImgY = m_iVerAlign == Const.ALIGN_BOTTOM ? r.getY() + r.getDy() - iImgHeight : r.getY();
		m_rImage = new Rect(iImgX, iImgY, iImgWidth, iImgHeight);
		if(m_iHorAlign == Const.ALIGN_LEFT)
			m_rTextArea = new Rect(iImgX + iImgWidth, r.getY(), r.getDx() - iImgWidth, r.getDy());
		else if(m_iHorAlign == Const.ALIGN_RIGHT)
			m_rTextArea = new Rect(r.getX(), r.getY(), r.getDx() - iImgWidth, r.getDy());
		else if(m_iVerAlign == Const.ALIGN_BOTTOM)
			m_rTextArea = new Rect(r.getX(), r.getY(), r.getDx(), r.getDy() - iImgHeight);
		else
			m_rTextArea = new Rect(r.getX(), iImgY + iImgHeight, r.getDx(), r.getDy() - iImgHeight);
		m_vLines = breakLines(m_rTextArea.getDx() - 2 * Const.WIDTH_LEFTSTRIP_STATICTEXT_BG);
		m_iLinesAvail = m_rTextArea.getDy() / (font.getHeight() + 1);
	}

	/**
	 * Breaks the text at each "\n", and at spaces where a line would grow wider than iWidth.
	 */
	Vector breakLines(int iWidth)
	{
		Vector vLines = new Vector(10, 5);
		FileIO fileIO = new FileIO();
		String[] paragraphs = fileIO.splitString(m_sText, "\n");
		for(int i = 0; i < paragraphs.length; i++)
		{
			String[] words = fileIO.splitString(paragraphs[i], " ");
			String sLine = words[0];
			for(int j = 1; j < words.length; j++)
			{
				String sLonger = sLine + " " + words[j];
				if(font.stringWidth(sLonger) > iWidth)
				{
					vLines.addElement(sLine);
					sLine = words[j];
				}
				else
					sLine = sLonger;
			}
			vLines.addElement(sLine);
		}
		return vLines;
	}

	/**
	 * Up and down scroll the text a line at a time while it does not fit.
	 */
	public void keyPressed(int iKeyCode, Screen screen)
	{
		if(!m_bScrollNeeded)
			return;
		if(iKeyCode == Const.Key_UP && m_iStartLine > 0)
			m_iStartLine--;
		else if(iKeyCode == Const.Key_DOWN && m_iStartLine + m_iLinesAvail < m_vLines.size())
			m_iStartLine++;
	}

	public void update()
	{
	}

	public void keyReleased(int iKeyCode, Screen screen)
	{
	}

	public void pointerPressed(int x, int y, Screen screen)
	{
	}

	public void pointerReleased(int x, int y, Screen screen)
	{
	}
}
