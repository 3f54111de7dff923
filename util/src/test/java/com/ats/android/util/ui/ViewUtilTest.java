/*
 * Tests ViewUtil helpers against Robolectric's application context: image bytes decoded into an
 * ImageView, menu items toggled by arrays of ids, and an about dialog built from the package's
 * version name. Each test builds its own inputs, so the tests don't depend on each other.
 */
package com.ats.android.util.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void setImageShowsTheDecodedBytesAndKeepsTheImageForNull() {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// Encodes a real 12×8 PNG so setImage has valid bytes to decode, and the width of 12 read
		// back shows that the decoded bitmap is the one displayed.
		Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		ImageView imageView = new ImageView(context);
		ViewUtil.setImage(imageView, png.toByteArray());
		Drawable shown = imageView.getDrawable();
		assertEquals(12, ((BitmapDrawable) shown).getBitmap().getWidth());
		// A null byte array leaves the ImageView as it was, and assertSame checks that the very
		// same Drawable instance is still set.
		ViewUtil.setImage(imageView, null);
		assertSame(shown, imageView.getDrawable());
	}

	@Test
	public void setsMenuItemsVisibleAndEnabled() {
		Menu menu = new RoboMenu(context);
		menu.add(0, 1, 0, "Add");
		menu.add(0, 2, 0, "Delete");
		// Both ids are hidden but only id 2 is disabled, so item 1 shows that visibility and
		// enablement are set independently.
		ViewUtil.setMenuItemsVisible(menu, new int[] {1, 2}, false);
		ViewUtil.setMenuItemsEnabled(menu, new int[] {2}, false);
		assertFalse(menu.findItem(1).isVisible());
		assertFalse(menu.findItem(2).isVisible());
		assertTrue(menu.findItem(1).isEnabled());
		assertFalse(menu.findItem(2).isEnabled());
		// A null menu must be tolerated, and the test passes as long as this call returns without
		// throwing.
		ViewUtil.setMenuItemVisible(null, 1, true);
	}

	@Test
	public void aboutDialogShowsTheVersionName() throws Exception {
		// The package info's versionName is set through the shadow before the dialog reads it, so
		// the expected text is "Version name: 2.1".
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "2.1";
		ViewUtil.showAboutDialog(context);
		// Idling the looper lets any posted show run before the latest dialog is fetched.
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("About", shadowOf(dialog).getTitle().toString());
		LinearLayout view = (LinearLayout) shadowOf(dialog).getView();
		assertEquals("Version name: 2.1", ((TextView) view.getChildAt(0)).getText().toString());
	}
}
