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

    public Game getBeckoning() {
        return beckoning;
    }

    public static class Game {
        /**
         * Step the game is at
         */
        private RoomGameStep gameStep;

        public RoomGameStep getGameStep() {
            return gameStep;
        }
    }
}
