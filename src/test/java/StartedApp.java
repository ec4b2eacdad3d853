import org.junit.Before;
import org.junit.BeforeClass;

/** Tests run on the app started once for their class, each from a new home menu. */
public abstract class StartedApp
{
	@BeforeClass
	public static void startApp() throws Exception
	{
		Phone.startHome();
	}

	@Before
	public void showHome() throws Exception
	{
		Phone.home();
	}
}
