/*
 * Describes one toolkit entry: a RoomToolType, a label and an int icon resource, all with setters
 * so entries can be built in code.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.RoomToolType;

/**
 * Tool of the room toolkit.
 */
public class RoomToolkBean {
    /**
     * Tool
     */
    private RoomToolType type;

    /**
     * Label
     */
    private String title;

    /**
     * Icon resource
     */
    private int res;

    public RoomToolType getType() {
        return type;
    }

    public void setType(RoomToolType type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Zero when never set, which is not a usable resource id on Android.
     */
    public int getRes() {
        return res;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
