/*
 * Wraps the Glide RequestManager for a context and turns its typed builders into GlideRequest
 * chains: load gives a drawable request for a URL, while asFile and downloadOnly give builders
 * still waiting for a model.
 */
package com.meldatra.tmyl.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Entry to Glide for the app: with(context) gives the request starters, and every request they
 * start is a GlideRequest.
 */
public class GlideHelper {
    private final RequestManager requestManager;

    private GlideHelper(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /**
     * Each call builds a new helper; Glide.with ties the requests it starts to that context's
     * lifecycle.
     */
    public static GlideHelper with(Context context) {
        return new GlideHelper(Glide.with(context));
    }

    public GlideRequest<Drawable> load(String url) {
        return new GlideRequest<>(Drawable.class, requestManager.asDrawable()).load(url);
    }

    /**
     * No model is set here, so the caller must call load before starting the request.
     */
    public GlideRequest<File> asFile() {
        return new GlideRequest<>(File.class, requestManager.asFile());
    }

    /** The image itself, decoded to a Bitmap, for the targets that take one. */
    public GlideRequest<Bitmap> downloadOnly() {
        return new GlideRequest<>(Bitmap.class, requestManager.asBitmap());
    }
}
