import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Vector;

/**
 * Reads the screen resource files and splits them into their fields.
 */
public class FileIO
{
	/**
	 * Returns the whole resource as UTF-8 text. A missing resource is printed and gives the text
	 * read so far.
	 */
	public String ReadFile(String sResource)
	{
		ByteArrayOutputStream bStrm = new ByteArrayOutputStream();
		try
		{
			InputStream in = getClass().getResourceAsStream(sResource);
			int ch;
			while((ch = in.read()) != -1)
				bStrm.write(ch);
			in.close();
			return new String(bStrm.toByteArray(), "UTF-8");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return bStrm.toString();
	}

	/**
	 * Returns the pieces between separators, in order. A separator at the end gives an empty last
	 * piece.
	 */
	public String[] splitString(String sText, String sSeparator)
	{
		Vector vParts = new Vector(10, 5);
		int iStart = 0;
		int iEnd;
		while((iEnd = sText.indexOf(sSeparator, iStart)) != -1)
		{
			vParts.addElement(sText.substring(iStart, iEnd));
			iStart = iEnd + sSeparator.length();
		}
		vParts.addElement(sText.substring(iStart));
		String[] parts = new String[vParts.size()];
		vParts.copyInto(parts);
		return parts;
	}
}
