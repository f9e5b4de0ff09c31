/*
 * Adds a text field to the plain layout and binds the title and the two button labels given to
 * setData. The input listener decides what happens on confirm, including closing; cancel always
 * closes before its listener runs.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;

/**
 * A title and a text field, prefilled with text and hinted with hint. Cancel closes it; confirm
 * hands the typed text to the input listener, which closes it when done.
 */
public class InputDialog extends BaseBottomDialog {
    private String title;
    private String text;
    private String hint;
    private String cancel;
    private String confirm;
    private View.OnClickListener cancelListener;
    private OnInputClickListener inputListener;

    /**
     * Call this before the view is created. Labels and listeners are passed on to PlainViews.bind
     * and the field exactly as given.
     */
    public void setData(String title, String text, String hint, String cancel, String confirm, View.OnClickListener cancelListener, OnInputClickListener inputListener) {
        this.title = title;
        this.text = text;
        this.hint = hint;
        this.cancel = cancel;
        this.confirm = confirm;
        this.cancelListener = cancelListener;
        this.inputListener = inputListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field is built in code and inserted at child index 2 of the root. This needs the
        // root of dialog_plain to be a LinearLayout with at least two children.
        EditText etInput = new EditText(getContext());
        etInput.setText(text);
        etInput.setHint(hint);
        ((LinearLayout) view).addView(etInput, 2);
        // Unlike cancel, confirm does not dismiss. With no input listener, the confirm button does
        // nothing.
        PlainViews.bind(view, title, confirm, cancel, v -> {
            // The text is read at click time, so it includes any edits made after the dialog
            // opened.
            if (inputListener != null) inputListener.onClick(etInput.getText().toString(), v);
        }, v -> {
            dismiss();
            if (cancelListener != null) cancelListener.onClick(v);
        });
    }
}
