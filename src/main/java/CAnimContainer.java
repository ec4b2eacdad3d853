import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * <code>CAnimContainer</code> this class is container for the CAnimation class objects. <br>
 * Every CAnimation class object<br>
 * is added to this container with layer and index no.<br>
 * After creating animation object it should be added in the container for drawing.<br>
 * you can set animation properties using this container ref.<br>
 */
class CAnimContainer {
    // $$ Layers Vector
    private Vector m_pLayerVector = null;

    /**
     * Call only after the first addAnim, because the layer vector is created there and is null
     * until then.
     */
    public int getTotalLayers() {
        return m_pLayerVector.size();
    }

    /**
     * iLayerNo must be below getTotalLayers(); elementAt throws for any other value.
     */
    public int getTotalAnims(int iLayerNo) {
        Vector pVector = (Vector) m_pLayerVector.elementAt(iLayerNo);
        return pVector.size();
    }

    /**根据层号和animNo返回对应的CAnimation，不存在时返回null*/
    public CAnimation getAnim(int iLayerNo, int iAnimNo) {
        // This is the lookup that tolerates bad input: no layers yet, or a layer or anim number at
        // or above the size, gives null instead of an exception.
        if (m_pLayerVector != null && iLayerNo < m_pLayerVector.size()) {
            Vector anims = (Vector) m_pLayerVector.elementAt(iLayerNo);
            if (iAnimNo >= anims.size()) {
                return null;
            }
            return (CAnimation) anims.elementAt(iAnimNo);
        }
        return null;
    }

    /**添加动画
     * @param pAnim 需要添加的动画
     * @param iLayerNo 动画所在层次
     * @return 动画在该层中的下标
     * */
    public int addAnim(CAnimation pAnim, int iLayerNo) {
        // Only the existing-layer branch changes this value; a new layer always holds its first
        // anim at index 0.
        int iRetIndex = 0;//默认返回下标为0
        //首次加载的时候
        if (m_pLayerVector == null) {
            // On the very first call the layer number must be 0, since insertElementAt on an empty
            // vector accepts no other index.
            m_pLayerVector = new Vector(10, 5);
            // $$ Create new vector to store anims
            Vector pVector = new Vector(5, 1);

            // $$ Add anim to this vector
            //将动画添加到vector中
            pVector.addElement(pAnim);

            // $$ Add this vector to Main vector
            // $$ Layer no is same as index so no need to store index no in anim
            m_pLayerVector.insertElementAt(pVector, iLayerNo);

            pVector = null;
        }
        //层号超出现有层数时追加新层
        else if (iLayerNo > m_pLayerVector.size()) {
            // $$ Create new vector to store anims
            Vector pVector = new Vector(5, 1);

            // $$ Add anim to this vector
            pVector.addElement(pAnim);

            // $$ Add this vector to Main vector
            m_pLayerVector.addElement(pVector);

            // The anim went in as the new last layer, so a layer number above the count is not
            // kept: with 3 layers, asking for layer 5 stores it at layer 3.
            pVector = null;
        }
        //层已存在时添加到该层
        else if (iLayerNo <= m_pLayerVector.size() - 1) {
            // $$ Get vector of particular layer
            //此处先获取vector后删除vector对象  再添加对象
            Vector pVector = (Vector) m_pLayerVector.elementAt(iLayerNo);
            // Taking the layer out and putting it back at iLayerNo keeps the layer order. The anim
            // joins the end of the layer, so with 2 anims already there it gets index 2.
            m_pLayerVector.removeElementAt(iLayerNo);
            // $$ Add anim to layer
            pVector.addElement(pAnim);
            // $$ return index of anim added
            iRetIndex = pVector.size() - 1;
            // $$ Add vector to same place
            //摆放vector到原来位置
            m_pLayerVector.insertElementAt(pVector, iLayerNo);

        }else{
        	// Reached only when iLayerNo equals the layer count, so the new layer becomes the last
        	// one.
        	Vector pVector = new Vector(5, 1);
        	pVector.addElement(pAnim);
        	m_pLayerVector.insertElementAt(pVector, iLayerNo);
        }
        // Callers keep this index together with the layer number to reach the anim through the
        // accessors below.
        return iRetIndex;
    }

    // Removes pAnim from every layer
    public boolean removeAnim(CAnimation pAnim) {
        // Returns false only when nothing was ever added; otherwise it returns true whether or not
        // the anim was found.
        if (m_pLayerVector == null) {
            return false;
        }
        // Every layer is scanned, but removeElement drops only the first match in each layer.
        // Anims after the removed one move down by one, so indexes that addAnim returned for them
        // no longer match.
        for (int iTemp = 0; iTemp < m_pLayerVector.size(); iTemp++) {
            Vector pVector;
            // $$ Get Layer iTemp of m_pLayerVector
            pVector = (Vector) m_pLayerVector.elementAt(iTemp);

            // The layer is put back at iTemp, so the layer order and the loop index stay valid.
            m_pLayerVector.removeElementAt(iTemp);

            pVector.removeElement(pAnim);

            m_pLayerVector.insertElementAt(pVector, iTemp);
        }

        return true;
    }

    //每一层每个动画都进行渲染的处理
    public boolean paint(Graphics gGraphics) {
        // Only the last painted anim decides the result, because each paint overwrites it. With no
        // anims, also before the first addAnim, the result stays true.
        boolean bResult = true;
        // Layers are drawn in index order, so higher layer numbers appear on top of lower ones.
        for (int iTemp = 0; m_pLayerVector != null && iTemp < m_pLayerVector.size(); iTemp++) {
            Vector pVector;
            // $$ Get Layer i of m_pLayerVector
            pVector = (Vector) m_pLayerVector.elementAt(iTemp);

            if (pVector != null) {
                // $$ Repaint Elements in this vector
                for (int iAnim = 0; iAnim < pVector.size(); iAnim++) {
                    CAnimation pAnim = (CAnimation) pVector.elementAt(iAnim);

                    pAnim.getRepaintDuration();

                    if (pAnim != null) {
                        //动画开始处理绘制 并判断是否绘制成功
                        bResult = pAnim.paint(gGraphics);
                    }
                }

            }

        }


        return bResult;
    }

    //设置动画位置
    public void setPosition(int iLayerNo, int iIndex, int iX, int iY) {
        // The per-anim accessors below need a valid layer and index; they throw instead of
        // returning null. Use getAnim when either may be out of range.
        Vector pVector;
        CAnimation pAnimation;

        // $$ Get anim from layer
        pVector = (Vector) m_pLayerVector.elementAt(iLayerNo);
        pAnimation = (CAnimation) pVector.elementAt(iIndex);

        // Removing the anim and putting it back at iIndex leaves the layer order unchanged; the
        // same object is changed in place.
        pVector.removeElementAt(iIndex);
        pAnimation.setPosition(iX, iY);
        pVector.insertElementAt(pAnimation, iIndex);
    }

    public void nextIndex(int iLayerNo, int iIndex) {
        Vector pVector;
        CAnimation pAnimation;

        // $$ Get anim from layer
        pVector = (Vector) m_pLayerVector.elementAt(iLayerNo);
        pAnimation = (CAnimation) pVector.elementAt(iIndex);

        pVector.removeElementAt(iIndex);
        pAnimation.nextIndex();
        pVector.insertElementAt(pAnimation, iIndex);
    }

    public void setRepaintDuration(int iLayerNo, int iIndex, int iDuration) {
        Vector pVector;
        CAnimation pAnimation;

        // $$ Get anim from layer
        pVector = (Vector) m_pLayerVector.elementAt(iLayerNo);
        pAnimation = (CAnimation) pVector.elementAt(iIndex);

        pVector.removeElementAt(iIndex);
        pAnimation.setRepaintDuration(iDuration);
        pVector.insertElementAt(pAnimation, iIndex);
    }

    public int getRepaintDuration(int iLayerNo, int iIndex) {
        Vector pVector;
        CAnimation pAnimation;

        // $$ Get anim from layer
        pVector = (Vector) m_pLayerVector.elementAt(iLayerNo);
        pAnimation = (CAnimation) pVector.elementAt(iIndex);

        return pAnimation.getRepaintDuration();
    }

    public void setDrawingOnOff(int iLayerNo, int iIndex, boolean bIsDrawingOn) {
        Vector pVector;
        CAnimation pAnimation;

        // $$ Get anim from layer
        pVector = (Vector) m_pLayerVector.elementAt(iLayerNo);
        pAnimation = (CAnimation) pVector.elementAt(iIndex);

        pVector.removeElementAt(iIndex);
        pAnimation.setDrawingOnOff(bIsDrawingOn);
        pVector.insertElementAt(pAnimation, iIndex);
    }

    public boolean getDrawingOnOff(int iLayerNo, int iIndex) {
        Vector pVector;
        CAnimation pAnimation;

        // $$ Get anim from layer
        pVector = (Vector) m_pLayerVector.elementAt(iLayerNo);
        pAnimation = (CAnimation) pVector.elementAt(iIndex);

        return pAnimation.getDrawingOnOff();
    }

    /**
     * This can also set the anim's over flag as a side effect (see CAnimation.getAnimOver).
     */
    public boolean getAnimOver(int iLayerNo, int iIndex) {
        Vector pVector;
        CAnimation pAnimation;

        // $$ Get anim from layer
        pVector = (Vector) m_pLayerVector.elementAt(iLayerNo);
        pAnimation = (CAnimation) pVector.elementAt(iIndex);

        return pAnimation.getAnimOver();
    }

    /**
     * Returns the anim's current frame, not its position in the layer.
     */
    public int getCurrIndx(int iLayerNo, int iIndex) {
        Vector pVector;
        CAnimation pAnimation;

        // $$ Get anim from layer
        pVector = (Vector) m_pLayerVector.elementAt(iLayerNo);
        pAnimation = (CAnimation) pVector.elementAt(iIndex);

        return pAnimation.getCurrIndex();
    }

    public int getX(int iLayerNo, int iIndex) {
        Vector pVector;
        CAnimation pAnimation;

        // $$ Get anim from layer
        pVector = (Vector) m_pLayerVector.elementAt(iLayerNo);
        pAnimation = (CAnimation) pVector.elementAt(iIndex);
        return pAnimation.getX();
    }

    public int getY(int iLayerNo, int iIndex) {
        Vector pVector;
        CAnimation pAnimation;

        // $$ Get anim from layer
        pVector = (Vector) m_pLayerVector.elementAt(iLayerNo);
        pAnimation = (CAnimation) pVector.elementAt(iIndex);

        return pAnimation.getY();
    }

    public String getImgId(int iLayerNo, int iIndex) {
        Vector pVector;
        CAnimation pAnimation;

        // $$ Get anim from layer
        pVector = (Vector) m_pLayerVector.elementAt(iLayerNo);
        pAnimation = (CAnimation) pVector.elementAt(iIndex);

        return pAnimation.getImgId();
    }

    public int getTotalWidth(int iLayerNo, int iIndex) {
        Vector pVector;
        CAnimation pAnimation;

        // $$ Get anim from layer
        pVector = (Vector) m_pLayerVector.elementAt(iLayerNo);
        pAnimation = (CAnimation) pVector.elementAt(iIndex);

        return pAnimation.getTotalWidth();
    }

    public int getTotalHeight(int iLayerNo, int iIndex) {
        Vector pVector;
        CAnimation pAnimation;

        // $$ Get anim from layer
        pVector = (Vector) m_pLayerVector.elementAt(iLayerNo);
        pAnimation = (CAnimation) pVector.elementAt(iIndex);

        return pAnimation.getTotalHeight();
    }

    public int getFrameWidth(int iLayerNo, int iIndex) {
        Vector pVector;
        CAnimation pAnimation;

        // $$ Get anim from layer
        pVector = (Vector) m_pLayerVector.elementAt(iLayerNo);
        pAnimation = (CAnimation) pVector.elementAt(iIndex);

        return pAnimation.getFrameWidth();
    }

    public int getFrameHeight(int iLayerNo, int iIndex) {
        Vector pVector;
        CAnimation pAnimation;

        // $$ Get anim from layer
        pVector = (Vector) m_pLayerVector.elementAt(iLayerNo);
        pAnimation = (CAnimation) pVector.elementAt(iIndex);

        return pAnimation.getFrameHeight();
    }

    public void setCurrentIndex(int iLayerNo, int iIndex, int iCurrentIndex) {
        Vector pVector;
        CAnimation pAnimation;

        // $$ Get anim from layer
        pVector = (Vector) m_pLayerVector.elementAt(iLayerNo);
        pAnimation = (CAnimation) pVector.elementAt(iIndex);

        pVector.removeElementAt(iIndex);
        // A frame number outside 0..frames-1 is ignored and the current frame is kept.
        if (iCurrentIndex >= 0 && iCurrentIndex < pAnimation.getTotalFrames())
            pAnimation.setCurrentIndex(iCurrentIndex);
        pVector.insertElementAt(pAnimation, iIndex);
    }

}
