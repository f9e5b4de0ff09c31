/*
 * Reads the room types from the "data" argument and shows one row per mode through the inherited
 * rows() helper. A tap asks RoomManager to open a room in that mode. Success dismisses, enters the
 * new room and forwards the room to the caller's callback; failure only toasts and leaves the list
 * open for another pick.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.OpenRoomRequestV2;
import com.meldatra.tmyl.bean.response.GetRoomTypesResponseV2;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.vo.RoomModeVO;
import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Picks the mode of a party room to open (the "data" argument, room/v2/getRoomTypes): the picked
 * mode's room is opened and entered, and the caller's callback gets the room.
 */
public class ChoosePartyModeDialog extends PlainListDialog {
    /**
     * Optional raw callback supplied by the caller. It receives the opened RoomInfoResponse after
     * enterRoom has been called.
     */
    private AbstractRequestCallback callback;

    public void setCallback(AbstractRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.party_mode_choose), null, null, v -> dismiss(), v -> dismiss());
        // The argument must hold a GetRoomTypesResponseV2 under "data"; the cast and getList() run
        // without null checks.
        GetRoomTypesResponseV2 types = (GetRoomTypesResponseV2) getArguments().getSerializable("data");
        // Each row has a single column: the mode enum constant's name.
        PlainRowAdapter<RoomModeVO> modes = rows(vo -> new CharSequence[]{vo.getMode().name()});
        modes.setList(types.getList());
        modes.setOnItemClickListener((adapter, v, position) -> open(modes.getItem(position)));
    }

    private void open(RoomModeVO vo) {
        // Captured before the request so the callbacks still have an activity for entering the
        // room or toasting after this fragment has been dismissed.
        FragmentActivity activity = getActivity();
        OpenRoomRequestV2 request = new OpenRoomRequestV2();
        request.setMode(vo.getMode());
        // Only the mode is set on the request, and the first argument is passed as null.
        RoomManager.getInstance().openRoomV2(null, request, new AbstractRequestCallback<RoomInfoResponse>() {
            @Override
            public void onSuccess(RoomInfoResponse room) {
                // dismissAllowingStateLoss is used because the response can arrive after the host
                // has saved its state, when a plain dismiss() would throw.
                dismissAllowingStateLoss();
                RoomManager.getInstance().enterRoom(activity, room.getId(), null, false);
                if (callback != null) callback.onSuccess(room);
            }

            @Override
            public void onError(String toastMsg) {
                DialogHolder.getToaster().showToast(activity, toastMsg);
            }
        });
    }
}
