/*
 * Connects OpenNotificationDialog's fields to the views in its layout and wires the go button and
 * close icon to its onViewClicked. The constructor does the lookups and keeps each clickable view,
 * so unbind can detach its listener and clear the dialog's fields. unbind works once per binding.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class OpenNotificationDialog_ViewBinding implements Unbinder {
    private OpenNotificationDialog target;
    private View goClickView;
    private View closeClickView;

    public OpenNotificationDialog_ViewBinding(final OpenNotificationDialog openNotificationDialog, View view) {
        this.target = openNotificationDialog;
        // findRequiredView throws if the layout lacks the id, and castView checks the type, so
        // renaming or retyping the go button fails at bind time rather than on click.
        View goTarget = Utils.findRequiredView(view, R.id.dialog_notification_go, "field 'dialogNotificationGo' and method 'onViewClicked'");
        openNotificationDialog.dialogNotificationGo = Utils.castView(goTarget, R.id.dialog_notification_go, "field 'dialogNotificationGo'", Button.class);
        goClickView = goTarget;
        // This adds ButterKnife's own debounce ahead of the SingleClick time check inside
        // onViewClicked.
        goTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                openNotificationDialog.onViewClicked(v);
            }
        });
        View closeTarget = Utils.findRequiredView(view, R.id.dialog_notification_close, "field 'dialogNotificationClose' and method 'onViewClicked'");
        openNotificationDialog.dialogNotificationClose = Utils.castView(closeTarget, R.id.dialog_notification_close, "field 'dialogNotificationClose'", ImageView.class);
        closeClickView = closeTarget;
        closeTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                openNotificationDialog.onViewClicked(v);
            }
        });
        // The title is only looked up and never clicked, so no view is kept for it.
        openNotificationDialog.dialogNotificationTitle = Utils.findRequiredViewAsType(view, R.id.dialog_notification_title, "field 'dialogNotificationTitle'", TextView.class);
    }


    @Override
    public void unbind() {
        OpenNotificationDialog openNotificationDialog = this.target;
        if (openNotificationDialog != null) {
            this.target = null;
            openNotificationDialog.dialogNotificationGo = null;
            openNotificationDialog.dialogNotificationClose = null;
            openNotificationDialog.dialogNotificationTitle = null;
            // Listeners are removed through the kept views because the dialog's fields were
            // already nulled above.
            this.goClickView.setOnClickListener(null);
            this.goClickView = null;
            this.closeClickView.setOnClickListener(null);
            this.closeClickView = null;
            return;
        }
        // A second unbind lands here, because the first one set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
