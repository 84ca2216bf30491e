/*
 * Checks MasterActivity after login: the user header, the three tab counts, how the tab strip and
 * ViewPager stay in step, opening a row's details, the content-type filter dialog on tab two, the
 * back-key prompt, and the update offer from a newer server. Pages are HelpListFragment instances
 * found by the "android:switcher:<pager id>:<position>" tag that FragmentPagerAdapter gives them,
 * so page returns null until the pager has created that position. The master and controller fields
 * are set by startMaster, which must run before page, showTab or any view lookup. Counts arrive
 * asynchronously, so each check waits for the expected number.
 */
package com.dravirel.app.gjdrwy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import app.dialog.ClassifyFilterFragment;
import app.helplist.HelpListFragment;
import backend.BackendServer;
import com.dravirel.app.gjdrwy.AppTestCase;
import com.dravirel.app.gjdrwy.R;
import com.dravirel.app.gjdrwy.bean.HelpBean;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MasterActivityTest extends AppTestCase {
	/**
	 * Set by startMaster and replaced with the new instance after a recreate.
	 */
	private MasterActivity master;
	/**
	 * Kept so a test can drive the same activity's lifecycle through a restart or a recreate.
	 */
	private ActivityController<MasterActivity> controller;

	@Before
	public void logIn() {
		loginAs("zhangwei", "zw123456");
	}

	private MasterActivity startMaster() {
		controller = Robolectric.buildActivity(MasterActivity.class).setup();
		master = controller.get();
		return master;
	}

	/**
	 * Returns null until the pager has created the fragment at that position.
	 */
	private HelpListFragment page(int position) {
		return (HelpListFragment) master.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + position);
	}

	private void showTab(int position) {
		((ViewGroup) master.findViewById(R.id.psts_title)).getChildAt(position).performClick();
		waitFor(() -> page(position) != null && page(position).getView() != null);
	}

	@Test
	public void showsUserAndTabCountsAndTabsFollowPages() {
		startMaster();
		assertEquals("张伟", text(master, R.id.tv_name));
		assertEquals("翠湖花园", text(master, R.id.tv_village));
		assertEquals("职位：维修主管", text(master, R.id.tv_job));
		// The counts for all records and for pending records, loaded by pages 0 and 1.
		waitFor(() -> "10".equals(text(master, R.id.tv_qb_num)) && "4".equals(text(master, R.id.tv_dcl_num)));

		showTab(2);
		assertEquals(2, master.vpContent.getCurrentItem());
		waitFor(() -> "5".equals(text(master, R.id.tv_ycl_num)));
		// Only the selected tab's count is shown: it is VISIBLE and selected, and the other counts
		// are GONE.
		assertTrue(master.tvYclNum.isSelected());
		assertEquals(View.VISIBLE, master.tvYclNum.getVisibility());
		assertFalse(master.tvQbNum.isSelected());
		assertEquals(View.GONE, master.tvQbNum.getVisibility());
		assertEquals(View.GONE, master.tvDclNum.getVisibility());

		// Changing the page from the pager side moves the tab selection and count visibility as
		// well.
		master.vpContent.setCurrentItem(1);
		assertTrue(master.tvDclNum.isSelected());
		assertEquals(View.VISIBLE, master.tvDclNum.getVisibility());
		assertEquals(View.GONE, master.tvYclNum.getVisibility());
	}

	@Test
	public void rowOpensDetailsWithReformattedDates() {
		startMaster();
		waitFor(() -> "10".equals(text(master, R.id.tv_qb_num)));
		ListView list = page(0).getView().findViewById(R.id.lv_content);
		View row = list.getAdapter().getView(0, null, list);
		String start = ((TextView) row.findViewById(R.id.tv_start_date)).getText().toString();
		// The first row's date must have the form yyyy-MM-dd HH:mm:ss; the failure message shows
		// the actual text.
		assertTrue(start, start.matches("求助时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		row.findViewById(R.id.ll_detail).performClick();
		Intent details = shadowOf(master).getNextStartedActivity();
		assertEquals(HelpDetailsActivity.class.getName(), details.getComponent().getClassName());
		HelpBean bean = (HelpBean) details.getSerializableExtra("helpBean");
		// The row's order number matches the bean in the started intent, so the click passes that
		// row's own bean.
		assertEquals("单号：" + bean.getOrderNumber(), ((TextView) row.findViewById(R.id.tv_order_num)).getText().toString());
	}

	@Test
	public void classifyFilterReloadsTabTwoWithChosenType() {
		startMaster();
		showTab(2);
		waitFor(() -> "5".equals(text(master, R.id.tv_ycl_num)));
		// back from another screen: the pager keeps its pages, which load their counts again
		for (TextView count : new TextView[] { master.tvQbNum, master.tvDclNum, master.tvYclNum }) {
			// Clearing the counts lets the waits below prove that the counts were set again after
			// the restart, not left over from before.
			count.setText("");
		}
		// The full pause-to-resume cycle, as when the user returns from another screen.
		controller.pause().stop().restart().start().resume();
		// tabIndex follows the last page that reported, so pages 0 and 1 report before page 2 loads
		waitFor(() -> "10".equals(text(master, R.id.tv_qb_num)) && "4".equals(text(master, R.id.tv_dcl_num)));
		showTab(2);
		// classifyList must be loaded before the filter icon is clicked, or the dialog has no
		// types to list.
		waitFor(() -> "5".equals(text(master, R.id.tv_ycl_num)) && master.classifyList != null);
		master.findViewById(R.id.iv_classify).performClick();
		// Idling runs the fragment transaction that shows the dialog, so the tag lookup can find
		// it.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		ClassifyFilterFragment dialog = (ClassifyFilterFragment) master.getSupportFragmentManager()
				.findFragmentByTag("ClassifySearchDialog");
		ListView types = dialog.getView().findViewById(R.id.lv_content);
		// Five types are listed, and the one at position 2 must read 报修 and carry a left compound
		// drawable.
		assertEquals(5, types.getAdapter().getCount());
		TextView repairs = (TextView) types.getAdapter().getView(2, null, types);
		assertEquals("报修", repairs.getText().toString());
		assertNotNull(repairs.getCompoundDrawables()[0]);

		types.performItemClick(repairs, 2, 0);
		// the two handled repairs replace the five handled records
		waitFor(() -> "2".equals(text(master, R.id.tv_ycl_num)));
		// Page 2's list then holds exactly the two filtered records, and after idling the dialog
		// is no longer added.
		assertEquals(2, page(2).getView().<ListView>findViewById(R.id.lv_content).getAdapter().getCount());
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(dialog.isAdded());

		// a dialog that the system recreates has lost its list and listener and closes
		master.findViewById(R.id.iv_classify).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// recreate destroys and rebuilds the activity while the dialog is open; after idling, no
		// fragment with the dialog's tag remains.
		master = controller.recreate().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(master.getSupportFragmentManager().findFragmentByTag("ClassifySearchDialog"));
	}

	@Test
	public void firstBackPressAsksForASecond() {
		startMaster();
		// The first back press returns false and the activity keeps running; only a toast asks for
		// a second press.
		assertFalse(master.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		waitForToast("再按一次退出程序");
		assertFalse(master.isFinishing());
	}

	/** A server with a newer version and no content types. */
	@Test
	public void newerServerVersionOffersUpdateAndNoTypesToasts() throws Exception {
		// Writes a changed copy of the stub data to a temp directory and serves it from a second
		// BackendServer for this test only.
		Path dir = Files.createTempDirectory("backend");
		// Two edits: versionName goes from 1.0 to 1.1, and the contentTypes array is emptied. (?s)
		// lets .*? cross line breaks, and the lazy match stops at the first closing bracket.
		String data = new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), "UTF-8")
				.replace("\"versionName\": \"1.0\"", "\"versionName\": \"1.1\"")
				.replaceAll("(?s)\"contentTypes\": \\[.*?\\]", "\"contentTypes\": []");
		Files.write(dir.resolve("data.json"), data.getBytes("UTF-8"));
		BackendServer newer = BackendServer.start(0, dir.resolve("data.json").toString());
		try {
			// useBackend and loginAs run after the server starts, so the login and the master
			// screen both talk to the newer server.
			useBackend(newer);
			loginAs("zhangwei", "zw123456");
			startMaster();
			waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
			// Confirming the update dialog starts an ACTION_VIEW intent at the download address.
			ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ensure).performClick();
			Intent view = shadowOf(master).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals("http://images.example/app/gjdrwy.apk", view.getDataString());

			showTab(2);
			waitFor(() -> master.classifyList != null && "5".equals(text(master, R.id.tv_ycl_num)));
			master.findViewById(R.id.iv_classify).performClick();
			// With no content types, clicking the filter icon gives a toast instead of opening the
			// dialog.
			waitForToast("暂无分类信息");
		} finally {
			// The second server is stopped even when an assertion fails.
			newer.stop();
		}
	}
}
