/*
 * Holds one grid cell: a thumbnail image, its caption, an action string and the cell rectangle.
 * Grid takes the first item's image size as the size of every cell. On each full-mode paint it
 * sets the rectangle of every visible item, then calls paint with whether that item has focus.
 * Pointer hit tests read the same rectangle back through getRect.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class GridItem
{
	String m_sThumbName;
	Image m_pimgThumbImage;
	Rect m_rItemRect;
	boolean m_bSelected;
	boolean m_bVisible;
	String m_sAction;
	
	/**
	 * A non-null pimgThumbImage wins over sImageName. Loading from sImageName swallows any
	 * exception, which leaves the image null.
	 */
	public GridItem(String sThumbName, String sImageName, String sAction, Image pimgThumbImage, Rect rItemRect, boolean bVisible)
	{
		this.m_sThumbName = null;
		this.m_pimgThumbImage = null;
		this.m_rItemRect = null;
		this.m_bSelected = false;
		this.m_bVisible = true;
		
		this.m_sAction = null;
		if(sAction != null)
			m_sAction = sAction;
			
		if(sThumbName != null)
			m_sThumbName = sThumbName;
		if(pimgThumbImage != null)
			m_pimgThumbImage = pimgThumbImage;
		else if(sImageName != null)
		{
			try
			{
				m_pimgThumbImage = Image.createImage(sImageName);
			}
			catch(Exception e){}
		}
		if(rItemRect != null)
			m_rItemRect = rItemRect;
		this.m_bVisible = bVisible;
	}
	
	public void setVisible(boolean bVisible)
	{
		this.m_bVisible = bVisible;
	}	
	
	/**
	 * Once a Rect exists it is updated in place, so a Rect already returned by getRect follows the
	 * new position.
	 */
	public void setRect(int x, int y, int Dx, int Dy)
	{
		if(m_rItemRect==null)
		{
			m_rItemRect = new Rect(x,y,Dx,Dy);
		}
		else
			m_rItemRect.setRect(x,y,Dx,Dy);
	}
	
	public Rect getRect()
	{
		return m_rItemRect;
	}
	
	public void paint(EIFont font, Graphics gGraph, boolean bSelected)
	{
		if(m_bVisible)
		{
			if(bSelected)
			{
				gGraph.drawImage(m_pimgThumbImage,m_rItemRect.getX(),m_rItemRect.getY(),0);
				font.setColor(Const.FONTCOLOR_YELLOW);
				// The caption is centered across the rect width and starts 2 pixels below the
				// image; with Dx 40 and a caption 30 wide it starts 5 pixels in.
				font.drawString(m_sThumbName,m_rItemRect.getX()+(m_rItemRect.getDx()-font.stringWidth(m_sThumbName))/2,m_rItemRect.getY()+m_pimgThumbImage.getHeight()+2,gGraph);
				gGraph.setColor(Const.COLOR_GRID_GRIDITEMBG_SELECTED1.getColorRed(),Const.COLOR_GRID_GRIDITEMBG_SELECTED1.getColorGreen(),Const.COLOR_GRID_GRIDITEMBG_SELECTED1.getColorBlue());				
				gGraph.drawRect(m_rItemRect.getX(),m_rItemRect.getY(),m_rItemRect.getDx(),m_pimgThumbImage.getHeight()+2+font.getHeight()+2);
				gGraph.setColor(Const.COLOR_GRID_GRIDITEMBG_SELECTED2.getColorRed(),Const.COLOR_GRID_GRIDITEMBG_SELECTED2.getColorGreen(),Const.COLOR_GRID_GRIDITEMBG_SELECTED2.getColorBlue());
				// This second outline sits one pixel outside the first on every side, giving a
				// two-colour frame around image and caption.
				gGraph.drawRect(m_rItemRect.getX()-1,m_rItemRect.getY()-1,m_rItemRect.getDx()+2,m_pimgThumbImage.getHeight()+2+font.getHeight()+2+2);				
			}
			else
			{
				gGraph.drawImage(m_pimgThumbImage,m_rItemRect.getX(),m_rItemRect.getY(),0);
				font.setColor(Const.FONTCOLOR_WHITE);
				font.drawString(m_sThumbName,m_rItemRect.getX()+(m_rItemRect.getDx()-font.stringWidth(m_sThumbName))/2,m_rItemRect.getY()+m_pimgThumbImage.getHeight()+2,gGraph);
			}
		}
	}	
}
