package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.AuctionPriceSettingRequest;
import com.meldatra.tmyl.bean.response.AuctionConfigResponse;
import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.chatroom.KtvSongManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The auction room's reserve price: the prices the server's auction config offers; a picked price
 * is set for the room's auction.
 */
public class ReservePriceDialog extends PlainListDialog {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.reserve_price_title), null, null, v -> dismiss(), v -> dismiss());
        PlainRowAdapter<Integer> prices = rows(price -> new CharSequence[]{getString(R.string.redpkg_coins, price)});
        prices.setOnItemClickListener((adapter, v, position) -> submit(prices.getItem(position)));
        KtvSongManager.getInstance().fetchAuctionConfig(new AbstractRequestCallback<AuctionConfigResponse>() {
            @Override
            public void onSuccess(AuctionConfigResponse config) {
                prices.setList(config.getPrices());
            }

            @Override
            public void onError(String toastMsg) {
                DialogHolder.getToaster().showToast(getContext(), toastMsg);
            }
        });
    }

    private void submit(int price) {
        AuctionPriceSettingRequest request = new AuctionPriceSettingRequest();
        request.setRoomId(RoomManager.getInstance().getRoomInfo2().getId());
        request.setPrice(price);
        KtvSongManager.getInstance().submitAuctionPrice(request, new AbstractRequestCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(String toastMsg) {
                DialogHolder.getToaster().showToast(getContext(), toastMsg);
            }
        });
    }
}
