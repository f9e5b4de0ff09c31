/*
 * Activity that stays up as a prompt until location services are on and fine location permission
 * is granted. Its button sends the user to location settings first, then to the permission screen.
 * Each later resume re-reads both states and finishes the activity once both hold. ActivityStack
 * is disabled in initView and re-enabled in realOnDestroy, so the two calls bracket this screen's
 * life.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import butterknife.OnClick;

import com.hjq.permissions.XXPermissions;
import com.comm.lib.app.ActivityStack;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.helper.LocationUtils;

public class LocRequireDialog extends BaseActivity {

  private boolean hasResumed;
  private boolean locationEnabled;
  private boolean permissionGranted;

  @Override
  public void initView(Bundle savedInstanceState) {
    //除 Android O 外强制竖屏
    if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // Touches outside the window do not finish this activity.
    setFinishOnTouchOutside(false);
    refreshPermissionState();
    ActivityStack.getInstance().setEnabled(false);
  }

  @Override
  protected void realOnDestroy() {
    super.realOnDestroy();
    ActivityStack.getInstance().setEnabled(true);
  }

  @OnClick(R.id.locrequire_open)
  public void onClick(){
    if(!locationEnabled){
      LocationUtils.openLocationSettings(getActivity());
    }else if(!permissionGranted){
      XXPermissions.startPermissionActivity(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The first resume comes right after initView, which has just read both states, so the
    // re-check runs only on a return, for example from settings or the permission screen.
    if(hasResumed){
      refreshPermissionState();
      if(locationEnabled && permissionGranted){
        finish();
      }
    }
    hasResumed = true;
  }

  private void refreshPermissionState(){
    locationEnabled = LocationUtils.isLocationEnabled(getActivity());
    permissionGranted = XXPermissions.isGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_locrequire;
  }

  @Override
  public void initData() {

  }
}
