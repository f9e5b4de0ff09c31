/*
 * Stand-in for FaceUnity's BeautyControlView, the beauty settings panel laid out in a screen; it
 * is handed the renderer's control listener.
 */
package com.faceunity.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.faceunity.OnFUControlListener;

/**
 * Builds no controls and never calls the listener, unlike FaceUnity's panel, which lays out its
 * beauty settings and reports each change to it.
 */
public class BeautyControlView extends FrameLayout {
    private OnFUControlListener onFUControlListener;

    public BeautyControlView(Context context) {
        super(context);
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFUControlListener(OnFUControlListener listener) {
        onFUControlListener = listener;
    }
}
