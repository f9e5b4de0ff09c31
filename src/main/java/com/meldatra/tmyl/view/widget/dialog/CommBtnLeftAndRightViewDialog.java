/*
 * Inserts the caller's view into the plain layout and binds a title and two buttons around it; the
 * right label and handler take the first slots and the left ones the second. setData must run
 * first, because contentView is added to the root in onViewCreated.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * A title, the caller's content view under it and two buttons; each button closes the dialog and calls
 * back the caller.
 */
public class CommBtnLeftAndRightViewDialog extends BaseBottomDialog {
    private String title;
    /**
     * Supplied by the caller. It must not already have a parent, since addView rejects a view
     * attached elsewhere, so the same view cannot be shown in two dialogs at once.
     */
    private View contentView;
    private String leftBtn;
    private String rightBtn;
    private ConfirmClickListener callback;

    public interface ConfirmClickListener {
        void onRightBtnClick();
        void onLeftBtnClick();
    }

    public void setData(String title, View contentView, String leftBtn, String rightBtn, ConfirmClickListener callback) {
        this.title = title;
        this.contentView = contentView;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((LinearLayout) view).addView(contentView, 2);
        // As in the centred two-button dialog, the right button's label and callback take the
        // first slots, and each action dismisses before calling back.
        PlainViews.bind(view, title, rightBtn, leftBtn, v -> {
            dismiss();
            if (callback != null) callback.onRightBtnClick();
        }, v -> {
            dismiss();
            if (callback != null) callback.onLeftBtnClick();
        });
    }
}
