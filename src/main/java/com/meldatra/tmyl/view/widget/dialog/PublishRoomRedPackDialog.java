/*
 * Reuses the family publish form and changes only where its requests go. Both the config request
 * and the send request are keyed by the id of the room RoomManager currently holds, and that id is
 * read at call time. The envelope type is not part of the room send.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RedEnvelopesConfigRequest;
import com.meldatra.tmyl.bean.request.SendVoicePartyRedEnvelopesRequest;
import com.meldatra.tmyl.bean.response.RedEnvelopesConfigResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.helper.SapiProvider;

import io.reactivex.Observable;

/**
 * Publishes a red envelope in the current voice party room: the room's envelope config and the
 * room's send, otherwise as the family's publish dialog.
 */
public class PublishRoomRedPackDialog extends PublishRedpkgDialog {

    @Override
    protected Observable<ApiResult<RedEnvelopesConfigResponse>> config() {
        return SapiProvider.getSapi().getVoiceRedEnvelopesConfig(new RedEnvelopesConfigRequest(RoomManager.getInstance().getRoomInfo2().getId()));
    }

    @Override
    protected Observable<ApiResult<Object>> send(int amount, int num) {
        // The room id is read again when send is pressed, so the request follows whichever room is
        // held at that moment.
        return SapiProvider.getSapi().sendVoicePartyRedEnvelopes(new SendVoicePartyRedEnvelopesRequest(RoomManager.getInstance().getRoomInfo2().getId(), amount, num));
    }
}
