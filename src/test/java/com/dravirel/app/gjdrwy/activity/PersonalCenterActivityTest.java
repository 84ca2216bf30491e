/*
 * Checks PersonalCenterActivity's header, the screens it opens and logout from it, then
 * ChangePasswordActivity's input checks and its success path. The logout test starts a
 * MasterActivity first, so it can see that confirming the exit dialog finishes that activity too
 * and clears the login mode in UserPrefs. The password test walks the checks in order, filling the
 * three fields from each row and waiting for the named toast. It then completes the change and
 * logs in again with the new password.
 */
package com.dravirel.app.gjdrwy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import com.dravirel.app.gjdrwy.AppTestCase;
import com.dravirel.app.gjdrwy.R;
import com.dravirel.app.gjdrwy.utils.UserPrefs;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class PersonalCenterActivityTest extends AppTestCase {
	@Test
	public void showsUserOpensScreensAndLogsOut() {
		loginAs("zhangwei", "zw123456");
		// Login mode is set to true so the later assertion shows that logout turned it off.
		UserPrefs.saveLoginMode(org.robolectric.RuntimeEnvironment.getApplication(), true);
		// Opened only so the test can see logout finish it along with the center.
		MasterActivity master = Robolectric.buildActivity(MasterActivity.class).setup().get();
		PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
		assertEquals("张伟", text(center, R.id.tv_name));
		assertEquals("翠湖花园", text(center, R.id.tv_village));
		assertEquals("职位：维修主管", text(center, R.id.tv_job));
		center.findViewById(R.id.tv_change_password).performClick();
		assertEquals(ChangePasswordActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
		center.findViewById(R.id.tv_about).performClick();
		assertEquals(AboutActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
		// Under Robolectric a click only records the started intent, so AboutActivity is built
		// separately to check its title and back button.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("关于", text(about, R.id.tv_title_content));
		about.findViewById(R.id.iv_title_back).performClick();
		assertTrue(about.isFinishing());

		center.findViewById(R.id.tv_exit).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Presses the dialog's positive button; idling runs any posted work before the checks.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(UserPrefs.isLoginMode(center));
		assertTrue(master.isFinishing());
		assertTrue(center.isFinishing());
	}

	@Test
	public void changePasswordChecksInputInOrderAndNewPasswordLogsIn() {
		loginAs("lina", "ln123456");
		ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		// Each row holds old password, new password, confirmation and the expected toast. The
		// order is old missing, old wrong, new missing, confirmation missing, mismatch, so each
		// check is reached only once the earlier ones pass.
		String[][] steps = { { "", "", "", "请输入原密码！" }, { "bad", "", "", "原密码输入错误，请重新输入！" },
				{ "ln123456", "", "", "请输入新密码！" }, { "ln123456", "n1", "", "请输入确认新密码！" },
				{ "ln123456", "n1", "n2", "请保证新密码和确认新密码一致！" } };
		for (String[] step : steps) {
			((EditText) change.findViewById(R.id.et_old_password)).setText(step[0]);
			((EditText) change.findViewById(R.id.et_new_password)).setText(step[1]);
			((EditText) change.findViewById(R.id.et_new_password_two)).setText(step[2]);
			change.findViewById(R.id.tv_confirm).performClick();
			waitForToast(step[3]);
		}
		assertFalse(change.isFinishing());
		((EditText) change.findViewById(R.id.et_new_password_two)).setText("n1");
		change.findViewById(R.id.tv_confirm).performClick();
		waitFor(change::isFinishing);
		assertEquals("n1", UserPrefs.getPassword(change));
		// The login with the new password reaching MasterActivity shows that the server accepted
		// the change.
		assertEquals(MasterActivity.class.getName(), loginAs("lina", "n1").getComponent().getClassName());
	}
}
