/*
 * Loads a room's auction records one page at a time through AuctionRecordRemote. For each call it
 * tells the view to show an empty state, or to show the page together with a flag saying whether
 * another page may follow. The request is bound to the view's lifecycle, and errors pass the
 * server's message to the view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.AuctionRecordRequest;
import com.meldatra.tmyl.bean.vo.AuctionRecordVO;
import com.meldatra.tmyl.contract.AuctionRecordContract;
import com.meldatra.tmyl.remote.AuctionRecordRemote;

/**
 * Loads a room's auction records page by page; a full page means there may be more.
 */
public class AuctionRecordPresenterImpl extends BasePresenter<AuctionRecordContract.AuctionRecordView, AuctionRecordRemote>
        implements AuctionRecordContract.AuctionRecordPresenter {
    /**
     * The number of records asked for per page. It is also the size a page must reach to count as
     * possibly followed by more.
     */
    private static final int PAGE_SIZE = 20;

    @Override
    protected BaseModel createModel() {
        // The returned remote becomes the model used by loadRecords.
        return new AuctionRecordRemote();
    }

    /**
     * Page 0 is the first page; only that page can produce the empty state.
     */
    public void loadRecords(String roomId, int page) {
        AuctionRecordRequest request = new AuctionRecordRequest();
        request.setRoomId(roomId);
        request.setPageNumber(page);
        request.setPageSize(PAGE_SIZE);
        model.auctionRecord(request)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<PageResponse<AuctionRecordVO>>() {
                    @Override
                    public void onSuccess(PageResponse<AuctionRecordVO> response) {
                        // The empty state is used only for page 0. An empty or missing later page
                        // goes to showAuctionPage with the flag false, so an existing list just
                        // stops growing instead of being blanked.
                        if (page == 0 && (response == null || response.getList() == null || response.getList().isEmpty())) {
                            getView().showEmpty();
                        } else {
                            // The flag is true only for a full page. For example, 20 records gives
                            // true and 13 gives false, so exactly 20 records in total leads to one
                            // more request that comes back empty.
                            getView().showAuctionPage(response, response != null && response.getList() != null && response.getList().size() == PAGE_SIZE);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
