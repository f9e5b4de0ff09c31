// Stand-in for GSYVideoPlayer: the player manager chosen at start-up, under its shrunk name e.d_2.
package com.shuyu.gsyvideoplayer.e;

public class d_2 {
}
