/*
 * Checks start-up and pinned resource ids under Robolectric. The launch test gets the launcher
 * activity from the package manager's launch intent, builds it, prints every visible text view
 * (its hint in brackets when the text is empty) and checks the login controls. The id test
 * compares each field of ResourceIds' nested classes with the same-named field of the matching
 * generated R class, skipping names that R does not have.
 */
package com.dravirel.app.gjdrwy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.dravirel.app.gjdrwy.activity.LoginActivity;
import java.lang.reflect.Field;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app as Android would: the manifest's Application, then its launcher activity, and
 * prints what the first screen shows (the README's start command runs this test alone).
 */
public class AppLaunchTest extends AppTestCase {
	@Test
	public void launcherShowsLoginScreen() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dravirel.app.gjdrwy");
		// The activity class is taken from the launch intent rather than named directly, so the
		// test follows whichever activity the manifest marks as launcher.
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		assertEquals(LoginActivity.class, activity.getClass());
		StringBuilder screen = new StringBuilder();
		describe(activity.getWindow().getDecorView(), screen);
		System.out.println("First screen (" + type.getSimpleName() + "):\n" + screen);
		assertTrue(activity.findViewById(R.id.et_username) instanceof EditText);
		assertTrue(activity.findViewById(R.id.et_password) instanceof EditText);
		assertTrue(activity.findViewById(R.id.cb_remember_password) instanceof CheckBox);
		assertTrue(activity.findViewById(R.id.cb_auto_login) instanceof CheckBox);
		// The label is compared exactly as written, inner spaces included.
		assertEquals("登    录", ((TextView) activity.findViewById(R.id.tv_login)).getText().toString());
	}

	private static void describe(View view, StringBuilder out) {
		// A view that is not visible is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			out.append("  ").append(view.getClass().getSimpleName()).append(": ")
					.append(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]").append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				describe(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** Every shipped resource keeps the id that ResourceIds gives it. */
	@Test
	public void resourceIdsMatchGeneratedIds() throws Exception {
		// Each pair names a nested class of ResourceIds and the R class it is compared with;
		// Drawable2 is compared with R.drawable.
		String[][] types = { { "Attr", "attr" }, { "Color", "color" }, { "Drawable2", "drawable" },
				{ "Id", "id" }, { "Layout", "layout" }, { "String", "string" }, { "Style", "style" } };
		int compared = 0;
		for (String[] type : types) {
			Class<?> pinned = Class.forName(ResourceIds.class.getName() + "$" + type[0]);
			Class<?> generated = Class.forName(R.class.getName() + "$" + type[1]);
			for (Field field : pinned.getFields()) {
				try {
					assertEquals(type[1] + "." + field.getName(), field.getInt(null),
							generated.getField(field.getName()).getInt(null));
					compared++;
				} catch (NoSuchFieldException notShipped) {
					// only shipped resources are pinned
				}
			}
		}
		// Requiring more than 100 comparisons stops the test from passing when nearly every field
		// was skipped as missing from R.
		assertTrue(compared > 100);
	}
}
