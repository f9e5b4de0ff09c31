/*
 * Declares one handler for each kind of room event: typed custom message contents, room state
 * changes such as closing, muting, kicking and reset, loaded room info, Agora speaker volume
 * reports and raw IM messages. Implementers must supply every method, since the interface has no
 * defaults.
 */
package com.meldatra.tmyl.callback;

import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.message.content.AngelEffectMsg;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;
import com.meldatra.tmyl.message.content.RoomBeAngelMessage;
import com.meldatra.tmyl.message.content.RoomBecomeGuardMessage;
import com.meldatra.tmyl.message.content.RoomGameAnimationMsg;
import com.meldatra.tmyl.message.content.RoomGameWindowChangeMsg;
import com.meldatra.tmyl.message.content.RoomInfoChangedMessage;
import com.meldatra.tmyl.message.content.RoomKtvChangeSongMessage;
import com.meldatra.tmyl.message.content.RoomLuckRedPacketMessage;
import com.meldatra.tmyl.message.content.RoomMemberCountInfoMessage;
import com.meldatra.tmyl.message.content.RoomMicPositionControlMessage;

import io.agora.rtc.IRtcEngineEventHandler;
import io.rong.imlib.model.Message;

public interface RoomMessageListener {
    void onAngelEffect(AngelEffectMsg msg);

    void onRedEnvelope(RedEnvelopeMsg msg);

    void onBeAngel(RoomBeAngelMessage msg);

    void onBecomeGuard(RoomBecomeGuardMessage msg);

    void onGameAnimation(RoomGameAnimationMsg msg);

    void onGameWindowChange(RoomGameWindowChangeMsg msg);

    void onRoomInfoChanged(RoomInfoChangedMessage msg);

    /**
     * This onMessage overload is chosen by argument type, so a RoomKtvChangeSongMessage comes here
     * rather than to onMessage(Message, String).
     */
    void onMessage(RoomKtvChangeSongMessage msg);

    void onLuckRedPacket(RoomLuckRedPacketMessage msg);

    void onMemberCountInfo(RoomMemberCountInfoMessage msg);

    void onMicPositionControl(RoomMicPositionControlMessage msg);

    /**
     * Takes a raw IM Message together with a separate string code.
     */
    void onMessage(Message message, String code);

    void onRoomClosed();

    void onRoomMuted();

    void onRoomUnmuted();

    void onRoomKicked();

    void onRoomReset();

    void onRoomInfoLoaded(RoomInfoResponse response);

    /**
     * speakers holds per-speaker volume entries from the Agora engine, and totalVolume is the
     * mixed level from the same report.
     */
    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers,
                                 int totalVolume);

    /**
     * A second raw-message entry point, taking the Message alone with no code.
     */
    void onMessageEvent(Message msg);
}
