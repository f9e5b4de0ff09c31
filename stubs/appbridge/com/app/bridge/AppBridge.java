/*
 * Stand-in for com.app.bridge.AppBridge, the interface a separate module (not served) uses to ask
 * the app about rooms and calls and to have it act; the app implements it (CallRoomBridge).
 */
package com.app.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public interface AppBridge {
    boolean isInRoom();

    boolean isInVideoRoom();

    boolean isInCall();

    boolean isCallConnected();

    boolean isCallVisible();

    String getGlobalUiVersion();

    String getGenderName();

    void leaveRoomAndReset();

    Activity currentActivity();

    void openFamilyDetail(Context ctx, String familyId);

    void postStartCallEvent();

    boolean isCallBusy();

    boolean isCallLocked();

    void showActionSheet(Activity ctx, String title, View.OnClickListener cb);

    void requestPermissions(Activity ctx, boolean audio, boolean cont);
}
