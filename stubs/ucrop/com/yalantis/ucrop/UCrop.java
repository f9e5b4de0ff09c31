// Stand-in for uCrop: UCrop. start() hands the source image to the system crop screen, asking for
// the set aspect ratio and for the result to be written to the destination; the result comes back
// to the activity under REQUEST_CROP.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

public class UCrop {
    public static final int REQUEST_CROP = 69;

    private final Intent cropIntent = new Intent("com.android.camera.action.CROP");

    private UCrop(Uri source, Uri destination) {
        cropIntent.setDataAndType(source, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        // Cut to whole numbers, so 1.5 by 1 asks for 1 by 1; the real UCrop keeps the floats.
        cropIntent.putExtra("aspectX", (int) x);
        cropIntent.putExtra("aspectY", (int) y);
        return this;
    }

    public UCrop withOptions(Options options) {
        cropIntent.putExtras(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        // With no app for the crop action this throws ActivityNotFoundException; the real UCrop
        // opens its own screen.
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }

    /** Colours of the crop screen, passed with the request. */
    public static class Options {
        final Bundle bundle = new Bundle();

        public void setToolbarColor(int color) {
            bundle.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", color);
        }
    }
}
