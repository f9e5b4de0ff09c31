/*
 * Checks that room message content types rebuild the same values from bytes. A red-envelope
 * message is encoded and read back, a room-info change is parsed from a partial JSON object, and a
 * system notice is read from plain text and then from its own encoding. Each test builds its own
 * bytes and reads results through getters, so no state passes between tests. Robolectric supplies
 * the Android runtime the message classes run on.
 */
package com.meldatra.tmyl.message.content;

import android.app.Application;
import com.meldatra.tmyl.bean.emums.RedEnvelopeType;
import com.meldatra.tmyl.bean.emums.RoomMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Room messages as the room receives them: through encode and the byte[] constructor, or from the
 * server's JSON.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomMessageCodecTest {

    @Test
    public void redEnvelopeSurvivesEncodeAndDecode() {
        // Every field set here is asserted after the round trip, so a field that either encode or
        // the byte[] constructor leaves out shows up as a mismatch.
        RedEnvelopeMsg sent = new RedEnvelopeMsg();
        sent.setRedEnvelopeId("re-1");
        sent.setRoomId("room-9");
        sent.setTitle("恭喜发财");
        sent.setCoins(88);
        sent.setSeconds(30);
        sent.setRedEnvelopeType(RedEnvelopeType.VOICE_PARTY);
        sent.setRedEnvelopeTime(1700000000000L);
        sent.setRedEnvelopeUser("u-1");

        // The output of encode goes straight into the byte[] constructor, the same path a
        // receiving room takes.
        RedEnvelopeMsg received = new RedEnvelopeMsg(sent.encode());

        assertEquals("re-1", received.getRedEnvelopeId());
        assertEquals("room-9", received.getRoomId());
        assertEquals("恭喜发财", received.getTitle());
        assertEquals(88, received.getCoins());
        assertEquals(30, received.getSeconds());
        assertEquals(RedEnvelopeType.VOICE_PARTY, received.getRedEnvelopeType());
        assertEquals(1700000000000L, received.getRedEnvelopeTime());
        assertEquals("u-1", received.getRedEnvelopeUser());
    }

    @Test
    public void roomInfoChangeLeavesAbsentFieldsNull() {
        // Only mode and roomNotice are present, and mode is sent as the enum constant's name.
        byte[] json = "{\"mode\":\"KTV\",\"roomNotice\":\"欢迎\"}".getBytes(StandardCharsets.UTF_8);

        RoomInfoChangedMessage message = new RoomInfoChangedMessage(json);

        assertEquals(RoomMode.KTV, message.getMode());
        assertEquals("欢迎", message.getRoomNotice());
        // Fields missing from the JSON must come back null, not filled with a default.
        assertNull(message.getNotice());
        assertNull(message.getJoinMikePrice());
        assertNull(message.getStreamConfig());
    }

    @Test
    public void systemNoticeReadsItsJsonOrABareNoticeText() {
        // The bare text is not JSON, and the constructor is expected to take all of it as the
        // content.
        byte[] bare = "屏幕已被清空".getBytes(StandardCharsets.UTF_8);
        assertEquals("屏幕已被清空", new RoomSystemNoticeMessage(bare).getContent());

        // Encoding a message built from bare text must give bytes that the constructor reads back
        // to the same content.
        RoomSystemNoticeMessage again = new RoomSystemNoticeMessage(new RoomSystemNoticeMessage(bare).encode());
        assertEquals("屏幕已被清空", again.getContent());
    }
}
