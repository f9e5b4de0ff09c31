package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.WishInfo;
import com.meldatra.tmyl.bean.request.FulfillWishRequest;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * One of the anchor's wishes: its gift and how many were given; helping sends the wish's gift to
 * the anchor (paid through pid), then closes.
 */
public class AnchorWishCompleteDialog extends PlainBottomDialog {
    private String anchorId;
    private String operaType;
    private WishInfo item;
    private String myUserId;
    private String pid;

    public void setData(String anchorId, String operaType, WishInfo item, String myUserId, String pid) {
        this.anchorId = anchorId;
        this.operaType = operaType;
        this.item = item;
        this.myUserId = myUserId;
        this.pid = pid;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, item.getName(), getString(R.string.wish_help), null, v -> fulfil(), v -> dismiss(),
                getString(R.string.wish_progress, item.getFinishNum(), item.getNum()));
    }

    private void fulfil() {
        SapiProvider.getSapi().fulfillWish(new FulfillWishRequest(anchorId, item.getWishId(), pid))
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), R.string.wish_helped);
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError(ApiException e) {
                        DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), e.getErrorMessage());
                    }
                });
    }
}
