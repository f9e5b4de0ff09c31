/*
 * Compresses a bitmap to PNG bytes in memory, optionally recycling it afterwards.
 */
package com.comm.lib.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap conversions.
 */
public class BitmapUtils {

    /** The bitmap as PNG bytes; recycles the bitmap afterwards when asked to. */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            // Recycling comes after compress, so the bytes are complete; the bitmap cannot be
            // drawn afterwards.
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
