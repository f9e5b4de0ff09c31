/*
 * Subclasses Glide's RequestBuilder and narrows each chained option's return type back to
 * GlideRequest by casting what the parent returns. GlideHelper creates the instances, and callers
 * chain load, decoding, transformations, placeholder and cache options before starting the load.
 */
package com.meldatra.tmyl.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * A Glide request whose chained options keep this type, so a chain can be stored and added to.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private, so only same-package code such as GlideHelper builds one; the given
     * builder's options are copied into it.
     */
    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    @Override
    public GlideRequest<TranscodeType> load(String string) {
        // Each cast holds because the parent returns this builder or a clone of it, and both are
        // of this class.
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    /**
     * Decodes the source as a Bitmap (no animated decoding); the result keeps its type.
     */
    public GlideRequest<TranscodeType> asBitmap() {
        return (GlideRequest<TranscodeType>) decode(Bitmap.class);
    }

    /**
     * Applies the transformation to bitmaps, where it fits the resource.
     */
    public GlideRequest<TranscodeType> transition(Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) optionalTransform(transformation);
    }

    /**
     * Applies the transformation to resources of the given decoded class (e.g. animated webp).
     */
    public <Y> GlideRequest<TranscodeType> transcode(Class<Y> resourceClass, Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) optionalTransform(resourceClass, transformation);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(int resourceId) {
        // The resource is shown while the load is still pending.
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    @SafeVarargs
    @SuppressWarnings("varargs")
    public final GlideRequest<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
    }

    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }
}
