package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.comm.lib.bus.EventBus;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.InviteHandle;
import com.meldatra.tmyl.bean.rxbus.DismissDateInviteDialogEvent;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.message.content.GuestInviteDatePopupMessage;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * A date invite from a room's guest: who invites; accepting or refusing answers the invite to the
 * server. The dialog closes when the invite is accepted, refused or cancelled elsewhere.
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
        EventBus.subscribe(this, DismissDateInviteDialogEvent.class, event -> dismiss());
        Context context = getContext();
        PlainViews.bind(getWindow().getDecorView(), context.getString(R.string.dlg_invite_date_title), context.getString(R.string.invite_accept), context.getString(R.string.invite_refuse),
                v -> answer(InviteHandle.ACCETP), v -> answer(InviteHandle.REFUSE),
                context.getString(R.string.invite_date_from, guestInviteDatePopupMessage.getFrom().getNickname()));
    }

    private void answer(InviteHandle handle) {
        ApiRepository.getInstance().handleGuestInvite(getContext(), guestInviteDatePopupMessage.getRoomId(), handle, guestInviteDatePopupMessage.getFrom().getId(), new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                dismiss();
            }

            @Override
            public void onError(ApiException e) {
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), e.getErrorMessage());
            }
        });
    }

    @Override
    protected void onStop() {
        EventBus.unsubscribe(this);
        super.onStop();
    }
}
