// Stand-in for the SVGA player: SVGAVideoEntity under its shrunk name j. It holds the name of the
// asset it was asked for; nothing is parsed.
package com.opensource.svgaplayer;

public class j {
    final String source;

    j(String source) {
        this.source = source;
    }
}
