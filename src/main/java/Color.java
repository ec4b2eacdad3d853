/**
 * Holds one red, green and blue triple kept within 0 to 255: each channel setter leaves its
 * channel unchanged and returns false for a value outside that range.
 */
class Color {
    private int iRed = 0;
    private int iGreen = 0;
    private int iBlue = 0;


    public Color() {
        iRed = 0;
        iGreen = 0;
        iBlue = 0;
    }

    /**
     * Goes through the range-checked setters, so an out-of-range channel stays 0; for example
     * Color(300, 10, 10) ends up as 0, 10, 10.
     */
    public Color(int iRed, int iGreen, int iBlue) {
        this.setColorRed(iRed);
        this.setColorGreen(iGreen);
        this.setColorBlue(iBlue);
    }

    public Color(Color c) {
        this.iRed = c.getColorRed();
        this.iGreen = c.getColorGreen();
        this.iBlue = c.getColorBlue();
    }

    /**
     * Calls all three setters before combining their results, so valid channels are stored even
     * when another one is rejected and false is returned.
     */
    public boolean setColor(int iRed, int iGreen, int iBlue) {
        boolean b1 = this.setColorRed(iRed);
        boolean b2 = this.setColorGreen(iGreen);
        boolean b3 = this.setColorBlue(iBlue);
        return (b1 && (b2 && b3));

    }

    public void setColor(Color c) {
        this.iRed = c.getColorRed();
        this.iGreen = c.getColorGreen();
        this.iBlue = c.getColorBlue();
    }

    /**
     * Returns this object itself, so changes made through the result change this Color.
     */
    public Color getColor() {
        return this;
    }

    public boolean setColorRed(int iValue) {
        boolean bResult = true;
        if (iValue < 0 || iValue > 255)
            bResult = false;
        else
            iRed = iValue;

        return bResult;
    }

    public int getColorRed() {
        return iRed;
    }

    public boolean setColorGreen(int iValue) {
        boolean bResult = true;
        if (iValue < 0 || iValue > 255)
            bResult = false;
        else
            iGreen = iValue;

        return bResult;
    }

    public int getColorGreen() {
        return iGreen;
    }

    public boolean setColorBlue(int iValue) {
        boolean bResult = true;
        if (iValue < 0 || iValue > 255)
            bResult = false;
        else
            iBlue = iValue;

        return bResult;
    }

    public int getColorBlue() {
        return iBlue;
    }
}
