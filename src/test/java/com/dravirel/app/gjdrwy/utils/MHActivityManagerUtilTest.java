/*
 * Checks MHActivityManagerUtil's activity list: adding an activity twice keeps one entry,
 * finishAll finishes in adding order, finishAllInReverse finishes newest first, and a removed
 * activity is left alone. Tracked records each finish call in the static finished list. track
 * clears that list before creating its activities, so each test sees only its own calls.
 */
package com.dravirel.app.gjdrwy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.dravirel.app.gjdrwy.AppTestCase;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MHActivityManagerUtilTest extends AppTestCase {
	/**
	 * Static so Tracked instances, which Robolectric creates, can record into it.
	 */
	private static final List<Activity> finished = new ArrayList<>();

	public static class Tracked extends Activity {
		@Override
		public void finish() {
			// Recorded before super.finish, so the list keeps the order of the calls.
			finished.add(this);
			super.finish();
		}
	}

	private static Activity[] track(int count) {
		finished.clear();
		Activity[] activities = new Activity[count];
		for (int i = 0; i < count; i++) {
			activities[i] = Robolectric.buildActivity(Tracked.class).create().get();
			MHActivityManagerUtil.getInstance().addActivity(activities[i]);
		}
		return activities;
	}

	@Test
	public void finishAllFinishesEachTrackedActivityOnceInOrder() {
		Activity[] a = track(3);
		// Adding a[0] again leaves the size at 3, so a duplicate is not added.
		MHActivityManagerUtil.getInstance().addActivity(a[0]);
		assertEquals(3, MHActivityManagerUtil.getInstance().getActivities().size());
		MHActivityManagerUtil.getInstance().finishAll();
		assertEquals(Arrays.asList(a), finished);
		for (Activity activity : a) {
			assertTrue(activity.isFinishing());
		}
		// finishAll leaves the entries in the list, so the size is still 3.
		assertEquals(3, MHActivityManagerUtil.getInstance().getActivities().size());
	}

	@Test
	public void finishAllInReverseFinishesNewestFirst() {
		Activity[] a = track(3);
		MHActivityManagerUtil.getInstance().finishAllInReverse();
		assertEquals(Arrays.asList(a[2], a[1], a[0]), finished);
	}

	@Test
	public void removedActivityIsNoLongerFinished() {
		Activity[] a = track(2);
		MHActivityManagerUtil.getInstance().removeActivity(a[0]);
		MHActivityManagerUtil.getInstance().finishAll();
		MHActivityManagerUtil.getInstance().finishAllInReverse();
		assertFalse(a[0].isFinishing());
		// a[1] appears twice, once from each call, since finishing does not remove it; a[0] is
		// never finished.
		assertEquals(Arrays.asList(a[1], a[1]), finished);
	}
}
