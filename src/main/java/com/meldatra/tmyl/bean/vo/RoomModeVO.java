package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.RoomMode;

import java.io.Serializable;

/**
 * A room mode the user may open.
 */
public class RoomModeVO implements Serializable {
    /**
     * Mode.
     */
    private RoomMode mode;

    /**
     * Whether it is selected on the open room page.
     */
    private boolean selected;

    public RoomMode getMode() {
        return mode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
