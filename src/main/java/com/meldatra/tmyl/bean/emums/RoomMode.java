/*
 * Ties each room mode to a RoomType and derives two behaviours from the mode: whether entering the
 * room joins the RTC channel at once, and whether speaking volume is tracked.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Room modes, each a video or a voice room.
 */
public enum RoomMode {
    LIVE_1P(RoomType.VIDEO),
    OPEN_3P(RoomType.VIDEO),
    LOCK_3P(RoomType.VIDEO),
    CHAT_7P(RoomType.VIDEO),
    CHAT_9P(RoomType.VOICE),
    CHAT_VOICE_8P(RoomType.VOICE),
    KTV(RoomType.VOICE),
    AUCTION(RoomType.VOICE),
    BECKONING(RoomType.VOICE);

    /**
     * Video or voice.
     */
    private RoomType type;

    RoomMode(RoomType type) {
        this.type = type;
    }

    public RoomType getType() {
        return type;
    }

    /**
     * True when entering the room joins the RTC channel at once; a locked 3-person room joins
     * it later.
     */
    public boolean joinRoomDirect() {
        // Only LOCK_3P returns false; the other eight modes, video and voice alike, join at once.
        return this != LOCK_3P;
    }

    /**
     * True for voice rooms, whose seats show who is speaking from the RTC volume callback.
     */
    public boolean isEnableVolumeCallback() {
        // Follows the mode's type, so CHAT_9P, CHAT_VOICE_8P, KTV, AUCTION and BECKONING return
        // true, and the four video modes return false.
        return type == RoomType.VOICE;
    }
}
