/*
 * Static helpers that wrap Glide requests for the common ways the app shows images. Every request
 * is built from the application context via GlideHelper, so none is bound to an activity's
 * lifecycle. Most helpers return silently on an empty URL or a null view. The .webp branches reuse
 * the crop for animated WebP output.
 */
package com.meldatra.tmyl.comm;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.glide.GlideHelper;
import com.meldatra.tmyl.glide.GlideRequest;

import org.json.JSONException;
import org.json.JSONObject;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoadUtils {

    @SuppressLint("CheckResult")
    public static void preloadBackground(String bgJson) {
        if (TextUtils.isEmpty(bgJson)) {
            return;
        }
        String bgUrl = null;
        try {
            JSONObject jsonObject = new JSONObject(bgJson);
            bgUrl = jsonObject.getString("bg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // DiskCacheStrategy.ALL keeps both the source and the transformed data on disk, so a later
        // load of this URL can be served from the cache.
        GlideHelper.with(DialogHolder.getAppContext())
                .load(bgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning true from both callbacks marks each event as handled, so the
                        // preload target is not notified.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return true;
                    }
                }).preload();
    }

    /**
     * Default single-image load with the grey placeholder.
     */
    public static void loadImage(String url, ImageView imageView) {

        if (TextUtils.isEmpty(url) || imageView == null) return;

        GlideRequest<Drawable> request = GlideHelper.with(DialogHolder.getAppContext())
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.bg_placeholder);

        // The suffix test is case-sensitive, so ".WEBP" URLs take the plain bitmap path. For
        // matches, the same CenterCrop is given to the request and wrapped for WebpDrawable
        // output, which keeps animated WebP frames cropped alike.
        if (url.endsWith(".webp")) {
            com.bumptech.glide.load.resource.bitmap.CenterCrop transition = new com.bumptech.glide.load.resource.bitmap.CenterCrop();
            request.transition(transition);
            request.transcode(WebpDrawable.class, new WebpDrawableTransformation(transition));
        }

        request.into(imageView);
    }

    /**
     * Forces the decoded size to width x height instead of the view's measured size.
     */
    public static void loadImageSized(String url, int width, int height, ImageView imageView) {

        if (TextUtils.isEmpty(url) || imageView == null) return;

        GlideHelper.with(DialogHolder.getAppContext())
                .load(url)
                .asBitmap()
                .override(width, height)
                .placeholder(R.drawable.bg_placeholder)
                .into(imageView);
    }

    /**
     * Center-crops and then blurs with radius 25 at a down-sampling of 3; no placeholder is shown
     * while loading.
     */
    public static void loadBackground(String url, ImageView imageView) {

        if (TextUtils.isEmpty(url) || imageView == null) return;

        GlideHelper.with(DialogHolder.getAppContext())
                .load(url)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new BlurTransformation(25, 3))
                .into(imageView);
    }

    /**
     * Downloads only the source file and hands it to the caller's target, with no decoding into
     * the view. An empty URL leaves the target untouched.
     */
    public static void loadBitmapTarget(String url, Target target) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        GlideHelper.with(DialogHolder.getAppContext())
                .downloadOnly()
                .load(url)
                .dontAnimate()
                .into(target);
    }

    /**
     * Same as loadBitmapTarget, but skips the memory cache so the result is not kept in RAM.
     */
    public static void loadBitmapTargetNoMemory(String url, Target target) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        GlideHelper.with(DialogHolder.getAppContext())
                .downloadOnly()
                .skipMemoryCache(true)
                .load(url)
                .dontAnimate()
                .into(target);
    }

    /**
     * Crops first and then rounds all four corners with radius corner and margin 0. The order
     * matters because rounding before the crop would cut the corners away.
     */
    public static void loadRoundedImage(String url,
                                        int corner,
                                        ImageView imageView) {

        if (TextUtils.isEmpty(url) || imageView == null) return;

        GlideRequest<Drawable> request = GlideHelper.with(DialogHolder.getAppContext())
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.bg_placeholder)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL));

        if (url.endsWith(".webp")) {
            com.bumptech.glide.load.resource.bitmap.CenterCrop transition = new com.bumptech.glide.load.resource.bitmap.CenterCrop();
            request.transition(transition);
            request.transcode(WebpDrawable.class, new WebpDrawableTransformation(transition));
        }

        request.into(imageView);
    }

    /**
     * Same transformation as loadRoundedImage, with a caller-chosen placeholder resource.
     */
    public static void loadRoundedImageWithPlaceholder(String url,
                                        int corner,
                                        ImageView imageView,
                                        int placeholder) {

        if (TextUtils.isEmpty(url) || imageView == null) return;

        GlideRequest<Drawable> request = GlideHelper.with(DialogHolder.getAppContext())
                .load(url)
                .asBitmap()
                .placeholder(placeholder)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL));

        if (url.endsWith(".webp")) {
            com.bumptech.glide.load.resource.bitmap.CenterCrop transition = new com.bumptech.glide.load.resource.bitmap.CenterCrop();
            request.transition(transition);
            request.transcode(WebpDrawable.class, new WebpDrawableTransformation(transition));
        }

        request.into(imageView);
    }

    /**
     * Circular avatar load; the WebP branch uses CircleCrop so that animated frames are also
     * circular.
     */
    public static void loadCircleImage(String url,
                                       ImageView imageView) {

        if (TextUtils.isEmpty(url) || imageView == null) return;

        GlideRequest<Drawable> request = GlideHelper.with(DialogHolder.getAppContext())
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.bg_placeholder_circle)
                .circleCrop();

        if (url.endsWith(".webp")) {
            com.bumptech.glide.load.resource.bitmap.CircleCrop transition = new com.bumptech.glide.load.resource.bitmap.CircleCrop();
            request.transition(transition);
            request.transcode(WebpDrawable.class, new WebpDrawableTransformation(transition));
        }

        request.into(imageView);
    }

    /**
     * Letterboxes the whole image inside the view on a black rectangle placeholder.
     */
    public static void loadRectImage(String url,
                                     ImageView imageView) {

        if (TextUtils.isEmpty(url) || imageView == null) return;

        GlideHelper.with(DialogHolder.getAppContext())
                .load(url)
                .fitCenter()
                .placeholder(R.drawable.bg_rect_black)
                .into(imageView);
    }

    /**
     * Fills the view and crops the overflow; drawable output, so animated formats are kept.
     */
    public static void loadCenterCropImage(String url,
                                           ImageView imageView) {
        if (TextUtils.isEmpty(url) || imageView == null) return;

        GlideHelper.with(DialogHolder.getAppContext())
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.bg_placeholder)
                .into(imageView);
    }

    /**
     * The third argument is used only as the error image; the placeholder is always
     * bg_placeholder.
     */
    public static void loadImage(String url, ImageView imageView, int placeholderRes) {
        if (TextUtils.isEmpty(url) || imageView == null) return;

        GlideHelper.with(DialogHolder.getAppContext())
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.bg_placeholder)
                .error(placeholderRes)
                .into(imageView);
    }

    /**
     * Without asBitmap, GIF or animated sources can still animate once loaded; dontAnimate removes
     * the cross-fade from the placeholder.
     */
    public static void loadBitmapWithPlaceholder(String imageUrl, ImageView imageView) {
        if (TextUtils.isEmpty(imageUrl) || imageView == null) return;
        GlideHelper.with(DialogHolder.getAppContext())
                .load(imageUrl)
                .placeholder(R.drawable.bg_placeholder)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * No empty-URL or null-view check here, unlike most helpers above.
     */
    public static void loadBitmapImage(String url, ImageView imageView) {
        GlideHelper.with(DialogHolder.getAppContext())
                .load(url)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Also unchecked; it decodes to a bitmap, so animated sources show a single frame.
     */
    public static void loadDefaultImage(String url, ImageView imageView) {
        GlideHelper.with(DialogHolder.getAppContext())
                .load(url)
                .dontAnimate()
                .asBitmap()
                .into(imageView);
    }

    /**
     * Clears only the in-memory cache; disk entries stay. Glide requires this call on the main
     * thread.
     */
    public static void clearGlideCache() {
        Glide.get(DialogHolder.getAppContext()).clearMemory();
    }

}
