import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Wallpaper viewer. In min mode it is a menu row with its title; in full mode it shows the image
 * at the current index centred in the control rect, and left and right step through the images.
 */
public class WallpaperControl extends Control
{
	String m_sTitleText;
	Vector m_vImagePaths;
	int m_iIndex;

	public WallpaperControl(Screen screen, EIFont font, String sTitle, int iDisplayMode, boolean bFocusNeeded, boolean bVisible)
	{
		this.m_pScreen = screen;
		this.font = font;
		this.m_sTitleText = sTitle;
		this.m_iDisplayMode = iDisplayMode;
		this.m_bFocusNeeded = bFocusNeeded;
		this.m_bVisible = bVisible;
		this.m_iTypeOfCtrl = Const.CTRL_TYPE_WALLPAPERCONTROL;
		this.m_vImagePaths = new Vector(5, 1);
		this.m_iIndex = 0;
		// Screen reads the edge tap areas on every release, so they exist before the first paint.
		this.m_rTouchLeftKey = new Rect();
		this.m_rTouchRightKey = new Rect();
	}

	public void addItem(String sImagePath)
	{
		m_vImagePaths.addElement(sImagePath);
	}

	public void setIndex(int iIndex)
	{
		m_iIndex = iIndex;
	}

	public void paint(Graphics gGraph, int iDisplayMode, boolean bFocused)
	{
		if(!m_bVisible)
			return;
		if(iDisplayMode == Const.DISPLAYMODE_MINI)
		{
			Static.paintTitle(gGraph, font, m_sTitleText, m_rControlRect, bFocused);
			return;
		}
		// A quarter of the width at each edge is a tap area.
		int iEdge = m_rControlRect.getDx() / 4;
		m_rTouchLeftKey.setRect(m_rControlRect.getX(), m_rControlRect.getY(), iEdge, m_rControlRect.getDy());
		m_rTouchRightKey.setRect(m_rControlRect.getX() + m_rControlRect.getDx() - iEdge, m_rControlRect.getY(), iEdge, m_rControlRect.getDy());
		try
		{
			Image pimgWallpaper = Image.createImage((String)m_vImagePaths.elementAt(m_iIndex));
			gGraph.drawImage(pimgWallpaper, m_rControlRect.getX() + (m_rControlRect.getDx() - pimgWallpaper.getWidth()) / 2, m_rControlRect.getY() + (m_rControlRect.getDy() - pimgWallpaper.getHeight()) / 2, 0);
		}
		catch(Exception e)
		{
			System.out.println("Exception in loading image , class:WallpaperControl,method:paint() " + e.getMessage());
		}
	}

	/**
	 * Left shows the next image and right the previous one, both wrapping round.
	 */
	public void keyPressed(int iKeyCode, Screen screen)
	{
		if(iKeyCode == Const.key_LEFT)
			m_iIndex = (m_iIndex + 1) % m_vImagePaths.size();
		else if(iKeyCode == Const.key_RIGHT)
			m_iIndex = (m_iIndex + m_vImagePaths.size() - 1) % m_vImagePaths.size();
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
