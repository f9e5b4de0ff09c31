/*
 * Read-only rectangle, a position plus a size, for one user's video tile on the mixed stream
 * canvas; StreamConfig holds a list of these.
 */
package com.meldatra.tmyl.bean.other;

/**
 * Where one user's video sits on the mixed stream canvas.
 */
public class CanvasUser {
    /**
     * X.
     */
    private int x;

    /**
     * Y.
     */
    private int y;

    /**
     * Width.
     */
    private int width;

    /**
     * Height.
     */
    private int height;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
