/*
 * Click handler for the call button on a received missed-call message; CallLostItemProvider
 * creates one on each bind. It holds the message it was built for and, on click, starts a
 * one-to-one call to the conversation target with the same media kind from a chat source.
 */
package com.meldatra.tmyl.message.provider;

import android.view.View;

import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.message.content.CallLostMessage;

import io.rong.calllib.RongCallCommon;
import io.rong.imkit.model.UiMessage;

class CallLostClickListener implements View.OnClickListener {

    final CallLostItemProvider provider;
    final UiMessage uiMessage;
    final CallLostMessage callLostMessage;

    CallLostClickListener(CallLostItemProvider provider, UiMessage uiMessage, CallLostMessage callLostMessage) {
        this.provider = provider;
        this.uiMessage = uiMessage;
        this.callLostMessage = callLostMessage;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // AUDIO maps to a voice call; any other media type, including VIDEO, maps to a video call.
        CallManager.getInstance().startSingleCall(v.getContext(), uiMessage.getTargetId(),
                callLostMessage.getMediaType() == RongCallCommon.CallMediaType.AUDIO ? CallType.VOICE_CALL : CallType.VIDEO_CALL, CallSource.CHAT, false);
    }
}
