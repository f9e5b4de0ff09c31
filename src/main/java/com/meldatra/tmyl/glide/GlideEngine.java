/*
 * Lazily creates one instance, reachable only through getInstance because the constructor is
 * private.
 */
package com.meldatra.tmyl.glide;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image loader handed to the photo album (EasyPhotos); one instance serves every album.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops a thread
        // that passed the outer check from building a second instance.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }
}
