/*
 * Reads two canned text values from the configuration store. The voice-room greeting is returned
 * only while the user is in a room and is null otherwise. Either value is also null when its key
 * is missing.
 */
package com.meldatra.tmyl.comm.helper;

import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DatabaseManager;

public class RoomWordsHelper {
    public static String getVoiceRoomHiWords() {
        if (!RoomManager.getInstance().isInRoom()) {
            return null;
        }
        return DatabaseManager.getInstance().getConfigDao().getConfigValue("voiceRoomHiWords");
    }

    public static String getQuickReplyWords() {
        return DatabaseManager.getInstance().getConfigDao().getConfigValue("quickReplyWords");
    }
}
