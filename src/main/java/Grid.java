import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows its items as a scrollable grid of thumbnails in full mode, and only a centered title in
 * min mode.
 */
public class Grid extends Control
{
	Vector m_vGridItems;
	
	int m_iFocusIndex;
	
	// Dimensions of each gird item
	int m_iGridItemHeight;
	int m_iGridItemWidth;
	
	// Number of rows and columns that can be displayed in
	// conent area of control (maintained in instance)
	int m_iRowAvail;
	int m_iColAvail;
	
	// starting row and end row that're being displayed
	// in the content area of this control (maintained in
	// instance)
	int m_iStartRow;
	int m_iEndRow;
	int m_iTotalRows;
	
	// set once the layout has been calculated on the first full mode paint
	boolean bLayoutDone ;
	
	// Text which is displayed centered in the control when
	// in min display mode
	String m_sTitleText;
	
	// pointer to scroll bar (exist if needed, null otherwise)
	ScrollBar m_pScrollBar ;
	int iXmargin;
	
	Rect m_rContentArea;
	int iTouchUpKeyHt;
	int iTouchDownKeyHt;
	
	MainMidlet m_pMid;
	
	public Grid(MainMidlet pMid, Screen screen, EIFont font,String sTitle, int iDisplayMode, boolean bFocusNeeded, boolean bVisible)
	{
		this.m_pMid = pMid;
		this.m_pScreen = screen;
		this.font = font;
		
		this.m_vGridItems = null;
		this.m_iFocusIndex = 0;
		this.m_iGridItemHeight = 0;
		this.m_iGridItemWidth = 0;
		this.m_iRowAvail = 0;
		this.m_iColAvail = 0;
		this.m_iStartRow = 0;
		this.m_iEndRow = 0;
		this.m_iTotalRows = 0;
		this.bLayoutDone = false;
		this.m_sTitleText = null;
		this.m_pScrollBar = null;
		this.iXmargin = 0;
		this.m_iTypeOfCtrl = Const.CTRL_TYPE_GRID;
		
		if(sTitle != null)
			m_sTitleText = sTitle;
	
		this.m_bVisible = bVisible;
		this.m_bFocusNeeded = bFocusNeeded;
		this.m_iDisplayMode = iDisplayMode;
				
		this.m_vGridItems = new Vector(3,1);  // initial capcity=3, capacity stepsize=1
		m_rContentArea = new Rect();
	}
	
	public void addItem(GridItem g)
	{
		m_vGridItems.addElement(g);
		GridItem gGridItem = (GridItem)m_vGridItems.firstElement();

		// Item size comes from the first item only, so all thumbnails are taken to share its size.
		// That item needs a loaded image, and the height adds one font line plus 1 pixel for the
		// label.
		m_iGridItemWidth = gGridItem.m_pimgThumbImage.getWidth();
		m_iGridItemHeight = gGridItem.m_pimgThumbImage.getHeight()+this.font.getHeight()+1;	
	}
		
	public void paint(Graphics gGraph, int iDisplayMode, boolean bFocused)
	{
		System.out.println("paint start here");
		if(iDisplayMode == Const.DISPLAYMODE_FULL)
		{

			// Layout is computed once, on the first full-mode paint, so the control rectangle must
			// be set by then. Items added later do not change the row counts.
			if(!bLayoutDone )
			{
				calcLayout(); 
				bLayoutDone = true;
				m_iStartRow = 0;
				
				// Total rows round up, so 7 items in 3 columns give 3 rows.
				if( (m_vGridItems.size() % m_iColAvail) == 0 )
					m_iTotalRows = m_vGridItems.size()/m_iColAvail;
				else
					m_iTotalRows = m_vGridItems.size()/m_iColAvail + 1;
				// With 12 items, 3 columns and 2 rows available, 2 < 4, so the end row is 1; 7
				// items in 3 columns with 3 rows available end at row 2.
				m_iEndRow = m_iRowAvail>=m_iTotalRows?m_iTotalRows-1: m_iRowAvail-1 ;
				
				// Setup content area rectangle				
				System.out.println("paint conti.................."+m_rControlRect.getX());
				m_rContentArea.setRect(m_rControlRect.getX(),m_rControlRect.getY(),m_rControlRect.getDx(),m_rControlRect.getDy()); // default
				

				// The value is true only when items outnumber visible cells. Then total rows
				// exceed available rows, which keeps the divisor in the scroll position above
				// zero.
				if( m_vGridItems.size() > (m_iColAvail*m_iRowAvail) )  // need to scroll
				{
					System.out.println("inside paint conti");
					m_bScrollNeeded = true;
					
					// The scroll bar is a 9 pixel strip along the right edge of the control.
					Rect r = new Rect(m_rControlRect.getX()+m_rControlRect.getDx() - Const.WIDTH_SCROLLBAR,m_rControlRect.getY(),Const.WIDTH_SCROLLBAR,m_rControlRect.getDy());
					// The thumb size is the visible share of rows as a percentage: 2 of 5 rows
					// gives 40.
					int n = m_iRowAvail*100/m_iTotalRows;
					System.out.println("making new scrollbar"+ r+" 0 "+n);
					m_pScrollBar = new ScrollBar(r,0,n);
					System.out.println("made scroll bar");
					
					if(m_pScreen.m_bTouchDevice)
					{						
						// The content area lies between the up and down keys.
						m_rContentArea.setRect(m_rContentArea.getX(), m_rContentArea.getY()+iTouchUpKeyHt, m_rContentArea.getDx()-Const.WIDTH_SCROLLBAR, m_rContentArea.getDy()-iTouchUpKeyHt-iTouchDownKeyHt);					
						// Each key is centered in the width left of the scroll bar. The up key
						// sits at the top and the down key at the bottom.
						m_rTouchUpKey = new Rect(m_rControlRect.getX() + (m_rControlRect.getDx()-m_pimgTouchUpKey.getWidth()-Const.WIDTH_SCROLLBAR)/2, m_rControlRect.getY(),m_pimgTouchUpKey.getWidth(),iTouchUpKeyHt); 
						m_rTouchDownKey = new Rect(m_rControlRect.getX() + (m_rControlRect.getDx()-m_pimgTouchDownKey.getWidth()-Const.WIDTH_SCROLLBAR)/2, m_rControlRect.getY()+m_rControlRect.getDy()-iTouchDownKeyHt,m_pimgTouchDownKey.getWidth(),iTouchDownKeyHt); 
					}						
					else 
						m_rContentArea.setRect(m_rContentArea.getX(), m_rContentArea.getY(), m_rContentArea.getDx()-Const.WIDTH_SCROLLBAR, m_rContentArea.getDy());
					
					System.out.println("paint conti222222222.................."); 
				}					
				System.out.println("paint conti done");
			}
			
			if(m_bVisible) // if not visible => don't paint anything
			{
				int i = 0;
				int j = 0;
				// Centers the columns with 10 pixel gaps. For a width of 200 and 3 columns of 50,
				// the margin is (200 - 170) / 2 = 15.
				int iSemiXMargin = (m_rContentArea.getDx()-(m_iColAvail*m_iGridItemWidth + (m_iColAvail-1)*10))/2;
				// Rows are centered the same way, with gaps of a font height plus 1, as calcLayout
				// counts them.
				int iSemiYMargin = (m_rContentArea.getDy()-(m_iRowAvail*m_iGridItemHeight + (m_iRowAvail-1)*(this.font.getHeight()+1)))/2;
			
				
				for(i=m_iStartRow;i<=m_iEndRow;i++)
				{
					// The column test stops at the end of the list, so a short last row is drawn
					// partly.
					for(j=0;j<m_iColAvail && i*m_iColAvail+j < m_vGridItems.size();j++)
					{
						GridItem g = (GridItem)m_vGridItems.elementAt(i*m_iColAvail+j);
						// Set Rect here								
						g.setRect(m_rContentArea.getX()+iSemiXMargin+j*(m_iGridItemWidth+10),m_rContentArea.getY()+iSemiYMargin+(i-m_iStartRow)*(m_iGridItemHeight+this.font.getHeight()+1),m_iGridItemWidth,m_iGridItemHeight+10); // + a row gap for margin, below					
							
						// The focus index counts across the whole item list, not within the
						// visible rows.
						if(m_iFocusIndex == i*m_iColAvail+j)
						{
							System.out.println("painted selected");
							g.paint(this.font,gGraph,true);
						}
						else
						{
							System.out.println("painted non selected");
							g.paint(this.font,gGraph,false);
						}
					}
				}
				System.out.println("painting scrollbar");
				if(m_bScrollNeeded)
				{
					// Maps the start row to 0..100 over the scrollable range: start row 3 with 5
					// total and 2 visible rows gives 100.
					m_pScrollBar.setPos((m_iStartRow)*100/(m_iTotalRows-(m_iRowAvail)));
					m_pScrollBar.paint(gGraph);
					if(m_pScreen.m_bTouchDevice)
					{					
						gGraph.drawImage(m_pimgTouchUpKey,m_rTouchUpKey.getX(),m_rTouchUpKey.getY(),0); 
						gGraph.drawImage(m_pimgTouchDownKey,m_rTouchDownKey.getX(),m_rTouchDownKey.getY(),0);
					}
				}
			}
		}
		else if(iDisplayMode == Const.DISPLAYMODE_MINI)
		{
			if(bFocused == true)
			{				
				gGraph.setColor(Const.COLOR_MENU_SELECTEDTEXT_BG.getColorRed(),Const.COLOR_MENU_SELECTEDTEXT_BG.getColorGreen(),Const.COLOR_MENU_SELECTEDTEXT_BG.getColorBlue());
				font.setColor(Const.FONTCOLOR_YELLOW); 
				font.drawString(m_sTitleText,m_rControlRect.getX()+(m_rControlRect.getDx()-font.stringWidth(m_sTitleText))/2,m_rControlRect.getY()+(m_rControlRect.getDy()-font.getHeight())/2,gGraph);
				// Drawing the title again one pixel to the right thickens the strokes of the
				// focused title.
				font.drawString(m_sTitleText,m_rControlRect.getX()+(m_rControlRect.getDx()-font.stringWidth(m_sTitleText))/2+1,m_rControlRect.getY()+(m_rControlRect.getDy()-font.getHeight())/2,gGraph);  // added this to shift by one pixel to right
			}
			else
			{
				font.setColor(Const.FONTCOLOR_WHITE);
				font.drawString(m_sTitleText,m_rControlRect.getX()+(m_rControlRect.getDx()-font.stringWidth(m_sTitleText))/2,m_rControlRect.getY()+(m_rControlRect.getDy()-font.getHeight())/2,gGraph);
			}
		}		
	}
	
	public void update()
	{
		//**Empty, Not in use
	}
	
	public void calcLayout()
	{
		int i,j;	
		if(m_pScreen.m_bTouchDevice == true)  // if the device is a touch screen device
		{
			try
			{
				if(m_pimgTouchUpKey==null)
				{
					m_pimgTouchUpKey = Image.createImage("/touch_upkey0.png");
					System.out.println("loaded up key loaded ");
				}
				if(m_pimgTouchDownKey==null)
				{
					m_pimgTouchDownKey = Image.createImage("/touch_downkey0.png");
					System.out.println("touch down key loaded");
				}
			}
			catch(Exception e){}
			// Each key gets at least 20 pixels of height, also when its image did not load.
			iTouchUpKeyHt = max(m_pimgTouchUpKey!=null ? m_pimgTouchUpKey.getHeight() : 0,Const.HEIGHT_TOUCH_UPKEY);
			iTouchDownKeyHt = max(m_pimgTouchDownKey!=null ? m_pimgTouchDownKey.getHeight() : 0,Const.HEIGHT_TOUCH_DOWNKEY);
		}
		
		
		// Counts columns with 10 pixel gaps, keeping half an item width spare. With items 40 wide
		// and a width of 200, 4 columns need 210, so 3 fit. Paint divides by this count, so at
		// least one column must fit.
		for(i=1; ((i*(m_iGridItemWidth)+(i-1)*10) + m_iGridItemWidth/2) < m_rControlRect.getDx();	i++);
		m_iColAvail = i-1;		
		// On devices that are not touch devices, both key heights stay 0, so rows use the full
		// control height.
		for(j=1; ((j*(m_iGridItemHeight)+(j-1)*(this.font.getHeight()+1)) + m_iGridItemHeight/2) < m_rControlRect.getDy()-iTouchUpKeyHt-iTouchDownKeyHt;j++);
		m_iRowAvail = j-1; // gives total number of rows that can be drawn	
	}
	
	public void keyPressed(int iKeyCode, Screen screen)
	{		
		// Left and up both move focus back by one item. The view scrolls only when focus leaves
		// the first visible cell.
		if(iKeyCode == Const.key_LEFT || iKeyCode==Const.Key_UP)
		{	
			// if screen has to be adjusted top = one row up of top OR (height/screen)
			if( m_vGridItems.size() > m_iColAvail*m_iRowAvail )  // some items are not visible
			{
				if(m_iFocusIndex==m_iStartRow*m_iColAvail) // selected item is first visible item
				{
					if(m_iStartRow>0)
						m_iStartRow--;
					else
					{	
						// Wrapping from the top shows the last page: 7 items, 3 columns and 2 rows
						// give start row 7/3 - 2 + 1 = 1.
						if( (m_vGridItems.size() % m_iColAvail) == 0 )
							m_iStartRow = m_vGridItems.size()/m_iColAvail - m_iRowAvail;
						else
							m_iStartRow = m_vGridItems.size()/m_iColAvail - m_iRowAvail + 1;
					}
						
					// Keeps the window exactly as tall as the available rows.
					m_iEndRow = m_iStartRow + m_iRowAvail-1;
				}			
			}
			
			// Setup focus index
			if(m_iFocusIndex>0)
			{
				m_iFocusIndex--;
			}
			else
			{
				m_iFocusIndex = m_vGridItems.size()-1;
			}
		}
		else if(iKeyCode == Const.Key_DOWN || iKeyCode == Const.key_RIGHT)
		{
			if( m_vGridItems.size() > m_iColAvail*m_iRowAvail )  // some items are not visible
			{
				// Focus wraps from the last item to the first, so the view returns to the top.
				if(m_iFocusIndex==m_vGridItems.size()-1 ) 
					m_iStartRow = 0; // last element is selected
				else if( m_iFocusIndex==(m_iEndRow+1)*m_iColAvail-1 )
				{
					m_iStartRow++;
				}
				m_iEndRow = m_iStartRow + m_iRowAvail-1;	
				
			}
			
			// Setup focus index
			if(m_iFocusIndex<m_vGridItems.size()-1)				
				m_iFocusIndex++;			
			else
				m_iFocusIndex = 0;
		}
	}
	
	public void keyReleased(int iKeyCode, Screen screen)
	{
	
	}
	
	public void pointerPressed(int x, int y, Screen screen)
	{
		for(int i=m_iStartRow;i<=m_iEndRow;i++)
		{
			for(int j=0;j<m_iColAvail && (i*m_iColAvail+j) < m_vGridItems.size();j++)
			{ 
				GridItem g = (GridItem)m_vGridItems.elementAt(i*m_iColAvail+j);
				if(locatedInRect(x,y,g.getRect()))
				{
					m_iFocusIndex = i*m_iColAvail+j;
					// Focus is set first, so the fire key is handled with the tapped item focused.
					this.keyPressed(Const.key_FIRE,screen);
				}
			}
		}
	}
	
	public void pointerReleased(int x, int y, Screen screen)
	{
	
	}
	
	public boolean locatedInRect(int x, int y, Rect r)
	{
		boolean bResult= false;
		// Edges are inclusive, so a point on the right or bottom border still counts as inside.
		if(x>=r.getX() && x<=r.getX()+r.getDx() && y>=r.getY() && y<=r.getY()+r.getDy())
		{
			bResult = true;
		}
		return bResult;
	}
	
	int max(int iNum1, int iNum2)
	{
		if(iNum1 > iNum2)
			return iNum1;
		else
			return iNum2;
	}
}
