/*
 * Hands back a ready path string, or an error message instead.
 */
package com.meldatra.tmyl.callback;

public interface PathCallback {

    void onPathReady(String path);

    void onPathError(String message);

}
