/*
 * Checks that UserPrefs returns defaults before anything is stored and reads back each value its
 * save methods wrote, on a Robolectric application context. The defaults test expects preferences
 * that no other test has written. The version test writes the preference file directly, so it
 * fixes the file and key names that UserPrefs is expected to read.
 */
package com.dravirel.app.gjdrwy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.dravirel.app.gjdrwy.AppTestCase;
import com.dravirel.app.gjdrwy.bean.PropertyBean;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UserPrefsTest extends AppTestCase {
	/**
	 * A field initializer, so each test instance takes the application that Robolectric provides.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void defaultsBeforeAnySave() {
		assertFalse(UserPrefs.isLoginMode(context));
		assertFalse(UserPrefs.isLoginPasswordMode(context));
		assertEquals("", UserPrefs.getUsername(context));
		assertEquals("", UserPrefs.getPassword(context));
		assertEquals(0, UserPrefs.getLaunchCount(context));
		// With nothing saved, a bean object still comes back, but its wyygId is null.
		assertNull(UserPrefs.getPropertyBean(context).getWyygId());
	}

	@Test
	public void savedValuesReadBack() {
		UserPrefs.saveLoginMode(context, true);
		UserPrefs.saveUsername(context, "zhang");
		UserPrefs.savePassword(context, "secret");
		UserPrefs.saveLaunchCount(context, 3);
		UserPrefs.savePropertyBean(context, "{\"wyygId\":\"7\",\"name\":\"Li\",\"onlineKey\":\"k1\"}");
		assertTrue(UserPrefs.isLoginMode(context));
		// Login mode and password mode are separate flags: setting the first leaves the second
		// false.
		assertFalse(UserPrefs.isLoginPasswordMode(context));
		UserPrefs.saveLoginPasswordMode(context, true);
		assertTrue(UserPrefs.isLoginPasswordMode(context));
		assertEquals("zhang", UserPrefs.getUsername(context));
		assertEquals("secret", UserPrefs.getPassword(context));
		assertEquals(3, UserPrefs.getLaunchCount(context));
		PropertyBean bean = UserPrefs.getPropertyBean(context);
		assertEquals("7", bean.getWyygId());
		assertEquals("Li", bean.getName());
		assertEquals("k1", bean.getOnlineKey());
		UserPrefs.saveLoginMode(context, false);
		assertFalse(UserPrefs.isLoginMode(context));
	}

	@Test
	public void versionNoticeIsKeptPerVersion() {
		assertFalse(UserPrefs.isVersionUpdateNoticed(context, "1.2"));
		// Sets the key ver_update_noticed followed by the version, so only 1.2 reads as noticed
		// and 1.3 stays unnoticed.
		context.getSharedPreferences("mx_ver_update_noticed", Context.MODE_PRIVATE).edit()
				.putBoolean("ver_update_noticed1.2", true).commit();
		assertTrue(UserPrefs.isVersionUpdateNoticed(context, "1.2"));
		assertFalse(UserPrefs.isVersionUpdateNoticed(context, "1.3"));
	}
}
