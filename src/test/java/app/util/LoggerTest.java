/*
 * Checks that Logger writes under ImageLoader's tag, that debug lines appear only while debug is
 * on, and that turning logging off silences every level, exceptions included.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.util.Log;
import com.dravirel.app.gjdrwy.AppTestCase;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class LoggerTest extends AppTestCase {
	@After
	public void restoreSwitches() {
		// The switches are static, so they are put back to the defaults the first assertion shows:
		// logging on and debug off.
		Logger.setLogEnabled(true);
		Logger.setDebugEnabled(false);
	}

	private static List<String> logged() {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ImageLoader.TAG)) {
			lines.add(item.type + " " + item.msg);
		}
		// Clearing after each read means every later call sees only the lines logged since the
		// previous one.
		ShadowLog.clear();
		return lines;
	}

	private static void logAll() {
		Logger.logDebug("d%d", 1);
		Logger.logInfo("i%s", "x");
		Logger.logError("e");
	}

	@Test
	public void switchesSilenceDebugOrEverything() {
		ShadowLog.clear();
		logAll();
		assertEquals(List.of(Log.INFO + " ix", Log.ERROR + " e"), logged());
		Logger.setDebugEnabled(true);
		logAll();
		assertEquals(List.of(Log.DEBUG + " d1", Log.INFO + " ix", Log.ERROR + " e"), logged());
		Logger.setLogEnabled(false);
		logAll();
		Logger.logException(new IllegalStateException("boom"));
		assertEquals(List.of(), logged());
		Logger.setLogEnabled(true);
		Logger.logException(new IllegalStateException("boom"));
		// Only the text before the first stack frame is compared: the message, a newline, then the
		// exception's toString.
		assertEquals(Log.ERROR + " boom\njava.lang.IllegalStateException: boom",
				logged().get(0).split("\n\tat ")[0]);
	}
}
