/*
 * Answers the AppBridge interface by delegating to the app's singletons: RoomManager, CallManager,
 * UserSession, RegConfigManager, ActivityStack and DialogHolder. Most methods are one-line queries
 * of room, call or session state. The rest start screens, post events or show dialogs on the
 * current activity.
 */
package com.meldatra.tmyl.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.app.bridge.AppBridge;
import com.comm.lib.app.ActivityStack;
import com.comm.lib.bus.EventBus;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.rxbus.StartCallEvent;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.RegConfigManager;
import com.meldatra.tmyl.comm.ActivityRegistry;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.PermissionHelper;
import com.meldatra.tmyl.view.activity.dating.LiveRoomActivity;
import com.meldatra.tmyl.view.activity.family.FamilyDetailActivity;

/** Implements AppBridge with the app's call, room and session managers. */
public class CallRoomBridge implements AppBridge {

    @Override
    public boolean isInRoom() {
        // The user counts as in a room if the manager reports it or if a LiveRoomActivity is still
        // on the stack, even after the manager has left.
        return RoomManager.getInstance().isInRoom()
                || ActivityStack.getInstance().contains(LiveRoomActivity.class);
    }

    @Override
    public boolean isInVideoRoom() {
        // Being in a video room is answered by whether the user is on the mic.
        return RoomManager.getInstance().isOnMic();
    }

    @Override
    public boolean isInCall() {
        return CallManager.getInstance().isInCall();
    }

    @Override
    public boolean isCallConnected() {
        return CallManager.getInstance().isCallSessionActive();
    }

    @Override
    public boolean isCallVisible() {
        return CallManager.getInstance().isCallUiShowing();
    }

    @Override
    public String getGlobalUiVersion() {
        // Returns the enum constant's name, so callers compare against those names.
        return RegConfigManager.getInstance().getGlobalUIVersion().name();
    }

    @Override
    public String getGenderName() {
        // Returns null both when logged out and when the user has no gender set.
        if (UserSession.getInstance().isLoggedIn()) {
            Gender gender = UserSession.getInstance().getUserInfo().getGender();
            return gender != null ? gender.name() : null;
        }
        return null;
    }

    @Override
    public void leaveRoomAndReset() {
        // The room is left first, passing null for both arguments, and then the live room screen
        // is closed.
        RoomManager.getInstance().leaveRoom(null, null);
        RoomManager.getInstance().closeLiveRoomActivity();
    }

    @Override
    public Activity currentActivity() {
        return ActivityStack.getInstance().currentActivity();
    }

    @Override
    public void openFamilyDetail(Context ctx, String familyId) {
        // An empty or null family id is ignored and nothing is opened.
        if (!TextUtils.isEmpty(familyId)) {
            FamilyDetailActivity.start(ctx, familyId, null);
        }
    }

    @Override
    public void postStartCallEvent() {
        // The event carries no data, so subscribers must read call details from elsewhere.
        EventBus.post(new StartCallEvent());
    }

    @Override
    public boolean isCallBusy() {
        return CallManager.getInstance().isFrontCamera();
    }

    @Override
    public boolean isCallLocked() {
        return CallManager.getInstance().isTargetCameraHidden();
    }

    @Override
    public void showActionSheet(Activity ctx, String title, View.OnClickListener cb) {
        // The title and click callback go straight to the shared dialog holder, shown on the given
        // activity.
        DialogHolder.getDialog().showDialog(ctx, title, cb);
    }

    @Override
    public void requestPermissions(Activity ctx, boolean audio, boolean cont) {
        // The passed activity is not used; the dialog is shown on the current top activity.
        String[] perms = audio ? ActivityRegistry.audioPermissions : ActivityRegistry.cameraPermissions;
        // The audio flag picks the audio permission set; otherwise the camera set is requested,
        // and false is always passed as the last argument.
        PermissionHelper.showPermissionDialog(
                ActivityStack.getInstance().currentActivity(), perms, false);
    }

}
