package com.dravirel.app.gjdrwy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import backend.BackendServer;
import com.dravirel.app.gjdrwy.common.HttpHelper;
import com.dravirel.app.gjdrwy.common.ToastUtil;
import com.dravirel.app.gjdrwy.utils.MHActivityManagerUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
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
			backend = BackendServer.start(0, "stubs/backend/data.json");
		}
		useBackend(backend);
	}

	protected static void useBackend(BackendServer server) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@After
	public void resetSingletons() throws Exception {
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
		assertTrue("timed out", condition.getAsBoolean());
	}

	protected static void waitForToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()) || toastShows(text));
	}

	private static boolean toastShows(String text) {
		android.widget.Toast toast = ShadowToast.getLatestToast();
		if (toast == null || toast.getView() == null) {
			return false;
		}
		android.widget.TextView view = toast.getView().findViewById(R.id.cos_toast_normal_txt);
		return view != null && text.contentEquals(view.getText());
	}
}
