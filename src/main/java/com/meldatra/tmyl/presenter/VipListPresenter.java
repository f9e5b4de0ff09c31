/*
 * Loads the list of VIP packages, choosing the endpoint by SVIP version, and marks hot items as
 * preselected before showing them. The chosen Observable is bound to the view with bindLifecycle.
 * Its ApiCallback hides loading on start, shows errors with showError and passes the adjusted
 * ListVipsResponse to showVips.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.bean.ApiResult;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.SVipVersion;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.bean.response.VipItem;
import com.meldatra.tmyl.contract.ListVipsContract;
import com.meldatra.tmyl.remote.SvipPageApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

public class VipListPresenter extends BasePresenter<ListVipsContract.View2, SvipPageApi>
        implements ListVipsContract.Presenter {


    @Override
    protected BaseModel createModel() {
        return new SvipPageApi();
    }


    @Override
    public void loadVipList(SVipVersion version) {
        Observable<ApiResult<ListVipsResponse>> observable;
        // Only V1_5 uses the 1.5 endpoint; every other value, including null because == is used,
        // falls through to the general page data.
        if (version == SVipVersion.V1_5) {
            observable = model.getSVIPV1_5Info();
        } else {
            observable = model.getSVIPPageData();
        }
        observable.compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView())).subscribe(new ApiCallback() {

            @Override
            public void onError(ApiException exception) {
                getView().showError(exception.getErrorMessage());
            }

            @Override
            public void onSuccess(Object o) {
                onVipsLoaded((ListVipsResponse) o);
            }

            public void onVipsLoaded(ListVipsResponse response) {
                // A null item list is skipped, but the response is still shown.
                if (response.getVipItems() != null) {
                    // Each item's selected flag is overwritten with its hot flag, so items [hot,
                    // plain, hot] become selected [true, false, true] and any earlier selection is
                    // cleared.
                    for (VipItem item : response.getVipItems()) {
                        // Setting default selected
                        item.setSelected(item.isHot());
                    }
                }
                getView().showVips(response);
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().hideLoading();
            }
        });
    }
}
