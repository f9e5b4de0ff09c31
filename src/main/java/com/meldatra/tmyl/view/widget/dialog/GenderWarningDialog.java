/*
 * A centred dialog on the dialog_genderwarning layout. Its content text is filled in when the view
 * is created, and onViewClicked turns either button into one callback call after closing.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.others.BTextView;

/**
 * Warns that the gender cannot be changed once chosen. "Go on" confirms the choice
 * (onGoOn); cancel goes back to change it (onCancel). Either closes the dialog.
 */
public class GenderWarningDialog extends BaseBottomDialog {
    TextView dialogGenderwarningContent;
    TextView dialogGenderwarningGoon;
    BTextView dialogGenderwarningCancel;
    private Callback callback;

    public interface Callback {
        void onGoOn();

        void onCancel();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_genderwarning;
    }

    @Override
    protected int getDialogGravity() {
        // Gravity.CENTER overrides the base dialog's placement, so this dialog appears mid-screen.
        return Gravity.CENTER;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The content comes from the gender_warning_content string resource each time the view is
        // created.
        dialogGenderwarningContent.setText(R.string.gender_warning_content);
    }

    /**
     * The dialog closes first, then the click is sorted by id. Only dialog_genderwarning_goon maps
     * to onGoOn; every other view, including the cancel button, maps to onCancel.
     */
    public void onViewClicked(View view) {
        dismiss();
        // With no callback set, a click only closes the dialog.
        if (callback == null) {
            return;
        }
        if (view.getId() == R.id.dialog_genderwarning_goon) {
            callback.onGoOn();
        } else {
            callback.onCancel();
        }
    }
}
