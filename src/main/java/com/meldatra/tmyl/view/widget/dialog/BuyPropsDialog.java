/*
 * Two requests drive this sheet. onViewCreated fetches the prop detail and binds the sheet only
 * when the detail arrives; the buy action then issues a second request through buy(). The detail
 * subscription is kept in detailDisposable and disposed in onDestroyView, so a detail response
 * that arrives after the view is gone is dropped. A detail error toasts and dismisses, while a buy
 * error only toasts and leaves the sheet open. The send path hands the loaded detail to the send
 * dialog through DialogHolder.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.GetCallInfoRequest;
import com.meldatra.tmyl.bean.request.PropBuyRequest;
import com.meldatra.tmyl.bean.response.PropDetailResponse;
import com.meldatra.tmyl.bean.response.PropInfoResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

import io.reactivex.disposables.Disposable;

/**
 * Buys the prop under "pid": shows its detail from prop/v1/getDetail; confirm buys it
 * (prop/v1/buyProp) and shows the success dialog with what was bought; send presents it to a
 * friend (SendPropsDialog).
 */
public class BuyPropsDialog extends BaseBottomDialog {
    /**
     * Handle of the detail request, set in onSubscribe and cleared in onDestroyView; it is null
     * before subscription and after disposal.
     */
    private Disposable detailDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The prop id comes from the arguments and is captured both by the detail request and by
        // the buy handler.
        String pid = getArguments().getString("pid");
        SapiProvider.getSapi().getDetail(new GetCallInfoRequest(pid)).compose(LifecycleTransformer.applySchedulers())
                .subscribe(new ApiCallback<PropDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        detailDisposable = disposable;
                    }

                    @Override
                    public void onSuccess(PropDetailResponse detail) {
                        // Binding waits for the detail response. Confirm calls buy with the same
                        // pid; send dismisses this sheet before opening the send dialog with the
                        // loaded detail, and price and description become the two text lines.
                        PlainViews.bind(view, detail.getName(), getString(R.string.buy_props), getString(R.string.send_props), v -> buy(pid), v -> {
                            dismiss();
                            DialogHolder.getDialog().showSendPropsDialog(getActivity(), detail, null);
                        },
                                detail.getPrice(), detail.getDesc());
                    }

                    @Override
                    public void onError(ApiException e) {
                        DialogHolder.getToaster().showToast(getContext(), e.getErrorMessage());
                        // A failed detail load leaves nothing to show, so the sheet closes after
                        // the toast.
                        dismiss();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Disposing the request stops the detail callback from binding into a destroyed view.
        if (detailDisposable != null) {
            detailDisposable.dispose();
            detailDisposable = null;
        }
        super.onDestroyView();
    }

    private void buy(String pid) {
        // The activity is captured before the request so the callbacks still have it for the
        // success dialog or the toast after this fragment has been dismissed and detached.
        Activity activity = getActivity();
        SapiProvider.getSapi().buyProp(new PropBuyRequest(pid)).compose(LifecycleTransformer.applySchedulers())
                .subscribe(new ApiCallback<PropInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(PropInfoResponse info) {
                        dismiss();
                        // This sheet is dismissed first; the tip content from the buy response
                        // then becomes the success dialog's text.
                        DialogHolder.getDialog().showBuyOrSendPropsSuccessDialog(activity, true, info.getTipContent(), null);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure the sheet stays open, so the user can try again or send
                        // instead.
                        DialogHolder.getToaster().showToast(activity, e.getErrorMessage());
                    }
                });
    }
}
