/*
 * Binds the "redEnvelope" argument into the plain layout and sends the grab button to the
 * presenter. The presenter reports back through the View2 methods. On success the manager's queue
 * is advanced, the detail dialog opens and this one closes. On failure a toast appears and the
 * dialog stays open. The presenter is attached in onViewCreated and detached in onDestroyView.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GetRedEnvelopeResponse;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;
import com.meldatra.tmyl.chatroom.RedEnvelopeManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.GrabRedEnvelopesContract;
import com.meldatra.tmyl.presenter.GrabRedEnvelopePresenter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Shows a room's red envelope (the "redEnvelope" argument): its sender, title, text and coins.
 * Grabbing it asks the server through GrabRedEnvelopePresenter; the result opens the envelope's
 * detail and the room's next envelope becomes current.
 */
public class GrabRedPackageDialog extends PlainBottomDialog implements GrabRedEnvelopesContract.View2 {
    /**
     * There is one presenter per dialog instance, created along with the fragment.
     */
    private final GrabRedEnvelopePresenter presenter = new GrabRedEnvelopePresenter();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        // This argument is required. Its envelope id is captured by the grab listener, so each
        // click grabs the same envelope.
        GetRedEnvelopeResponse redEnvelope = (GetRedEnvelopeResponse) getArguments().getSerializable("redEnvelope");
        // The confirm button is labelled redpkg_grab, and the cancel label is left at its default.
        // The text lines are the sender name, the text and the coin count formatted by
        // redpkg_coins.
        PlainViews.bind(view, redEnvelope.getTitle(), getString(R.string.redpkg_grab), null,
                v -> presenter.grabRedEnvelope(redEnvelope.getRedEnvelopeId()), v -> dismiss(),
                redEnvelope.getName(), redEnvelope.getText(), getString(R.string.redpkg_coins, redEnvelope.getCoins()));
    }

    @Override
    public void showGrabRedEnvelopesResult(GrabRedEnvelopesResponse result) {
        RedEnvelopeManager.getInstance().removeCurrentAndNext();
        DialogHolder.getDialog().showRedpkgDetailDialog(getActivity(), true, result);
        // This is dismissAllowingStateLoss because the result arrives asynchronously and may come
        // after the activity has saved its state, where a plain dismiss throws.
        dismissAllowingStateLoss();
    }

    @Override
    public void showGrabLoading() {
    }

    @Override
    public void showGrabError(String message) {
        // The dialog stays open, so the user can press grab again.
        DialogHolder.getToaster().showToast(getContext(), message);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before super, so no result reaches a view that is being torn
        // down.
        presenter.detachView();
        super.onDestroyView();
    }
}
