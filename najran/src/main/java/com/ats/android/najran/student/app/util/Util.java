package com.ats.android.najran.student.app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ats.android.najran.student.app.R;

/**
 * Static helpers of the screens.
 */
public class Util {

    /**
     * "--" for a blank value, so that an empty field still shows in a list.
     */
    public static String replaceEmptyStringWithDashes(String value) {
        if (value == null || value.trim().length() == 0) {
            return "--";
        }
        return value;
    }

    public static String getYesNoValue(boolean value, Context context) {
        return context.getString(value ? R.string.yes : R.string.no);
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void observeImage(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /**
     * The largest centred part of the bitmap that has the image view's proportions; the whole
     * bitmap while the view has no size yet.
     */
    public static Bitmap getCroppedBitmap(Bitmap bitmap, ImageView imageView) {
        if (imageView.getWidth() == 0 || imageView.getHeight() == 0) {
            return bitmap;
        }
        float scale = Math.min((float) bitmap.getWidth() / imageView.getWidth(),
                (float) bitmap.getHeight() / imageView.getHeight());
        int width = Math.round(imageView.getWidth() * scale);
        int height = Math.round(imageView.getHeight() * scale);
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
