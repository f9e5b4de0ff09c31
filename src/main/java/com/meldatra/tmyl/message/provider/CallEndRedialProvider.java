/*
 * Handles a tap on an ended-call item in chat by starting a new one-to-one call to the same
 * conversation partner. Before redialing, `call` checks several conditions in order and stops at
 * the first that matches, each time returning true. It stops if the call was accepted on another
 * device, if a call is already active, or if there is no network. Only after all three checks pass
 * does it hand off to `CallManager`. `selfGender` gives the base provider the logged-in user's
 * gender name.
 */
package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.widget.Toast;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.UserSession;

import io.rong.callkit.CallEndMessageItemProvider;
import io.rong.callkit.util.CallKitUtils;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.model.UiMessage;

public class CallEndRedialProvider extends CallEndMessageItemProvider {

    @Override
    protected boolean call(Context context, CallSTerminateMessage message, UiMessage uiMessage) {
        // A call that ended because another device accepted it is not redialed.
        if (message.getReason() == RongCallCommon.CallDisconnectedReason.OTHER_DEVICE_HAD_ACCEPTED) {
            return true;
        } else {
            RongCallSession callSession = RongCallClient.getInstance().getCallSession();
            // An existing session with a positive active time means a call is already running. The
            // toast's wording follows that session's media type, not the ended call's.
            if (callSession != null && callSession.getActiveTime() > 0L) {
                Toast.makeText(context,  callSession.getMediaType() == RongCallCommon.CallMediaType.AUDIO
                                ? context.getString(R.string.rc_voip_call_audio_start_fail)
                                : context.getString(R.string.rc_voip_call_video_start_fail),
                        Toast.LENGTH_SHORT).show();
                return true;
            }
            if (!CallKitUtils.isNetworkAvailable(context)) {
                Toast.makeText(context, context.getString(R.string.rc_voip_call_network_error), Toast.LENGTH_SHORT).show();
                return true;
            }
            // Only a VIDEO media type maps to a video call; any other type, including null,
            // redials as a voice call.
            CallType callType = message.getMediaType() == RongCallCommon.CallMediaType.VIDEO ? CallType.VIDEO_CALL : CallType.VOICE_CALL;
            CallManager.getInstance().startSingleCall(context, uiMessage.getTargetId(), callType, CallSource.CHAT, false);
            return true;
        }
    }

    @Override
    protected String selfGender() {
        // Returns the gender enum's name only when a user is logged in and has a gender. Otherwise
        // it returns an empty string.
        if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getUserInfo().getGender() != null) {
            return UserSession.getInstance().getUserInfo().getGender().name();
        } else {
            return "";
        }
    }
}
