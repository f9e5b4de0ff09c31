/*
 * Holds the result of grabbing a red envelope: this user's share, the envelope text and the grab
 * record. Nothing here assigns the fields, so a missing key leaves coins at 0 and text and list
 * null.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of room/v1/grabVoicePartyRedEnvelope, family/v1/grabRedEnvelope.
 */
public class GrabRedEnvelopesResponse {
    /**
     * Coins this user got, 0 when none were left
     */
    private int coins;
    /**
     * The envelope's text
     */
    private String text;
    /**
     * Who grabbed the envelope so far
     */
    private List<Record> list;

    public int getCoins() {
        return coins;
    }

    public String getText() {
        return text;
    }

    public List<Record> getList() {
        return list;
    }

    /**
     * One entry of the grab record: a nickname and the coins that user took.
     */
    public static class Record {
        private String nickname;
        private int coins;

        public String getNickname() {
            return nickname;
        }

        public int getCoins() {
            return coins;
        }
    }
}
