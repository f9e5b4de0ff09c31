// Stand-in for EasyPhotos: ImageEngine, the image loader the app hands to the album (GlideEngine).
package com.huantansheng.easyphotos.engine;

/**
 * Declares none of the real interface's image-loading methods.
 */
public interface ImageEngine {
}
