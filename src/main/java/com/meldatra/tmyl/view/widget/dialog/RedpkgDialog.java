/*
 * A bottom dialog for one envelope message: it shows the title, the sender and the subtitle, with
 * a grab button. grab asks ApiRepository for the envelope, using the room and envelope ids from
 * the message. On success it calls back, opens the detail dialog with finished set to true, and
 * closes. On error it shows the server's message and stays open, so the user can grab again.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.model.UiMessage;

/**
 * A red envelope that came in a chat message: its sender, title and text. Grabbing asks the
 * server; on success the caller's callback marks the message grabbed and the detail opens.
 */
public class RedpkgDialog extends PlainBottomDialog {
    private RedEnvelopeMsg redPkgMessage;
    private UiMessage message;
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public void setData(RedEnvelopeMsg redPkgMessage, UiMessage message, Callback callback) {
        this.redPkgMessage = redPkgMessage;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setData must come before the view is created, because the message is read here without a
        // check.
        PlainViews.bind(view, redPkgMessage.getTitle(), getString(R.string.redpkg_grab), null, v -> grab(), v -> dismiss(),
                redPkgMessage.getSenderName(), redPkgMessage.getSubtitle());
    }

    private void grab() {
        ApiRepository.getInstance().grabRedEnvelope2(redPkgMessage.getRoomId(), redPkgMessage.getRedEnvelopeId(), null, new ApiCallback<GrabRedEnvelopesResponse>() {
            @Override
            public void onSuccess(GrabRedEnvelopesResponse result) {
                // The callback runs first, and the detail opens from the host activity. This
                // dialog is closed last, with state loss allowed because the reply comes back
                // asynchronously.
                if (callback != null) callback.onConfirm();
                DialogHolder.getDialog().showRedpkgDetailDialog(getActivity(), true, result);
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(ApiException error) {
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), error.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }
}
