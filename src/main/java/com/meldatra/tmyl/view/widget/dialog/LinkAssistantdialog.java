/*
 * A RoomUsersDialog listing the users who applied for a mic in the room given to setRoomId,
 * fetched through applyList. Tapping a user puts them on the first empty seat from index 1 onward
 * and closes the dialog. setRoomId must be called before the list loads, because load reads roomId
 * when it builds the request.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.response.ApplyListResponse;
import com.meldatra.tmyl.bean.response.SPUser;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.widget.dialog.base.RoomUsersDialog;

import io.reactivex.Observable;

import java.util.List;

/**
 * The host's link-mic assistant: the users who applied for a mic of the room it is handed
 * (room/v1/apply/list); tapping one links them at once on the first free seat after the host's.
 */
public class LinkAssistantdialog extends RoomUsersDialog<ApplyListResponse> {
    /**
     * Read by load when the request is built; it is null if setRoomId was not called first.
     */
    private String roomId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.link_assistant_title);
    }

    @Override
    protected Observable<ApiResult<ApplyListResponse>> load() {
        return SapiProvider.getSapi().applyList(new RoomRequest(roomId));
    }

    @Override
    protected void onUserClick(SPUser user) {
        List<MicVO> mics = RoomManager.getInstance().getRoomInfo2().getMicList();
        // Seat 0 is skipped, so the search starts at index 1. With seats [host, user, empty,
        // empty], freeSeat becomes 2. The loop stops at the first match because freeSeat is then
        // no longer null, and a null list leaves freeSeat null.
        Integer freeSeat = null;
        for (int i = 1; mics != null && i < mics.size() && freeSeat == null; i++) {
            if (mics.get(i).getUser() == null) {
                freeSeat = i;
            }
        }
        // freeSeat is still null when every seat from 1 on is taken or the list is null; it is
        // passed as it is.
        RoomManager.getInstance().controlMic(null, freeSeat, user.getId(), MicCmd.UP, null);
        dismissAllowingStateLoss();
    }
}
