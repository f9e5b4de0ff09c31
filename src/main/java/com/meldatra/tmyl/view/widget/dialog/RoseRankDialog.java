package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The rose rank dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class RoseRankDialog extends PlainBottomDialog {
    private String month;
    private String day;
    private String week;

    public void setData(String month, String day, String week) {
        this.month = month;
        this.day = day;
        this.week = week;
    }
}
