/*
 * Binds GenderWarningDialog's content text view and its two action buttons to views found in an
 * inflated layout, and sends clicks on both buttons to the dialog's single onViewClicked handler,
 * which tells them apart by view id. The constructor does every lookup and wires both listeners at
 * once; unbind reverses it and may run only once per instance.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.others.BTextView;

public class GenderWarningDialog_ViewBinding implements Unbinder {
    private GenderWarningDialog target;
    /**
     * Held only so unbind can detach the listeners; the dialog's own fields are cleared
     * separately.
     */
    private View viewDialogGenderwarningGoon;
    private View viewDialogGenderwarningCancel;

    public GenderWarningDialog_ViewBinding(final GenderWarningDialog genderWarningDialog, View view) {
        this.target = genderWarningDialog;
        genderWarningDialog.dialogGenderwarningContent = Utils.findRequiredViewAsType(view, R.id.dialog_genderwarning_content, "field 'dialogGenderwarningContent'", TextView.class);
        // findRequiredView fails at once when the id is absent from the layout, naming the field
        // and method in its message, so a layout change surfaces on binding rather than as a later
        // null.
        View goon = Utils.findRequiredView(view, R.id.dialog_genderwarning_goon, "field 'dialogGenderwarningGoon' and method 'onViewClicked'");
        genderWarningDialog.dialogGenderwarningGoon = Utils.castView(goon, R.id.dialog_genderwarning_goon, "field 'dialogGenderwarningGoon'", TextView.class);
        this.viewDialogGenderwarningGoon = goon;
        // Both buttons share one handler; the debouncing listener filters rapid repeat clicks
        // before onViewClicked runs.
        goon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                genderWarningDialog.onViewClicked(view2);
            }
        });
        View cancel = Utils.findRequiredView(view, R.id.dialog_genderwarning_cancel, "field 'dialogGenderwarningCancel' and method 'onViewClicked'");
        genderWarningDialog.dialogGenderwarningCancel = Utils.castView(cancel, R.id.dialog_genderwarning_cancel, "field 'dialogGenderwarningCancel'", BTextView.class);
        this.viewDialogGenderwarningCancel = cancel;
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                genderWarningDialog.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        GenderWarningDialog genderWarningDialog = this.target;
        if (genderWarningDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        genderWarningDialog.dialogGenderwarningContent = null;
        genderWarningDialog.dialogGenderwarningGoon = null;
        genderWarningDialog.dialogGenderwarningCancel = null;
        this.viewDialogGenderwarningGoon.setOnClickListener(null);
        this.viewDialogGenderwarningGoon = null;
        this.viewDialogGenderwarningCancel.setOnClickListener(null);
        this.viewDialogGenderwarningCancel = null;
    }
}
