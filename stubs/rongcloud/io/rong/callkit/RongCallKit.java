// Stand-in for RongCloud CallKit's RongCallKit: starts a 1-to-1 call through RongCallClient (no call screen
// of its own: the app's listener follows the call).
package io.rong.callkit;

import android.content.Context;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;

public class RongCallKit {
    public static void startSingleCall(Context context, String callId, String targetId, RongCallCommon.CallMediaType mediaType, String extra) {
        RongCallClient.getInstance().startCall(callId, targetId, mediaType);
    }
}
