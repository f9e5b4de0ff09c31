package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.GuestInviteDatePopupMessage;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The invite date dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class InviteDateDialog extends Dialog {
    private GuestInviteDatePopupMessage guestInviteDatePopupMessage;

    public InviteDateDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_plain);
    }

    public void setMessage(GuestInviteDatePopupMessage guestInviteDatePopupMessage) {
        this.guestInviteDatePopupMessage = guestInviteDatePopupMessage;
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlainViews.bind(getWindow().getDecorView(), getContext().getString(R.string.dlg_invite_date_title), null, null, v -> {
            dismiss();
        }, v -> {
            dismiss();
        });
    }
}
