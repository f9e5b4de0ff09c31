/*
 * Serves as the view of its own RedEnvelopesListPresenter. onViewCreated attaches the presenter,
 * builds the rows and asks for the family's list, and replies come back through
 * showRedEnvelopesList or showRedEnvelopesError. The grab dialog is handed a completion that asks
 * for the list again, so the rows refresh after a grab.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RedEnvelopesListResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.RedEnvelopesListContract;
import com.meldatra.tmyl.presenter.RedEnvelopesListPresenter;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * A family's red envelopes (RedEnvelopesListPresenter): each row shows the sender, the coins and
 * shares, and whether any is left. A tapped envelope opens its grab dialog, as its chat message
 * does; a grab loads the list again.
 */
public class RedEnvelopesListDialog extends PlainListDialog implements RedEnvelopesListContract.View2 {
    private final RedEnvelopesListPresenter presenter = new RedEnvelopesListPresenter();
    /**
     * Must be set before showing, because both the first load and every reload after a grab use
     * it.
     */
    private String familyId;
    private PlainRowAdapter<RedEnvelopesListResponse.RedEnvelope> envelopes;

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        PlainViews.bind(view, getString(R.string.redlist_title), null, null, v -> dismiss(), v -> dismiss());
        // Each row shows the sender, then redlist_row formatted with the coins, the share count,
        // and a status that reads none-left when finished and open otherwise.
        envelopes = rows(envelope -> new CharSequence[]{envelope.getSenderName(), getString(R.string.redlist_row,
                envelope.getCoins(), envelope.getNum(), getString(envelope.isFinished() ? R.string.redpkg_none_left : R.string.redlist_open))});
        // The item is looked up at tap time, so it stays correct after a reload has replaced the
        // list.
        envelopes.setOnItemClickListener((adapter, row, position) -> DialogHolder.getDialog().showRedpkgGrabDialog(getActivity(),
                envelopes.getItem(position), null, () -> presenter.loadRedEnvelopesList(familyId)));
        presenter.loadRedEnvelopesList(familyId);
    }

    @Override
    public void showRedEnvelopesList(RedEnvelopesListResponse response, boolean data) {
        envelopes.setList(response.getList());
        // Rebinds the whole header, because the binder sets title, buttons and text together. When
        // data is false the empty notice appears under the title, and when data is true the text
        // is null. The reply must arrive while the view exists, since getView() is used directly.
        PlainViews.bind(getView(), getString(R.string.redlist_title), null, null, v -> dismiss(), v -> dismiss(),
                data ? null : getString(R.string.redlist_empty));
    }

    @Override
    public void showRedEnvelopesLoading() {
    }

    @Override
    public void showRedEnvelopesError(String message) {
        // Errors are shown as toasts, and the current rows are left as they are.
        DialogHolder.getToaster().showToast(getContext(), message);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}
