/*
 * Holds one float per axis, each with a getter and a setter. The setters overwrite without
 * comparing, so keeping the largest value is the caller's job; for example, setX(0.5f) after
 * setX(2.0f) leaves 0.5f.
 */
package com.meldatra.tmyl.bean.vo;

/**
 * Largest rotation rates seen per axis.
 */
public class Gyroscope {
    /**
     * X.
     */
    private float x;

    /**
     * Y.
     */
    private float y;

    /**
     * Z.
     */
    private float z;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getZ() {
        return z;
    }

    public void setZ(float z) {
        this.z = z;
    }
}
