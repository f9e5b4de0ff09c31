/*
 * Lists the current room's mic applicants and acts on a tapped row. load asks the server for the
 * apply list, using the room id held by RoomManager. The base RoomUsersDialog shows the rows and
 * routes a tap to onUserClick. What a tap does depends on who is looking: an owner or manager gets
 * the user-control dialog, and an applicant tapping their own row with lookMine set withdraws the
 * application. In every case the dialog then closes.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.text.TextUtils;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.response.ApplyListResponse;
import com.meldatra.tmyl.bean.response.SPUser;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.widget.dialog.base.RoomUsersDialog;

import io.reactivex.Observable;

/**
 * The users who applied for a mic of the current room (room/v1/apply/list). The owner or a
 * manager taps one to control that user (bring up, card, kick); with "lookMine" an applicant taps
 * their own row to withdraw the application.
 */
public class RoomOnWheatApplyV2Dialog extends RoomUsersDialog<ApplyListResponse> {

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.room_mic_applies);
    }

    @Override
    protected Observable<ApiResult<ApplyListResponse>> load() {
        return SapiProvider.getSapi().applyList(new RoomRequest(RoomManager.getInstance().getRoomInfo2().getId()));
    }

    @Override
    protected void onUserClick(SPUser user) {
        // Boolean.TRUE.equals treats a missing or null "lookMine" argument as false instead of
        // failing on unboxing.
        boolean lookMine = Boolean.TRUE.equals(getArguments().getSerializable("lookMine"));
        if (RoomManager.getInstance().isOwnerOrManager()) {
            DialogHolder.getDialog().showRoomUserListControlDialog(getParentFragmentManager(), user.getId(),
                    (Gender) getArguments().getSerializable("gender"), null, 0);
        } else if (lookMine && TextUtils.equals(user.getId(), UserSession.getInstance().getUserInfo().getId())) {
            RoomManager.getInstance().applyOrCancelMic(null, null, false, null);
        }
        dismissAllowingStateLoss();
    }
}
