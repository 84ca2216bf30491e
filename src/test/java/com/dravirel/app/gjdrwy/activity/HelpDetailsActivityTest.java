/*
 * Opens HelpDetailsActivity for a logged-in user, with a HelpBean passed in the "helpBean" extra,
 * and checks what it shows for a handled request and a pending one. open sets only the id and
 * state, runs the full Robolectric setup, and waits until the loading view is GONE. Every
 * assertion therefore reads views filled by the activity's own load, and the expected texts depend
 * on the backend records for ids 106 and 104.
 */
package com.dravirel.app.gjdrwy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import com.dravirel.app.gjdrwy.AppTestCase;
import com.dravirel.app.gjdrwy.R;
import com.dravirel.app.gjdrwy.bean.HelpBean;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HelpDetailsActivityTest extends AppTestCase {
	@Before
	public void logIn() {
		// Each test needs a logged-in user before the activity starts its load.
		loginAs("zhangwei", "zw123456");
	}

	/**
	 * Only id and state are set on the bean, so every other field shown must come from the
	 * activity's load.
	 */
	private HelpDetailsActivity open(String id, int state) {
		HelpBean bean = new HelpBean();
		bean.setId(id);
		bean.setState(state);
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HelpDetailsActivity.class).putExtra("helpBean", bean);
		HelpDetailsActivity details = Robolectric.buildActivity(HelpDetailsActivity.class, intent).setup().get();
		// The loading view going GONE marks the finished load; asserting earlier would read views
		// that are still empty.
		waitFor(() -> details.loadingView.getVisibility() == View.GONE);
		return details;
	}

	@Test
	public void handledRequestShowsHandlingStarsAndPhotos() {
		HelpDetailsActivity details = open("106", 1);
		assertEquals("单号：WY20240307006", text(details, R.id.tv_order_num));
		assertEquals("求助时间：2024-03-07 09:16:00", text(details, R.id.tv_start_data));
		assertEquals("处理时间：2024-03-07 15:26:00", text(details, R.id.tv_end_data));
		assertEquals(View.VISIBLE, details.findViewById(R.id.ll_handle_info).getVisibility());
		assertEquals(View.VISIBLE, details.findViewById(R.id.tv_complete).getVisibility());
		assertEquals(View.GONE, details.findViewById(R.id.tv_pending).getVisibility());
		assertEquals("已安排锁匠", text(details, R.id.tv_do_content));
		// A delta of 0 requires the rating to be exactly 4.
		assertEquals(4f, ((RatingBar) details.findViewById(R.id.rb_evaluate)).getRating(), 0f);
		assertEquals("2024-03-08 10:36:00", text(details, R.id.tv_evaluate_data));

		ListView photos = details.findViewById(R.id.lv_content_pic);
		assertEquals(2, photos.getAdapter().getCount());
		// A null convertView makes the adapter inflate a fresh row for each position; the photos
		// arrive after the rows are built, hence the wait for both bitmaps.
		ImageView first = photos.getAdapter().getView(0, null, photos).findViewById(R.id.iv_content);
		ImageView second = photos.getAdapter().getView(1, null, photos).findViewById(R.id.iv_content);
		waitFor(() -> first.getDrawable() instanceof BitmapDrawable && second.getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void pendingRequestHidesHandlingAndEvaluation() {
		// With state 0, the pending label shows while the handling info, evaluation and end time
		// stay hidden.
		HelpDetailsActivity details = open("104", 0);
		assertEquals(View.VISIBLE, details.findViewById(R.id.tv_pending).getVisibility());
		assertEquals(View.GONE, details.findViewById(R.id.tv_complete).getVisibility());
		assertEquals(View.GONE, details.findViewById(R.id.ll_handle_info).getVisibility());
		assertEquals(View.GONE, details.findViewById(R.id.ll_evaluate_info).getVisibility());
		assertEquals(View.GONE, details.findViewById(R.id.tv_end_data).getVisibility());
		assertTrue(text(details, R.id.tv_help_content).length() > 0);
	}
}
