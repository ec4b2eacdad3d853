/**
 * Gathers shared constants: image paths, layout sizes in pixels, display modes, control types,
 * alignment and command codes, key codes, vendor names, font color names and a set of Color
 * values. Most fields are static final, but the left strip width, the key codes and the two device
 * flags can be reassigned at run time.
 */
public class Const {
	
	public static final String STRING_SCROLL_UPKEY_IMAGEPATH = "/arrow_up.png";
	public static final String STRING_SCROLL_DOWNKEY_IMAGEPATH = "/arrow_down.png";
	public static final int HEIGHT_STATIC_DEFAULT_MARGIN = 16;
	
	/**
	 * Unlike the sizes around it, this width is not final, so any code can change it for every
	 * later reader.
	 */
	public static int WIDTH_LEFTSTRIP_STATICTEXT_BG	= 5;
				
	public static final int WIDTH_SCROLLBAR = 9;
	public static final int HEIGHT_SOFTKEY = 20;
	public static final int HEIGHT_HEADER = 30;
	public static final int HEIGHT_TOUCH_UPKEY = 20;
	public static final int HEIGHT_TOUCH_DOWNKEY = 20;
	public static final int HEIGHT_MENUITEM = 13;
	public static final int HEIGHT_MENUITEM_INTERSPACE = 24;
	public static final int HEIGHT_MARGIN_STATIC_TEXTBG	= 10;
	
	
	public static final int DISPLAYMODE_MINI = 1;
	public static final int DISPLAYMODE_FULL = 2;
	
	public static final int CTRL_TYPE_NULL = 0;
	public static final int CTRL_TYPE_MENU = 1;
	public static final int CTRL_TYPE_STATIC = 2;
	public static final int CTRL_TYPE_GRID = 3; 
	public static final int CTRL_TYPE_WALLPAPERCONTROL = 4;
	public static final int CTRL_TYPE_POOJA = 5;
	public static final int TOTAL_SPLASH  = 2;
	
	public static final int ALIGN_LEFT = 0;
	public static final int ALIGN_CENTRE = 1;
	public static final int ALIGN_RIGHT = 2;
	
	/**
	 * Vertical alignment reuses 0 and 1 from the horizontal values, so a bare int does not tell
	 * which axis it means.
	 */
	public static final int ALIGN_TOP = 0;	
	public static final int ALIGN_BOTTOM = 1;
	
	/**
	 * Every channel in these constants lies within 0 to 255, so the range-checked Color
	 * constructor stores each one; a value outside that range would leave that channel 0 without
	 * any error.
	 */
	public static final Color COLOR_SCROLLBAR_THUMB	= new Color(255, 254, 206);
	public static final Color COLOR_SCROLLBAR_THUMB_OUTLINE	= new Color(230, 228, 206);
	public static final Color COLOR_SCROLLBAR_BAR = new Color(86, 46, 24);
	public static final Color COLOR_SCROLLBAR_OUTLINE = new Color(230, 228, 206);
	
	/**
	 * The final modifier fixes only the reference: setColor can still change these shared objects,
	 * and the change is seen by every user of the constant.
	 */
	public static final Color COLOR_HEADERBG = new Color(125, 125, 125);
	public static final Color COLOR_HEADERTEXT = new Color(94, 12, 2);
	
	public static final Color COLOR_MAINPAGEBG = new Color(100, 250, 52);	
	
	public static final Color COLOR_STATICBG = new Color(250, 0, 0);
	public static final Color COLOR_STATIC_TEXT = new Color(255, 255, 255);
	
	
	public static final Color COLOR_GRIDBG = new Color(250, 0, 0);
	public static final Color COLOR_GRID_TEXT_SELECTED = new Color(128, 255, 128);
	public static final Color COLOR_GRID_TEXT_UNSELECTED = new Color(255, 233, 22);
	public static final Color COLOR_GRID_GRIDITEMBG_SELECTED1 = new Color(128, 255, 128);
	public static final Color COLOR_GRID_GRIDITEMBG_SELECTED2 = new Color(94, 12, 2);
	public static final Color COLOR_GRID_GRIDITEMBG_UNSELECTED = new Color(255, 0, 0);
		
	public static final Color COLOR_MENU_PAGEBG = new Color(30, 255, 200);
	public static final Color COLOR_MENU_SELECTEDTEXT_BG = new Color(30, 255, 200);
	public static final Color COLOR_MENU_UNSELECTEDTEXT_BG = new Color(30, 255, 200);
	public static final Color COLOR_MENU_SELECTEDTEXT = new Color(252, 63, 1);
	public static final Color COLOR_MENU_UNSELECTEDTEXT = new Color(64, 68, 2);
	
	public static final Color COLOR_SOFTKEY_UNSELECTEDBG = new Color(25, 150, 225);	
	public static final Color COLOR_SOFTKEY_SELECTEDBG = new Color(250, 125, 25);
	public static final Color COLOR_SOFTKEY_SELECTEDTEXT = new Color(94, 12, 2);
	public static final Color COLOR_SOFTKEY_UNSELECTEDTEXT = new Color(94, 12, 2);
	
	
	/**
	 * These key codes are plain static fields, so code can overwrite them at run time and every
	 * comparison against them then follows the new value.
	 */
	public static int Key_UP = -1;
	public static int Key_DOWN = -2;
	public static int key_LEFT = -3;
	public static int key_RIGHT = -4; 
	public static int key_FIRE = -5; 
	public static int key_LSK = -6; 
	public static int key_RSK = -7; 
	
	/**
	 * Command alignment reuses 0 and 1, and command actions count up from 0, so these sets overlap
	 * in value with each other and with ALIGN_LEFT and ALIGN_CENTRE.
	 */
	public static final int  CommandAlign_LEFT = 0;
	public static final int  CommandAlign_RIGHT = 1;
	
	public static final int  CommandAction_OK = 0;
	public static final int  CommandAction_BACK = 1;
	public static final int  CommandAction_EXIT = 2;
	public static final int  CommandAction_NEXT = 3;
	public static final int  CommandAction_PREV = 4;
	public static final int  CommandAction_OPTIONS = 5;
	public static final int  CommandAction_HOME = 6;
	public static final int  CommandAction_YES = 7;
	public static final int  CommandAction_NO = 8;
	
	/**
	 * Vendor names are stored in upper case; an exact string comparison matches only input in the
	 * same case.
	 */
	public static final String VENDOR_NOKIA =		"NOKIA";
	public static final String VENDOR_SONY_ERICSSON ="SONYERICSSON";
	public static final String VENDOR_BLACKBERRY =	"BLACKBERRY";
	public static final String VENDOR_RIM =			"RIM";
	public static final String VENDOR_SAMSUNG =		"SAMSUNG";
	public static boolean isMotoDevice = false;
	public static boolean isBlackBerry = false;
	
	public static final String FONTCOLOR_WHITE = "white";
	public static final String FONTCOLOR_YELLOW = "yellow";	
}
