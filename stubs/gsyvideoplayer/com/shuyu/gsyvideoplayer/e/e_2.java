// Stand-in for GSYVideoPlayer: PlayerFactory under its shrunk name e.e_2; remembers which player
// manager class the players are to use.
package com.shuyu.gsyvideoplayer.e;

public class e_2 {
    private static Class<? extends d_2> playManager = d_2.class;

    /** setPlayManager */
    public static void am(Class<? extends d_2> manager) {
        playManager = manager;
    }
}
