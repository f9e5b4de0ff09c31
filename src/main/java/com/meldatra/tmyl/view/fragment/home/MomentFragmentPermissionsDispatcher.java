/*
 * Gates MomentFragment's reload on fine location: the check-and-request method reloads at once
 * when the permission is held, or asks the system for it. The fragment must hand its permission
 * result back to onRequestPermissionsResult, which then reloads on a grant or picks one of two
 * denial messages.
 */
package com.meldatra.tmyl.view.fragment.home;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

/**
 * In the form PermissionsDispatcher generates for a fragment whose reloadAfterPermission needs
 * ACCESS_FINE_LOCATION, with showLocationDenied on denial and showPermissionDenied on "never ask
 * again".
 */
final class MomentFragmentPermissionsDispatcher {
  /**
   * Request code 0 ties the answer to this request; any other code falls to the default branch and
   * is ignored.
   */
  private static final int REQUEST_RELOADAFTERPERMISSION = 0;

  private static final String[] PERMISSION_RELOADAFTERPERMISSION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private MomentFragmentPermissionsDispatcher() {
  }

  static void reloadAfterPermissionWithPermissionCheck(@NonNull MomentFragment target) {
    // hasSelfPermissions needs every listed permission granted; here the array holds only fine
    // location.
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_RELOADAFTERPERMISSION)) {
      target.reloadAfterPermission();
    } else {
      target.requestPermissions(PERMISSION_RELOADAFTERPERMISSION, REQUEST_RELOADAFTERPERMISSION);
    }
  }

  static void onRequestPermissionsResult(@NonNull MomentFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_RELOADAFTERPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.reloadAfterPermission();
      } else {
        // After a denial, a false rationale flag means the user chose not to be asked again, so
        // the permanent-denial message shows; true means a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_RELOADAFTERPERMISSION)) {
          target.showPermissionDenied();
        } else {
          target.showLocationDenied();
        }
      }
      break;
      default:
      break;
    }
  }
}
