/*
 * Drives LoginActivity through its input checks, a refused login, an unreachable server, and a
 * successful login whose stored choices the next LoginActivity reads back. The checks run in a
 * fixed order: username, then password, then the server request. During the request the login
 * button is disabled and relabelled until the reply arrives. UserPrefs carries the state between
 * the first activity and the second in the restore tests.
 */
package com.dravirel.app.gjdrwy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import com.dravirel.app.gjdrwy.AppTestCase;
import com.dravirel.app.gjdrwy.R;
import com.dravirel.app.gjdrwy.utils.UserPrefs;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTestCase {
	@Test
	public void checksInputAndShowsServerRefusal() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// With both fields empty, only the username message is expected, which shows that check
		// runs first.
		login.findViewById(R.id.tv_login).performClick();
		waitForToast("请输入用户名");
		((EditText) login.findViewById(R.id.et_username)).setText("zhangwei");
		login.findViewById(R.id.tv_login).performClick();
		waitForToast("请输入用密码");
		((EditText) login.findViewById(R.id.et_password)).setText("wrong");
		login.findViewById(R.id.tv_login).performClick();
		// Right after the click, before any reply, the button is not clickable and shows the
		// in-progress label; the refusal restores both.
		assertFalse(login.loginButton.isClickable());
		assertEquals("登录中···", text(login, R.id.tv_login));
		waitForToast("用户名或密码错误");
		assertTrue(login.loginButton.isClickable());
		assertEquals("登    录", text(login, R.id.tv_login));
		assertFalse(login.isFinishing());
	}

	@Test
	public void unreachableServerShowsBusyToast() {
		// With the backend stopped, the login must end in the server-busy toast and leave the
		// button clickable again.
		useStoppedBackend();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_username)).setText("zhangwei");
		((EditText) login.findViewById(R.id.et_password)).setText("zw123456");
		login.findViewById(R.id.tv_login).performClick();
		waitForToast("服务器繁忙，请稍后再试！");
		assertTrue(login.loginButton.isClickable());
		assertFalse(login.isFinishing());
	}

	@Test
	public void loginStoresUserAndNextStartRestoresIt() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_username)).setText("zhangwei");
		((EditText) login.findViewById(R.id.et_password)).setText("zw123456");
		// With both boxes checked, the next LoginActivity refills the fields and goes straight to
		// MasterActivity.
		login.rememberCheckBox.setChecked(true);
		login.autoLoginCheckBox.setChecked(true);
		login.findViewById(R.id.tv_login).performClick();
		waitFor(login::isFinishing);
		assertEquals(MasterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertEquals("张伟", UserPrefs.getPropertyBean(login).getName());
		// A successful login must leave a non-empty online key in the stored user.
		assertFalse(UserPrefs.getPropertyBean(login).getOnlineKey().isEmpty());

		LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertTrue(((CheckBox) next.findViewById(R.id.cb_remember_password)).isChecked());
		assertTrue(((CheckBox) next.findViewById(R.id.cb_auto_login)).isChecked());
		assertEquals("zhangwei", text(next, R.id.et_username));
		assertEquals("zw123456", text(next, R.id.et_password));
		Intent started = shadowOf(next).getNextStartedActivity();
		assertEquals(MasterActivity.class.getName(), started.getComponent().getClassName());
		// The second activity starts MasterActivity and finishes itself with no click.
		assertTrue(next.isFinishing());
	}

	@Test
	public void unrememberedPasswordIsKeptForRequestsButNotRefilled() {
		// After loginAs, the next LoginActivity shows empty fields while UserPrefs still returns
		// the password, so the password stays stored for requests even when it is not refilled.
		loginAs("zhangwei", "zw123456");
		LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("", text(next, R.id.et_username));
		assertEquals("", text(next, R.id.et_password));
		assertEquals("zw123456", UserPrefs.getPassword(next));
	}
}
