/*
 * Checks that call messages keep their values from bytes to object and back. A hangup is parsed
 * from server JSON, re-encoded and parsed again, and a lost-call record keeps its media type.
 * HangUpReason is also checked as it maps the call library's disconnect codes. Each test stands
 * alone.
 */
package com.meldatra.tmyl.message.content.call;

import android.app.Application;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.message.content.CallLostMessage;

import io.rong.calllib.RongCallCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/**
 * Call signalling and call records as the peer receives them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallMessageCodecTest {

    @Test
    public void hangupCarriesItsReasonAndDuration() {
        byte[] json = "{\"callId\":\"c-7\",\"callType\":\"VIDEO_CALL\",\"duration\":0,\"reason\":\"BUSY_LINE\"}".getBytes(StandardCharsets.UTF_8);

        // The hangup is parsed twice, first from JSON and then from the encode output, so the
        // reader and the writer must agree on every field, including a zero duration.
        AgoraCallHangupMessage hangup = new AgoraCallHangupMessage(new AgoraCallHangupMessage(json).encode());

        assertEquals("c-7", hangup.getCallId());
        assertEquals(CallType.VIDEO_CALL, hangup.getCallType());
        assertEquals(0, hangup.getDuration());
        assertEquals(HangUpReason.BUSY_LINE, hangup.getReason());
    }

    @Test
    public void callLostKeepsItsMediaType() {
        // The int argument selects the media type: 1 gives AUDIO and 2 gives VIDEO, and each must
        // survive a full encode and decode.
        assertEquals(RongCallCommon.CallMediaType.AUDIO, new CallLostMessage(new CallLostMessage(1).encode()).getMediaType());
        assertEquals(RongCallCommon.CallMediaType.VIDEO, new CallLostMessage(new CallLostMessage(2).encode()).getMediaType());
    }

    @Test
    public void disconnectCodeMapsToReasonOrUnknown() {
        assertEquals(HangUpReason.REMOTE_HANGUP, HangUpReason.valueOf(RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP.getValue()));
        // A disconnect code with no matching HangUpReason must fall back to UNKNOWN.
        assertEquals(HangUpReason.UNKNOWN, HangUpReason.valueOf(RongCallCommon.CallDisconnectedReason.OTHER_DEVICE_HAD_ACCEPTED.getValue()));
    }
}
