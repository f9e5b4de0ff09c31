/*
 * Records which camera facings the device has, as found by CameraUtils.detectCameraFacing, and
 * holds the facing in use. The availability flags are fixed at construction, and only the chosen
 * facing changes afterwards.
 */
package com.meldatra.tmyl.utils;

import android.hardware.Camera;

/**
 * Which cameras the device has, and the one chosen (Camera.CameraInfo.CAMERA_FACING_BACK or
 * CAMERA_FACING_FRONT).
 */
public class CameraFacing {
    private final boolean hasFront;
    private final boolean hasBack;
    private int cameraFacing;

    public CameraFacing(boolean hasFront, boolean hasBack) {
        this.hasFront = hasFront;
        this.hasBack = hasBack;
        // Computed once here. Because the flags never change, later calls to
        // getSupportCameraFacing2 return the same value.
        this.cameraFacing = getSupportCameraFacing2();
    }

    /**
     * The facing to start with: front when there is one, else back, else -1 (no camera).
     */
    public int getSupportCameraFacing2() {
        if (hasFront) {
            return Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
        if (hasBack) {
            return Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        return -1;
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    public void setCameraFacing(int cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    public boolean hasBothCameras() {
        return hasFront && hasBack;
    }
}
