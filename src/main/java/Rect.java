/**
 * A mutable rectangle keeping x, y, width (Dx) and height (Dy) in a four-slot array. The copy
 * constructor and setRect(Rect) copy the four values, while getRect returns this same object
 * rather than a copy, so changes through it affect the original.
 */
class Rect
{
	int[] iValue = new int[4];

	public Rect()
	{
		iValue[0] = 0;
		iValue[1] = 0;
		iValue[2] = 0;
		iValue[3] = 0;
	}

	public Rect( int iX, int iY, int iDx, int iDy )
	{
		iValue[0] = iX;
		iValue[1] = iY;
		iValue[2] = iDx;
		iValue[3] = iDy;
	}

	public Rect( Rect r )
	{
		iValue[0] = r.iValue[0];
		iValue[1] = r.iValue[1];
		iValue[2] = r.iValue[2];
		iValue[3] = r.iValue[3];
	}

	public void setRect( int iX, int iY, int iDx, int iDy )
	{
		iValue[0] = iX;
		iValue[1] = iY;
		iValue[2] = iDx;
		iValue[3] = iDy;
	}

	public void setRect( Rect r )
	{
		iValue[0] = r.iValue[0];
		iValue[1] = r.iValue[1];
		iValue[2] = r.iValue[2];
		iValue[3] = r.iValue[3];
	}

	public Rect getRect()
	{
		return this;
	}

	public int getX()
	{
		return iValue[0];
	}

	public int getY()
	{
		return iValue[1];
	}

	public int getDx()
	{
		return iValue[2];
	}

	public int getDy()
	{
		return iValue[3];
	}
}
