package com.ats.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps images as PNG files in one folder of the app's external storage, e.g. "/<app name>/images".
 */
public class BitmapManager {
	private static String tag = "BitmapManager";
	private File folder;

	public BitmapManager(Context context, String path) {
		this.folder = new File(context.getExternalFilesDir(null), path);
	}

	/**
	 * Writes the bitmap under the given file name, replacing any file of that name.
	 */
	public void saveImageToExternalStorage(Bitmap bitmap, String name) {
		folder.mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(new File(folder, name));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			Log.e(tag, e.getMessage());
		}
	}

	/**
	 * Reads the image saved under the given file name, or returns null when there is none.
	 */
	public Bitmap getThumbnail(String name) {
		File file = new File(folder, name);
		return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
	}
}
