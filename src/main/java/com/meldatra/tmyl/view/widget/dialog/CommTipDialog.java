/*
 * Builds and shows a tip dialog on the comm tip layout. Builder gathers the content, icon, cancel
 * text and confirm text. show creates a new dialog, sets the icon, binds the texts and listeners
 * through PlainViews and shows it. Each show call builds its own dialog, so one Builder can show
 * the same tip more than once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * A tip with an icon, a text and cancel/confirm buttons, built with Builder; confirm runs the
 * action given to show.
 */
public class CommTipDialog extends Dialog {

    public CommTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_comm_tip);
    }

    public static class Builder {
        private String content;
        /**
         * A drawable resource id that is passed straight to setImageResource; it stays 0 when
         * setIcon is never called.
         */
        private int icon;
        private String cancelText;
        private String confirmText;

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public CommTipDialog show(Context context, Runnable onConfirm) {
            CommTipDialog dialog = new CommTipDialog(context, R.style.ACPLDialog);
            ((ImageView) dialog.findViewById(R.id.comm_tip_icon)).setImageResource(icon);
            // Confirm dismisses and then runs onConfirm if one is given; cancel only dismisses and
            // calls nothing back.
            PlainViews.bind(dialog.getWindow().getDecorView(), null, confirmText, cancelText, v -> {
                dialog.dismiss();
                if (onConfirm != null) onConfirm.run();
            }, v -> dialog.dismiss(), content);
            dialog.show();
            return dialog;
        }
    }
}
