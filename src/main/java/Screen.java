/*
 * Builds a full-screen canvas page from a text resource and then draws it and handles its input.
 * The constructor reads the file, splits it on "|||", and takes the header text, up to four images
 * and a background path. It then parses the remaining entries by the file name's prefix into
 * soft-key commands and controls, which go into m_pControls. Next it computes the header,
 * soft-key, content and optional scroll-bar rectangles, and sets m_bAlert when the canvas size
 * falls outside the range allowed for the ScreenWidth/ScreenHeight app properties; sizeChanged
 * repeats that check. paint draws either a warning or the page, and keyPressed dispatches keys,
 * while pointer taps are turned into keyPressed calls so both input paths share one dispatch.
 */
import java.io.OutputStream;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Implements Runnable only for the ticker: paint starts a thread on this object whose run advances
 * the ticker and asks for another paint.
 */
public class Screen extends Canvas
    implements Runnable
{

    /**
     * Owning midlet; it supplies the shared fonts, the app properties read during parsing and
     * layout, screen navigation through gotoNextScreen, and the starting wallpaper index.
     */
    MainMidlet _midlet;
    public Static Static_Obj;
    /**
     * Resource path given to the constructor; its prefix picks the parsing branch, and a "/w_"
     * prefix also turns off header drawing and list scrolling.
     */
    String m_sFileName;
    /**
     * Controls in file order, created by the first insertControl call; indexes into it are used as
     * focus indexes and as visible-row numbers.
     */
    Vector m_pControls;
    /**
     * The soft-key commands; each is built from a record whose align is "L" or "R", and a later
     * record for the same side replaces an earlier one.
     */
    MyCommand m_pLeftCommand;
    MyCommand m_pRightCommand;
    Pooja m_animation;
    /**
     * In "/m_" screens, holds one path per non-command record (possibly null); mini-mode FIRE
     * reads it at m_iFocusIndex to choose the next screen.
     */
    Vector m_vActionIds;
    /**
     * These rectangles are computed at the end of the constructor; paint and the pointer handlers
     * read them without null checks, except that the scroll and touch-key rectangles exist only
     * when scrolling is needed.
     */
    Rect m_rScreen;
    Rect m_rHeader;
    Rect m_rScrollBar;
    Rect m_rContentArea;
    Rect m_rSoftKeys;
    /**
     * Index of the focused control; focusUp and focusDown wrap it around both ends of m_pControls.
     */
    int m_iFocusIndex;
    int m_iSelectedControl;
    /**
     * Starts as mini (list) mode; every branch except "/m_" switches to full mode, and mini-mode
     * FIRE switches to full before navigating.
     */
    public int m_iDisplayMode;
    /**
     * Path only; paint loads the image from it on every call.
     */
    String m_sBgImageFile;
    Image m_pimgBackGround;
    Color m_clrMainPageBg;
    String m_sHeaderText;
    Image m_pimgHeader;
    Image m_pimgHeaderBg;
    public Image m_pimgSoftKeyBg;
    Image m_pimgMenuItemBg;
    Color m_clrHeaderBg;
    Color m_clrHeaderText;
    ScrollBar m_pScrollBar;
    /**
     * Scroll window: needed is the number of controls, avail is how many rows fit, and start/end
     * are the inclusive indexes of the rows drawn in mini mode.
     */
    int m_iTotalNeededLines;
    int m_iCurrentStartLine;
    int m_iCurrentEndLine;
    int m_iTotalAvailLines;
    int m_iProp;
    /**
     * True when the controls do not fit the content area; it enables the scroll bar, the touch
     * arrow keys and the window shifting in focusUp/focusDown.
     */
    boolean m_bScrollNeeded;
    /**
     * Row height: the larger of the menu item background image height and Const.HEIGHT_MENUITEM.
     */
    int m_iMenuItemHeight;
    /**
     * Vertical pixels left over after the available rows are stacked; paint adds half of it above
     * the first row, which centres the list.
     */
    int iMargin;
    EIFont headerFont;
    EIFont contentFont;
    EIFont softFont;
    /**
     * Ticker state: text, on/off flag, and the x position that update moves left by 5 on each
     * step.
     */
    String m_sTickerText;
    boolean m_ticker;
    int m_iTickerX;
    private Rect m_rRect1;
    /**
     * Grid built by the "/g_" branch; pointerPressed reads its row range, column count and items
     * directly.
     */
    private Grid m_pGrid;
    /**
     * Set only when the canvas reports pointer events and both sides are at least 220 pixels.
     */
    boolean m_bTouchDevice;
    /**
     * Touch arrow-key areas; they are created only for touch devices whose list needs scrolling.
     */
    public Rect m_rTouchUpKey;
    public Rect m_rTouchDownKey;
    Image m_pimgTouchUpKey;
    Image m_pimgTouchDownKey;
    /**
     * Bit 2 is set when the up key is pressed and bit 1 when the down key is pressed; any release
     * clears all bits.
     */
    int m_iPressState;
    /**
     * When true, paint shows only the unsupported-resolution message.
     */
    boolean m_bAlert;
    Connection c;
    /**
     * Stream that debug writes its lines to.
     */
    OutputStream os;
    /**
     * Set by the "/a_" branch; pointerPressed maps taps on its rectangles to key presses.
     */
    Pooja m_pPooja;

    /**
     * Replaces the background path read from the file; the image is only loaded at the next paint.
     */
    public void setBgImageFile(String fileName)
    {
        m_sBgImageFile = fileName;
    }

    /**
     * Runs on the thread that paint starts while the ticker is on; each run performs one ticker
     * step through update.
     */
    public void run()
    {
        System.out.println("update............");
        update();
    }

    public void updateMidlet(MainMidlet midlet)
    {
        _midlet = midlet;
    }

    /**
     * Null controls are ignored. The vector is created at first use with capacity 5, growing by 1,
     * so m_pControls stays null until some branch inserts a control.
     */
    public void insertControl(Control control)
    {
        if(control != null)
        {
            if(m_pControls == null)
                m_pControls = new Vector(5, 1);
            m_pControls.addElement(control);
        }
    }

    /**
     * repaint only queues a paint, so the decrement below takes effect before it runs. For
     * example, on a 240-wide canvas the ticker starts at 120, and after three updates it is drawn
     * at 105.
     */
    public void update()
    {
        repaint();
        System.out.println("tx............" + m_iTickerX);
        m_iTickerX -= 5;
    }

    /**
     * Parses fileName and lays the page out. The fonts are taken from midlet before any parsing,
     * because the commands and controls are built with them. The layout step runs after
     * setFullScreenMode, so its rectangles are measured on the full-screen canvas.
     */
    public Screen(MainMidlet midlet, String fileName)
    {
        // Every field is reset before parsing; m_iSelectedControl starts at -1 and the display
        // mode starts as mini.
        _midlet = null;
        Static_Obj = null;
        m_sFileName = null;
        m_pControls = null;
        m_pLeftCommand = null;
        m_pRightCommand = null;
        m_animation = null;
        m_vActionIds = null;
        m_rScreen = null;
        m_rHeader = null;
        m_rScrollBar = null;
        m_rContentArea = null;
        m_rSoftKeys = null;
        m_iFocusIndex = 0;
        m_iSelectedControl = -1;
        m_iDisplayMode = Const.DISPLAYMODE_MINI;
        m_sBgImageFile = null;
        m_pimgBackGround = null;
        m_clrMainPageBg = null;
        m_sHeaderText = null;
        m_pimgHeader = null;
        m_pimgHeaderBg = null;
        m_pimgSoftKeyBg = null;
        m_pimgMenuItemBg = null;
        m_clrHeaderBg = null;
        m_clrHeaderText = null;
        m_pScrollBar = null;
        m_iTotalNeededLines = 0;
        m_iCurrentStartLine = 0;
        m_iCurrentEndLine = 0;
        m_iTotalAvailLines = 0;
        m_iProp = 0;
        m_bScrollNeeded = false;
        m_iMenuItemHeight = 0;
        iMargin = 0;
        headerFont = null;
        contentFont = null;
        softFont = null;
        m_sTickerText = null;
        m_ticker = false;
        // This width is read before setFullScreenMode is called below, so it is half the canvas
        // width measured in the normal mode.
        m_iTickerX = getWidth() / 2;
        m_rRect1 = null;
        m_pGrid = null;
        m_bTouchDevice = false;
        m_rTouchUpKey = null;
        m_rTouchDownKey = null;
        m_pimgTouchUpKey = null;
        m_pimgTouchDownKey = null;
        m_iPressState = 0;
        m_bAlert = false;
        c = null;
        os = null;
        m_pPooja = null;
        // Cursor into parts for the header section; each branch carries on from it in its own pos.
        int i = 0;
        // These are references to the midlet's font objects, so the setColor calls below change
        // the colour for every user of the same font.
        headerFont = midlet.headerFont;
        contentFont = midlet.contentFont;
        softFont = midlet.softFont;
        setFullScreenMode(true);
        m_sFileName = fileName;
        _midlet = midlet;
        // The literal word "null" in any entry marks an absent value throughout this parser.
        String content = (new FileIO()).ReadFile(fileName);
        String parts[] = (new FileIO()).splitString(content, "|||");
        // the file starts with the header text followed by the header, header background,
        // softkey background, menu item background and page background images
        m_sHeaderText = parts[i++];
        System.out.println("m_sheader text......" + m_sHeaderText);
        // Touch devices get arrow-key images; if either load fails the image stays null and the
        // exception is ignored.
        if(hasPointerEvents() && getWidth() >= 220 && getHeight() >= 220)
        {
            m_bTouchDevice = true;
            try
            {
                m_pimgTouchUpKey = Image.createImage("/touch_upkey0.png");
                m_pimgTouchDownKey = Image.createImage("/touch_downkey0.png");
            }
            catch(Exception e) { }
        }
        // Each of the five slots after the header text is used up whether it holds a path or the
        // word "null", so i always points five entries further on at the first record.
        if(parts[i].compareTo("null") != 0)
            try
            {
                m_pimgHeader = Image.createImage(parts[i++]);
                System.out.println("m_pimgHeader........." + m_pimgHeader);
            }
            catch(Exception e)
            {
                System.out.println("AAASSSIISSSHHH");
            }
        else
            i++;
        if(parts[i].compareTo("null") != 0)
            try
            {
                m_pimgHeaderBg = Image.createImage(parts[i++]);
                System.out.println("m_pimgHeaderBg........" + m_pimgHeaderBg);
            }
            catch(Exception e) { }
        else
            i++;
        if(parts[i].compareTo("null") != 0)
            try
            {
                m_pimgSoftKeyBg = Image.createImage(parts[i++]);
                System.out.println("softkeybg done");
            }
            catch(Exception e) { }
        else
            i++;
        if(parts[i].compareTo("null") != 0)
            try
            {
                m_pimgMenuItemBg = Image.createImage(parts[i++]);
                System.out.println("menuitembg done");
            }
            catch(Exception e) { }
        else
            i++;
        // Only the path is stored; paint loads the image.
        if(parts[i].compareTo("null") != 0)
        {
            m_sBgImageFile = parts[i++];
            System.out.println("image file done");
        } else
        {
            i++;
        }
        // Created for every screen type, although only the "/m_" branch fills it.
        if(m_vActionIds == null)
            m_vActionIds = new Vector(3, 1);
        // Menu records are five entries each: an id, then four fields. An id beginning with 'C'
        // gives title, path, action and align for a soft-key command; any other id gives title,
        // path, focusable flag and visible flag for a list entry. The loop reads records until
        // parts runs out.
        if(m_sFileName.startsWith("/m_"))
        {
            System.out.println("67");
            int pos = i;
            while(pos < parts.length)
            {
                String cid = null;
                if(parts[pos].compareTo("null") != 0)
                    cid = parts[pos];
                pos++;
                // Only the first character of the id selects the record kind.
                if(cid.charAt(0) == 'C')
                {
                    String title = null;
                    String filePath = null;
                    String align = null;
                    String action = null;
                    if(parts[pos].compareTo("null") != 0)
                        title = parts[pos];
                    pos++;
                    if(parts[pos].compareTo("null") != 0)
                        filePath = parts[pos];
                    pos++;
                    if(parts[pos].compareTo("null") != 0)
                        action = parts[pos];
                    pos++;
                    if(parts[pos].compareTo("null") != 0)
                        align = parts[pos];
                    pos++;
                    System.out.println("108");
                    // Sets the shared softFont to yellow before the command is built with it.
                    softFont.setColor(Const.FONTCOLOR_YELLOW);
                    // Canvases wider than 200 pixels build commands with softFont; narrower ones
                    // use contentFont.
                    if(getWidth() > 200)
                    {
                        if(align.compareTo("L") == 0)
                        {
                            m_pLeftCommand = new MyCommand(softFont, title, filePath, action, align);
                            System.out.println("sId" + title);
                        } else
                        if(align.compareTo("R") == 0)
                        {
                            m_pRightCommand = new MyCommand(softFont, title, filePath, action, align);
                            System.out.println("sId" + title);
                        }
                    } else
                    if(align.compareTo("L") == 0)
                    {
                        m_pLeftCommand = new MyCommand(contentFont, title, filePath, action, align);
                        System.out.println("sId" + title);
                    } else
                    if(align.compareTo("R") == 0)
                    {
                        m_pRightCommand = new MyCommand(contentFont, title, filePath, action, align);
                        System.out.println("sId" + title);
                    }
                } else
                {
                    String filePath = null;
                    String title = null;
                    String focusText = null;
                    String visibleText = null;
                    if(parts[pos].compareTo("null") != 0)
                        title = parts[pos];
                    pos++;
                    if(parts[pos].compareTo("null") != 0)
                        filePath = parts[pos];
                    pos++;
                    // Added even when null, so each entry matches one non-command record in file
                    // order.
                    m_vActionIds.addElement(filePath);
                    if(parts[pos].compareTo("null") != 0)
                        focusText = parts[pos];
                    pos++;
                    // Focusable and visible default to true; only the exact text "false" turns
                    // either off.
                    boolean isFocusable = true;
                    if("false".equals(focusText))
                        isFocusable = false;
                    if(parts[pos].compareTo("null") != 0)
                        visibleText = parts[pos];
                    pos++;
                    boolean isVisible = true;
                    if("false".equals(visibleText))
                        isVisible = false;
                    EIFont font = null;
                    // If either side of the canvas is larger than 320 pixels, controls use
                    // softFont; otherwise they use contentFont.
                    if(getWidth() > 320 || getHeight() > 320)
                        font = softFont;
                    else
                        font = contentFont;
                    // Any other leading letter builds no control, although its path was already
                    // added to m_vActionIds above.
                    if(cid.charAt(0) == 'S')
                    {
                        System.out.println("105");
                        // A menu entry is a Static showing the title, with no images, aligned
                        // right and top.
                        Static staticCtrl = new Static(this, font, title, null, null, Const.ALIGN_RIGHT, Const.ALIGN_TOP, m_iDisplayMode, isFocusable, isVisible);
                        System.out.println("sId" + title);
                        insertControl(staticCtrl);
                        System.out.println("inside if............................");
                    } else
                    if(cid.charAt(0) == 'G')
                    {
                        System.out.println("106");
                        Grid grid = new Grid(_midlet, this, font, title, m_iDisplayMode, isFocusable, isVisible);
                        System.out.println("sId" + title);
                        insertControl(grid);
                    } else
                    if(cid.charAt(0) == 'W')
                    {
                        System.out.println("107");
                        WallpaperControl wallpaper = new WallpaperControl(this, font, title, m_iDisplayMode, isFocusable, isVisible);
                        System.out.println("sId" + title);
                        insertControl(wallpaper);
                    }
                }
            }

        } else
        if(m_sFileName.startsWith("/s_"))
        {
            System.out.println("parsing static ");
            m_iDisplayMode = Const.DISPLAYMODE_FULL;
            int pos = i;
            // The catch below is empty, so a failure leaves the screen without its Static control
            // and no message.
            try
            {
                String cid = null;
                String title = null;
                String filePath = null;
                String action = null;
                String align = null;
                if(parts[pos].compareTo("null") != 0)
                    cid = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    title = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    filePath = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    action = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    align = parts[pos];
                pos++;
                System.out.println("static parameters " + cid + " " + title + " " + filePath + " " + align);
                // Static pages draw their commands in white.
                softFont.setColor(Const.FONTCOLOR_WHITE);
                System.out.println("font set color done " + softFont);
                if(getWidth() > 200)
                {
                    if(align.compareTo("L") == 0)
                        m_pLeftCommand = new MyCommand(softFont, title, filePath, action, align);
                    else
                    if(align.compareTo("R") == 0)
                        m_pRightCommand = new MyCommand(softFont, title, filePath, action, align);
                } else
                if(align.compareTo("L") == 0)
                    m_pLeftCommand = new MyCommand(contentFont, title, filePath, action, align);
                else
                if(align.compareTo("R") == 0)
                    m_pRightCommand = new MyCommand(contentFont, title, filePath, action, align);
                System.out.println("command 1 made ");
                // The second record reuses the same variables, so any entry written as "null"
                // keeps the value from the first record instead of becoming null.
                if(parts[pos].compareTo("null") != 0)
                    cid = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    title = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    filePath = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    action = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    align = parts[pos];
                pos++;
                if(getWidth() > 200)
                {
                    if(align.compareTo("L") == 0)
                        m_pLeftCommand = new MyCommand(softFont, title, filePath, action, align);
                    else
                    if(align.compareTo("R") == 0)
                        m_pRightCommand = new MyCommand(softFont, title, filePath, action, align);
                } else
                if(align.compareTo("L") == 0)
                    m_pLeftCommand = new MyCommand(contentFont, title, filePath, action, align);
                else
                if(align.compareTo("R") == 0)
                    m_pRightCommand = new MyCommand(contentFont, title, filePath, action, align);
                System.out.println("command 1 parsing done");
                Image staticImage = null;
                // As with the other images, a failed load leaves the image null and its slot used
                // up.
                if(parts[pos].compareTo("null") != 0)
                    try
                    {
                        staticImage = Image.createImage(parts[pos++]);
                    }
                    catch(Exception e) { }
                else
                    pos++;
                // The words "left", "centre" and "right" are recognised; anything else centres.
                // Vertically only "top" and "bottom" exist, and anything else means top.
                int horAlign;
                if(parts[pos].compareTo("left") == 0)
                    horAlign = Const.ALIGN_LEFT;
                else
                if(parts[pos].compareTo("centre") == 0)
                    horAlign = Const.ALIGN_CENTRE;
                else
                if(parts[pos].compareTo("right") == 0)
                    horAlign = Const.ALIGN_RIGHT;
                else
                    horAlign = Const.ALIGN_CENTRE;
                pos++;
                int verAlign;
                if(parts[pos].compareTo("top") == 0)
                    verAlign = Const.ALIGN_TOP;
                else
                if(parts[pos].compareTo("bottom") == 0)
                    verAlign = Const.ALIGN_BOTTOM;
                else
                    verAlign = Const.ALIGN_TOP;
                pos++;
                Image textBgImage = null;
                // Unlike the static image, this slot is always passed over by the separate
                // increment below, whether or not the load succeeds.
                if(parts[pos].compareTo("null") != 0)
                    try
                    {
                        textBgImage = Image.createImage(parts[pos]);
                    }
                    catch(Exception e) { }
                pos++;
                // The text starts empty, so the word "null" in the file gives an empty page body.
                String text = "";
                if(parts[pos].compareTo("null") != 0)
                    text = parts[pos];
                // The about page discards the file text and builds it from JAD properties. If a
                // property is missing, getAppProperty returns null, new String throws, and the
                // outer catch drops the Static control.
                if(m_sFileName.compareTo("/s_aboutus.txt") == 0)
                {
                    if(text == null)
                        text = "";
                    String appName = new String(_midlet.getAppProperty("MIDlet-Name"));
                    String vendor = new String(_midlet.getAppProperty("MIDlet-Vendor"));
                    String version = new String(_midlet.getAppProperty("MIDlet-Version"));
                    String website = new String(_midlet.getAppProperty("Website"));
                    String email = new String(_midlet.getAppProperty("Email"));
                    text = "Application Name : " + appName + "\nDeveloper : " + vendor + "\nApplication Version : " + version + "\n\nFor any queries,\nWebsite : " + website + "\nEmail Id : " + email;
                } else
                if(m_sFileName.compareTo("/s_disclaimer.txt") == 0)
                {
                    if(text == null)
                        text = "";
                    // The disclaimer page keeps the file text and appends the Disclaimer property
                    // to it.
                    String disclaimer = new String(_midlet.getAppProperty("Disclaimer"));
                    text = text + disclaimer;
                }
                System.out.println("jad parameter reading done");
                EIFont font = null;
                if(getWidth() > 320 || getHeight() > 320)
                    font = softFont;
                else
                    font = contentFont;
                System.out.println("making static object");
                // The page body is one Static control that is always focusable and visible and
                // carries both optional images.
                Static staticCtrl = new Static(this, font, text, staticImage, textBgImage, horAlign, verAlign, m_iDisplayMode, true, true);
                insertControl(staticCtrl);
                System.out.println("made static and inserted in container");
            }
            catch(Exception e) { }
        } else
        if(m_sFileName.startsWith("/g_"))
        {
            // Grid pages hold two command records, then grid items of three entries each, with the
            // same "null" handling as the static page.
            m_iDisplayMode = Const.DISPLAYMODE_FULL;
            int pos = i;
            try
            {
                String cid = null;
                String title = null;
                String filePath = null;
                String action = null;
                String align = null;
                if(parts[pos].compareTo("null") != 0)
                    cid = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    title = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    filePath = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    action = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    align = parts[pos];
                pos++;
                softFont.setColor(Const.FONTCOLOR_YELLOW);
                if(getWidth() > 200)
                {
                    if(align.compareTo("L") == 0)
                        m_pLeftCommand = new MyCommand(softFont, title, filePath, action, align);
                    else
                    if(align.compareTo("R") == 0)
                        m_pRightCommand = new MyCommand(softFont, title, filePath, action, align);
                } else
                {
                    // On narrow canvases contentFont is also turned yellow, since that is the font
                    // the commands use there.
                    contentFont.setColor(Const.FONTCOLOR_YELLOW);
                    if(align.compareTo("L") == 0)
                        m_pLeftCommand = new MyCommand(contentFont, title, filePath, action, align);
                    else
                    if(align.compareTo("R") == 0)
                        m_pRightCommand = new MyCommand(contentFont, title, filePath, action, align);
                }
                if(parts[pos].compareTo("null") != 0)
                    cid = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    title = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    filePath = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    action = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    align = parts[pos];
                pos++;
                if(getWidth() > 200)
                {
                    if(align.compareTo("L") == 0)
                        m_pLeftCommand = new MyCommand(softFont, title, filePath, action, align);
                    else
                    if(align.compareTo("R") == 0)
                        m_pRightCommand = new MyCommand(softFont, title, filePath, action, align);
                } else
                if(align.compareTo("L") == 0)
                    m_pLeftCommand = new MyCommand(contentFont, title, filePath, action, align);
                else
                if(align.compareTo("R") == 0)
                    m_pRightCommand = new MyCommand(contentFont, title, filePath, action, align);
                EIFont font = null;
                if(getWidth() > 320 || getHeight() > 320)
                    font = softFont;
                else
                    font = contentFont;
                // Kept in m_pGrid because pointerPressed hit-tests the grid's items directly.
                m_pGrid = new Grid(_midlet, this, font, null, m_iDisplayMode, true, true);
                System.out.println("m_sFileName.............." + m_sFileName);
                // remaining entries come in groups of three per grid item
                for(; pos + 2 < parts.length; pos++)
                {
                    // With six entries left, the loop builds two items, from entries 0 to 2 and 3
                    // to 5. A trailing incomplete group makes no item.
                    GridItem item = new GridItem(parts[pos], parts[++pos], parts[++pos], null, null, true);
                    m_pGrid.addItem(item);
                }

                // The grid is inserted only after all its items are added.
                insertControl(m_pGrid);
            }
            catch(Exception e) { }
        } else
        if(m_sFileName.startsWith("/w_"))
        {
            // Wallpaper pages hold two command records, after which every remaining entry is
            // passed to the wallpaper control as one item.
            System.out.println("m_sFileName.............." + m_sFileName);
            m_iDisplayMode = Const.DISPLAYMODE_FULL;
            int pos = i;
            try
            {
                String cid = null;
                String title = null;
                String filePath = null;
                String action = null;
                String align = null;
                if(parts[pos].compareTo("null") != 0)
                    cid = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    title = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    filePath = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    action = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    align = parts[pos];
                pos++;
                softFont.setColor(Const.FONTCOLOR_WHITE);
                if(getWidth() > 200)
                {
                    if(align.compareTo("L") == 0)
                        m_pLeftCommand = new MyCommand(softFont, title, filePath, action, align);
                    else
                    if(align.compareTo("R") == 0)
                        m_pRightCommand = new MyCommand(softFont, title, filePath, action, align);
                } else
                if(align.compareTo("L") == 0)
                    m_pLeftCommand = new MyCommand(contentFont, title, filePath, action, align);
                else
                if(align.compareTo("R") == 0)
                    m_pRightCommand = new MyCommand(contentFont, title, filePath, action, align);
                if(parts[pos].compareTo("null") != 0)
                    cid = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    title = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    filePath = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    action = parts[pos];
                pos++;
                if(parts[pos].compareTo("null") != 0)
                    align = parts[pos];
                pos++;
                if(getWidth() > 200)
                {
                    if(align.compareTo("L") == 0)
                        m_pLeftCommand = new MyCommand(softFont, title, filePath, action, align);
                    else
                    if(align.compareTo("R") == 0)
                        m_pRightCommand = new MyCommand(softFont, title, filePath, action, align);
                } else
                if(align.compareTo("L") == 0)
                    m_pLeftCommand = new MyCommand(contentFont, title, filePath, action, align);
                else
                if(align.compareTo("R") == 0)
                    m_pRightCommand = new MyCommand(contentFont, title, filePath, action, align);
                EIFont font = null;
                if(getWidth() > 320 || getHeight() > 320)
                    font = softFont;
                else
                    font = contentFont;
                WallpaperControl wallpaper = new WallpaperControl(this, font, null, m_iDisplayMode, true, true);
                for(; pos < parts.length; pos++)
                {
                    wallpaper.addItem(parts[pos]);
                }

                // The starting wallpaper index comes from the midlet's m_iFocusIndex.
                wallpaper.setIndex(_midlet.m_iFocusIndex);
                insertControl(wallpaper);
            }
            catch(Exception e) { }
        } else
        if(m_sFileName.startsWith("/a_"))
        {
            // Unlike the other branches, entries here are used as they are, so the word "null"
            // reaches the commands and the Pooja control as text. The two command records are
            // followed by exactly ten named entries.
            m_iDisplayMode = Const.DISPLAYMODE_FULL;
            int pos = i;
            try
            {
                String cid = parts[pos];
                pos++;
                String title = parts[pos];
                pos++;
                String filePath = parts[pos];
                pos++;
                String action = parts[pos];
                pos++;
                String align = parts[pos];
                pos++;
                if(getWidth() > 200)
                {
                    if(align.compareTo("L") == 0)
                        m_pLeftCommand = new MyCommand(softFont, title, filePath, action, align);
                    else
                    if(align.compareTo("R") == 0)
                        m_pRightCommand = new MyCommand(softFont, title, filePath, action, align);
                } else
                if(align.compareTo("L") == 0)
                    m_pLeftCommand = new MyCommand(contentFont, title, filePath, action, align);
                else
                if(align.compareTo("R") == 0)
                    m_pRightCommand = new MyCommand(contentFont, title, filePath, action, align);
                cid = parts[pos];
                pos++;
                title = parts[pos];
                pos++;
                filePath = parts[pos];
                pos++;
                action = parts[pos];
                pos++;
                align = parts[pos];
                pos++;
                if(getWidth() > 200)
                {
                    if(align.compareTo("L") == 0)
                        m_pLeftCommand = new MyCommand(softFont, title, filePath, action, align);
                    else
                    if(align.compareTo("R") == 0)
                        m_pRightCommand = new MyCommand(softFont, title, filePath, action, align);
                } else
                if(align.compareTo("L") == 0)
                    m_pLeftCommand = new MyCommand(contentFont, title, filePath, action, align);
                else
                if(align.compareTo("R") == 0)
                    m_pRightCommand = new MyCommand(contentFont, title, filePath, action, align);
                String chakra = parts[pos];
                pos++;
                String statue = parts[pos];
                pos++;
                String bell = parts[pos];
                pos++;
                String flower = parts[pos];
                pos++;
                String diya = parts[pos];
                pos++;
                String shankh = parts[pos];
                pos++;
                String flowersFalling = parts[pos];
                pos++;
                String aartiDiya = parts[pos];
                pos++;
                String deep1 = parts[pos];
                pos++;
                String deep2 = parts[pos];
                pos++;
                // Also kept in m_pPooja, because pointerPressed routes taps to its rectangles.
                m_pPooja = new Pooja(midlet, getWidth(), getHeight(), null, chakra, statue, bell, flower, diya, shankh, flowersFalling, aartiDiya, deep1, deep2, m_iDisplayMode, true, true, this);
                insertControl(m_pPooja);
            }
            catch(Exception e) { e.printStackTrace(); }
        }
        try
        {
            // Layout. Each band takes the larger of its image height and a minimum: Const values
            // on canvases wider than 200 pixels, and 13 pixels on narrower ones. For example, a
            // 176-wide canvas with no soft-key image gets a 13-pixel soft-key bar.
            m_rScreen = new Rect(0, 0, getWidth(), getHeight());
            int headerHt = 0;
            int softKeyHt = 0;
            int upKeyHt = 0;
            int downKeyHt = 0;
            if(getWidth() > 200)
            {
                headerHt = max(m_pimgHeaderBg == null ? 0 : m_pimgHeaderBg.getHeight(), Const.HEIGHT_HEADER);
                softKeyHt = max(m_pimgSoftKeyBg != null ? m_pimgSoftKeyBg.getHeight() : 0, Const.HEIGHT_SOFTKEY);
                if(m_bTouchDevice)
                {
                    upKeyHt = max(m_pimgTouchUpKey != null ? m_pimgTouchUpKey.getHeight() : 0, Const.HEIGHT_TOUCH_UPKEY);
                    downKeyHt = max(m_pimgTouchDownKey != null ? m_pimgTouchDownKey.getHeight() : 0, Const.HEIGHT_TOUCH_DOWNKEY);
                }
            } else
            {
                headerHt = max(m_pimgHeaderBg == null ? 0 : m_pimgHeaderBg.getHeight(), 13);
                softKeyHt = max(m_pimgSoftKeyBg != null ? m_pimgSoftKeyBg.getHeight() : 0, 13);
                if(m_bTouchDevice)
                {
                    upKeyHt = max(m_pimgTouchUpKey != null ? m_pimgTouchUpKey.getHeight() : 0, 13);
                    downKeyHt = max(m_pimgTouchDownKey != null ? m_pimgTouchDownKey.getHeight() : 0, 13);
                }
            }
            m_iMenuItemHeight = max(m_pimgMenuItemBg != null ? m_pimgMenuItemBg.getHeight() : 0, Const.HEIGHT_MENUITEM);
            m_rHeader = new Rect(m_rScreen.getX(), m_rScreen.getY(), m_rScreen.getDx(), headerHt);
            m_rSoftKeys = new Rect(m_rScreen.getX(), (m_rScreen.getY() + m_rScreen.getDy()) - softKeyHt, m_rScreen.getDx(), softKeyHt);
            // The content area starts under the header and ends above the soft keys. For example,
            // a canvas 320 tall with a 30-pixel header and a 30-pixel soft-key bar gives y 30 and
            // height 260.
            m_rContentArea = new Rect(m_rScreen.getX(), m_rScreen.getY() + m_rHeader.getY() + m_rHeader.getDy(), m_rScreen.getDx(), (m_rScreen.getDy() - m_rHeader.getDy()) - m_rSoftKeys.getDy());
            // menu items are spaced 24 pixels apart; scroll when they do not fit
            if(m_pControls.size() * m_iMenuItemHeight + Const.HEIGHT_MENUITEM_INTERSPACE * (m_pControls.size() - 1) > m_rContentArea.getDy() && !m_sFileName.startsWith("/w_"))
            {
                System.out.println("m_pControls" + m_pControls.size());
                System.out.println("24124");
                // The scroll bar runs down the right edge between the header and the soft keys,
                // Const.WIDTH_SCROLLBAR wide.
                m_rScrollBar = new Rect((m_rScreen.getX() + m_rScreen.getDx()) - Const.WIDTH_SCROLLBAR, m_rHeader.getY() + m_rHeader.getDy(), Const.WIDTH_SCROLLBAR, (m_rScreen.getDy() - m_rHeader.getDy()) - m_rSoftKeys.getDy());
                if(m_bTouchDevice)
                {
                    // On touch devices the content area also gives up room for the up and down
                    // keys, which are centred horizontally in it. The down key sits directly above
                    // the soft keys, positioned by its image height.
                    m_rContentArea.setRect(m_rContentArea.getX(), m_rContentArea.getY() + upKeyHt, m_rContentArea.getDx() - m_rScrollBar.getDx(), (m_rContentArea.getDy() - upKeyHt) - downKeyHt);
                    m_rTouchUpKey = new Rect(m_rContentArea.getX() + (m_rContentArea.getDx() - m_pimgTouchUpKey.getWidth()) / 2, m_rContentArea.getY() - upKeyHt, m_pimgTouchUpKey.getWidth(), upKeyHt);
                    m_rTouchDownKey = new Rect(m_rContentArea.getX() + (m_rContentArea.getDx() - m_pimgTouchDownKey.getWidth()) / 2, m_rSoftKeys.getY() - m_pimgTouchDownKey.getHeight(), m_pimgTouchDownKey.getWidth(), downKeyHt);
                } else
                {
                    m_rContentArea = new Rect(m_rContentArea.getX(), m_rContentArea.getY(), m_rContentArea.getDx() - m_rScrollBar.getDx(), m_rContentArea.getDy());
                }
                m_iCurrentStartLine = 0;
                m_iTotalNeededLines = m_pControls.size();
                // Rows that fit, where each row after the first also needs an interspace. Say item
                // 20 and interspace 4: a height of 260 gives 260/24 = 10 and 11 rows would need
                // 260, not less than 260, so 10 rows with iMargin 24. A height of 263 gives 11
                // rows, since 11*20 + 10*4 = 260 < 263, with iMargin 3.
                int lines = m_rContentArea.getDy() / (m_iMenuItemHeight + Const.HEIGHT_MENUITEM_INTERSPACE);
                System.out.println("temp......." + lines);
                if((lines + 1) * m_iMenuItemHeight + lines * Const.HEIGHT_MENUITEM_INTERSPACE < m_rContentArea.getDy())
                    m_iTotalAvailLines = lines + 1;
                else
                    m_iTotalAvailLines = lines;
                iMargin = m_rContentArea.getDy() - m_iTotalAvailLines * m_iMenuItemHeight - (m_iTotalAvailLines - 1) * Const.HEIGHT_MENUITEM_INTERSPACE;
                System.out.println("imargin...." + iMargin);
                m_iCurrentEndLine = m_iTotalAvailLines - 1;
                // The scroll bar's second size value is the visible share in percent; for example,
                // 10 rows available for 25 controls gives 40.
                m_pScrollBar = new ScrollBar(m_rScrollBar, 0, (m_iTotalAvailLines * 100) / m_iTotalNeededLines);
                System.out.println("..................." + m_rScrollBar);
                m_iFocusIndex = 0;
                m_bScrollNeeded = true;
            } else
            {
                System.out.println("else..............");
                m_iCurrentStartLine = 0;
                // Without scrolling, the window covers every control, from 0 to the last index.
                m_iTotalNeededLines = m_pControls.size();
                int lines = m_rContentArea.getDy() / (m_iMenuItemHeight + Const.HEIGHT_MENUITEM_INTERSPACE);
                if((lines + 1) * m_iMenuItemHeight + lines * Const.HEIGHT_MENUITEM_INTERSPACE < m_rContentArea.getDy())
                    m_iTotalAvailLines = lines + 1;
                else
                    m_iTotalAvailLines = lines;
                iMargin = m_rContentArea.getDy() - m_iTotalAvailLines * m_iMenuItemHeight - (m_iTotalAvailLines - 1) * Const.HEIGHT_MENUITEM_INTERSPACE;
                m_iCurrentEndLine = m_iTotalNeededLines - 1;
                m_iFocusIndex = 0;
                m_bScrollNeeded = false;
            }
            m_clrHeaderBg = new Color(Const.COLOR_HEADERBG);
            m_clrHeaderText = new Color(Const.COLOR_HEADERTEXT);
            int screenWidth = getWidth();
            int screenHeight = getHeight();
            // If either property is missing or not a number, parseInt throws, the catch prints it,
            // and m_bAlert stays false.
            String widthProp = _midlet.getAppProperty("ScreenWidth");
            String heightProp = _midlet.getAppProperty("ScreenHeight");
            int targetWidth = Integer.parseInt(widthProp);
            int targetHeight = Integer.parseInt(heightProp);
            // show the alert screen when the canvas size does not match the build's target resolution
            if(targetWidth == 128 && targetHeight == 160)
            {
                // Each supported target accepts sizes up to the target and a little below it. For
                // example, a 240x320 build accepts widths 220 to 240 and heights 220 to 320, so a
                // 240x300 canvas shows the page and a 176x208 one shows the alert. Targets not
                // listed leave m_bAlert false.
                if(!(screenWidth < 118 || screenWidth > 128 || screenHeight < 128 || screenHeight > 160))
                    m_bAlert = false;
                else
                    m_bAlert = true;
            } else
            if(targetWidth == 176 && targetHeight == 220)
            {
                if(!(screenWidth < 160 || screenWidth > 176 || screenHeight < 190 || screenHeight > 220))
                    m_bAlert = false;
                else
                    m_bAlert = true;
            } else
            if(targetWidth == 240 && targetHeight == 320)
            {
                if(!(screenWidth < 220 || screenWidth > 240 || screenHeight < 220 || screenHeight > 320))
                    m_bAlert = false;
                else
                    m_bAlert = true;
            } else
            if(targetWidth == 320 && targetHeight == 240)
            {
                if(!(screenWidth < 220 || screenWidth > 320 || screenHeight < 220 || screenHeight > 240))
                    m_bAlert = false;
                else
                    m_bAlert = true;
            } else
            if(targetWidth == 352 && targetHeight == 480)
            {
                if(!(screenWidth < 320 || screenWidth > 352 || screenHeight < 416 || screenHeight > 480))
                    m_bAlert = false;
                else
                    m_bAlert = true;
            } else
            if(targetWidth == 360 && targetHeight == 640)
            {
                if(!(screenWidth < 340 || screenWidth > 360 || screenHeight < 620 || screenHeight > 640))
                    m_bAlert = false;
                else
                    m_bAlert = true;
            } else
            if(targetWidth == 640 && targetHeight == 480)
                if(!(screenWidth < 620 || screenWidth > 640 || screenHeight < 460 || screenHeight > 480))
                    m_bAlert = false;
                else
                    m_bAlert = true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // Debug output is written only when the Debug property is "1".
        debug("in screen const end");
    }

    /**
     * Draws the alert message when m_bAlert is set; otherwise it draws the background, header and
     * soft-key bars, the controls for the current mode, and the ticker.
     */
    public void paint(Graphics graphics)
    {
        debug("in screen paint start from ");
        // Canvases narrower than 290 pixels split the message over three lines in the content
        // font; wider ones use two lines in the soft font. If the midlet has no font yet, a new
        // one is made.
        if(m_bAlert)
            if(getWidth() < 290)
            {
                System.out.println("start blank screen");
                String line1 = "This mode/resolution is";
                String line2 = "not supported. Reset";
                String line3 = "to orignal mode";
                graphics.setColor(240, 100, 149);
                graphics.fillRect(graphics.getClipX(), graphics.getClipY(), graphics.getClipWidth(), graphics.getClipHeight());
                EIFont font = _midlet.contentFont;
                if(font == null)
                    font = new EIFont(EIFont.EIFONT_SMALL);
                // The first line is centred in the clip, and each later line sits one font height
                // plus one pixel lower (the third at twice the height plus one).
                font.drawString(line1, graphics.getClipX() + (graphics.getClipWidth() - font.stringWidth(line1)) / 2, graphics.getClipY() + (graphics.getClipHeight() - font.getHeight()) / 2, graphics);
                font.drawString(line2, graphics.getClipX() + (graphics.getClipWidth() - font.stringWidth(line2)) / 2, graphics.getClipY() + (graphics.getClipHeight() - font.getHeight()) / 2 + font.getHeight() + 1, graphics);
                font.drawString(line3, graphics.getClipX() + (graphics.getClipWidth() - font.stringWidth(line3)) / 2, graphics.getClipY() + (graphics.getClipHeight() - font.getHeight()) / 2 + 2 * font.getHeight() + 1, graphics);
            } else
            {
                String line1 = "This mode/resolution is not supported.";
                String line2 = "Reset to orignal mode.";
                graphics.setColor(240, 100, 149);
                graphics.fillRect(graphics.getClipX(), graphics.getClipY(), graphics.getClipWidth(), graphics.getClipHeight());
                EIFont font = _midlet.softFont;
                if(font == null)
                    font = new EIFont(EIFont.EIFONT_MED);
                font.drawString(line1, graphics.getClipX() + (graphics.getClipWidth() - font.stringWidth(line1)) / 2, graphics.getClipY() + (graphics.getClipHeight() - font.getHeight()) / 2, graphics);
                font.drawString(line2, graphics.getClipX() + (graphics.getClipWidth() - font.stringWidth(line2)) / 2, graphics.getClipY() + (graphics.getClipHeight() - font.getHeight()) / 2 + font.getHeight() + 1, graphics);
            }
        else
        {
            System.out.println("start paiting");
            // The image is reloaded from the path on every paint. If the load fails, the field
            // keeps the image from the previous paint, which is still drawn. The image is centred
            // in the clip.
            if(m_sBgImageFile != null)
            {
                try
                {
                    m_pimgBackGround = Image.createImage(m_sBgImageFile);
                }
                catch(Exception e)
                {
                    System.out.println("Exception in loading image , class:Screen,method:paint() " + e.getMessage());
                }
                if(m_pimgBackGround != null)
                    graphics.drawImage(m_pimgBackGround, (graphics.getClipWidth() - m_pimgBackGround.getWidth()) / 2, (graphics.getClipHeight() - m_pimgBackGround.getHeight()) / 2, 0);
            } else
            {
                graphics.setColor(Const.COLOR_MENU_PAGEBG.getColorRed(), Const.COLOR_MENU_PAGEBG.getColorGreen(), Const.COLOR_MENU_PAGEBG.getColorBlue());
                graphics.fillRect(0, 0, graphics.getClipWidth(), graphics.getClipHeight());
            }
            int headerX = 0;
            int headerY = 0;
            // Wallpaper pages draw no header, soft-key bar or touch arrows.
            if(!m_sFileName.startsWith("/w_"))
            {
                if(m_pimgHeaderBg != null)
                {
                    headerX = m_rHeader.getX();
                    headerY = m_rHeader.getY();
                    graphics.drawImage(m_pimgHeaderBg, headerX, headerY, 0);
                } else
                {
                    graphics.setColor(Const.COLOR_HEADERBG.getColorRed(), Const.COLOR_HEADERBG.getColorGreen(), Const.COLOR_HEADERBG.getColorBlue());
                    graphics.fillRect(m_rHeader.getX(), m_rHeader.getY(), m_rHeader.getDx(), m_rHeader.getDy());
                }
                // Without a header image, only the colour is set; the text below uses the font's
                // own colour.
                if(m_pimgHeader != null)
                    graphics.drawImage(m_pimgHeader, m_rHeader.getX(), m_rHeader.getY(), 0);
                else
                    graphics.setColor(Const.COLOR_HEADERTEXT.getColorRed(), Const.COLOR_HEADERTEXT.getColorGreen(), Const.COLOR_HEADERTEXT.getColorBlue());
                // the header text is drawn twice, one pixel apart, to look bold
                if(getWidth() > 200)
                {
                    headerFont.setColor(Const.FONTCOLOR_WHITE);
                    headerFont.drawString(m_sHeaderText, m_rHeader.getX() + (m_rHeader.getDx() - headerFont.stringWidth(m_sHeaderText)) / 2, m_rHeader.getY() + (m_rHeader.getDy() - headerFont.getHeight()) / 2, graphics);
                    headerFont.drawString(m_sHeaderText, (m_rHeader.getX() + (m_rHeader.getDx() - headerFont.stringWidth(m_sHeaderText)) / 2) + 1, m_rHeader.getY() + (m_rHeader.getDy() - headerFont.getHeight()) / 2, graphics);
                } else
                {
                    softFont.setColor(Const.FONTCOLOR_WHITE);
                    softFont.drawString(m_sHeaderText, m_rHeader.getX() + (m_rHeader.getDx() - softFont.stringWidth(m_sHeaderText)) / 2, m_rHeader.getY() + (m_rHeader.getDy() - contentFont.getHeight()) / 2, graphics);
                    softFont.drawString(m_sHeaderText, (m_rHeader.getX() + (m_rHeader.getDx() - softFont.stringWidth(m_sHeaderText)) / 2) - 1, m_rHeader.getY() + (m_rHeader.getDy() - contentFont.getHeight()) / 2, graphics);
                }
                if(m_pimgSoftKeyBg != null)
                {
                    graphics.drawImage(m_pimgSoftKeyBg, m_rSoftKeys.getX(), m_rSoftKeys.getY(), 0);
                } else
                {
                    graphics.setColor(Const.COLOR_SOFTKEY_UNSELECTEDBG.getColorRed(), Const.COLOR_SOFTKEY_UNSELECTEDBG.getColorGreen(), Const.COLOR_SOFTKEY_UNSELECTEDBG.getColorBlue());
                    graphics.fillRect(m_rSoftKeys.getX(), m_rSoftKeys.getY(), m_rSoftKeys.getDx(), m_rSoftKeys.getDy());
                }
                // The arrow images are drawn only when scrolling is on, because their rectangles
                // exist only then.
                if(m_bTouchDevice && m_bScrollNeeded)
                {
                    graphics.drawImage(m_pimgTouchUpKey, m_rTouchUpKey.getX(), m_rTouchUpKey.getY(), 0);
                    graphics.drawImage(m_pimgTouchDownKey, m_rTouchDownKey.getX(), m_rTouchDownKey.getY(), 0);
                }
            }
            // Each visible row is positioned again on every paint, and the pointer hit tests use
            // these rects. For example, with content y 30, iMargin 24, item 20, interspace 4 and a
            // row two below the window start, y = 30 + 12 + 40 + 8 = 90.
            if(m_iDisplayMode == Const.DISPLAYMODE_MINI)
            {
                if(m_pControls != null)
                {
                    for(int k = m_iCurrentStartLine; k <= m_iCurrentEndLine; k++)
                        if(m_pControls.elementAt(k) != null)
                        {
                            Control control = (Control)m_pControls.elementAt(k);
                            control.setRect(m_rContentArea.getX(), m_rContentArea.getY() + iMargin / 2 + m_iMenuItemHeight * (k - m_iCurrentStartLine) + (k - m_iCurrentStartLine) * Const.HEIGHT_MENUITEM_INTERSPACE, m_rContentArea.getDx(), m_iMenuItemHeight);
                            if(m_pimgMenuItemBg != null)
                            {
                                int itemX = control.getRect().getX() + (control.getRect().getDx() - m_pimgMenuItemBg.getWidth()) / 2;
                                int itemY = control.getRect().getY();
                                graphics.drawImage(m_pimgMenuItemBg, itemX, itemY, 0);
                            } else
                            {
                                // Without an item image the row is filled in whatever colour the
                                // graphics context was last given.
                                graphics.fillRect(control.getRect().getX(), control.getRect().getY(), control.getRect().getDx(), control.getRect().getDy());
                            }
                            // Invisible controls still get their background and update calls but
                            // are not painted; the focused row is painted as focused.
                            control.update();
                            control.updateScreenObject(this);
                            if(control.getVisible())
                                control.paint(graphics, m_iDisplayMode, m_iFocusIndex == k);
                            if(m_bScrollNeeded)
                            {
                                // The scroll position is a percentage of the possible offsets. For
                                // example, start 5 with 25 controls and 10 rows available gives
                                // 5*100/15 = 33. It is set and painted once for each drawn row.
                                m_pScrollBar.setPos(m_iCurrentStartLine * 100 / (m_iTotalNeededLines - m_iTotalAvailLines));
                                m_pScrollBar.paint(graphics);
                            }
                        }

                    // The soft-key bar is split into two halves, each one pixel narrower than
                    // half, leaving a gap in the middle.
                    Rect leftRect = new Rect(m_rSoftKeys.getX(), m_rSoftKeys.getY(), m_rSoftKeys.getDx() / 2 - 1, m_rSoftKeys.getDy());
                    Rect rightRect = new Rect(m_rSoftKeys.getX() + m_rSoftKeys.getDx() / 2 + 1, m_rSoftKeys.getY(), m_rSoftKeys.getDx() / 2 - 1, m_rSoftKeys.getDy());
                    if(m_pLeftCommand != null)
                    {
                        m_pLeftCommand.setRect(leftRect);
                        m_pLeftCommand.paint(graphics, m_iDisplayMode, m_bScrollNeeded);
                    }
                    if(m_pRightCommand != null)
                    {
                        m_pRightCommand.setRect(rightRect);
                        m_pRightCommand.paint(graphics, m_iDisplayMode, m_bScrollNeeded);
                    }
                }
            } else
            if(m_iDisplayMode == Const.DISPLAYMODE_FULL)
            {
                // Full mode draws only the focused control, filling the content area. A wallpaper
                // control takes the whole screen instead, and the header and scroll-bar rectangles
                // are dropped.
                Control control = (Control)m_pControls.elementAt(m_iFocusIndex);
                if(control.m_iTypeOfCtrl == Const.CTRL_TYPE_WALLPAPERCONTROL)
                {
                    m_rContentArea.setRect(m_rScreen.getX(), m_rScreen.getX(), m_rScreen.getDx(), m_rScreen.getDy());
                    control.setRect(m_rContentArea.getX(), m_rContentArea.getX(), m_rContentArea.getDx(), m_rContentArea.getDy());
                    m_rScrollBar = null;
                    m_rHeader = null;
                } else
                {
                    control.setRect(m_rContentArea.getX(), m_rContentArea.getY(), m_rContentArea.getDx(), m_rContentArea.getDy());
                }
                control.update();
                control.updateScreenObject(this);
                control.paint(graphics, m_iDisplayMode, m_bScrollNeeded);
                Rect leftRect = new Rect(m_rSoftKeys.getX(), m_rSoftKeys.getY(), m_rSoftKeys.getDx() / 2 - 1, m_rSoftKeys.getDy());
                Rect rightRect = new Rect(m_rSoftKeys.getX() + m_rSoftKeys.getDx() / 2 + 1, m_rSoftKeys.getY(), m_rSoftKeys.getDx() / 2 - 1, m_rSoftKeys.getDy());
                // Soft-key labels are not drawn over a wallpaper.
                if(m_pLeftCommand != null && control.m_iTypeOfCtrl != Const.CTRL_TYPE_WALLPAPERCONTROL)
                {
                    m_pLeftCommand.setRect(leftRect);
                    m_pLeftCommand.paint(graphics, m_iDisplayMode, m_bScrollNeeded);
                }
                if(m_pRightCommand != null && control.m_iTypeOfCtrl != Const.CTRL_TYPE_WALLPAPERCONTROL)
                {
                    m_pRightCommand.setRect(rightRect);
                    m_pRightCommand.paint(graphics, m_iDisplayMode, m_bScrollNeeded);
                }
            }
            if(m_ticker)
            {
                graphics.setColor(Const.COLOR_HEADERTEXT.getColorRed(), Const.COLOR_HEADERTEXT.getColorGreen(), Const.COLOR_HEADERTEXT.getColorBlue());
                // The ticker text is drawn at m_iTickerX, at a sixth of the content area's top y (30 gives
                // 5). Every paint starts a new thread whose run shifts it 5 pixels left and asks
                // for another paint, so the ticker keeps moving while m_ticker is set.
                contentFont.drawString(m_sTickerText, m_iTickerX, m_rContentArea.getY() / 6, graphics);
                Thread thread = new Thread(this);
                thread.start();
            }
        }
    }

    /**
     * When the focus is on the first visible row, the window moves up by one row; from the very
     * top it jumps to the last page. For example, with 25 controls and 10 rows, focus 0 moves the
     * window to 15..24 and the focus to 24.
     */
    public void focusUp()
    {
        if(m_bScrollNeeded && m_iFocusIndex == m_iCurrentStartLine)
            if(m_iCurrentStartLine > 0)
            {
                m_iCurrentStartLine--;
                m_iCurrentEndLine--;
            } else
            if(m_iCurrentStartLine == 0)
            {
                m_iCurrentStartLine = m_iTotalNeededLines - m_iTotalAvailLines;
                m_iCurrentEndLine = m_iTotalNeededLines - 1;
            }
        if(m_iFocusIndex > 0)
            m_iFocusIndex--;
        else
        if(m_iFocusIndex == 0)
            m_iFocusIndex = m_pControls.size() - 1;
    }

    /**
     * The mirror of focusUp. When the focus is on the last visible row the window moves down; from
     * the very end it returns to 0..avail-1 and the focus wraps to 0.
     */
    public void focusDown()
    {
        System.out.println("1");
        if(m_bScrollNeeded && m_iFocusIndex == m_iCurrentEndLine)
            if(m_iCurrentEndLine < m_pControls.size() - 1)
            {
                m_iCurrentStartLine++;
                m_iCurrentEndLine++;
            } else
            if(m_iCurrentEndLine == m_pControls.size() - 1)
            {
                m_iCurrentStartLine = 0;
                m_iCurrentEndLine = m_iTotalAvailLines - 1;
            }
        System.out.println("2");
        if(m_iFocusIndex < m_pControls.size() - 1)
            m_iFocusIndex++;
        else
        if(m_iFocusIndex == m_pControls.size() - 1)
            m_iFocusIndex = 0;
        System.out.println("3");
        System.out.println("4");
    }

    /**
     * The row height here is the content font height plus 4, not m_iMenuItemHeight; for example, a
     * 14-pixel font with focus 3 and window start 1 places the control 36 pixels down.
     */
    public void setMiniDisplayMode()
    {
        Control control = (Control)m_pControls.elementAt(m_iFocusIndex);
        control.setRect(m_rContentArea.getX(), m_rContentArea.getY() + (contentFont.getHeight() + 4) * (m_iFocusIndex - m_iCurrentStartLine), m_rContentArea.getDx(), contentFont.getHeight() + 4);
        m_iDisplayMode = Const.DISPLAYMODE_MINI;
    }

    public void setFullDisplayMode()
    {
        Control control = (Control)m_pControls.elementAt(m_iFocusIndex);
        control.setRect(m_rContentArea.getX(), m_rContentArea.getY(), m_rContentArea.getDx(), m_rContentArea.getDy());
        m_iDisplayMode = Const.DISPLAYMODE_FULL;
    }

    public void setTickerContent(String text)
    {
        m_sTickerText = text;
    }

    public String getTickerContent()
    {
        return m_sTickerText;
    }

    /**
     * While on, every paint draws the ticker and starts the next step, so the ticker stops only
     * after this is set to false.
     */
    public void setTickerOnOff(boolean on)
    {
        if(on)
            m_ticker = true;
        else
            m_ticker = false;
    }

    /**
     * Has an empty body; m_ticker is changed only through setTickerOnOff.
     */
    public void setTickerOFF()
    {
    }

    /**
     * In full mode the soft keys run their commands, FIRE runs whichever command has the OK action
     * (left first), and any other key goes to the focused control. In mini mode up and down move
     * the focus, left and right are ignored, FIRE follows the focused row's action path, and the
     * soft keys run a command only if it has a non-empty action id or, with no id, one of the
     * BACK, OK, HOME or EXIT actions.
     */
    public void keyPressed(int keyCode)
    {
        System.out.println("key pressed " + keyCode);
        if(m_iDisplayMode == Const.DISPLAYMODE_FULL)
        {
            if(keyCode == Const.key_LSK)
            {
                if(m_pLeftCommand != null)
                    m_pLeftCommand.doAction(_midlet);
            } else
            if(keyCode == Const.key_RSK)
            {
                if(m_pRightCommand != null)
                    m_pRightCommand.doAction(_midlet);
            } else
            if(keyCode == Const.key_FIRE)
            {
                if(m_pLeftCommand != null && m_pLeftCommand.m_iActionType == Const.CommandAction_OK)
                    m_pLeftCommand.doAction(_midlet);
                else
                if(m_pRightCommand != null && m_pRightCommand.m_iActionType == Const.CommandAction_OK)
                {
                    m_pRightCommand.doAction(_midlet);
                } else
                {
                    Control control = (Control)m_pControls.elementAt(m_iFocusIndex);
                    control.keyPressed(keyCode, this);
                }
            } else
            {
                Control control = (Control)m_pControls.elementAt(m_iFocusIndex);
                control.keyPressed(keyCode, this);
            }
        } else
        if(m_iDisplayMode == Const.DISPLAYMODE_MINI)
            if(keyCode == Const.Key_UP)
            {
                System.out.println("up");
                focusUp();
            } else
            if(keyCode == Const.Key_DOWN)
            {
                System.out.println("down");
                focusDown();
            } else
            if(keyCode == Const.key_LEFT || keyCode == Const.key_RIGHT);
            else
            if(keyCode == Const.key_FIRE)
            {
                System.out.println("sActionId" + m_vActionIds);
                System.out.println("m_iFocusIndex" + m_iFocusIndex);
                // An empty path does nothing, and a null one only repaints. Setting full mode
                // before gotoNextScreen happens even though this screen is being left.
                String actionId = (String)m_vActionIds.elementAt(m_iFocusIndex);
                if(actionId != null)
                {
                    if(actionId.compareTo("") != 0)
                    {
                        m_iDisplayMode = Const.DISPLAYMODE_FULL;
                        _midlet.gotoNextScreen(actionId);
                    }
                } else
                {
                    repaint();
                }
                // Returning here skips the repaint at the end of the method.
                return;
            } else
            if(keyCode == Const.key_LSK)
            {
                if(m_pLeftCommand != null)
                    if(m_pLeftCommand.m_sActionId != null)
                    {
                        if(m_pLeftCommand.m_sActionId.compareTo("") != 0)
                            m_pLeftCommand.doAction(_midlet);
                    } else
                    if(m_pLeftCommand.m_iActionType == Const.CommandAction_BACK || m_pLeftCommand.m_iActionType == Const.CommandAction_OK || m_pLeftCommand.m_iActionType == Const.CommandAction_HOME || m_pLeftCommand.m_iActionType == Const.CommandAction_EXIT)
                        m_pLeftCommand.doAction(_midlet);
            } else
            if(keyCode == Const.key_RSK && m_pRightCommand != null)
                if(m_pRightCommand.m_sActionId != null)
                {
                    if(m_pRightCommand.m_sActionId.compareTo("") != 0)
                        m_pRightCommand.doAction(_midlet);
                } else
                if(m_pRightCommand.m_iActionType == Const.CommandAction_BACK || m_pRightCommand.m_iActionType == Const.CommandAction_OK || m_pRightCommand.m_iActionType == Const.CommandAction_HOME || m_pRightCommand.m_iActionType == Const.CommandAction_EXIT)
                    m_pRightCommand.doAction(_midlet);
        repaint();
    }

    /**
     * Every key release repaints, which also redraws the touch arrows after their images are
     * swapped back.
     */
    public void keyReleased(int keyCode)
    {
        repaint();
    }

    /**
     * Taps are turned into key presses. In mini mode a tap on an arrow swaps in the pressed image
     * and moves the focus. A tap on either half of the soft-key bar presses that soft key. A tap
     * on a visible row focuses it and presses FIRE. An arrow tap does not return, so the soft-key
     * and row tests still run afterwards.
     */
    public void pointerPressed(int x, int y)
    {
        if(m_iDisplayMode == Const.DISPLAYMODE_MINI)
        {
            if(m_bScrollNeeded)
                if(locatedInRect(x, y, m_rTouchUpKey))
                {
                    m_iPressState |= 2;
                    try
                    {
                        m_pimgTouchUpKey = Image.createImage("/touch_upkey1.png");
                    }
                    catch(Exception e) { }
                    keyPressed(Const.Key_UP);
                } else
                if(locatedInRect(x, y, m_rTouchDownKey))
                {
                    m_iPressState |= 1;
                    try
                    {
                        m_pimgTouchDownKey = Image.createImage("/touch_downkey1.png");
                    }
                    catch(Exception e) { }
                    keyPressed(Const.Key_DOWN);
                }
            // These halves have no gap, and because locatedInRect includes edges, a tap exactly on
            // the middle x counts as the left key.
            Rect leftKey = new Rect(m_rSoftKeys.getX(), m_rSoftKeys.getY(), m_rSoftKeys.getDx() / 2, m_rSoftKeys.getDy());
            Rect rightKey = new Rect(m_rSoftKeys.getX() + m_rSoftKeys.getDx() / 2, m_rSoftKeys.getY(), m_rSoftKeys.getDx() / 2, m_rSoftKeys.getDy());
            if(locatedInRect(x, y, leftKey))
                keyPressed(Const.key_LSK);
            else
            if(locatedInRect(x, y, rightKey))
                keyPressed(Const.key_RSK);
            else
            for(int k = m_iCurrentStartLine; k <= m_iCurrentEndLine; k++)
                if(m_pControls.elementAt(k) != null)
                {
                    Control control = (Control)m_pControls.elementAt(k);
                    if(locatedInRect(x, y, control.getRect()))
                    {
                        m_iFocusIndex = k;
                        keyPressed(Const.key_FIRE);
                    }
                }

        } else
        if(m_iDisplayMode == Const.DISPLAYMODE_FULL)
        {
            // Full mode hit-tests against the first control, not the focused one.
            Control current = (Control)m_pControls.elementAt(0);
            // A tap on a scroll key ends there: the grid items of a row it scrolls into view have
            // no rect until the next paint.
            if(current.m_bScrollNeeded)
                if(locatedInRect(x, y, current.m_rTouchUpKey))
                {
                    m_iPressState |= 2;
                    keyPressed(Const.Key_UP);
                    return;
                } else
                if(locatedInRect(x, y, current.m_rTouchDownKey))
                {
                    m_iPressState |= 1;
                    keyPressed(Const.Key_DOWN);
                    return;
                }
            Rect leftKey = new Rect(m_rSoftKeys.getX(), m_rSoftKeys.getY(), m_rSoftKeys.getDx() / 2, m_rSoftKeys.getDy());
            Rect rightKey = new Rect(m_rSoftKeys.getX() + m_rSoftKeys.getDx() / 2, m_rSoftKeys.getY(), m_rSoftKeys.getDx() / 2, m_rSoftKeys.getDy());
            if(locatedInRect(x, y, leftKey))
                keyPressed(Const.key_LSK);
            else
            if(locatedInRect(x, y, rightKey))
                keyPressed(Const.key_RSK);
            else
            if(current.m_rTouchLeftKey != null && current.m_rTouchRightKey != null)
            {
                if(locatedInRect(x, y, current.m_rTouchLeftKey))
                    keyPressed(Const.key_LEFT);
                else
                if(locatedInRect(x, y, current.m_rTouchRightKey))
                    keyPressed(Const.key_RIGHT);
                else
                    keyPressed(Const.key_LSK);
            } else
            if(current.m_iTypeOfCtrl == Const.CTRL_TYPE_MENU)
            {
                for(int k = m_iCurrentStartLine; k <= m_iCurrentEndLine; k++)
                    if(m_pControls.elementAt(k) != null)
                    {
                        Control item = (Control)m_pControls.elementAt(k);
                        if(locatedInRect(x, y, item.getRect()))
                        {
                            m_iFocusIndex = k;
                            keyPressed(Const.key_FIRE);
                        }
                    }

            } else
            if(current.m_iTypeOfCtrl == Const.CTRL_TYPE_GRID)
            {
                // Only the visible rows are tested, and item index = row * m_iColAvail + col. For
                // example, with three columns, row 2 column 1 is item 7; the column loop stops
                // early on a short last row.
                for(int row = m_pGrid.m_iStartRow; row <= m_pGrid.m_iEndRow; row++)
                {
                    for(int col = 0; col < m_pGrid.m_iColAvail && row * m_pGrid.m_iColAvail + col < m_pGrid.m_vGridItems.size(); col++)
                    {
                        GridItem griditem = (GridItem)m_pGrid.m_vGridItems.elementAt(row * m_pGrid.m_iColAvail + col);
                        if(locatedInRect(x, y, griditem.getRect()))
                        {
                            m_pGrid.m_iFocusIndex = row * m_pGrid.m_iColAvail + col;
                            keyPressed(Const.key_FIRE);
                        }
                    }

                }

            } else
            if(current.m_iTypeOfCtrl == Const.CTRL_TYPE_POOJA)
                if(locatedInRect(x, y, m_pPooja.m_rFire))
                    m_pPooja.keyPressed(Const.key_FIRE, this);
                else
                if(locatedInRect(x, y, m_pPooja.m_rDown))
                    m_pPooja.keyPressed(Const.Key_DOWN, this);
                else
                if(locatedInRect(x, y, m_pPooja.m_T_DiyaRect))
                    m_pPooja.keyPressed(Const.key_LEFT, this);
                else
                if(locatedInRect(x, y, m_pPooja.m_T_BellRect))
                    m_pPooja.keyPressed(Const.key_RIGHT, this);
        }
    }

    /**
     * Release in mini mode restores the normal arrow images before repainting through keyReleased.
     * In full mode it sends the release to the first control's arrow keys.
     */
    public void pointerReleased(int x, int y)
    {
        if(m_iDisplayMode == Const.DISPLAYMODE_MINI)
        {
            if(m_bScrollNeeded)
                if(locatedInRect(x, y, m_rTouchUpKey))
                {
                    // Clearing with zero resets both the up and down bits, whichever key was
                    // released.
                    m_iPressState &= 0;
                    try
                    {
                        m_pimgTouchUpKey = Image.createImage("/touch_upkey0.png");
                    }
                    catch(Exception e) { }
                    keyReleased(Const.Key_UP);
                } else
                if(locatedInRect(x, y, m_rTouchDownKey))
                {
                    m_iPressState &= 0;
                    try
                    {
                        m_pimgTouchDownKey = Image.createImage("/touch_downkey0.png");
                    }
                    catch(Exception e) { }
                    keyReleased(Const.Key_DOWN);
                }
        } else
        if(m_iDisplayMode == Const.DISPLAYMODE_FULL)
        {
            Control control = (Control)m_pControls.elementAt(0);
            if(control.m_iTypeOfCtrl == Const.CTRL_TYPE_WALLPAPERCONTROL)
            {
                if(locatedInRect(x, y, control.m_rTouchLeftKey))
                {
                    m_iPressState &= 0;
                    control.keyReleased(Const.key_LEFT, this);
                    repaint();
                } else
                if(locatedInRect(x, y, control.m_rTouchRightKey))
                {
                    m_iPressState &= 0;
                    control.keyReleased(Const.key_RIGHT, this);
                    repaint();
                }
            } else
            if(control.m_bScrollNeeded)
                if(locatedInRect(x, y, control.m_rTouchUpKey))
                {
                    m_iPressState &= 0;
                    control.keyReleased(Const.Key_UP, this);
                    repaint();
                } else
                if(locatedInRect(x, y, control.m_rTouchDownKey))
                {
                    m_iPressState &= 0;
                    control.keyReleased(Const.Key_DOWN, this);
                    repaint();
                }
        }
    }

    /**
     * Recomputes only m_bAlert for the new size, with the same table as the constructor; the
     * rectangles built in the constructor are not changed.
     */
    public void sizeChanged(int width, int height)
    {
        try
        {
            System.out.println("size changed screen " + width + " " + height);
            String widthProp = _midlet.getAppProperty("ScreenWidth");
            String heightProp = _midlet.getAppProperty("ScreenHeight");
            int targetWidth = Integer.parseInt(widthProp);
            int targetHeight = Integer.parseInt(heightProp);
            System.out.println("system para screen " + targetWidth + " " + targetHeight);
            if(targetWidth == 128 && targetHeight == 160)
            {
                if(!(width < 118 || width > 128 || height < 128 || height > 160))
                    m_bAlert = false;
                else
                    m_bAlert = true;
            } else
            if(targetWidth == 176 && targetHeight == 220)
            {
                if(!(width < 160 || width > 176 || height < 190 || height > 220))
                    m_bAlert = false;
                else
                    m_bAlert = true;
            } else
            if(targetWidth == 240 && targetHeight == 320)
            {
                if(!(width < 220 || width > 240 || height < 220 || height > 320))
                    m_bAlert = false;
                else
                    m_bAlert = true;
            } else
            if(targetWidth == 320 && targetHeight == 240)
            {
                if(!(width < 220 || width > 320 || height < 220 || height > 240))
                    m_bAlert = false;
                else
                    m_bAlert = true;
            } else
            if(targetWidth == 352 && targetHeight == 480)
            {
                if(!(width < 320 || width > 352 || height < 416 || height > 480))
                    m_bAlert = false;
                else
                    m_bAlert = true;
            } else
            if(targetWidth == 360 && targetHeight == 640)
            {
                if(!(width < 340 || width > 360 || height < 620 || height > 640))
                    m_bAlert = false;
                else
                    m_bAlert = true;
            } else
            if(targetWidth == 640 && targetHeight == 480)
                if(!(width < 620 || width > 640 || height < 460 || height > 480))
                    m_bAlert = false;
                else
                    m_bAlert = true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Both edges count, so a rect of width dx matches dx + 1 columns of pixels; a point on the
     * border shared by two rects matches whichever is tested first.
     */
    public boolean locatedInRect(int x, int y, Rect rect)
    {
        boolean inside = false;
        if(x >= rect.getX() && x <= rect.getX() + rect.getDx() && y >= rect.getY() && y <= rect.getY() + rect.getDy())
            inside = true;
        return inside;
    }

    int max(int first, int second)
    {
        if(first > second)
            return first;
        else
            return second;
    }

    /**
     * A missing Debug property makes compareTo throw; that exception, like any write failure, is
     * caught and its stack trace printed. Each message gets a newline and is written as bytes in
     * the platform's default encoding.
     */
    public void debug(String message)
    {
        try
        {
            if(_midlet.getAppProperty("Debug").compareTo("1") == 0)
            {
                message = message + "\n";
                byte bytes[] = message.getBytes();
                os.write(bytes);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
