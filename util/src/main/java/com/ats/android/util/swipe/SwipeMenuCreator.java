package com.ats.android.util.swipe;

/**
 * Fills the menu that a row of SwipeMenuListView shows when it is swiped.
 */
public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
