/*
 * Static helpers for the android.hardware.Camera API. They scan cameras by index for facing and
 * sensor angle, turn the preview upright for the screen rotation, and pick a preview size that
 * matches a view's shape. Each call queries getCameraInfo afresh and caches nothing.
 */
package com.meldatra.tmyl.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

public class CameraUtils {

    /**
     * Looks at every camera of the device and notes whether a front and a back one exist.
     */
    public static CameraFacing detectCameraFacing() {
        boolean hasFront = false;
        boolean hasBack = false;
        // One CameraInfo is reused for every index, because getCameraInfo overwrites its fields on
        // each call.
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                hasFront = true;
            } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                hasBack = true;
            }
        }
        return new CameraFacing(hasFront, hasBack);
    }

    /**
     * The mounting angle of the front camera's sensor (0, 90, 180 or 270); 270 when there is no
     * front camera, the usual angle of one.
     */
    public static int getFrontCameraOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return info.orientation;
            }
        }
        return 270;
    }

    /**
     * Turns the preview upright for the screen's current rotation (the sum from the Camera
     * documentation; the front camera's preview is mirrored).
     */
    public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // Each Surface rotation constant maps to a quarter turn; any other value leaves degrees at
        // 0.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front example: sensor 270 with screen rotation 90 gives (270+90)%360 = 0, then
            // (360-0)%360 = 0. With rotation 0 it gives 270, then 90. The second step undoes the
            // mirroring.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            // Back example: sensor 90 with rotation 0 gives (90-0+360)%360 = 90, and with rotation
            // 90 it gives 0. Adding 360 keeps the value non-negative before the modulo.
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * Picks the supported size whose shape is nearest the view's, the larger one on a tie. Camera
     * sizes are landscape, so in portrait the view's width and height are swapped before
     * comparing.
     */
    public static Camera.Size chooseCameraSize(boolean portrait, int viewWidth, int viewHeight, List<Camera.Size> sizes) {
        // Example: a 1080×1920 view in portrait gives 1920/1080 ≈ 1.78, which exactly matches a
        // 1920×1080 camera size.
        float targetRatio = portrait ? (float) viewHeight / viewWidth : (float) viewWidth / viewHeight;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - targetRatio);
            // The first size is always taken, so best is set for any non-empty list; an empty list
            // returns null.
            if (best == null || diff < bestDiff
                    || (diff == bestDiff && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}
