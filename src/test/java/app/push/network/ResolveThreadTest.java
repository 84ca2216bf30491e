package app.push.network;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import app.push.util.NetworkUtils;
import com.dravirel.app.gjdrwy.AppTestCase;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** ResolveThread fetches from the backend stand-in (through the proxy) and hands the body on. */
public class ResolveThreadTest extends AppTestCase {
	private static final String PHOTO = "http://images.example/filemanage/downloadShowImage.do?storeFileName=";
	private Context context;

	@Before
	public void clearReports() {
		context = RuntimeEnvironment.getApplication();
		ErrorReporter.REPORTS.clear();
	}

	private static String reports() {
		return ErrorReporter.REPORTS.toString();
	}

	@Test
	public void fetchedBodyGoesToProcessMessage() {
		new ResolveThread(PHOTO + "door_lock.png", context, "m1").run();
		// a photo is no JSON: processMessage reports it under its own (empty) message id
		assertEquals("[report(, 996, null)]", reports());
	}

	@Test
	public void failedFetchIsReported() {
		String url = PHOTO + "missing.png";
		new ResolveThread(url, context, "m1").run();
		assertEquals("[report(m1, 1021, " + NetworkUtils.describe(context, url) + "), report(m1, 996, null)]", reports());
	}
}
