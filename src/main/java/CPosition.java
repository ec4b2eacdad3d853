/**
 * Holds one mutable x and y pair, set through the constructor or setPosition and read back by the
 * getters.
 */
class CPosition {
    private int m_iX = 0;
    private int m_iY = 0;

    public CPosition(int iX, int iY) {
        m_iX = iX;
        m_iY = iY;
    }

    public void setPosition(int iX, int iY) {
        m_iX = iX;
        m_iY = iY;
    }

    public int getPositionX() {
        return m_iX;
    }

    public int getPositionY() {
        return m_iY;
    }
}
