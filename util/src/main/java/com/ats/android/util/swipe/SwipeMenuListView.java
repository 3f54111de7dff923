/*
 * Wraps the list's adapter so that each row is a MenuRow: the adapter's view followed by the item
 * views the creator made. onInterceptTouchEvent records where a gesture starts and which row is
 * under it, and closes any other open row. onTouchEvent turns a horizontal move into a scroll of
 * that row, clamped to the menu's width, and on release settles the row fully open or shut. The
 * touch code, item clicks and getView all read and clear openRow, the one row left open.
 */
package com.ats.android.util.swipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows, dragged to the left, show the menu that the creator made for them.
 * Each row is the adapter's view with the menu laid out to its right; the drag scrolls the row.
 */
public class SwipeMenuListView extends ListView {
	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener onMenuItemClickListener;
	private int touchSlop;
	private float downX;
	private float downY;
	/**
	 * The touched row's scroll at the down event, so dragging an already open row continues from
	 * its open offset.
	 */
	private int downScroll;
	/**
	 * Set once a move proves horizontal; from then on the gesture scrolls the row instead of the
	 * list.
	 */
	private boolean swiping;
	private MenuRow touchedRow;
	private MenuRow openRow;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Pixels a finger must move before the move counts as a drag.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
		this.onMenuItemClickListener = onMenuItemClickListener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// A null adapter is passed through so the list can still be cleared.
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				swiping = false;
				// pointToPosition gives an adapter position, e.g. 12 with first visible 10 is
				// child 2; with no row under the point it gives -1, getChildAt returns null and
				// touchedRow stays null.
				View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
				touchedRow = child instanceof MenuRow ? (MenuRow) child : null;
				downScroll = touchedRow == null ? 0 : touchedRow.getScrollX();
				if (openRow != null && openRow != touchedRow) {
					openRow.scrollTo(0, 0);
					openRow = null;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// a horizontal drag that starts on a menu item is taken from it
				if (isHorizontalDrag(ev)) {
					return true;
				}
				break;
		}
		// Still asks ListView, so vertical drags keep scrolling the list.
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_MOVE && !swiping && isHorizontalDrag(ev)) {
			swiping = true;
			// the list stops its own press, click and scroll
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
		}
		if (!swiping) {
			return super.onTouchEvent(ev);
		}
		// touchedRow is non-null here because swiping is only set after isHorizontalDrag, which
		// requires it.
		int menuWidth = touchedRow.getMenuWidth();
		// With a 200 px menu: from closed, 150 px left gives 150; 250 px left clamps to 200;
		// moving right clamps to 0; from open (200), 50 px right gives 150.
		int scroll = Math.max(0, Math.min(menuWidth, downScroll + (int) (downX - ev.getX())));
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// the row settles open when more than half of its menu shows
			scroll = scroll * 2 > menuWidth ? menuWidth : 0;
			openRow = scroll > 0 ? touchedRow : null;
			swiping = false;
		}
		touchedRow.scrollTo(scroll, 0);
		return true;
	}

	private boolean isHorizontalDrag(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - downX);
		// The move must pass the slop and be wider than it is tall: dx 30, dy 40 is no swipe.
		return touchedRow != null && dx > touchSlop && dx > Math.abs(ev.getY() - downY);
	}

	/**
	 * position is the row's adapter position, index the item's place in its SwipeMenu.
	 */
	public interface OnMenuItemClickListener {
		/**
		 * Returns true to keep the menu open, false to close it.
		 */
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	/**
	 * A row: the adapter's view filling the list's width, then the menu's items.
	 */
	private class MenuRow extends LinearLayout {
		/**
		 * Filled once when the row is built; a recycled row keeps its menu, so the creator is not
		 * asked again per position.
		 */
		private SwipeMenu menu = new SwipeMenu();
		/**
		 * Rebound by getView on every reuse; the click listener reads it at click time, so a
		 * recycled row reports its current position.
		 */
		private int position;

		MenuRow(View content) {
			super(SwipeMenuListView.this.getContext());
			addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			if (menuCreator != null) {
				menuCreator.create(menu);
			}
			for (int i = 0; i < menu.getMenuItems().size(); i++) {
				final int index = i;
				SwipeMenuItem item = menu.getMenuItems().get(i);
				View itemView = item.createView();
				itemView.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						if (onMenuItemClickListener != null
								&& !onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
							// This is the row's own scrollTo, closing only this row.
							scrollTo(0, 0);
							openRow = null;
						}
					}
				});
				// getMenuWidth sums these same widths, so the swipe range matches the items laid
				// out.
				addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
			}
		}

		int getMenuWidth() {
			int width = 0;
			for (SwipeMenuItem item : menu.getMenuItems()) {
				width += item.getWidth();
			}
			return width;
		}
	}

	/**
	 * Hands on the given adapter's rows, each wrapped in a MenuRow.
	 */
	private class MenuAdapter implements ListAdapter {
		private final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// The list only offers back views this adapter returned, so convertView is a MenuRow
			// or null; its first child is offered to the wrapped adapter for reuse.
			MenuRow row = (MenuRow) convertView;
			View content = row == null ? null : row.getChildAt(0);
			View view = adapter.getView(position, content, parent);
			if (row == null) {
				row = new MenuRow(view);
			} else if (view != content) {
				row.removeViewAt(0);
				// A different view from the wrapped adapter replaces the old content and takes
				// over its layout params.
				row.addView(view, 0, content.getLayoutParams());
			}
			if (row == openRow && row.position != position) {
				// an open row that now shows another item closes
				row.scrollTo(0, 0);
				openRow = null;
			}
			row.position = position;
			return row;
		}

		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		/**
		 * Observers go straight to the wrapped adapter, so its data changes reach the list.
		 */
		public void registerDataSetObserver(DataSetObserver observer) {
			adapter.registerDataSetObserver(observer);
		}

		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}

		public int getCount() {
			return adapter.getCount();
		}

		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		public boolean isEmpty() {
			return adapter.isEmpty();
		}
	}
}
