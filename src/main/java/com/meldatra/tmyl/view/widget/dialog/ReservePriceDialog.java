/*
 * Starts two loads when its view is created. The presenter pages the room's auction records, which
 * appear as the text under the title, and KtvSongManager's auction config fills the price rows.
 * Both loads use the room RoomManager currently holds. A tapped price goes to submit, which closes
 * the dialog only when the server accepts the price.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.AuctionPriceSettingRequest;
import com.meldatra.tmyl.bean.response.AuctionConfigResponse;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.vo.AuctionRecordVO;
import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.chatroom.KtvSongManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.AuctionRecordContract;
import com.meldatra.tmyl.presenter.AuctionRecordPresenterImpl;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

import java.util.ArrayList;
import java.util.List;

/**
 * The auction room's reserve price: the prices the server's auction config offers, above the
 * room's last auctions (AuctionRecordPresenterImpl); a picked price is set for the room's auction.
 */
public class ReservePriceDialog extends PlainListDialog implements AuctionRecordContract.AuctionRecordView {
    private final AuctionRecordPresenterImpl presenter = new AuctionRecordPresenterImpl();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.reserve_price_title), null, null, v -> dismiss(), v -> dismiss());
        // The presenter is attached before loading so that its reply finds this view, and it is
        // detached in onDestroyView.
        presenter.attachView(this);
        // Only the first page, index 0, is requested.
        presenter.loadRecords(RoomManager.getInstance().getRoomInfo2().getId(), 0);
        // Each row is one price formatted with the coin text. For example, 100 becomes
        // redpkg_coins with 100.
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

    @Override
    public void showAuctionPage(PageResponse<AuctionRecordVO> response, boolean hasMore) {
        List<CharSequence> records = new ArrayList<>();
        for (AuctionRecordVO record : response.getList()) {
            // One line per record, made of the buyer's nickname, the other nickname and the price,
            // in that order.
            records.add(getString(R.string.auction_record, record.getBuyerNickname(), record.getNickname(), record.getPrice()));
        }
        showRecords(records.toArray(new CharSequence[0]));
    }

    @Override
    public void showEmpty() {
        // With no records, a single none-left line takes the place of the record lines.
        showRecords(getString(R.string.auction_record_none));
    }

    private void showRecords(CharSequence... records) {
        // Rebinds title and buttons along with the lines, because the binder sets them all
        // together. The view must still exist when the presenter replies.
        PlainViews.bind(getView(), getString(R.string.reserve_price_title), null, null, v -> dismiss(), v -> dismiss(), records);
    }

    @Override
    public void showError(String message) {
        DialogHolder.getToaster().showToast(getContext(), message);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    private void submit(int price) {
        AuctionPriceSettingRequest request = new AuctionPriceSettingRequest();
        // The room id is read when the price is submitted, so the price goes to the room held at
        // that moment.
        request.setRoomId(RoomManager.getInstance().getRoomInfo2().getId());
        request.setPrice(price);
        KtvSongManager.getInstance().submitAuctionPrice(request, new AbstractRequestCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(String toastMsg) {
                // On error the dialog stays open, so another price can be picked.
                DialogHolder.getToaster().showToast(getContext(), toastMsg);
            }
        });
    }
}
