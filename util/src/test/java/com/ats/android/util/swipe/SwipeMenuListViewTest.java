/*
 * Drives a SwipeMenuListView with synthetic touch events under Robolectric. A menu creator builds
 * two 90-pixel items, and a leftward drag on the second row opens that row's menu. A tap inside
 * the menu then reports the row and item index to the listener, and the row scrolls back to
 * closed.
 */
package com.ats.android.util.swipe;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SwipeMenuListViewTest {
	/**
	 * Records "position,index" from the click listener so the test can assert on the single tap.
	 */
	private final StringBuilder clicked = new StringBuilder();

	/**
	 * Sends one event at (x, y) with equal down and event times and recycles it after dispatch. It
	 * then drains the main looper, so any scroll or click the list posted has run before the next
	 * assertion.
	 */
	private void touch(SwipeMenuListView list, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		list.dispatchTouchEvent(event);
		event.recycle();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void swipedRowShowsItsMenuAndTapCallsListener() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SwipeMenuListView list = new SwipeMenuListView(activity);
		list.setMenuCreator(menu -> {
			for (String title : new String[] {"Update", "Delete"}) {
				SwipeMenuItem item = new SwipeMenuItem(activity);
				item.setBackground(new ColorDrawable(0xFFF93F25));
				item.setWidth(90);
				item.setTitle(title);
				item.setTitleSize(18);
				item.setTitleColor(0xFFFFFFFF);
				menu.addMenuItem(item);
			}
		});
		list.setOnMenuItemClickListener((position, menu, index) -> {
			clicked.append(position).append(',').append(index);
			return false;
		});
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				new String[] {"a", "b", "c"}));
		activity.setContentView(list);
		ShadowLooper.idleMainLooper();

		View row = list.getChildAt(1);
		int width = list.getWidth();
		float y = row.getTop() + row.getHeight() / 2f;
		// The drag starts 10 pixels from the right edge and moves 190 pixels left, past the menu
		// width. On release the row must settle at 2 × 90 = 180, the full width of both items.
		touch(list, MotionEvent.ACTION_DOWN, width - 10, y);
		touch(list, MotionEvent.ACTION_MOVE, width - 100, y);
		touch(list, MotionEvent.ACTION_MOVE, width - 200, y);
		touch(list, MotionEvent.ACTION_UP, width - 200, y);
		assertEquals(180, row.getScrollX());

		// width - 45 falls in the rightmost 90 pixels, which is the second item (index 1) of the
		// opened menu.
		touch(list, MotionEvent.ACTION_DOWN, width - 45, y);
		touch(list, MotionEvent.ACTION_UP, width - 45, y);
		assertEquals("1,1", clicked.toString());
		assertEquals(0, row.getScrollX());
	}
}
