/*
 * Checks the push path from application start to the message dispatcher. The startup test reads
 * the JPushInterface call record. The receiver test sends ordered broadcasts to the PushReceiver
 * registered for the app and reads ErrorReporter.REPORTS. The remaining tests call PushDispatcher
 * directly. REPORTS is shared static state, so clearRecords empties it before each test, and each
 * assertion compares its whole string form, which makes the order and number of reports matter.
 */
package com.dravirel.app.gjdrwy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import app.push.action.NotificationInfo;
import app.push.network.ErrorReporter;
import app.push.network.PushDispatcher;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushReceiver;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBroadcastReceiver;

/**
 * The push path with the SDK stand-ins. The receiver's and dispatcher's string tables are empty, so
 * the payload extra and every JSON field are read under the key "".
 */
public class PushPathTest extends AppTestCase {
	/**
	 * The application for the current test, fetched again in clearRecords before each test.
	 */
	private Application app;

	@Before
	public void clearRecords() {
		app = RuntimeEnvironment.getApplication();
		// REPORTS is static and outlives a test, so without clearing it, reports left by an
		// earlier test would break every "[]" check.
		ErrorReporter.REPORTS.clear();
	}

	private static String reports() {
		return ErrorReporter.REPORTS.toString();
	}

	/** MyApplication, with the push record cleared just before it starts. */
	public static class FreshRecordApplication extends MyApplication {
		@Override
		public void onCreate() {
			// Cleared before super.onCreate so the record holds only the calls made by this
			// application's own start, not calls left by earlier tests.
			JPushInterface.CALLS.clear();
			super.onCreate();
		}
	}

	@Test
	@Config(application = FreshRecordApplication.class)
	public void applicationStartSetsUpPush() {
		// Order matters: debug mode is set to false before init.
		assertEquals(Arrays.asList("setDebugMode:false", "init"), JPushInterface.CALLS);
		assertSame(app, MyApplication.getInstance());
	}

	@Test
	public void receiverDispatchesPayloadOnlyWithAppPermission() {
		// The explicit component sends the broadcast only to PushReceiver, whatever other
		// receivers match the action.
		Intent push = new Intent("push.MESSAGE").setComponent(new ComponentName(app, PushReceiver.class))
				.putExtra("", "{\"\":2}");
		// Takes the shadow of the PushReceiver instance the app registered, so the test can see
		// whether that receiver aborted the ordered broadcast.
		ShadowBroadcastReceiver receiver = shadowOf(shadowOf(app).getRegisteredReceivers().stream()
				.map(w -> w.broadcastReceiver).filter(r -> r instanceof PushReceiver).findFirst().get());

		// Without the app permission, the expected result is no report and no abort, so the
		// payload never reaches the dispatcher.
		app.sendOrderedBroadcast(push, null);
		// Broadcast delivery is queued on the main looper, so idling it runs the receiver before
		// the assertions read the results.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[]", reports());
		assertFalse(receiver.isBroadcastAborted());

		// After the grant, the same intent reaches the dispatcher, and the receiver aborts the
		// ordered broadcast.
		shadowOf(app).grantPermissions("com.dravirel.app.gjdrwy.permission.JPUSH_MESSAGE");
		app.sendOrderedBroadcast(push, null);
		shadowOf(Looper.getMainLooper()).idle();
		// createMessage made message "2" of type 2, whose host "2" dispatchMessage rejects
		assertEquals("[report(2, 996, null)]", reports());
		assertTrue(receiver.isBroadcastAborted());
	}

	@Test
	public void dispatchReportsUnknownMessageType() throws Exception {
		NotificationInfo info = new NotificationInfo();
		info.messageId = "m9";
		// A type that dispatchMessage does not handle gives one report with the message id "m9"
		// and code 996.
		info.messageType = 9;
		info.json = new JSONObject();
		PushDispatcher.dispatchMessage(app, info);
		assertEquals("[report(m9, 996, null)]", reports());
	}

	@Test
	public void nestedObjectForKeyAndReportForNullObject() throws Exception {
		JSONObject nested = PushDispatcher.getNestedObject(app, "m1", new JSONObject("{\"a\":{\"b\":7}}"), "a");
		assertEquals(7, nested.getInt("b"));
		assertEquals("[]", reports());
		// A null parent object returns null and adds one report under the given message id, while
		// the earlier found key returned the nested object with no report.
		assertNull(PushDispatcher.getNestedObject(app, "m1", null, "a"));
		assertEquals("[report(m1, 996, null)]", reports());
	}
}
