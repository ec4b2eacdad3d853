/*
 * Draws and animates a worship-scene control. The constructor loads the images and, on screens
 * that report pointer events, lays out touch targets. The first paint calls run(), which places
 * every image as a CAnimation in five layers of a CAnimContainer and starts a Timer. Key presses,
 * and taps that pointerPressed turns into key codes, store the key in AnimEventTrigger and call
 * update(). update() steps the chakra and that key's effect, then UpdateAnim() advances every
 * effect whose flag is set. Because the timer calls update() every 500 ms, the last chosen effect
 * keeps moving, and fy, aartiTime and the flags are shared between key handling and the timer
 * thread.
 */
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A Control tagged CTRL_TYPE_POOJA. It implements Runnable, but in this class run() is only called
 * directly, once, from paint.
 */
public class Pooja extends Control implements Runnable{

    MainMidlet midlet;
    int idevHeight;
    int idevWidth;
    int pos_chakraX, pos_chakraY, pos_statueX, pos_statueY, pos_bellX, pos_bellY, pos_flowersX, pos_flowersY, pos_aartiX, pos_aartiY, pos_shankhX, pos_shankhY;
    /**
     * Resource paths handed to Image.createImage in the constructor, one for each matching image
     * field below.
     */
    String a_chakra = null, a_statue = null, a_bell = null, a_flowers = null, a_diya = null, a_shankh = null, a_falling_flowers = null, a_aarti_diyas = null, a_deep1 = null, a_deep2 = null;
    /**
     * Loaded in declaration order inside one try block. If one load throws, every later image
     * stays null.
     */
    Image imgChakra = null, imgStatue = null, imgBell = null, imgFlowers_Bucket = null, imgDiya = null, imgShankh = null, imgFalling_flowers = null, imgAarti_diyas = null, imgDeep1 = null, imgDeep2 = null;
    String m_sTitleText = null;
    public Pooja m_pCanvas = null;
    public int m_iDisplayMode;
    private CAnimation        m_pAnimation   = null;
    private CAnimContainer    m_pAnimContainer    = null;
    private int               m_iFrame       = 0;
    private Random            m_iRandom;
    private int               m_iDevHeight        = 0;
    private int               m_iDevWidth         = 0;
    int iFrameIncrement = 1;    //rate of movement
    int AnimEventTrigger;   //initially no Event is triggered
    int m_iDenom=25;
    /**
     * cx and cy hold the current aarti position; ca and cb are the centre it is offset from,
     * recomputed on every update().
     */
    int iframe, circleC;
    int cx = 0, cy = 0, ca = 0, cb = 0, cr = idevWidth / 4, fy = 1, iAartiAnimIndex = 0, iAartiLayerIndex = 4, iFlowersAnimIndex = 0, iFlowersLayerIndex = 3;       //circle movement variables
    /**
     * x and y are offset tables indexed by aartiTime and reallocated on each FIRE-branch update().
     * aartiTime steps by 2, so one cycle uses indices 0, 2, …, 62.
     */
    int x[] = null, y[] = null, aartiTime = 0;
    Screen m_pScreen = null;
    /**
     * bSceneBuilt lets run() build the scene only once. This class only ever sets bell, diya,
     * shankh and aarti to true. flowers goes back to false once fy reaches the statue height.
     */
    boolean bSceneBuilt = false, bell = false, aarti = false, shankh = false, flowers = false, circleAarti = false, diya = false;
    /**
     * These four touch rectangles exist only when the screen reported pointer events in the
     * constructor; otherwise they stay null.
     */
    public Rect m_rDown = null;
    public Rect m_rFire = null;
    public Rect m_T_BellRect = null;
    public Rect m_T_DiyaRect = null;
    /**
     * The height of the taller button image. Both buttons sit in a band of this height and are
     * centred vertically inside it when painted.
     */
    private int iMaxHeight = 0;
    int iXButtonMargin = 0;

    private Image m_pimgDownButton = null;
    private Image m_pimgFireButton = null;
    private Image m_pimgRightButton = null;

    public Pooja(MainMidlet midlet, int iDevWidth, int iDevHeight, String sTitleText, String i_chakra, String i_statue, String i_bell, String i_flowers, String i_diya,
            String i_shankh, String i_falling_flowers, String i_aarti_diyas, String i_deep1, String i_deep2, int iDisplayMode,
            boolean bFocusNeeded, boolean bVisible, Screen pScreen) {
        this.midlet = midlet;
        m_pScreen = pScreen;
        m_pAnimContainer  = new CAnimContainer();
        m_iRandom         = new Random();
        m_iTypeOfCtrl = Const.CTRL_TYPE_POOJA;
        idevWidth = iDevWidth;
        idevHeight = iDevHeight;
        m_sTitleText = sTitleText;
        a_chakra = i_chakra;
        a_statue = i_statue;
        a_bell = i_bell;
        a_flowers = i_flowers;
        a_diya = i_diya;
        a_shankh = i_shankh;
        a_deep1 = i_deep1;
        a_deep2 = i_deep2;
        a_falling_flowers = i_falling_flowers;
        a_aarti_diyas = i_aarti_diyas;
        m_bFocusNeeded = bFocusNeeded;
        m_bVisible = bVisible;

        m_iDisplayMode = iDisplayMode;
        // Any exception here is swallowed, so a failed load leaves the remaining images null and
        // skips the touch layout entirely.
        try {
            imgChakra = Image.createImage(a_chakra);
            imgStatue = Image.createImage(a_statue);
            imgBell = Image.createImage(a_bell);
            imgFlowers_Bucket = Image.createImage(a_flowers);
            imgDiya = Image.createImage(a_diya);
            imgShankh = Image.createImage(a_shankh);
            imgFalling_flowers = Image.createImage(a_falling_flowers);
            imgAarti_diyas = Image.createImage(a_aarti_diyas);
            imgDeep1 = Image.createImage(a_deep1);
            imgDeep2 = Image.createImage(a_deep2);

            m_pimgFireButton = Image.createImage("/fire.png");
            m_pimgDownButton = Image.createImage("/down.png");

            // Touch devices get on-screen FIRE and DOWN buttons, plus tap areas over the bell and
            // diya, because those devices may lack keys for these actions.
            if (m_pScreen.hasPointerEvents()) {
                m_pScreen.m_bTouchDevice = true;
                if (m_pimgDownButton.getHeight() > iMaxHeight) {
                    iMaxHeight = m_pimgDownButton.getHeight();
                }
                if (m_pimgFireButton.getHeight() > iMaxHeight) {
                    iMaxHeight = m_pimgFireButton.getHeight();
                }

                // The spare width is split into three equal gaps. Example: width 240 with two
                // 40-pixel buttons gives (240 - 80) / 3 = 53, so FIRE starts at x 53.
                iXButtonMargin = ((iDevWidth - m_pimgDownButton.getWidth() - m_pimgFireButton.getWidth())) / 3;
                m_rFire = new Rect((1 * iXButtonMargin), iDevHeight - iMaxHeight - m_pScreen.m_pimgSoftKeyBg.getHeight(), m_pimgFireButton.getWidth(), m_pimgFireButton.getHeight());
                // DOWN starts two gaps plus FIRE's width in: 2 * 53 + 40 = 146. Both buttons are
                // raised by the band height and the soft-key background so they sit just above it.
                m_rDown = new Rect((2 * iXButtonMargin) + m_rFire.getDx(), iDevHeight - iMaxHeight - m_pScreen.m_pimgSoftKeyBg.getHeight(), m_pimgDownButton.getWidth(), m_pimgDownButton.getHeight());
                // The bell and diya rectangles use the same origins that run() gives the bell and
                // diya animations, so a tap lands on the drawn image.
                m_T_BellRect = new Rect(idevWidth * 3 / 4, (idevHeight / 2) + (idevHeight / 6), imgBell.getWidth(), imgBell.getHeight());
                m_T_DiyaRect = new Rect((idevWidth / 8) - (imgDiya.getWidth() / 6), (idevHeight / 2) + (idevHeight / 7), imgDiya.getWidth(), imgDiya.getHeight());
            }

        } catch (Exception e) {
        }
    }

    /**
     * Mini mode draws only the title, centred in m_rControlRect and yellow when focused. Full mode
     * paints all animation layers. Touch buttons are drawn in every mode, even when the control is
     * not visible.
     */
    public void paint(Graphics gGraph, int iDisplayMode, boolean bFocused) {
        System.out.println(" hello");
        // animations are built lazily on the first paint
        if (bSceneBuilt == false) {
            bSceneBuilt = true;
            // run() must finish before any layer or index in PoojaConst is used. update() checks
            // bSceneBuilt, but it is set before run() finishes, so a build failure is never
            // retried.
            run();
        }
        if (m_bVisible == true) {
            switch (iDisplayMode) {
                case Const.DISPLAYMODE_MINI:
                    if (bFocused == true) {
                        font.setColor(Const.FONTCOLOR_YELLOW);
                        font.drawString("jai shree ram", 0, idevHeight, gGraph);
                        gGraph.setColor(255, 255, 0); //yellow color
                        gGraph.drawRect(0, idevHeight - 20, idevWidth, idevHeight);
                        font.setColor(Const.FONTCOLOR_YELLOW);
                        // Centres the title. Example: rectangle x 0 and dx 200 with a title 80
                        // pixels wide gives x = 0 + (200 - 80) / 2 = 60.
                        font.drawString(m_sTitleText, m_rControlRect.getX() + (m_rControlRect.getDx() - font.stringWidth(m_sTitleText)) / 2, m_rControlRect.getY() +(m_rControlRect.getDy() - font.getHeight()) / 2, gGraph);
                    } else {
                        font.setColor(Const.FONTCOLOR_WHITE);
                        font.drawString(m_sTitleText, m_rControlRect.getX()+(m_rControlRect.getDx() - font.stringWidth(m_sTitleText)) / 2, m_rControlRect.getY()+(m_rControlRect.getDy() - font.getHeight()) / 2, gGraph);
                    }

                    break;

                case Const.DISPLAYMODE_FULL: //for image class
                    try {
                        m_pAnimContainer.paint(gGraph);
                        // The ticker text and its on state are set again on every full-mode paint.
                        m_pScreen.setTickerContent("Press UP key to Play Shankh; Down key for Flowers; Left key for Diyas; Right key for Bell; FIRE key for Aarti");
                        m_pScreen.setTickerOnOff(true);
                    } catch (Exception e) {
                    }
                    break;
            }
        }
        if (m_pScreen.m_bTouchDevice) {
            // Centres each button vertically in the shared band. Example: band 48 and image 40
            // draws the image 4 pixels below the rectangle's top.
            gGraph.drawImage(m_pimgFireButton, m_rFire.getX(), m_rFire.getY() + (iMaxHeight - m_pimgFireButton.getHeight()) / 2, 0);
            gGraph.drawImage(m_pimgDownButton, m_rDown.getX(), m_rDown.getY() + (iMaxHeight - m_pimgDownButton.getHeight()) / 2, 0);
        }
    }

    public void resume() {
        iFrameIncrement = 1;  //to resume rate of movement
    }

    /**
     * Only these five keys are handled; any other code is ignored. Each handled key overwrites
     * AnimEventTrigger, so the timer-driven update() from then on runs that key's branch.
     */
    public void keyPressed(int iKeyCode, Screen pScreen) {
            System.out.println("hellooooooo "+iKeyCode);
        if (iKeyCode == Const.key_LEFT) {
            AnimEventTrigger = Const.key_LEFT;
            System.out.println("keyPress===Left"+Const.key_LEFT);
            update();
        } else if (iKeyCode == Const.key_RIGHT) {
            bell = true;
            AnimEventTrigger = Const.key_RIGHT;
            update();
        } else if (iKeyCode == Const.Key_UP) {
            AnimEventTrigger = Const.Key_UP;
            update();
        } else if (iKeyCode == Const.Key_DOWN) {
            System.out.println("down  "+Const.Key_DOWN);
            AnimEventTrigger = Const.Key_DOWN;
            // Pressing DOWN restarts the falling flowers from y 1, even if a fall is already under
            // way.
            fy = 1;
            update();
        } else if (iKeyCode == Const.key_FIRE) {
            System.out.println("Fire "+Const.key_FIRE);
            AnimEventTrigger = Const.key_FIRE;
            // Pressing FIRE restarts the aarti path at table index 0.
            aartiTime = 0;
            System.out.println("i m key press cx== "+cx+" and cy== "+cy);
            update();
        }
    }

    // The timer thread and every paint call this, so one step runs at a time: nextIndex takes an
    // animation out of its layer and puts it back.
    public synchronized void update() {
        // Example: width 240 and height 320 give ca = 120 - 9 = 111 and cb = 160 + 12 = 172.
        ca = idevWidth / 2 - idevWidth/25;
        cb = idevHeight / 2 + idevHeight/25;
        // Until run() has built the scene, update() only asks for a repaint.
        if (bSceneBuilt) {
            // Layer 0, index 0 is the imgChakra animation built in run(); it steps on every update
            // regardless of the key.
            m_pAnimContainer.nextIndex(PoojaConst.LAYERINDEX_CHAKRA_1.getLayer(), PoojaConst.LAYERINDEX_CHAKRA_1.getIndex());
            m_pAnimContainer.setRepaintDuration(PoojaConst.LAYERINDEX_CHAKRA_1.getLayer(), PoojaConst.LAYERINDEX_CHAKRA_1.getIndex(), 500);

            // A branch runs only when AnimEventTrigger matches its key. The matching branch sets
            // its flag, and UpdateAnim() then steps every flagged effect, including effects
            // started by earlier keys.
            if (AnimEventTrigger == Const.key_LEFT) { //animation code for diya
                m_pAnimContainer.nextIndex(PoojaConst.LAYERINDEX_DIYA.getLayer(), PoojaConst.LAYERINDEX_DIYA.getIndex());
                m_pAnimContainer.setRepaintDuration(PoojaConst.LAYERINDEX_DIYA.getLayer(), PoojaConst.LAYERINDEX_DIYA.getIndex(), 500);
                diya = true;
                UpdateAnim();
            }
            if (AnimEventTrigger == Const.key_RIGHT) { //animation code for bell
                m_pAnimContainer.setDrawingOnOff(PoojaConst.LAYERINDEX_BELL_1.getLayer(), PoojaConst.LAYERINDEX_BELL_1.getIndex(), true);
                m_pAnimContainer.nextIndex(PoojaConst.LAYERINDEX_BELL_1.getLayer(), PoojaConst.LAYERINDEX_BELL_1.getIndex());
                m_pAnimContainer.setRepaintDuration(PoojaConst.LAYERINDEX_BELL_1.getLayer(), PoojaConst.LAYERINDEX_BELL_1.getIndex(), 500);
                bell = true;
                UpdateAnim();
            }
            if (AnimEventTrigger == Const.Key_UP) { // animation code for Conch
                shankh = true;
                UpdateAnim();
            }
            // Flowers fall in 10-pixel steps from fy. Because flowers is true when UpdateAnim()
            // runs, one DOWN update moves fy twice: 1, then 11, ending at 21.
            if (AnimEventTrigger == Const.Key_DOWN) { // animation code for flowers
                CAnimation pAnim = m_pAnimContainer.getAnim(iFlowersLayerIndex, iFlowersAnimIndex);
                System.out.println("flower Index=="+fy);
                // The fall stops once fy reaches the statue image height. The layer is hidden and
                // fy is clamped so later checks stay in this branch.
                if (fy >= imgStatue.getHeight()) {
                    m_pAnimContainer.setDrawingOnOff(PoojaConst.LAYERINDEX_FALLING_FLOWERS_1.getLayer(), PoojaConst.LAYERINDEX_FALLING_FLOWERS_1.getIndex(), false);
                    fy = imgStatue.getHeight();
                    flowers = false;
                } else {
                    System.out.println("flower Index inside else=="+fy);
                    m_pAnimContainer.setDrawingOnOff(PoojaConst.LAYERINDEX_FALLING_FLOWERS_1.getLayer(), PoojaConst.LAYERINDEX_FALLING_FLOWERS_1.getIndex(), true);
                    pAnim.setPosition(idevWidth / 2 - imgFalling_flowers.getWidth() / 2, fy);
                    m_pAnimContainer.setRepaintDuration(PoojaConst.LAYERINDEX_FALLING_FLOWERS_1.getLayer(), PoojaConst.LAYERINDEX_FALLING_FLOWERS_1.getIndex(), 500);
                    System.out.println("flower Index end of else=="+fy);
                    fy = fy + 10;
                    flowers = true;
                }
                UpdateAnim();
            }
            if (AnimEventTrigger == Const.key_FIRE) { //animation code for Aarti
                  // Screens narrower than 240 pixels use the smaller offset table; both tables
                  // have 64 entries.
                  if(idevWidth < 240){
                        x = new int[]{46, 46, 45, 44, 42, 41, 39, 38, 33, 30, 27, 24, 20, 15, 11, 6, 0, -4, -10, -14, -19, -24, -26, -30, -33, -36, -38, -39, -41, -43, -44, -49, -45, -43, -43, -42, -39, -37, -35, -33, -31, -29, -26, -23, -19, -13, -10, -6, 0, 5, 10, 14, 19, 21, 24, 27, 31, 34, 36, 39, 40, 43, 45, 46};
                        y = new int[]{0, 5, 13, 17, 22, 22, 28, 30, 34, 38, 40, 42, 44, 46, 47, 48, 48, 48, 47, 45, 43, 41, 39, 36, 32, 29, 26, 24, 20, 15, 10, 5, 0, -4, -11, -15, -20, -24, -26, -28, -30, -32, -35, -37, -40, -41, -42, -43, -44, -43, -43, -42, -40, -39, -38, -35, -32, -31, -28, -24, -21, -17, -11, -4};
                   }
                   else{
                        x = new int[]{94, 93, 92, 89, 84, 79, 76, 71, 67, 60, 54, 47, 39, 31, 22, 13, 0, -8, -18, -28, -37, -46, -53, -60, -66, -73, -74, -78, -81, -86, -87, -89, -89, -88, -85, -83, -77, -73, -70, -66, -62, -58, -52, -44, -37, -26, -21, -12, 0, 10, 20, 29, 37, 43, 48, 54, 63, 66, 72, 78, 81, 85, 90, 93};
                        y = new int[]{0, 11, 23, 35, 46, 56, 60, 65, 69, 77, 81, 85, 90, 95, 95, 96, 96, 96, 94, 91, 87, 83, 78, 72, 66, 57, 53, 49, 41, 31, 20, 10, 0, -8, -21, -29, -40, -46, -50, -55, -60, -64, -68, -74, -78, -82, -84, -86, -87, -87, -85, -83, -80, -77, -74, -70, -64, -61, -55, -47, -42, -33, -21, -8};
                   }

                CAnimation pAnim = m_pAnimContainer.getAnim(iAartiLayerIndex, iAartiAnimIndex);
		// Example with the 240-wide table at index 0: cx = 111 - 94 = 17 and cy = 172 - 0 = 172.
		cx = ca - x[aartiTime];
		System.out.println("For loop cx=="+cx);
		cy = cb - y[aartiTime];
		System.out.println("For loop cy=="+cy);
                m_pAnimContainer.setDrawingOnOff(PoojaConst.LAYERINDEX_AARTI_DIYAS.getLayer(), PoojaConst.LAYERINDEX_AARTI_DIYAS.getIndex(), true);
                pAnim.setPosition(cx, cy);
		// In this branch aartiTime grows by 2, and UpdateAnim() adds 2 more, so each
		// FIRE-triggered update moves two table entries.
		aartiTime = aartiTime + 2;
                System.out.println("i m UPdate cx== "+cx+" and cy== "+cy);
                m_pAnimContainer.setRepaintDuration(PoojaConst.LAYERINDEX_AARTI_DIYAS.getLayer(), PoojaConst.LAYERINDEX_AARTI_DIYAS.getIndex(), 25);
                aarti = true;
                // After index 62 plus 2 the value is 64, which resets to 0 and keeps every later
                // read inside the 64-entry tables.
                if (aartiTime > 63) {
                    aartiTime = 0;
                }
                UpdateAnim();
            }
        }
        // Repaint is requested on every call, built or not, so the timer refreshes the screen
        // every tick.
        m_pScreen.repaint();

    }

    /**
     * Continues each effect whose flag is set, in a fixed order: flowers, aarti, shankh, diya,
     * bell. With no fall running, it keeps the flower layer hidden and fy at the statue height.
     */
    public void UpdateAnim() {
        if (flowers) {
                CAnimation pAnim = m_pAnimContainer.getAnim(iFlowersLayerIndex, iFlowersAnimIndex);
                System.out.println("flower Index=="+fy);
                if (fy >= imgStatue.getHeight()) {
                        m_pAnimContainer.setDrawingOnOff(PoojaConst.LAYERINDEX_FALLING_FLOWERS_1.getLayer(), PoojaConst.LAYERINDEX_FALLING_FLOWERS_1.getIndex(), false);
                        fy = imgStatue.getHeight();
                        flowers = false;
                } else {
                    System.out.println("flower Index inside else=="+fy);
                    m_pAnimContainer.setDrawingOnOff(PoojaConst.LAYERINDEX_FALLING_FLOWERS_1.getLayer(), PoojaConst.LAYERINDEX_FALLING_FLOWERS_1.getIndex(), true);
                    pAnim.setPosition(idevWidth / 2 - imgFalling_flowers.getWidth() / 2, fy);
                    m_pAnimContainer.setRepaintDuration(PoojaConst.LAYERINDEX_FALLING_FLOWERS_1.getLayer(), PoojaConst.LAYERINDEX_FALLING_FLOWERS_1.getIndex(), 500);
                    System.out.println("flower Index end of else=="+fy);
                    fy = fy + 10;
                    flowers = true;
                }
            } else {
                // This runs on every update while no fall is active, so the flower layer stays
                // hidden between DOWN presses.
                m_pAnimContainer.setDrawingOnOff(PoojaConst.LAYERINDEX_FALLING_FLOWERS_1.getLayer(), PoojaConst.LAYERINDEX_FALLING_FLOWERS_1.getIndex(), false);
                fy = imgStatue.getHeight();
            }
            // aarti becomes true only in update()'s FIRE branch, which assigns x and y first, so
            // the tables are never null here.
            if (aarti) {
            CAnimation pAnim = m_pAnimContainer.getAnim(iAartiLayerIndex, iAartiAnimIndex);
		// Reads aartiTime before the increment below. The wrap check after the increment keeps the
		// next read within 0 to 62.
		cx = ca - x[aartiTime];
		System.out.println("For loop cx=="+cx);
		cy = cb - y[aartiTime];
		System.out.println("For loop cy=="+cy);
                m_pAnimContainer.setDrawingOnOff(PoojaConst.LAYERINDEX_AARTI_DIYAS.getLayer(), PoojaConst.LAYERINDEX_AARTI_DIYAS.getIndex(), true);
                pAnim.setPosition(cx, cy);
		aartiTime = aartiTime + 2;
                System.out.println("i m UPdate cx== "+cx+" and cy== "+cy);
                m_pAnimContainer.setRepaintDuration(PoojaConst.LAYERINDEX_AARTI_DIYAS.getLayer(), PoojaConst.LAYERINDEX_AARTI_DIYAS.getIndex(), 25);
                aarti = true;
                if (aartiTime > 63) {
                    aartiTime = 0;
                }
            }

            if (shankh) {
            }
            // The diya's frame index advances on every update once LEFT has been pressed. In the
            // LEFT branch of update() it advances twice per call.
            if (diya) {
                m_pAnimContainer.nextIndex(PoojaConst.LAYERINDEX_DIYA.getLayer(), PoojaConst.LAYERINDEX_DIYA.getIndex());
                m_pAnimContainer.setRepaintDuration(PoojaConst.LAYERINDEX_DIYA.getLayer(), PoojaConst.LAYERINDEX_DIYA.getIndex(), 500);
            }
            // Once the bell has been rung, it is switched on and stepped on every later update.
            if (bell) {
                m_pAnimContainer.setDrawingOnOff(PoojaConst.LAYERINDEX_BELL_1.getLayer(), PoojaConst.LAYERINDEX_BELL_1.getIndex(), true);
                m_pAnimContainer.nextIndex(PoojaConst.LAYERINDEX_BELL_1.getLayer(), PoojaConst.LAYERINDEX_BELL_1.getIndex());
                m_pAnimContainer.setRepaintDuration(PoojaConst.LAYERINDEX_BELL_1.getLayer(), PoojaConst.LAYERINDEX_BELL_1.getIndex(), 500);

            }
    }

    /**
     * Builds the scene in five layers: 0 holds the chakra; 1 the statue and four lamps; 2 the
     * diya, flower bucket, bell and shankh; 3 the falling flowers; 4 the aarti diyas. Each (layer,
     * index) pair is recorded in PoojaConst for update() to use.
     */
    public void run() {
        try {
            // One fifth of the chakra strip's width, subtracted from the centre when placing the
            // chakra.
            int imgChakraCrop = imgChakra.getWidth() / 5;
            // On touch devices, the chakra and statue are raised by the FIRE button height so they
            // stay above the on-screen buttons.
            if (m_pScreen.m_bTouchDevice) {
                m_pAnimation = new CAnimation(null, imgChakra, 2, idevWidth / 2 + 9 - imgChakraCrop, idevHeight - imgStatue.getHeight() - m_pScreen.m_pimgSoftKeyBg.getHeight() - m_pimgFireButton.getHeight() - imgChakra.getHeight() / 3, PoojaConst.FRAME_CHAKRA, true);
            } else {
                m_pAnimation = new CAnimation(null, imgChakra, 2, idevWidth / 2 + 9 - imgChakraCrop, idevHeight - imgStatue.getHeight() - m_pScreen.m_pimgSoftKeyBg.getHeight() - imgChakra.getHeight() / 3, PoojaConst.FRAME_CHAKRA, true);
            }
            m_pAnimation.setRepaintDuration(500);
            m_pAnimContainer.addAnim(m_pAnimation, 0);
            PoojaConst.LAYERINDEX_CHAKRA_1.setLayerIndex(0, 0);

            if (m_pScreen.m_bTouchDevice) {
                m_pAnimation = new CAnimation(null, imgStatue, 0, idevWidth / 2 - imgStatue.getWidth() / 2, idevHeight - imgStatue.getHeight() - m_pScreen.m_pimgSoftKeyBg.getHeight() - m_pimgFireButton.getHeight(), PoojaConst.FRAME_STATUE, true);
            } else {
                m_pAnimation = new CAnimation(null, imgStatue, 0, idevWidth / 2 - imgStatue.getWidth() / 2, idevHeight - imgStatue.getHeight() - m_pScreen.m_pimgSoftKeyBg.getHeight(), PoojaConst.FRAME_STATUE, true);
            }
            // The frame to show first. The bell and the two hidden-until-used layers start at
            // index 1, the rest at 0.
            m_pAnimation.setCurrentIndex(0);
            m_pAnimContainer.addAnim(m_pAnimation, 1);
            PoojaConst.LAYERINDEX_GOD_IMAGE.setLayerIndex(1, 0);

            m_pAnimation = new CAnimation(null, imgDeep1, 0, idevWidth / 12 - imgDeep1.getWidth() / 2, m_pScreen.m_pimgSoftKeyBg.getHeight(), PoojaConst.FRAME_DEEP1, true);
            m_pAnimation.setCurrentIndex(0);
            m_pAnimContainer.addAnim(m_pAnimation, 1);
            PoojaConst.LAYERINDEX_DEEP1.setLayerIndex(1, 1);

            m_pAnimation = new CAnimation(null, imgDeep2, 0, idevWidth/4 - imgDeep2.getWidth()/2, m_pScreen.m_pimgSoftKeyBg.getHeight(), PoojaConst.FRAME_DEEP2, true);
            m_pAnimation.setCurrentIndex(0);
            m_pAnimContainer.addAnim(m_pAnimation, 1);
            PoojaConst.LAYERINDEX_DEEP2.setLayerIndex(1, 2);

            m_pAnimation = new CAnimation(null, imgDeep1, 0, idevWidth - (idevWidth / 5 - imgDeep1.getWidth() / 2), m_pScreen.m_pimgSoftKeyBg.getHeight(), PoojaConst.FRAME_DEEP1, true);
            m_pAnimation.setCurrentIndex(0);
            m_pAnimContainer.addAnim(m_pAnimation, 1);
            PoojaConst.LAYERINDEX_DEEP1.setLayerIndex(1, 3);

            m_pAnimation = new CAnimation(null, imgDeep2, 0, (idevWidth * 3 / 4) - (idevWidth/8 - imgDeep1.getWidth()/2), m_pScreen.m_pimgSoftKeyBg.getHeight(), PoojaConst.FRAME_DEEP2, true);
            m_pAnimation.setCurrentIndex(0);
            m_pAnimContainer.addAnim(m_pAnimation, 1);
            PoojaConst.LAYERINDEX_DEEP2.setLayerIndex(1, 4);

            m_pAnimation = new CAnimation(null, imgDiya, 2, idevWidth / 8 - imgDiya.getWidth() / 6, idevHeight / 2 + idevHeight / 7, PoojaConst.FRAME_DIYAS, true);
            m_pAnimation.setRepaintDuration(500);
            m_pAnimation.setCurrentIndex(0);
            m_pAnimContainer.addAnim(m_pAnimation, 2);
            PoojaConst.LAYERINDEX_DIYA.setLayerIndex(2, 0);

            // The flower bucket is placed from the diya image's size, not its own: one third of
            // the diya width left of the one-third line, and one diya height below mid-screen.
            m_pAnimation = new CAnimation(null, imgFlowers_Bucket, 0, idevWidth / 3 - imgDiya.getWidth() / 3, idevHeight / 2 + imgDiya.getHeight(), PoojaConst.FRAME_FLOWER_BUCKET, false);
            m_pAnimation.setCurrentIndex(0);
            m_pAnimContainer.addAnim(m_pAnimation, 2);
            PoojaConst.LAYERINDEX_FLOWER_BUCKET.setLayerIndex(2, 1);

            m_pAnimation = new CAnimation(null, imgBell, 2, (idevWidth * 3 / 4), (idevHeight / 2) + (idevHeight / 6), PoojaConst.FRAME_BELL, true);
            m_pAnimation.setRepaintDuration(500);
            m_pAnimation.setCurrentIndex(1);
            m_pAnimContainer.addAnim(m_pAnimation, 2);
            PoojaConst.LAYERINDEX_BELL_1.setLayerIndex(2, 2);

            if (m_pScreen.m_bTouchDevice) {
                m_pAnimation = new CAnimation(null, imgShankh, 0, (idevWidth * 4 / 5) + (imgBell.getWidth() / 3), ((idevHeight / 2) + (idevHeight / 7)) + imgBell.getHeight() + (imgShankh.getHeight() / 6) - m_pScreen.m_pimgSoftKeyBg.getHeight(), PoojaConst.FRAME_SHANKH, true);
            } else {
                m_pAnimation = new CAnimation(null, imgShankh, 0, (idevWidth * 4 / 5) + (imgBell.getWidth() / 3), ((idevHeight / 2) + (idevHeight / 7)) + imgBell.getHeight() + (imgShankh.getHeight() / 6) - m_pScreen.m_pimgSoftKeyBg.getHeight(), PoojaConst.FRAME_SHANKH, true);
            }
            m_pAnimation.setCurrentIndex(0);
            m_pAnimContainer.addAnim(m_pAnimation, 2);
            PoojaConst.LAYERINDEX_SHANKH.setLayerIndex(2, 3);

            // The falling flowers start at the current fy, which is 1 when the scene is built.
            m_pAnimation = new CAnimation(null, imgFalling_flowers, 0, idevWidth / 2 - imgFalling_flowers.getWidth() / 2, fy, PoojaConst.FRAME_FALLING_FLOWERS, false);
            m_pAnimation.setCurrentIndex(1);
            // addAnim's returned index is kept so update() and UpdateAnim() can fetch this
            // animation with getAnim. Layer 3 must match iFlowersLayerIndex.
            iFlowersAnimIndex = m_pAnimContainer.addAnim(m_pAnimation, 3);
            PoojaConst.LAYERINDEX_FALLING_FLOWERS_1.setLayerIndex(3, 0);

            // Placed at cx, cy, which are still 0 at build time. The first FIRE update moves it
            // onto its path.
            m_pAnimation = new CAnimation(null, imgAarti_diyas, 0, cx, cy, PoojaConst.FRAME_AARTI_DIYAS, false);
            System.out.println("i m RUN cx== "+cx+" and cy== "+cy);
            m_pAnimation.setCurrentIndex(1);
            // As with the flowers, the returned index goes with iAartiLayerIndex, which must stay
            // 4 to match this layer.
            iAartiAnimIndex = m_pAnimContainer.addAnim(m_pAnimation, 4);
            PoojaConst.LAYERINDEX_AARTI_DIYAS.setLayerIndex(4, 0);

            // The scene is built once, so the task that keeps it moving is scheduled once, at the
            // 500 ms repaint duration of its animations.
            new Timer().schedule(new CTimerTask(this, m_pAnimContainer), 500, 500);

        } catch (Exception e) {
        }
    }

    /**
     * Turns a tap into the matching key press. Rectangles are tested in order FIRE, DOWN, diya,
     * bell, so where they overlap, the first match wins.
     */
    public void pointerPressed(int x, int y, Screen s) {
        if (locatedInRect(x, y, m_rFire)) {
            keyPressed(Const.key_FIRE, m_pScreen);
        } else if (locatedInRect(x, y, m_rDown)) {
            keyPressed(Const.Key_DOWN, m_pScreen);
        } else if (locatedInRect(x, y, m_T_DiyaRect)) {
            keyPressed(Const.key_LEFT, m_pScreen);
        } else if (locatedInRect(x, y, m_T_BellRect)) {
            keyPressed(Const.key_RIGHT, m_pScreen);
        }
    }

    public void pointerReleased(int x, int y, Screen s) {
    }

    public void keyReleased(int iKeyCode, Screen S) {
    }

    /**
     * Edges are inclusive on both sides. Example: x 53 and dx 40 accept x from 53 to 93, which is
     * 41 pixels.
     */
    public boolean locatedInRect(int x, int y, Rect r) {
        boolean bResult = false;
        if (x >= r.getX() && x <= (r.getX() + r.getDx())) {
            if (y >= r.getY() && y <= (r.getY() + r.getDy())) {
                bResult = true;
            }
        }
        return bResult;
    }

    /**
     * The Timer's task. It holds the Pooja it drives, and each tick runs on the Timer thread.
     */
    class CTimerTask extends TimerTask
    {
              int m_iFrame       = 0;
              Pooja m_pPooja = null;

              public CTimerTask(Pooja pPooja, CAnimContainer pAnimContainer)
              {
                        m_iFrame    = 0;//initial frame
                        m_pPooja        = pPooja;
              }
              public void setPoojaCanvas(Pooja pPooja)
              {
                        m_pPooja = pPooja;
              }

              /**
               * Adds the outer iFrameIncrement to its own frame counter, then steps the scene
               * through the synchronized update().
               */
              public void run()
              {
                        m_iFrame += iFrameIncrement;

                        m_pPooja.update();
              }
    }

}
