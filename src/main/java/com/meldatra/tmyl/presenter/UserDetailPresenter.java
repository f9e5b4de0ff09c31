/*
 * Drives a user detail screen: loading the detail, following, blocking, greeting and accosting.
 * Most actions go through UserDetailRepository and are bound to the view's pause through
 * LifecycleTransformer. follow instead goes through the ApiRepository singleton with a
 * ChatRoomCallback, and passes the tapped View back to the view's methods. Each action has its own
 * view callbacks for start, success and failure.
 */
package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.GreetRequest;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.vo.GreetVO;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.contract.UserDetailContract;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.remote.UserDetailRepository;

import io.reactivex.disposables.Disposable;

public class UserDetailPresenter extends BasePresenter<UserDetailContract.View2, UserDetailRepository>
        implements UserDetailContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new UserDetailRepository();
    }

    public void loadUserDetail(String uid) {
        // The view is cast to LifecycleProvider, so a view without that interface throws
        // ClassCastException. The same cast is used by every action in this class.
        model.getUserDetail(uid).compose(LifecycleTransformer.bindToPause((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<UserDetailResponse>() {
                    @Override
                    public void onSuccess(UserDetailResponse response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onDetailError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showDetailLoading();
                    }

                    private void handleResponse(UserDetailResponse response) {
                        getView().showUserDetail(response);
                    }
                });
    }

    /**
     * The tapped view is not changed here. It is only passed back, so the screen can update that
     * view when the follow starts, succeeds or fails.
     */
    public void follow(View view, String uid) {
        ApiRepository.getInstance().followUser((LifecycleProvider) getView(), uid, new ChatRoomCallback<Object>() {
            @Override
            public void onStart() {
                getView().followStart(view);
            }

            @Override
            public void onSuccess(Object data) {
                // The result is unboxed to boolean, so data must be a non-null Boolean or this
                // throws.
                getView().setViewVisible(view, (boolean) data);
            }

            @Override
            public void onError(String errorMsg) {
                // The error message is handed to setViewText along with the tapped view.
                getView().setViewText(view, errorMsg);
            }
        });
    }

    /**
     * Sends no start notice. On success the view only gets hideDetailMoments.
     */
    public void blockUser(String uid) {
        model.block(uid).compose(LifecycleTransformer.bindToPause((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        getView().hideDetailMoments();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onDetailFailure(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
    }

    /**
     * The request is built by the caller and sent unchanged. The returned GreetVO is passed to
     * showGreet.
     */
    public void sendGreet(GreetRequest request) {
        model.getGreet(request).compose(LifecycleTransformer.bindToPause((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<GreetVO>() {
                    @Override
                    public void onSuccess(GreetVO vo) {
                        handleGreet(vo);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onDetailTip(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().hideDetailLoading();
                    }

                    private void handleGreet(GreetVO vo) {
                        getView().showGreet(vo);
                    }
                });
    }

    public void accost(AccostRequest request) {
        model.getAccostFemale(request).compose(LifecycleTransformer.bindToPause((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The response is cast to Boolean before setFollowState, so any other
                        // result type throws ClassCastException.
                        getView().setFollowState((Boolean) o);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Accost failures go to onDetailWarning, which is separate from the error
                        // callbacks of the other actions.
                        getView().onDetailWarning(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showDetailEmpty();
                    }
                });
    }
}
