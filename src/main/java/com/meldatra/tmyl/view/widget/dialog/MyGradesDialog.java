/*
 * A PlainBottomDialog titled my grades that shows the level passed to setData as LV followed by
 * the number, so 7 gives LV7; both buttons only dismiss. setData must come before the view is
 * created, or the level shows as LV0.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MyGradesShowType;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * A user's party level, shown as its tag reads ("LV" and the number); both buttons close it.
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.screen_my_grades), null, null, v -> dismiss(), v -> dismiss(), "LV" + level);
    }
}
