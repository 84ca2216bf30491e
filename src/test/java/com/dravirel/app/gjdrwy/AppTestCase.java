/*
 * Base class for the app's Robolectric tests. Before each test it points the JVM's http proxy
 * properties at one BackendServer, which is started once and kept for every later test in the JVM.
 * After each test it resets static fields of HttpHelper, MHActivityManagerUtil and ToastUtil by
 * reflection and destroys the ImageLoader, so no state carries over. Helpers log in through
 * LoginActivity, run the main looper until a condition holds, read text views and wait for a
 * toast.
 */
package com.dravirel.app.gjdrwy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import backend.BackendServer;
import com.dravirel.app.gjdrwy.activity.LoginActivity;
import com.dravirel.app.gjdrwy.common.HttpHelper;
import com.dravirel.app.gjdrwy.common.ToastUtil;
import com.dravirel.app.gjdrwy.utils.MHActivityManagerUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric against the backend stand-in, reached through the JVM proxy
 * properties, and clears the app's singletons between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	protected static BackendServer backend;

	@Before
	public void startBackend() {
		if (backend == null) {
			// The field is static, so this one server serves every test class that runs in the
			// same JVM.
			backend = BackendServer.start(0, "stubs/backend/data.json");
		}
		useBackend(backend);
	}

	protected static void useBackend(BackendServer server) {
		// Only the http.* properties are set, so plain http requests go through the loopback proxy
		// at the server's port.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	/** Points the app at a port where nothing answers any more, so every request fails. */
	protected static void useStoppedBackend() {
		// The server is started and stopped at once, so nothing listens on its port. Requests fail
		// to connect until the next test's startBackend points back at the shared server.
		BackendServer stopped = BackendServer.start(0, "stubs/backend/data.json");
		stopped.stop();
		useBackend(stopped);
	}

	@After
	public void resetSingletons() throws Exception {
		// Each field is set back by name, so renaming one of them makes getDeclaredField throw and
		// fails every test in teardown.
		setStatic(HttpHelper.class, "instance", null);
		setStatic(MHActivityManagerUtil.class, "instance", null);
		setStatic(ToastUtil.class, "lastMessage", "");
		setStatic(ToastUtil.class, "toast", null);
		ImageLoader.getInstance().destroy();
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** Runs the main looper until the condition holds, while the app's requests are answered. */
	protected static void waitFor(BooleanSupplier condition) {
		// Polls for up to 10 seconds. Each round runs the main looper's due tasks, checks the
		// condition, then sleeps 10 ms so request threads can make progress.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// One last check after the deadline, so a condition met during the final sleep still
		// passes; otherwise the test fails with "timed out".
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** Logs in through LoginActivity, which stores the user, and returns the activity it started. */
	protected static Intent loginAs(String username, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_username)).setText(username);
		((EditText) login.findViewById(R.id.et_password)).setText(password);
		login.findViewById(R.id.tv_login).performClick();
		// The wait ends once LoginActivity is finishing. If it never finishes, the test fails with
		// "timed out".
		waitFor(() -> login.isFinishing());
		return shadowOf(login).getNextStartedActivity();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static void waitForToast(String text) {
		// Covers both a toast whose text Robolectric records and one whose message sits in the
		// view with id cos_toast_normal_txt.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()) || toastShows(text));
	}

	private static boolean toastShows(String text) {
		android.widget.Toast toast = ShadowToast.getLatestToast();
		// A toast without a view, or no toast at all, counts as no match.
		if (toast == null || toast.getView() == null) {
			return false;
		}
		TextView view = toast.getView().findViewById(R.id.cos_toast_normal_txt);
		return view != null && text.contentEquals(view.getText());
	}
}
