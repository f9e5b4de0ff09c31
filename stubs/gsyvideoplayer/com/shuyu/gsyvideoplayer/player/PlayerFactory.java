// Stand-in for GSYVideoPlayer: PlayerFactory (com.shuyu.gsyvideoplayer.player); remembers which player
// manager class the players are to use.
package com.shuyu.gsyvideoplayer.player;

import com.shuyu.gsyvideoplayer.e.d_2;

public class PlayerFactory {
    private static Class<? extends d_2> playManager = d_2.class;

    /**
     * Only stored; the library creates its player manager from this class.
     */
    public static void setPlayManager(Class<? extends d_2> manager) {
        playManager = manager;
    }
}
