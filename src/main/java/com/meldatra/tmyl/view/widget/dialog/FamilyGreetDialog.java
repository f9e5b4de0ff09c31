/*
 * Bottom dialog on the plain layout whose only text is family_greet, filled with the operaType
 * string given to setData. Both buttons only dismiss.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Greets the user in a family's group chat the first time: the chat hands the family's id and
 * name, and the dialog welcomes the user to the family by name; its buttons close it.
 */
public class FamilyGreetDialog extends BaseBottomDialog {
    private String data;
    private String operaType;

    /**
     * Call this before the view is created, because onViewCreated reads operaType to build the
     * greeting.
     */
    public void setData(String data, String operaType) {
        this.data = data;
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
        }, getString(R.string.family_greet, operaType));
    }
}
