package com.ats.android.jubail.student.app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.widget.ImageView;

import com.ats.android.jubail.student.app.common.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers of the screens.
 */
public class Util {

    private static final String DASHES = "--";

    /**
     * The login's college rows: a prompt first (position 0, which the login refuses), then the
     * colleges in the order that LoginActivity maps positions 1, 2 and 3 to.
     */
    public static List<String> getCollegesDesc(Context context) {
        List<String> list = new ArrayList<>();
        list.add(DASHES);
        list.add(Constant.JUBAIL_INDUSTRIAL_COLLEGE.toUpperCase());
        list.add(Constant.JUBAIL_UNIVERSITY_COLLEGE.toUpperCase());
        list.add(Constant.JUBAIL_TECHNICAL_INSTITUTE.toUpperCase());
        return list;
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void observeImage(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Crops the bitmap around its centre to the view's size; before layout, when the view has no
     * size yet, the bitmap is returned as it is.
     */
    public static Bitmap getCroppedBitmap(Bitmap bitmap, ImageView imageView) {
        if (imageView.getWidth() > 0 && imageView.getHeight() > 0) {
            return ThumbnailUtils.extractThumbnail(bitmap, imageView.getWidth(), imageView.getHeight());
        }
        return bitmap;
    }

    public static String getYesNoValue(boolean value, Context context) {
        return context.getString(value ? com.ats.android.util.R.string.dialog_yes : com.ats.android.util.R.string.dialog_no);
    }

    public static String replaceEmptyStringWithDashes(String value) {
        return value == null || value.trim().length() == 0 ? DASHES : value;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
