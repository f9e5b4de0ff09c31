/*
 * Stand-in for FaceUnity's OnFUControlListener: what the beauty control panel drives (the
 * renderer). The app only passes it from the renderer to the panel.
 */
package com.faceunity;

/**
 * Declares no methods, unlike FaceUnity's listener, which the panel calls with each chosen
 * setting.
 */
public interface OnFUControlListener {
}
