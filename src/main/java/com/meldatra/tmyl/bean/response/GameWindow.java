/*
 * Shows which games run in a room. Auction and beckoning share the Game type and are each null
 * when not running, while KTV has its own Ktv type.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.RoomGameStep;

/**
 * Games running in a room.
 */
public class GameWindow {
    /**
     * Auction game; null when none
     */
    private Game auction;

    /**
     * Beckoning game; null when none
     */
    private Game beckoning;

    public Game getAuction() {
        return auction;
    }

    /**
     * KTV game; null when none
     */
    private Ktv ktv;

    public Game getBeckoning() {
        return beckoning;
    }

    public Ktv getKtv() {
        return ktv;
    }

    /**
     * Shared by auction and beckoning. Its beckoningId refers to a beckoning round, so for an
     * auction it may stay null.
     */
    public static class Game {
        /**
         * Step the game is at
         */
        private RoomGameStep gameStep;

        /**
         * Id of the beckoning round
         */
        private String beckoningId;

        public RoomGameStep getGameStep() {
            return gameStep;
        }

        public String getBeckoningId() {
            return beckoningId;
        }
    }

    public static class Ktv {
        /**
         * Song being sung
         */
        private PlayItemVO playingSong;

        /**
         * Replaces the playing song, and a null argument clears it.
         */
        public void setPlayingSong(PlayItemVO playingSong) {
            this.playingSong = playingSong;
        }
    }
}
