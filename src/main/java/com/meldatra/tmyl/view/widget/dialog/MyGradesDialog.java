package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MyGradesShowType;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The my grades dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class MyGradesDialog extends BaseBottomDialog {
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
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, null, null, null, v -> {
            dismiss();
        }, v -> {
            dismiss();
        });
    }
}
