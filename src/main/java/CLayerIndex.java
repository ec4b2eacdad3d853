//This class holds both layer no and index of an anim
class CLayerIndex {
    private int m_iLayer = 0;
    private int m_iIndex = 0;

    /**
     * Pairs a layer number with the index that addAnim returned, to reach one anim.
     */
    public CLayerIndex(int iLayer, int iIndex) {
        m_iLayer = iLayer;
        m_iIndex = iIndex;
    }

    public void setLayerIndex(int iLayer, int iIndex) {
        m_iLayer = iLayer;
        m_iIndex = iIndex;
    }

    public int getLayer() {
        return m_iLayer;
    }

    public int getIndex() {
        return m_iIndex;
    }
}
