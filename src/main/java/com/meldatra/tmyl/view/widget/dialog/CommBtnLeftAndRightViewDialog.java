package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The comm btn left and right view dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class CommBtnLeftAndRightViewDialog extends BaseBottomDialog {
    private String title;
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
        PlainViews.bind(view, title, rightBtn, leftBtn, v -> {
            dismiss();
            if (callback != null) callback.onRightBtnClick();
        }, v -> {
            dismiss();
            if (callback != null) callback.onLeftBtnClick();
        });
    }
}
