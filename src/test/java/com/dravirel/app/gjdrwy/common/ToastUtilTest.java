/*
 * Checks ToastUtil's repeat suppression: the same text shown again within the interval is dropped,
 * a different text shows at once, and a null text shows nothing. The shown text is read from the
 * custom toast view. The static lastShowTime is moved back by reflection, so the interval passes
 * without waiting.
 */
package com.dravirel.app.gjdrwy.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;
import com.dravirel.app.gjdrwy.AppTestCase;
import com.dravirel.app.gjdrwy.R;
import java.lang.reflect.Field;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ToastUtilTest extends AppTestCase {
	private final Context context = RuntimeEnvironment.getApplication();

	private static String shownText() {
		// The toast uses a custom view, so the text is read from its cos_toast_normal_txt view.
		TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.cos_toast_normal_txt);
		return text.getText().toString();
	}

	@Test
	public void sameMessageWithinTwoSecondsShowsOnce() throws Exception {
		ToastUtil.showToast(context, "saved");
		ToastUtil.showToast(context, "saved");
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("saved", shownText());
		ToastUtil.showToast(context, "failed");
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("failed", shownText());
		// "saved" right after "failed" shows, because only a repeat of the last text is dropped.
		ToastUtil.showToast(context, "saved");
		assertEquals(3, ShadowToast.shownToastCount());
		// Once the interval has passed, the same message shows again.
		Field last = ToastUtil.class.getDeclaredField("lastShowTime");
		last.setAccessible(true);
		// Setting the time to 2500 ms ago puts it past the two-second interval, so the repeat
		// shows and the count goes from 3 to 4.
		last.set(null, System.currentTimeMillis() - 2500);
		ToastUtil.showToast(context, "saved");
		assertEquals(4, ShadowToast.shownToastCount());
		// A null message adds nothing, and the count stays at 4.
		ToastUtil.showToast(context, null);
		assertEquals(4, ShadowToast.shownToastCount());
	}
}
