/*
 * Static UI helpers for decoding image bytes into an ImageView, showing, hiding, enabling or
 * disabling menu items singly or by an array of ids, and showing an About dialog with the app's
 * version name. The array variants loop over the single-item methods, so both follow the same
 * null-menu rule.
 */
package com.ats.android.util.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ViewUtil {
	/**
	 * This class should never be instantiated
	 */
	private ViewUtil() {
		
	}

	public static void setImage(ImageView imageView, byte[] imageBytes) {
		// Null bytes leave the current image unchanged; bytes that fail to decode give a null
		// bitmap, which clears the view.
		if (imageBytes != null) {
			Bitmap bitmap = 
					BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
			imageView.setImageBitmap(bitmap);			
		}
	}

	public static void setMenuItemVisible(Menu menu, int menuItemId, boolean visible) {
		// A null menu is a no-op; an id missing from the menu makes findItem return null, so the
		// next call throws.
		if (menu != null) {
			MenuItem item = menu.findItem(menuItemId);
			item.setVisible(visible);
		}
	}

	public static void setMenuItemsVisible(Menu menu, int[] menuItemId, boolean visible) {
		if (menu != null) {
			for (int productItem : menuItemId) {
				setMenuItemVisible(menu, productItem, visible);
			}
		}
	}
	
	public static void setMenuItemEnabled(Menu menu, int menuItemId, boolean enabled) {
		if (menu != null) {
			MenuItem item = menu.findItem(menuItemId);
			item.setEnabled(enabled);
		}
	}

	public static void setMenuItemsEnabled(Menu menu, int[] menuItemId, boolean enabled) {
		if (menu != null) {
			for (int productItem : menuItemId) {
				setMenuItemEnabled(menu, productItem, enabled);
			}
		}
	}

	public static final void showAboutDialog(Context context) throws PackageManager.NameNotFoundException {
		PackageInfo info;
		// Flags of 0 request no extra package details, since only versionName is read;
		// NameNotFoundException propagates to the caller.
		info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);;
		String versionName = info.versionName;
		
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		
		LinearLayout verticalView = new LinearLayout(context);
		verticalView.setOrientation(LinearLayout.VERTICAL);
		
		TextView versionNameTextView = new TextView(context);
		versionNameTextView.setText("Version name: " + versionName);
		verticalView.addView(versionNameTextView);			
		
		dialog.setTitle("About")
		.setView(verticalView)
		.setNeutralButton("OK", new DialogInterface.OnClickListener() {
		    // The empty listener relies on the dialog closing itself when a button is clicked.
		    public void onClick(DialogInterface dialog, int which) {
		    	
		    }
		     })
		     .show();
	}
}
