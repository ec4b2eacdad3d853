/*
 * Entry point of the MIDlet: startApp creates the three shared fonts, remaps key codes in Const
 * for the detected device family and shows the splash. Once splashOver runs, screens works as a
 * navigation stack whose last element is the screen shown: gotoNextScreen pushes, gotoPrevScreen
 * pops and gotoHomeScreen keeps only the first. One audio player is created on first use and
 * stopped in destroyApp.
 */
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class MainMidlet extends MIDlet 
{
	public Vector screens;  
	/* The screen list 
	(The stack of the screens that the user visited/is visiting) */
	
	Splash m_pSplash;
	int m_iFocusIndex;
	
	public EIFont headerFont;
		public EIFont contentFont;
		public EIFont softFont;
		public EIAudioPlayer player;
		public boolean bSoundStatus;
		public boolean m_bSound;
		
	/**
	 * Class.forName throws when the class is absent, so the Motorola flag is set only after the
	 * class loads; the device.model property is then upper-cased and returned.
	 */
	private String isMotoDev(String className) throws Exception 
	{
		Class.forName(className);
		Const.isMotoDevice = true;
		return (System.getProperty("device.model").toUpperCase());
   	}
	
	public MainMidlet()
	{
		this.screens = null;
		this.m_pSplash = null;
		this.m_iFocusIndex = 0;
		headerFont = null;
		contentFont = null;
		softFont = null;
		player = null;
		bSoundStatus = false;
		this.m_bSound = false;		
	}
	
	public void startApp() 
    {
		headerFont = new EIFont(EIFont.EIFONT_BIG);
		contentFont = new EIFont(EIFont.EIFONT_SMALL);
		softFont = new EIFont(EIFont.EIFONT_MED);
		
		//Identify if it's a Motorola Device
		 String devicemodel = getDeviceModel();
		 // getDeviceModel must run before this check, since its Motorola probes are what set
		 // Const.isMotoDevice.
		 if(Const.isMotoDevice)
		{
			Const.Key_UP = -1;
			Const.Key_DOWN = -6;
			Const.key_LEFT = -2;
			Const.key_RIGHT = -5;
			Const.key_FIRE =  -20;
			Const.key_LSK = -21;
			Const.key_RSK = -22;
		}
		
		else  if(devicemodel != null && (devicemodel.indexOf(Const.VENDOR_BLACKBERRY) > -1 || devicemodel.indexOf(Const.VENDOR_RIM) > -1))
		{
			// For BlackBerry only the soft-key codes change; direction and fire keys keep their
			// Const values.
			Const.isBlackBerry = true;			
			//BlacBerry Device 
			Const.key_LSK  = 113;
			Const.key_RSK =   111;
		}
		else
		{
			Const.key_LSK = -6;
			Const.key_RSK = -7;
		}
		System.out.println("hhhhhhhh "+Const.key_LSK+" "+Const.key_RSK);
		m_pSplash = new Splash(this);
		Display.getDisplay(this).setCurrent(m_pSplash); 
		
    }

	public void pauseApp() 
	{
		
	}
	
	public void destroyApp(boolean conditional) 
	{
		if(player!=null)
			{
				player.stopAudio();
				player = null;
			}
		
		notifyDestroyed();
	}
	
	public void splashOver()
	{
		screens = new Vector(3,1);  // Initial capacity = 3, Capacity increment = 1	
		screens.addElement(new Screen(this,"/m_homepage.txt")); // the home page is the default screen 
		Display.getDisplay(this).setCurrent((Displayable)screens.elementAt(screens.size()-1)); 
	}
	
	public void gotoNextScreen(String actionId)
	{
		System.out.println("actionId........"+actionId);
		
		
		screens.addElement(new Screen(this,actionId));
		Display.getDisplay(this).setCurrent((Displayable)screens.elementAt(screens.size()-1)); 		
	}
	
	public void gotoPrevScreen()
	{
		// Going back from the last remaining screen exits the application instead of emptying the
		// stack.
		if(screens.size()==1)
		{
			this.destroyApp(true);
			return;
		}
			
		screens.removeElementAt(screens.size()-1);
		
		// The newly exposed screen goes into mini mode when it holds more than one control and
		// into full mode otherwise, then is handed this midlet again before it is shown.
		if( ((Screen)(screens.elementAt(screens.size()-1))).m_pControls.size() >1 )
			((Screen)(screens.elementAt(screens.size()-1))).setMiniDisplayMode();
		else
			((Screen)(screens.elementAt(screens.size()-1))).setFullDisplayMode();
		((Screen)(screens.elementAt(screens.size()-1))).updateMidlet(this);
		Display.getDisplay(this).setCurrent((Screen)screens.elementAt(screens.size()-1)); 	
	}
	
	public void gotoHomeScreen()
	{
		// Counts down to 1 so the home screen at index 0 survives, and removing from the end
		// shifts no remaining element.
		for(int i=screens.size()-1; i>0; i--)
			screens.removeElementAt(i);
		if( ((Screen)(screens.elementAt(0))).m_pControls.size() >1 )
			((Screen)(screens.elementAt(0))).setMiniDisplayMode();
		else
			((Screen)(screens.elementAt(0))).setFullDisplayMode();
		
		((Screen)(screens.elementAt(0))).updateMidlet(this);
		Display.getDisplay(this).setCurrent((Screen)screens.elementAt(0)); 
	}
	
	
	/**
	 * Returns the upper-cased microedition.platform at once for Nokia, Sony Ericsson or
	 * BlackBerry/RIM. Otherwise it probes classes: the Samsung vibration class yields the
	 * platform, or the Samsung vendor constant if the platform lacks that name. Failing that, four
	 * Motorola classes are tried in turn and the first that loads returns the device model. With
	 * no property, platform stays null, the Samsung check throws and control falls through to the
	 * Motorola probes.
	 */
	String getDeviceModel(){
        String platform = null;
        try {
            platform = System.getProperty("microedition.platform").toUpperCase();
            if(platform.indexOf(Const.VENDOR_NOKIA)!=-1)
                return platform;
            else if(platform.indexOf(Const.VENDOR_SONY_ERICSSON)!=-1)
                return platform;
            else if(platform.indexOf(Const.VENDOR_BLACKBERRY)!=-1 || platform.indexOf(Const.VENDOR_RIM) >-1)
                return platform;
        } catch (Throwable t) {

        }
        try {
            Class.forName("com.samsung.util.Vibration");
            if(platform.indexOf(Const.VENDOR_SAMSUNG)==-1)
            
                 return Const.VENDOR_SAMSUNG;
            
                 return platform;
        } catch (Throwable t) {
            try {
                    return isMotoDev("com.motorola.multimedia.Vibrator");
            } catch (Throwable t1) {                
                try {
                    return isMotoDev("com.motorola.graphics.j3d.Effect3D");
                } catch (Throwable t2) {
                    try{
                        return isMotoDev("com.motorola.multimedia.Lighting");
                    } catch (Throwable t3) {
                        try{
                            return isMotoDev("com.motorola.multimedia.FunLight");
                        } catch (Throwable t4) {
                            return platform;
                        }
                    }
                }
            }
        }
    }
		
	public void playerUpdate(String fileName,int priority)
	{
		// The player is made once; later calls pause whatever is playing before switching to the
		// new file and priority.
		if (player == null)    
			{
				player = new EIAudioPlayer(null);	    	  
			}
		else
			{
				player.pauseAudio();
			}
		player.setAudio(fileName,priority);
	    player.play();
	}
	
}
