// Stand-in for RongCloud CallKit's RongCallKit: starts a 1-to-1 call through RongCallClient and opens the
// call screen that the app registers for the single-call action (the app's listener follows the call).
package io.rong.callkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;

public class RongCallKit {
    public static void startSingleCall(Context context, String callId, String targetId, RongCallCommon.CallMediaType mediaType, String extra) {
        RongCallClient.getInstance().startCall(callId, targetId, mediaType);
        if (RongCallClient.getInstance().getCallSession() == null) return;
        Intent intent = new Intent(mediaType == RongCallCommon.CallMediaType.AUDIO
                ? "io.rong.intent.action.voip.SINGLEAUDIO" : "io.rong.intent.action.voip.SINGLEVIDEO");
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
