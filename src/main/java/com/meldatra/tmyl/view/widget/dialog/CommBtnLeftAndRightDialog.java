/*
 * Overrides getDialogGravity to centre the dialog. setData fixes all the texts, the alignment flag
 * and the listener. onViewCreated binds them with the right label in the primary button slot and
 * the left label in the secondary one, then aligns the main text line.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * A title, a text and two buttons. Callers pass (title, content, colorContent, left, right, ...):
 * the left button calls onLeftBtnClick, the right one onRightBtnClick; either closes the dialog.
 * colorContent, when given, is a second line under the text.
 */
public class CommBtnLeftAndRightDialog extends BaseBottomDialog {
    private String title;
    private String content;
    private String colorContent;
    private String leftBtn;
    private String rightBtn;
    /**
     * true centres the main text line and false aligns it to the start edge; the alignment is
     * applied after binding, so it overrides whatever the layout set.
     */
    private boolean contentCenter;
    private ConfirmClickListener callback;

    public interface ConfirmClickListener {
        void onLeftBtnClick();

        void onRightBtnClick();
    }

    public void setData(String title, String content, String colorContent, String leftBtn, String rightBtn, boolean contentCenter, ConfirmClickListener callback) {
        this.title = title;
        this.content = content;
        this.colorContent = colorContent;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
        this.contentCenter = contentCenter;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    protected int getDialogGravity() {
        // Places the dialog in the centre of the window.
        return Gravity.CENTER;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Argument order matters: rightBtn comes before leftBtn, and the first handler calls
        // onRightBtnClick while the second calls onLeftBtnClick, which keeps each label paired
        // with its callback.
        PlainViews.bind(view, title, rightBtn, leftBtn, v -> {
            dismiss();
            if (callback != null) callback.onRightBtnClick();
        }, v -> {
            dismiss();
            if (callback != null) callback.onLeftBtnClick();
        }, content, colorContent);
        ((TextView) view.findViewById(R.id.plain_text)).setGravity(contentCenter ? Gravity.CENTER : Gravity.START);
    }
}
