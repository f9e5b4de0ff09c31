/*
 * Drives the black list view. loadBlackList fetches a page through the BlockUserRemote model using
 * one PagerRequest that is reused across calls. unblock removes one user and hands the row index
 * back to the view. Both calls pass their stream through LifecycleTransformer.bindLifecycle with
 * the view before subscribing, and every result reaches the view through getView().
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.BlackListResponse;
import com.meldatra.tmyl.contract.BlackListContract;
import com.meldatra.tmyl.remote.BlockUserRemote;

import io.reactivex.disposables.Disposable;

/**
 * The black list: loads its pages and takes a user off it.
 */
public class BlackListPresenter extends BasePresenter<BlackListContract.View2, BlockUserRemote> implements BlackListContract.Presenter {
    /**
     * One request object serves every page load. Each call rewrites only its refresh flag, so any
     * paging state the object holds carries over from one call to the next.
     */
    private final PagerRequest request = new PagerRequest();

    @Override
    protected BaseModel createModel() {
        return new BlockUserRemote();
    }

    public void loadBlackList(final boolean refresh) {
        request.setRefresh(refresh);
        model.getBlockList(request)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<BlackListResponse>() {
                    @Override
                    public void onSuccess(BlackListResponse data) {
                        getView().hideLoading();
                        // The empty state is chosen only on a refresh whose list is null or empty.
                        // A later page with no items still goes to showBlackList with refresh
                        // false. Example: refresh true with an empty list gives showEmpty, while
                        // refresh false with an empty list gives showBlackList(data, false).
                        if (refresh && (data == null || data.getList() == null || data.getList().isEmpty())) {
                            getView().showEmpty();
                        } else {
                            getView().showBlackList(data, refresh);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }
                });
    }

    public void unblock(String userId, final int index) {
        model.unblock(userId)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // index is the caller's row position. It is captured when unblock is
                        // called and handed back unchanged, and nothing here checks it against the
                        // list.
                        getView().onRemoveSuccess(index);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showToast(e.getErrorMessage());
                    }

                    // This empty override means no loading state is shown when the unblock call
                    // starts.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }
}
