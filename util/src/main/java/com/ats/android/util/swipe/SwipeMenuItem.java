package com.ats.android.util.swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One button of a swipe menu: a title on a background, of a given width in pixels.
 */
public class SwipeMenuItem {
	private Context context;
	private String title;
	private int titleSize;
	private int titleColor;
	private Drawable background;
	private int width;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Text size in sp.
	 */
	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getWidth() {
		return width;
	}

	/**
	 * Builds the view that shows this item in a row's menu.
	 */
	TextView createView() {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setText(title);
		view.setTextSize(titleSize);
		view.setTextColor(titleColor);
		view.setBackgroundDrawable(background);
		return view;
	}
}
