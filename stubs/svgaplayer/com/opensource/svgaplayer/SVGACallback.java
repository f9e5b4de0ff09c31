// Stand-in for the SVGA player: SVGACallback, the playback callbacks (the members callers override).
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onStep(int frame, double percentage);

    void onRepeat();
}
