/*
 * Path, play state and volume of a room music track. Only path has a getter here; status and volum
 * have setters but no getters.
 */
package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * A song of the room music player.
 */
public class Song implements Serializable {
    /**
     * Local file path.
     */
    private String path;

    /**
     * 1 playing, 0 paused.
     */
    private int status;

    /**
     * Mixing volume, 0-100.
     */
    private int volum;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVolum(int volum) {
        this.volum = volum;
    }
}
