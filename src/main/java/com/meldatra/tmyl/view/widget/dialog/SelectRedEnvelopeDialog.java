/*
 * Lets the user pick one of their red packages for a pay entry. onViewCreated builds
 * title-and-content rows and sets a tap to hand the package to the callback and dismiss. It then
 * attaches the presenter and asks it for the packages of the "pId" argument. The presenter answers
 * through showRedPackage, which fills the rows, or onRedPackageError, which toasts. The presenter
 * is detached in onDestroyView.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RedPackageResponse;
import com.meldatra.tmyl.bean.response.RedPackageVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.RedPackageContract;
import com.meldatra.tmyl.presenter.RedPackagePresenter;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Picks one of the user's red packages for the pay entry pId: the server's list, a tap hands the
 * package to the caller and closes.
 */
public class SelectRedEnvelopeDialog extends PlainListDialog implements RedPackageContract.View2 {
    private Callback callback;
    private final RedPackagePresenter presenter = new RedPackagePresenter();
    private PlainRowAdapter<RedPackageVO> packages;

    public interface Callback {
        void onSelected(RedPackageVO redPackageVO);
    }

    /**
     * Set this before the user can tap; with no callback, a tap only closes the dialog.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.redpkg_select), null, null, v -> dismiss(), v -> dismiss());
        packages = rows(vo -> new CharSequence[]{vo.getTitle(), vo.getContent()});
        packages.setOnItemClickListener((adapter, v, position) -> {
            // The package is read from the adapter at tap time, so the callback gets the row as it
            // is then shown.
            if (callback != null) callback.onSelected(packages.getItem(position));
            dismiss();
        });
        // The click listener is in place before loading starts, so rows can be tapped as soon as
        // they arrive.
        presenter.attachView(this);
        presenter.loadMyRedPackage(getArguments().getString("pId"));
    }

    @Override
    public void showRedPackage(RedPackageResponse response) {
        packages.setList(response.getList());
    }

    @Override
    public void hideRedPackageLoading() {
    }

    @Override
    public void onRedPackageError(String errMsg) {
        DialogHolder.getToaster().showToast(getContext(), errMsg);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}
