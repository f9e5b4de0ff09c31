/*
 * Hands the bitmap to MediaStore as a new gallery image titled with the current milliseconds, so
 * the system writes the file and returns the content URI as a string.
 */
package com.comm.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * Saves images to the gallery.
 */
public class ImageUtils {

    /** Saves the bitmap to the gallery; returns its content URI, or null when that failed. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
    }
}
