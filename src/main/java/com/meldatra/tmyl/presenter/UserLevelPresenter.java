/*
 * Fetches the user's level once per loadUserLevel call and passes the result object to
 * showUserLevel, or the error text to onLevelError. The request takes no arguments and is tied to
 * the view's lifecycle, which requires the view to implement LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.vo.UserLevelVO;
import com.meldatra.tmyl.contract.UserLevelContract;
import com.meldatra.tmyl.remote.UserLevelRepository;

import io.reactivex.disposables.Disposable;

/**
 * Loads the user's party level for the grades screen.
 */
public class UserLevelPresenter extends BasePresenter<UserLevelContract.View2, UserLevelRepository> implements UserLevelContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new UserLevelRepository();
    }

    public void loadUserLevel() {
        model.getUserLevel()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<UserLevelVO>() {
                    // Left empty, so the view gets no signal when the request starts.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(UserLevelVO response) {
                        // The value object is forwarded without checks; reading its content is
                        // left to the view.
                        getView().showUserLevel(response);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().onLevelError(ex.getErrorMessage());
                    }
                });
    }
}
