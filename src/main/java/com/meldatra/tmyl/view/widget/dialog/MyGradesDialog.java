package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.emums.MyGradesShowType;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The my grades dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class MyGradesDialog extends PlainBottomDialog {
    private MyGradesShowType myGradesShowType;
    private String roomId;
    private int level;
    private String userId;
    private String operaType;

    public void setData(MyGradesShowType myGradesShowType, String roomId, int level, String userId, String operaType) {
        this.myGradesShowType = myGradesShowType;
        this.roomId = roomId;
        this.level = level;
        this.userId = userId;
        this.operaType = operaType;
    }
}
