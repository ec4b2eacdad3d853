/*
 * Abstract base for on-screen controls. It holds an id, a resource file name, a rectangle, the
 * owning screen, focus, visibility and scroll flags, a control type and a display mode, each with
 * a plain getter and setter. Subclasses supply update, painting and key and pointer handling.
 * Those input methods get a Screen argument that is separate from the m_pScreen stored through
 * updateScreenObject.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// abstract class for all other controls 
public abstract class Control {

	/**
	 * Fields are public, so they can be changed directly as well as through the setters.
	 */
	public String		m_sControlId	= null;		// a unique id for individual
													// control
	public String		m_sResFile		= null;		// ctrl will have associated
													// image with it(if no img)?
	public Rect			m_rControlRect	= null;		// size & pos of ctrl rect
	/**
	 * Set only through updateScreenObject or by direct assignment; it starts out null.
	 */
	public Screen		m_pScreen		= null;		// screen owner
	/**
	 * By default a control takes focus, is visible and does not scroll.
	 */
	public boolean		m_bFocusNeeded	= true;
	public boolean		m_bVisible		= true;
	public boolean		m_bScrollNeeded	= false;
	public int			m_iTypeOfCtrl	= Const.CTRL_TYPE_NULL;

	public int			m_iDisplayMode	= Const.DISPLAYMODE_MINI;

	/***************************************
	 * Variables added in case of softKeys *
	 ***************************************/
	Rect				m_rTouchUpKey	= null;
	Rect				m_rTouchDownKey	= null;
	Image				m_pimgTouchUpKey	= null;
	Image				m_pimgTouchDownKey	= null;
	Rect				m_rTouchLeftKey	= null;
	Rect				m_rTouchRightKey	= null;
	Image				m_pimgTouchLeftKey	= null;
	Image				m_pimgTouchRightKey	= null;
	
	EIFont font = null;

	public Control() {
		// Created here so getRect returns a rectangle before setRect is ever called.
		m_rControlRect = new Rect();

	}

	public void setDisplayMode(int iDisplayMode){
		m_iDisplayMode = iDisplayMode;
	}
	
	public int getDisplayMode(){
		return m_iDisplayMode;
	}
	
	public void setControlId(String sControlId){
		m_sControlId = sControlId;
	}
	
	public String getControlId(){
		return m_sControlId;
	}
	
	public void setResFile(String sResFile){
		m_sResFile= sResFile;
	}
	
	public String getResFile(){
		return m_sResFile;
	}
	
	public void setRect(int iX, int iY, int iDx, int iDy){
		// The field is public and may have been set to null, so the rectangle is recreated before
		// it is written.
		if(m_rControlRect== null)  m_rControlRect= new Rect();
		m_rControlRect.setRect(iX,iY,iDx,iDy);
	}
	
	public Rect getRect(){
		return m_rControlRect;
	}
	
	public void setTypeOfCtrl(int iTypeOfCtrl){
		m_iTypeOfCtrl =iTypeOfCtrl;
	}
	
	public int getTypeOfCtrl(){
		return m_iTypeOfCtrl;
	}
	
	public void setVisible(boolean bVisible){
		m_bVisible = bVisible;
	}
	
	public boolean  getVisible(){
		return m_bVisible ;
	}
	
	public void setScrollingNeeded(boolean bValue){
		m_bScrollNeeded = bValue;
	}
	
	public boolean getScrollingNeeded(){
		return m_bScrollNeeded;
	}
	
	public void setNeedsFocus(boolean bValue){
		m_bFocusNeeded = bValue;
	}
	
	public boolean needsFocus(){
		return m_bFocusNeeded;
	}

	/**
	 * Replaces the owner reference; nothing else in this class reads it.
	 */
	public void updateScreenObject(Screen s){
		m_pScreen = s;
	}
	
	// virtual methods
	public abstract void update();

	public abstract void keyPressed(int keyCode, Screen s);

	public abstract void pointerPressed(int x, int y, Screen s);

	public abstract void pointerReleased(int x, int y, Screen s);

	public abstract void keyReleased(int keyCode, Screen s);
    public abstract void paint(Graphics g, int iState, boolean bSelected);

	
}
