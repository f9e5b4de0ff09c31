/*
 * Builds and shows a one-button message dialog. Builder collects the message and button text, and
 * show creates a new dialog on the plain layout, binds its views through PlainViews, hides the
 * cancel view and shows the dialog at once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * A message with one button on the right, built with Builder; the button closes it and runs the
 * action given to show.
 */
public class CommRightBlueDialog extends Dialog {

    public CommRightBlueDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_plain);
    }

    public static class Builder {
        private String message;
        private String buttonText;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public CommRightBlueDialog show(Context context, Runnable onClick) {
            CommRightBlueDialog dialog = new CommRightBlueDialog(context, R.style.ACPLDialog);
            // The listener dismisses first and then runs onClick; a null onClick is skipped.
            PlainViews.bind(dialog.getWindow().getDecorView(), null, buttonText, null, v -> {
                dialog.dismiss();
                if (onClick != null) onClick.run();
            }, null, message);
            // Cancel is hidden after bind, so only the confirm button stays visible, whatever bind
            // set on the cancel view.
            dialog.findViewById(R.id.plain_cancel).setVisibility(View.GONE);
            dialog.show();
            return dialog;
        }
    }
}
