/*
 * Round-trips a bitmap through BitmapManager under Robolectric: a file not yet saved reads back as
 * null, and a saved 20×30 red image reads back with the same size and color.
 */
package com.ats.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapManagerTest {
	@Test
	public void savesPhotoAndReadsItBack() {
		BitmapManager manager = new BitmapManager(RuntimeEnvironment.getApplication(), "/App/images");
		assertNull(manager.getThumbnail("profileImage1.png"));

		Bitmap photo = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		manager.saveImageToExternalStorage(photo, "profileImage1.png");

		Bitmap read = manager.getThumbnail("profileImage1.png");
		assertEquals(20, read.getWidth());
		assertEquals(30, read.getHeight());
		// PNG is lossless, so the opaque red pixel comes back exactly.
		assertEquals(Color.RED, read.getPixel(5, 5));
	}
}
