package com.ats.android.util.swipe;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one row's menu, in the order they were added; an item's index is its place here.
 */
public class SwipeMenu {
	private List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();

	public void addMenuItem(SwipeMenuItem item) {
		menuItems.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		return menuItems;
	}
}
