/*
 * Lists the users present in a room so that one can be invited to a seat. Callers hand over the
 * room id through setData and the seat through setSeat before the base RoomUsersDialog calls load,
 * which queries that room's member list with the IN_ROOM tab. A tapped user gets a mic INVITE
 * command for the stored seat, a toast confirms it, and the dialog closes.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MemberTab;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.request.MemberListRequest;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.bean.response.SPUser;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.widget.dialog.base.RoomUsersDialog;

import io.reactivex.Observable;

/**
 * The users now in the room (room/v1/memberList, tab IN_ROOM), for the owner to invite one up to
 * the seat it was opened for.
 */
public class RoomOnlineUserDialog extends RoomUsersDialog<MemberListResponse> {
    private String rid;
    private int onlineCount;
    private Integer seat;

    public void setData(String rid, int onlineCount) {
        this.rid = rid;
        this.onlineCount = onlineCount;
    }

    public void setSeat(Integer seat) {
        this.seat = seat;
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.invite_mic_up);
    }

    @Override
    protected Observable<ApiResult<MemberListResponse>> load() {
        MemberListRequest request = new MemberListRequest();
        // rid must be set by setData before load runs, or the request goes out with whatever rid
        // holds.
        request.setRoomId(rid);
        request.setTab(MemberTab.IN_ROOM);
        return SapiProvider.getSapi().getMemberList(request);
    }

    @Override
    protected void onUserClick(SPUser user) {
        RoomManager.getInstance().controlMic(null, seat, user.getId(), MicCmd.INVITE, null);
        // The toast is shown at once, without waiting on any result from controlMic.
        DialogHolder.getToaster().showToast(getContext(), R.string.room_invited);
        dismissAllowingStateLoss();
    }
}
