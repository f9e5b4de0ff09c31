// Stand-in for the SVGA player: SVGAVideoEntity. It holds the name of the
// asset it was asked for; nothing is parsed.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final String source;

    SVGAVideoEntity(String source) {
        this.source = source;
    }
}
