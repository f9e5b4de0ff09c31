/*
 * Lists gifts from giftList as rows showing the name and the coin price. Tapping a row opens the
 * count dialog for that gift with wish type 0. When that dialog reports success, this list closes
 * too and the callback from setData runs, so the caller hears once for each added wish.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

import java.util.List;

/**
 * The anchor picks the gift of a new wish from the server's gifts (gift/v1/giftList); the picked
 * gift's count is asked next (AddMyWishGifDialog), and the caller's callback hears of the added wish.
 */
public class AddMyWishGifListDialog extends PlainListDialog {
    private String avatar;
    private AddMyWishGifDialog.Callback callback;

    /**
     * Call before showing; callback may be null.
     */
    public void setData(String avatar, AddMyWishGifDialog.Callback callback) {
        this.avatar = avatar;
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons only dismiss; the pick itself is made by tapping a row.
        PlainViews.bind(view, getString(R.string.wish_add_title), null, null, v -> dismiss(), v -> dismiss());
        // Each row has two cells: the gift name and its coins as text, so a gift costing 10 coins
        // shows "10".
        PlainRowAdapter<GiftListResponse> gifts = rows(gift -> new CharSequence[]{gift.getGiftName(), String.valueOf(gift.getCoins())});
        // The count dialog is shown through the parent fragment manager, as a sibling of this
        // dialog rather than as its child. Its success handler closes this list with
        // dismissAllowingStateLoss.
        gifts.setOnItemClickListener((adapter, v, position) -> DialogHolder.getDialog().showAddMyWishGifDialog(getParentFragmentManager(),
                gifts.getItem(position).getId(), 0, () -> {
                    dismissAllowingStateLoss();
                    if (callback != null) callback.onConfirm();
                }));
        SapiProvider.getSapi().giftList()
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<List<GiftListResponse>>() {
                    @Override
                    public void onSuccess(List<GiftListResponse> data) {
                        // Rows appear only after the reply arrives; until then the list is empty.
                        gifts.setList(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        DialogHolder.getToaster().showToast(getContext(), e.getErrorMessage());
                    }
                });
    }
}
