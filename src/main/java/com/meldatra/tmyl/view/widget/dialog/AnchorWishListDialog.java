/*
 * Loads the wishes of userId through getWishesList and shows each as the gift name plus
 * "finished/target". Whether the viewer owns the list decides the wiring. The owner gets an add
 * button that opens the gift picker with load as its callback, so the list reloads after a new
 * wish. Others get tappable rows that open the help dialog with the current room id. wishes is
 * cleared in onDestroyView, so a late reply does not touch a destroyed view.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.bean.other.WishInfo;
import com.meldatra.tmyl.bean.request.WishListRequest;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.response.WishGiftVOResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * An anchor's wish list (wish/v1/getWishes): each wish's gift and how many of it have come. The
 * anchor adds wishes from here; anyone else taps a wish to help complete it.
 */
public class AnchorWishListDialog extends PlainListDialog {
    /**
     * Owner of the wish list, compared with the session user to tell the owner from a visitor.
     */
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
        UserInfoBean me = UserSession.getInstance().getUserInfo();
        // TextUtils.equals treats two nulls as equal and a single null as unequal.
        boolean mine = TextUtils.equals(me.getId(), userId);
        // For a visitor the confirm text is null, and the listener only closes the dialog.
        PlainViews.bind(view, getString(R.string.wish_list_title), mine ? getString(R.string.wish_add) : null, null, v -> {
            if (mine) {
                DialogHolder.getDialog().showAddMyWishGifListDialog(getParentFragmentManager(), me.getAvatar(), this::load);
            } else {
                dismiss();
            }
        }, v -> dismiss());
        // Row example: 3 of 10 received shows "3/10".
        wishes = rows(wish -> new CharSequence[]{wish.getGiftName(), wish.getFinishNum() + "/" + wish.getNum()});
        if (!mine) {
            wishes.setOnItemClickListener((adapter, v, position) -> {
                // When there is no current room, the help request gets a null pid.
                RoomInfoResponse room = RoomManager.getInstance().getRoomInfo2();
                DialogHolder.getDialog().showAnchorWishCompleteDialog(getParentFragmentManager(), userId, operaType,
                        wishes.getItem(position), me.getId(), room != null ? room.getId() : null);
            });
        }
        load();
    }

    /**
     * Runs on creation and again after the owner adds a wish; each reply replaces the whole list.
     */
    private void load() {
        WishListRequest request = new WishListRequest();
        request.setUserId(userId);
        SapiProvider.getSapi().getWishesList(request)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<WishGiftVOResponse>() {
                    @Override
                    public void onSuccess(WishGiftVOResponse data) {
                        // Null check because the view may have been destroyed before the reply
                        // arrived.
                        if (wishes != null) wishes.setList(data.getList());
                    }

                    @Override
                    public void onError(ApiException e) {
                        DialogHolder.getToaster().showToast(getContext(), e.getErrorMessage());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so a later load reply finds null and skips the update.
        wishes = null;
        super.onDestroyView();
    }
}
