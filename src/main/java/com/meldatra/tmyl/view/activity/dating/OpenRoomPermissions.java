/*
 * Gates OpenRoomActivity's view setup on camera and microphone access: checkPermissionsAndInit
 * either calls initViewWithPermission at once or requests both permissions, and
 * handlePermissionResult, fed from onRequestPermissionsResult, finishes the flow. Request code 8
 * ties the request to its result.
 */
package com.meldatra.tmyl.view.activity.dating;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class OpenRoomPermissions {
  private static final String[] CAMERA_PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  static void checkPermissionsAndInit(OpenRoomActivity activity) {
    if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
      activity.initViewWithPermission();
      return;
    }

    ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 8);
  }

  static void handlePermissionResult(OpenRoomActivity activity, int requestCode, int[] grantResults) {
    if (requestCode != 8) {
      return;
    }

    // All granted continues setup; on denial, settings are offered when no rationale should be
    // shown, otherwise the denied path runs.
    if (PermissionUtils.verifyPermissions(grantResults)) {
      activity.initViewWithPermission();
      return;
    }

    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
      activity.showPermissionSettings();
    } else {
      activity.onPermissionDenied();
    }
  }
}
