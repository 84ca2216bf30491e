/*
 * Drives HelpListFragment on the first page of MasterActivity's pager against the BackendServer
 * and checks how its page number moves when a header refresh succeeds, returns nothing, is refused
 * or fails.
 */
package app.helplist;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.dravirel.app.gjdrwy.AppTestCase;
import com.dravirel.app.gjdrwy.R;
import com.dravirel.app.gjdrwy.activity.MasterActivity;
import com.dravirel.app.gjdrwy.widget.PullToRefreshView;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HelpListFragmentTest extends AppTestCase {
	private MasterActivity master;
	private HelpListFragment all;
	private PullToRefreshView refresh;

	@Before
	public void openFirstPage() {
		loginAs("zhangwei", "zw123456");
		master = Robolectric.buildActivity(MasterActivity.class).setup().get();
		// The tag follows FragmentPagerAdapter's naming, android:switcher:<pager id>:<position>,
		// so this finds the fragment at position 0.
		all = (HelpListFragment) master.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.vp_content + ":0");
		waitFor(() -> "10".equals(text(master, R.id.tv_qb_num)));
		refresh = all.getView().findViewById(R.id.ptrv_content);
	}

	@Test
	public void headerRefreshAddsNextPageAndEmptyPageStepsBack() {
		all.onHeaderRefresh(refresh);
		waitFor(() -> "12".equals(text(master, R.id.tv_qb_num)));
		// page is raised before the request is sent. After the second refresh it reads 3 at once
		// and falls back to 2 when that page comes back empty, so the list keeps its 12 items.
		assertEquals(2, all.page);
		all.onHeaderRefresh(refresh);
		assertEquals(3, all.page);
		waitFor(() -> all.page == 2);
		assertEquals(12, all.helpList.size());
	}

	@Test
	public void refusedOrFailedPageIsUndoneAndRefreshEnds() {
		// onFinishInflate inserts the header at index 0, so child 0 is the header, not the list.
		View header = refresh.getChildAt(0);
		// a second login retires the online key that the page sends
		loginAs("zhangwei", "zw123456");
		pullDown(refresh);
		assertEquals(View.VISIBLE, header.getVisibility());
		assertEquals(2, all.page);
		waitForToast("登录信息已失效，请重新登录");
		assertEquals(1, all.page);
		assertEquals(View.GONE, header.getVisibility());

		// From here every request fails to connect, and page is expected to roll back just as it
		// did for the refused login.
		useStoppedBackend();
		pullDown(refresh);
		assertEquals(2, all.page);
		waitForToast("服务器繁忙，请稍后再试！");
		assertEquals(1, all.page);
		assertEquals(View.GONE, header.getVisibility());
	}

	/** The lists turn the header pull off; it is turned on here to pull as a user would. */
	private static void pullDown(PullToRefreshView refresh) {
		refresh.setEnablePullTorefresh(true);
		long now = SystemClock.uptimeMillis();
		// A down at y 10 followed by a move to y 300 gives dy 290, far past the touch slop, so the
		// view enters PULL_DOWN if the list is at its top; the up then starts the header refresh.
		for (int[] event : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 300 },
				{ MotionEvent.ACTION_UP, 300 } }) {
			refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, event[0], 50, event[1], 0));
		}
	}
}
