/*
 * Stubs out the SVGA player's pause, step and repeat callbacks, leaving other SVGACallback methods
 * to subclasses.
 */
package com.meldatra.tmyl.callback;

import com.opensource.svgaplayer.SVGACallback;

public abstract class AbstractSvgaListener implements SVGACallback {
    @Override
    public void onPause() {
    }

    @Override
    public void onStep(int i, double v) {

    }

    @Override
    public void onRepeat() {
    }
}
