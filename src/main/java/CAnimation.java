import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * <code>CAnimation</code> this class is for loading .png animations. it needs .png image loaded which contains animation.<br> png provide transparency.
 *<br>The frames are laid out side by side in one image.<br>
 * CAnimation Provides following functionality<br>
 * 1.Loading .png animation<br>
 * 2. set repaint time duration for paint by container.<br>
 * 3. Provides Sequential Animation. <br>
 * 4. set animation type like back forward etc<br>
 */
class CAnimation {
    //$$ Img ID as per given by main app
    private String m_sImgId = null;

    //Image for anim
    private Image m_imgAnim = null;

    // Animation type: 1 sequential, 2 repetitive, 4 backward
    private int m_iType = 0;


    //Co-Ordinates of anim (Top Left Ref Point)
    private int m_iX = 0;
    /**
     * (m_iX, m_iY) is the top-left corner where the current frame is drawn.
     */
    private int m_iY = 0;


    //Frame count and frame width of current img loaded in anim
    private int m_iFrameCnt = 0;

    /**
     * Set once in the constructor as image width / frame count, with integer division: 122 px and
     * 4 frames give 30.
     */
    private int m_iFrameWidth = 0;

    //Current frame indx
    private int m_iCurrFrameIndx = 0;

    //Drawing
    public boolean m_bDrawingOn = false;

    //Layer no in which this animation is associated
    private int m_iLayerNo = 0;

    //Extra space to move to get next frame (if 0, then seq to be takes )
    private int m_iExtraOffset = 0;


    /**
     * Stored only so callers can read it back; nothing in this class uses it for timing.
     */
    private int m_iRepaintDuration = 0;

    //Caller should set anim props of that animation
    private int m_iProps = 0;
    /**
     * Set by nextIndex or getAnimOver at the end frame; only setCurrentIndex clears it.
     */
    private boolean m_bAnimOver = false;

    //This function sets all animation data
    public CAnimation(String pImgId, Image pimgImg, int iType, int iX, int iY, int iFrameCnt, boolean bDrawingOn) {
        // When an image is present, iFrameCnt must be nonzero. Dividing by zero throws
        // ArithmeticException: it is caught and printed for a path, but escapes for a passed
        // image.
        m_iType = iType;
        m_iX = iX;
        m_iY = iY;
        m_iFrameCnt = iFrameCnt;
        m_bDrawingOn = bDrawingOn;

        m_bAnimOver = false;

        m_iCurrFrameIndx = 0;
        m_iExtraOffset = 0;
        m_iLayerNo = 0;

        //从路径加载图片
        if (pImgId != null) {
            // A resource path takes precedence over pimgImg. If createImage fails, m_imgAnim stays
            // null and paint returns false.
            try {
                m_imgAnim = Image.createImage(pImgId);
                m_sImgId = pImgId;
                //帧宽度为全部长度除以总帧数
                m_iFrameWidth = m_imgAnim.getWidth() / m_iFrameCnt;
            } catch (Exception e) {

                System.out.println("Image load exception in " + m_sImgId + " " + e.toString());
            }
        }//使用传入的图片
        else if (pimgImg != null) {
            // The caller's image is used as given, and m_sImgId stays null.
            m_imgAnim = pimgImg;
            m_iFrameWidth = m_imgAnim.getWidth() / m_iFrameCnt;
        }

    }

    public int getTotalWidth() {
        if (m_imgAnim != null)
            return m_imgAnim.getWidth();

        return 0;
    }

    public int getTotalHeight() {
        if (m_imgAnim != null)
            return m_imgAnim.getHeight();

        return 0;
    }

    /**获取帧宽度*/
    public int getFrameWidth() {
        // Worked out again on each call, with a guard against a zero frame count.
        if (m_imgAnim != null && m_iFrameCnt != 0)
            return m_imgAnim.getWidth() / m_iFrameCnt;

        return 0;
    }

    //here have to display single frame so return the height of image
    public int getFrameHeight() {
        if (m_imgAnim != null)
            return m_imgAnim.getHeight();

        return 0;
    }

    public String getImgId() {
        return m_sImgId;
    }

    public int getCurrIndex() {
        return m_iCurrFrameIndx;
    }

    public boolean getAnimOver() {
        // This is not a plain getter. Types 1 and 4 set the flag on their end frame. Every other
        // type, including repetitive, resets it to false.
        switch (m_iType) {

            //For sequential animations
            case 1: {

                if (m_iCurrFrameIndx == (m_iFrameCnt - 1))
                    m_bAnimOver = true;

            }
            break;
            //this is for backward animations
            case 4: {

                if (m_iCurrFrameIndx == 0) {
                    m_bAnimOver = true;
                }
            }
            break;
            default:
                m_bAnimOver = false;
        }

        return m_bAnimOver;
    }

    public void setRepaintDuration(int iDuration) {
        m_iRepaintDuration = iDuration;
    }

    public int getRepaintDuration() {
        return m_iRepaintDuration;
    }

    public int getX() {
        return m_iX;
    }

    public int getY() {
        return m_iY;
    }

    public void setPosition(int iX, int iY) {
        m_iX = iX;
        m_iY = iY;
    }

    public void setLayerNo(int iLayerNo) {
        m_iLayerNo = iLayerNo;
    }

    public void setAnimProps(int iProps) {
        m_iProps = iProps;
    }

    public void setDrawingOnOff(boolean bIsDrawingOn) {
        m_bDrawingOn = bIsDrawingOn;
    }

    public boolean getDrawingOnOff() {
        return m_bDrawingOn;
    }

    /**设置当前动画帧*/
    public void setCurrentIndex(int iCurrentIndex) {
        // Out-of-range values are ignored without notice.
        if (iCurrentIndex >= 0 && iCurrentIndex < m_iFrameCnt) {
            m_iCurrFrameIndx = iCurrentIndex;
            //Clear Anim Over unless we are at the last frame
            if (iCurrentIndex < (m_iFrameCnt - 1))
                m_bAnimOver = false;
        }
    }

    /**获取动画帧数*/
    public int getTotalFrames() {
        return m_iFrameCnt;
    }

    /**按动画类型切换到下一帧*/
    public void nextIndex() {
        // Types other than 1, 2 and 4 leave the frame unchanged.
        switch (m_iType) {
            //sequential: stops at the last frame
            case 1:
                // With 4 frames: 0, 1, 2, 3. Further calls stay on 3 and set the over flag.
                if ((m_iCurrFrameIndx + 1) < (m_iFrameCnt)) {
                    m_iCurrFrameIndx = m_iCurrFrameIndx + 1;
                    System.out.print(" " + m_iCurrFrameIndx);
                } else if (m_iCurrFrameIndx == (m_iFrameCnt - 1)) {
                    //$$ We are at the end of anim now
                    m_bAnimOver = true;
                    System.out.print(" over anim " + m_iCurrFrameIndx);
                }
                break;
            //repetitive: wraps around to the first frame
            case 2:

                // With 4 frames, 3 wraps to 0. This type never reports being over.
                if ((m_iCurrFrameIndx + 1) < (m_iFrameCnt))
                    m_iCurrFrameIndx = m_iCurrFrameIndx + 1;
                else
                    m_iCurrFrameIndx = 0;
                break;
            //backward: stops at the first frame
            case 4:
                // Counts down to 0 and then flags over. The constructor starts at frame 0, so call
                // setCurrentIndex with the last frame first, or the anim is over right away.
                if ((m_iCurrFrameIndx - 1) >= 0)
                    m_iCurrFrameIndx = m_iCurrFrameIndx - 1;
                else if (m_iCurrFrameIndx == 0)
                    m_bAnimOver = true;
                break;
        }

    }

    //此处进行动画的渲染
    public boolean paint(Graphics gGraphics) {
        //判断渲染是否失败
        if (m_imgAnim == null || gGraphics == null) {
            // False only when there is no image or no Graphics.
            System.out.println("Graphic or Image object is null");
            return false;
        }

        // A hidden anim counts as a successful paint.
        if (m_bDrawingOn == false)
            return true;
        try {
            Image pimgTemp = null;

            int iFrameHeight = m_imgAnim.getHeight();

            // Each call crops a new Image for the frame. Frame width 30 at frame 2 gives x offset
            // 60.
            int iXOffset = m_iFrameWidth * m_iCurrFrameIndx;

            //Create image of this particular frame

            pimgTemp = Image.createImage(m_imgAnim, iXOffset, 0, m_iFrameWidth, iFrameHeight, 0);

            // $$ DrawImage
            gGraphics.drawImage(pimgTemp, m_iX, m_iY, 0);
            pimgTemp = null;

        } catch (Exception e) {
            // Crop or draw exceptions are only printed, and paint still returns true.
            System.out.println("Exception in Redraw() of Animation class " + e.toString());
        }

        return true;
    }
}
