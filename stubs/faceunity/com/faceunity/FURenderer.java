/*
 * Stand-in for FaceUnity's beauty renderer (com.faceunity.FURenderer). The real one runs the
 * native "nama" library on GL textures; nothing of that runs here. This one keeps its settings,
 * surface and camera state and passes frames through unchanged: a texture comes back as it went
 * in, a byte-array frame yields no texture (0). No face tracking is reported.
 */
package com.faceunity;

import android.content.Context;

public class FURenderer implements OnFUControlListener {
    private static String assetsPath;

    private final int inputImageOrientation;
    private final int inputTextureType;
    private final OnTrackingStatusChangedListener trackingStatusListener;
    private final OnSystemErrorListener systemErrorListener;
    private boolean surfaceCreated;
    private int cameraType;
    private int cameraId;

    private FURenderer(Builder builder) {
        inputImageOrientation = builder.inputImageOrientation;
        inputTextureType = builder.inputTextureType;
        trackingStatusListener = builder.trackingStatusListener;
        systemErrorListener = builder.systemErrorListener;
    }

    /** Remembers where the SDK's assets (bundles and licence) were unpacked. */
    public static void initFURenderer(Context context, String path) {
        // Only stores the path; the real call loads the native library and checks the licence, so
        // no licence failure can occur here.
        assetsPath = path;
    }

    public void onSurfaceCreated() {
        // Only sets a flag, where the real renderer loads its effect bundles; neither listener
        // from the Builder is ever called.
        surfaceCreated = true;
    }

    public void onSurfaceDestroyed() {
        surfaceCreated = false;
    }

    public void onCameraChange(int cameraType, int cameraId) {
        this.cameraType = cameraType;
        this.cameraId = cameraId;
    }

    public int onDrawFrame(byte[] img, int w, int h) {
        return 0;
    }

    public int onDrawFrame(int texId, int w, int h) {
        return texId;
    }

    public interface OnTrackingStatusChangedListener {
        void onTrackingStatusChanged(int status);

        void onFaceTrackingStatus(int faceStatus);
    }

    public interface OnSystemErrorListener {
        void onSystemError(String error);
    }

    public static class Builder {
        private final Context context;
        private int inputImageOrientation;
        private int inputTextureType;
        private OnTrackingStatusChangedListener trackingStatusListener;
        private OnSystemErrorListener systemErrorListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder inputImageOrientation(int orientation) {
            inputImageOrientation = orientation;
            return this;
        }

        public Builder inputTextureType(int type) {
            inputTextureType = type;
            return this;
        }

        public Builder setOnTrackingStatusChangedListener(OnTrackingStatusChangedListener listener) {
            trackingStatusListener = listener;
            return this;
        }

        public Builder setOnSystemErrorListener(OnSystemErrorListener listener) {
            systemErrorListener = listener;
            return this;
        }

        public FURenderer build() {
            return new FURenderer(this);
        }
    }
}
