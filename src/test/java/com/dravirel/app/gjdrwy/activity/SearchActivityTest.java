/*
 * Checks SearchActivity: the search button shows only while the field has text, and blank input
 * gives a toast. A search lists ten results, and each row opens details with its own bean. A
 * failed refresh puts the page number back.
 */
package com.dravirel.app.gjdrwy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import com.dravirel.app.gjdrwy.AppTestCase;
import com.dravirel.app.gjdrwy.R;
import com.dravirel.app.gjdrwy.bean.HelpBean;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchActivityTest extends AppTestCase {
	@Test
	public void searchListsResultsAndOpensDetails() {
		loginAs("zhangwei", "zw123456");
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		assertEquals(View.GONE, search.tvSearch.getVisibility());
		// Whitespace alone still shows the button, but the click rejects it with a toast.
		search.etSearch.setText("  ");
		assertEquals(View.VISIBLE, search.tvSearch.getVisibility());
		search.tvSearch.performClick();
		waitForToast("请输入搜索内容！");

		search.etSearch.setText("水管");
		search.tvSearch.performClick();
		ListView list = search.findViewById(R.id.lv_content);
		waitFor(() -> list.getAdapter().getCount() == 10);
		// Row 3's click must pass the bean at index 3 of helpList.
		list.getAdapter().getView(3, null, list).findViewById(R.id.ll_detail).performClick();
		Intent details = shadowOf(search).getNextStartedActivity();
		assertEquals(HelpDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(search.helpList.get(3).getId(), ((HelpBean) details.getSerializableExtra("helpBean")).getId());

		search.etSearch.setText("");
		assertEquals(View.GONE, search.tvSearch.getVisibility());

		useStoppedBackend();
		// page is raised to 2 before the request and set back to 1 once the stopped backend fails.
		search.onHeaderRefresh(null);
		assertEquals(2, search.page);
		waitForToast("服务器繁忙，请稍后再试！");
		assertEquals(1, search.page);
	}
}
