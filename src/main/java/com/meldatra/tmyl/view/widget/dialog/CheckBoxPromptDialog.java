/*
 * setData stores all display values and the callback. onViewCreated creates a CheckBox in code,
 * inserts it into the plain layout's root, and then binds the title, the right button and the
 * content. The box is created even when it is hidden, so confirm can always read isChecked(),
 * which is false for a hidden box that was never touched.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * A prompt with a check box: shows the title, the content and, when showCbTip, a check box with
 * cbTip; the right button (rightBtnText) closes it and hands the caller its position and whether
 * the box is checked.
 */
public class CheckBoxPromptDialog extends PlainBottomDialog {
    private String content;
    private String title;
    private boolean showCbTip;
    private String rightBtnText;
    private String cbTip;
    private String position;
    private Callback callback;

    public interface Callback {
        void onConfirm(String position, boolean checked);
    }

    public void setData(String content, String title, boolean showCbTip, String rightBtnText, String cbTip, String position, Callback callback) {
        this.content = content;
        this.title = title;
        this.showCbTip = showCbTip;
        this.rightBtnText = rightBtnText;
        this.cbTip = cbTip;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A box is created for every dialog; showCbTip only toggles its visibility, and GONE means
        // it takes no space.
        CheckBox checkBox = new CheckBox(view.getContext());
        checkBox.setText(cbTip);
        checkBox.setVisibility(showCbTip ? View.VISIBLE : View.GONE);
        ((LinearLayout) view).addView(checkBox, 2);
        // Confirm reads the box state at click time and passes position back unchanged, so one
        // callback can tell which prompt answered.
        PlainViews.bind(view, title, rightBtnText, null, v -> {
            dismiss();
            if (callback != null) callback.onConfirm(position, checkBox.isChecked());
        }, v -> {
            dismiss();
        }, content);
    }
}
