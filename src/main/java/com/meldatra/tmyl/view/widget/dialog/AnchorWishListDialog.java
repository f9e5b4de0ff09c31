package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.WishInfo;
import com.meldatra.tmyl.bean.request.WishListRequest;
import com.meldatra.tmyl.bean.response.WishGiftVOResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The anchor userId's wishes from the server, each with how many of its gifts were given. Another
 * user taps a wish to help fulfil it; the anchor's own list adds a wish.
 */
public class AnchorWishListDialog extends PlainListDialog {
    private String userId;
    private String operaType;
    private PlainRowAdapter<WishInfo> wishes;

    public void setData(String userId, String operaType) {
        this.userId = userId;
        this.operaType = operaType;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String myUserId = UserSession.getInstance().getUserInfo().getId();
        boolean mine = TextUtils.equals(userId, myUserId);
        PlainViews.bind(view, getString(R.string.wish_list), getString(mine ? R.string.wish_add : R.string.plain_confirm), null,
                v -> {
                    if (mine) DialogHolder.getDialog().showAddMyWishGifListDialog(getParentFragmentManager(), UserSession.getInstance().getUserInfo().getAvatar(), this::load);
                    else dismiss();
                }, v -> dismiss());
        wishes = rows(wish -> new CharSequence[]{wish.getName(), wish.getFinishNum() + "/" + wish.getNum()});
        wishes.setOnItemClickListener((adapter, v, position) -> {
            if (!mine) DialogHolder.getDialog().showAnchorWishCompleteDialog(getParentFragmentManager(), userId, operaType, wishes.getItem(position), myUserId, null);
        });
        load();
    }

    private void load() {
        SapiProvider.getSapi().getWishesList(new WishListRequest(userId))
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new ApiCallback<WishGiftVOResponse>() {
                    @Override
                    public void onSuccess(WishGiftVOResponse data) {
                        wishes.setList(data.getList());
                    }

                    @Override
                    public void onError(ApiException e) {
                        DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), e.getErrorMessage());
                    }
                });
    }
}
