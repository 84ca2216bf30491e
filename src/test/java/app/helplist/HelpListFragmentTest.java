package app.helplist;

import static org.junit.Assert.assertEquals;

import com.dravirel.app.gjdrwy.AppTestCase;
import com.dravirel.app.gjdrwy.R;
import com.dravirel.app.gjdrwy.activity.MasterActivity;
import com.dravirel.app.gjdrwy.widget.PullToRefreshView;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HelpListFragmentTest extends AppTestCase {
	@Test
	public void headerRefreshAddsNextPageAndEmptyPageStepsBack() {
		loginAs("zhangwei", "zw123456");
		MasterActivity master = Robolectric.buildActivity(MasterActivity.class).setup().get();
		HelpListFragment all = (HelpListFragment) master.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.vp_content + ":0");
		waitFor(() -> "10".equals(text(master, R.id.tv_qb_num)));
		PullToRefreshView refresh = all.getView().findViewById(R.id.ptrv_content);
		all.onHeaderRefresh(refresh);
		waitFor(() -> "12".equals(text(master, R.id.tv_qb_num)));
		assertEquals(2, all.page);
		all.onHeaderRefresh(refresh);
		assertEquals(3, all.page);
		waitFor(() -> all.page == 2);
		assertEquals(12, all.helpList.size());
	}
}
