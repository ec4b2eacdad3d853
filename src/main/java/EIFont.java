/*
 * Draws text with a bitmap font. One PNG, chosen by size and colour folder, holds every glyph side
 * by side, and a table for each size gives each glyph's x offset in that image. The constructor
 * stores the size, loads the image through initialize, then builds widthMap from the differences
 * between consecutive offsets. drawString and stringWidth both turn a character into a table index
 * by subtracting 32, so they must only run after the tables exist. setColor reloads only the image
 * and keeps the tables of the size chosen at construction.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/* class        : EIFont
 * abstract     : Draws strings using a bitmap font image
 */
public class EIFont
{
    /*************************
     * Members               *
     *************************
     */
	
	// this will prefix the file name and decide the color of the font
	private String m_sColor = "white"; // hardcoded default
	// <= font image
	private Image image = null;

	// <= cached values
	private int[] rgb;
	/**
	 * Indexed by character minus 32; each entry is where that glyph starts in the font image.
	 */
	private int[] positionMap;
	/**
	 * Glyph widths derived from positionMap; it has one more entry than positionMap, and its last
	 * two entries stay 0.
	 */
	private int[] widthMap;
	
	// <= buffer for parsing
	public int height;
	/**
	 * Overwritten by every drawString and stringWidth call, so it only holds the length from the
	 * most recent call.
	 */
	private int length;

    // <= font attributes
    public static final int EIFONT_SMALL = 0;
    public static final int EIFONT_MED = 1;
    public static final int EIFONT_BIG = 2;
    public static final int EIFONT_SMALL_HEIGHT = 13;
    public static final int EIFONT_MED_HEIGHT = 20;
    public static final int EIFONT_BIG_HEIGHT = 30;
    /**
     * Picks both the PNG that initialize loads and the offset table the constructor selects; it is
     * fixed after construction.
     */
    public int fontType;
    
	
    /*************************
     * Construction & init   *
     *************************
     */
    
	// constructor
    public EIFont( int ftType)
    {
    	
    	// Must be set before initialize, which switches on it to choose the file.
    	this.fontType = ftType;
    	
    	// The maps are built only when the image loads; if the load fails, positionMap and
    	// widthMap stay null.
    	if( initialize() )
    	{

			// <= create buffer for string parsing
			length = 224;
			
    	 	// <= prepare the cache of positions/widths
    	 	switch( fontType )
    	 	{
    	 		// Each case selects the offset table that matches the image loaded for that size.
    	 		case EIFONT_SMALL:
    	 			positionMap = new int[]{ 0, 3, 4, 7, 14, 19, 29, 36, 37, 40, 43, 48, 55, 57, 60, 61, 64, 69, 72, 77, 82, 87, 92, 97, 102, 107, 112, 113, 115, 121, 128, 134, 138, 147, 153, 158, 164, 170, 175, 180, 186, 192, 195, 199, 204, 208, 215, 221, 228, 233, 240, 246, 251, 256, 262, 267, 276, 281, 286, 291, 294, 297, 300, 307, 313, 315, 320, 325, 329, 334, 339, 342, 347, 352, 353, 355, 360, 361, 368, 373, 378, 383, 388, 391, 395, 398, 403, 408, 415, 420, 425, 429, 433, 434, 438, 445, 445, 451, 451, 453, 459, 463, 470, 475, 480, 484, 499, 504, 507, 517, 517, 522, 522, 522, 523, 524, 527, 530, 531, 537, 547, 551, 560, 564, 567, 576, 576, 580, 585, 585, 586, 591, 596, 601, 606, 607, 612, 615, 624, 628, 635, 641, 641, 650, 656, 660, 667, 670, 673, 675, 680, 685, 686, 689, 692, 696, 703, 712, 721, 730, 734, 740, 746, 752, 758, 764, 770, 779, 785, 790, 795, 800, 805, 808, 811, 815, 818, 825, 831, 838, 845, 852, 859, 866, 871, 878, 884, 890, 896, 902, 907, 912, 917, 922, 927, 932, 937, 942, 947, 956, 960, 965, 970, 975, 980, 982, 984, 987, 990, 995, 1000, 1005, 1010, 1015, 1020, 1025, 1032, 1037, 1042, 1047, 1052, 1057, 1062, 1067 };
	 	    		break;
	 	    	
	    	 	case EIFONT_MED:
	    	 		positionMap = new int[]{  0, 5, 6, 10, 21, 29, 45, 57, 58, 63, 68, 75, 84, 88, 93, 94, 100, 108, 113, 122, 130, 139, 147, 155, 163, 172, 180, 181, 185, 194, 204, 213, 220, 234, 245, 254, 263, 273, 281, 289, 299, 309, 314, 321, 330, 338, 348, 356, 367, 376, 387, 396, 404, 413, 423, 434, 450, 461, 468, 476, 481, 486, 491, 502, 512, 516, 524, 532, 539, 547, 555, 561, 568, 575, 576, 580, 587, 588, 601, 609, 618, 626, 634, 639, 646, 652, 659, 666, 676, 685, 693, 700, 707, 708, 715, 725, 736, 746, 750, 754, 765, 773, 776, 783, 790, 796, 815, 822, 825, 840, 848, 856, 864, 872, 882, 884, 886, 888, 890, 900, 916, 923, 936, 943, 947, 961, 970, 976, 976, 987, 988, 995, 1003, 1011, 1021, 1022, 1030, 1033, 1048, 1055, 1063, 1063, 1073, 1088, 1098, 1105, 1114, 1120, 1125, 1128, 1136, 1143, 1144, 1148, 1153, 1160, 1168, 1182, 1198, 1213, 1219, 1030, 1239, 1250, 1259, 1270, 1280, 1294, 1302, 1309, 1316, 1323, 1330, 1335, 1343, 1347, 1352, 1361, 1369, 1378, 1387, 1396, 1405, 1414, 1421, 1432, 1442, 1448, 1456, 1464, 1473, 1480, 1488, 1496, 1504, 1512, 1520, 1528, 1536, 1551, 1558, 1566, 1574, 1582, 1590, 1594, 1595, 1600, 1603, 1612, 1619, 1628, 1637, 1646, 1655, 1664, 1693, 1683, 1692, 1701, 1710, 1718, 1726, 1734 };
	    		    break;
	    		
	    		case EIFONT_BIG:
  					positionMap = new int[]{ 0, 5, 6, 11, 25, 35, 54, 69, 70, 76, 82, 91, 102, 107, 113, 114, 122, 132, 140, 150, 160, 171, 181, 191, 201, 211, 221, 223, 228, 240, 252, 264, 273, 291, 304, 314, 325, 337, 346, 355, 368, 379, 386, 394, 402, 411, 424, 435, 449, 459, 473, 484, 494, 506, 518, 527, 542, 555, 566, 576, 582, 589, 595, 608, 620, 625, 635, 645, 653, 663, 673, 680, 690, 700, 701, 707, 715, 716, 731, 741, 751, 760, 769, 776, 784, 791, 800, 809, 824, 831, 842, 850, 859, 860, 869, 882, 893, 904, 904, 908, 921, 920, 923, 932, 941, 948, 976, 986, 991, 1010, 1010, 1020, 1030, 1040, 1041, 1042, 1048, 1053, 1054, 1061, 1085, 1094, 1107, 1115, 1120, 1138, 1149, 1157, 1157, 1168, 1169, 1178, 1188, 1197, 1208, 1209, 1218, 1220, 1239, 1247, 1260, 1260, 1273, 1292, 1304, 1312, 1323, 1331, 1338, 1343, 1353, 1362, 1363, 1368, 1375, 1383, 1393, 1411, 1430, 1449, 1458, 1471, 1484, 1497, 1510, 1523, 1536, 1553, 1564, 1573, 1582, 1591, 1600, 1607, 1614, 1622, 1629, 1643, 1654, 1668, 1682, 1696, 1710, 1724, 1734, 1749, 1761, 1773, 1785, 1797, 1808, 1817, 1826, 1835, 1844, 1853, 1862, 1871, 1880, 1898, 1906, 1916, 1926, 1936, 1946, 1951, 1956, 1961, 1964, 1974, 1984, 1994, 2004, 2014, 2024, 2034, 2046, 2056, 2066, 2076, 2086, 2096, 2107, 2116 };
    	    		break;
    	 	} 
    	 	
    	 	// make extent-map
    		int prevWidth = 0;
    		// For i from 1, widthMap[i-1] is positionMap[i] minus positionMap[i-1], because the
    		// first offset is 0; in the small table, offsets 0, 3, 4 give widths 3, 1.
    		widthMap = new int[positionMap.length + 1];
    		for( int i = 1 ; i < positionMap.length; i++)
    		{
    			widthMap[i-1] = positionMap[i] - prevWidth;
    			prevWidth = positionMap[i];
    		}	
    	}
    	else 
    		System.out.println("Could not initialize Custom Font");
    }
 
    /* function: setColor
     * abstract: color to be set for the font
     * arguments: 
     *      str: name (as a prefix) of the folder containing the font png
     */
    public void setColor( String str )
    {
    	// The colour is used as the first folder in the resource path.
    	m_sColor = str;
    	
    	// The return value is ignored, so a failed reload keeps the previous image and height.
    	initialize();
    }
    
    /* function: initialize
     * abstract: read fonts from resource file
     * arguments: none
     */
    public boolean initialize()
    {
    	// Any failure returns false, including a missing resource, which leaves the stream null,
    	// and an unknown fontType, which selects no file.
    	try
    	{
			InputStream in = null;
			// font to loaded depends on  the type
			switch( fontType )
			{
				case EIFONT_SMALL:
					in = getClass().getResourceAsStream(
							"/" + m_sColor + "/11px.png");
					break;
				case EIFONT_MED:
					in = getClass().getResourceAsStream(
							"/" + m_sColor + "/18px.png" );
					break;
				case EIFONT_BIG:
					in = getClass().getResourceAsStream(
							"/" + m_sColor + "/22px.png" );
					break;
			}
			// The whole resource is copied into a byte array so Image.createImage can decode it
			// from memory.
			ByteArrayOutputStream bStrm = new ByteArrayOutputStream();
		    int ch;
		    
		    // read
		    while((ch = in.read()) != -1)
				        bStrm.write(ch);
		    in.close();
		    byte[] imageData = bStrm.toByteArray();
		    image = Image.createImage(imageData,0,imageData.length);
		    // All glyphs share the image height, which drawString uses as the clip height for each
		    // glyph.
		    height = image.getHeight();
	   	  	System.out.println("EI FONT ..image....................." + image);
		    return true;	
    	}
		catch( Exception ex)
		{
			// error
			ex.printStackTrace();
			return false;
		}
    }
    /*************************
     * Usage functions       *
     *************************
     */ 
    
    public void drawString( String str, int  x, int y, Graphics g )
    {
    	int[] indeces = null;
		int i = 0;
		int j = 0;
		
		// One slot is allocated per input character, but only j of them are filled.
		length = str.length();
		indeces = new int[ length ];
		
		// Collect the font map index of every drawable character
		for( i = 0 ; i < length ; i++ )
		{
			char character = str.charAt( i );
			// Characters below 32 or past the end of the maps are dropped and the rest packed to
			// the front.
			if( isInRange( character ) ) indeces[j++] = indexOf( character );
		}
		
		// From here on, only the packed, drawable glyphs are counted.
		length = j;
		int[] previousPositionsArray = new int[length];
		int[] previousWidthsArray = new int[length];
		int analyzedLocation;
		
		//Create position & width map based on location
		for ( i = 0 ; i < length ; i++ )
		{
			analyzedLocation = indeces[i];
			if(analyzedLocation>-1)
			{
				previousPositionsArray[i] = positionMap[ analyzedLocation ];
				previousWidthsArray[i] = widthMap[ analyzedLocation ];
			}
		}
  
		int startX, startY, widthX, widthY;
		// The caller's clip is saved so it can be restored after each glyph.
		startX = g.getClipX();
		startY = g.getClipY();
		widthX = g.getClipWidth();
		widthY = g.getClipHeight();
			
		for( i = 0 ; i < previousWidthsArray.length ; i++)
		{
			int previousWidth = previousWidthsArray[i];
			// clipRect intersects with the current clip, so each glyph stays inside both its own
			// cell and the caller's clip.
			g.clipRect( x, y, previousWidth, height);
			// Shifting the whole image left by the glyph offset puts that glyph at x; for a space
			// in the small font, offset 0 and width 3 put the image at x.
			int positionX = x - previousPositionsArray[i];
			int positionY = y;
			
			// FIXME NOTYET : Make sure we dont hardcode the anchor
			g.drawImage(image, positionX, positionY, Graphics.TOP|Graphics.LEFT);
			// Each glyph advances x by its width plus one pixel, so a space in the small font
			// moves x on by 4.
			x += previousWidth + 1;

			// The saved clip is restored so the next glyph's clipRect does not intersect with this
			// glyph's cell.
			g.setClip( startX, startY, widthX, widthY );
		}
    }
    
    
    /**
     * The result matches the advance that drawString applies for in-range characters; a space-only
     * string "  " in the small font gives 3 + 3 + 2 = 8.
     */
    public int stringWidth( String str )
    {
    	int charLength;
		int currCharIndex;
		int totalWidth = 0;

		length = str.length();
		for( int i = length-1 ; i >= 0 ; i-- )
		{
			char character = str.charAt( i );
			currCharIndex = indexOf( character );
			
			// Characters below 32 or past the end of the maps fall back to '?' as well.
			if( !isInRange( character ) )
				currCharIndex = indexOf( '?' );	// Show '?' for unknown characters
			
			charLength = widthMap[ currCharIndex ];
			totalWidth += charLength;
		}
		// Adds one pixel per character to match the gap that drawString inserts after each glyph.
		totalWidth += length; // 1 pixel separation
		return totalWidth;
    }
    
    public int getHeight()
    {
    	return this.height;
    }
 
    /*************************
     * Internal functions    *
     *************************
     */ 
   
	private int indexOf( char character)
	{
		// Works out to character minus 32, so a space maps to index 0 and '!' to index 1.
		int characterIndexLocation = character - 33 + 1; // Needs to accommodate space for value = 32
		return characterIndexLocation;
	}
   
    /**
     * This is the only check on the index, so it decides which characters drawString draws and
     * which stringWidth replaces with '?'.
     */
    private boolean isInRange( char character )
	{
    	// The glyph index must lie inside the maps.
    	return (character - 32) >= 0 && (character - 32) < positionMap.length;
	}
}
