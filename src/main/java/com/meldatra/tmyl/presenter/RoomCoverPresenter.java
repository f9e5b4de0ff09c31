/*
 * Uploads a room cover image in two network steps. It fetches an OSS token from RoomCoverModel and
 * uploads the file with OssUploader. Only after the upload succeeds does it send an edit-room-info
 * request whose cover url is the uploaded name. Each step reports failures through showError; the
 * start of the token request calls onBindSuccess and a successful edit calls onBindCancelled. The
 * view is cast to both LifecycleProvider and Context, so it must be both.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.EditRoomInfoRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.contract.PhoneBindContract;
import com.meldatra.tmyl.remote.RoomCoverModel;

import java.io.File;

public class RoomCoverPresenter extends BaseMvpPresenter<PhoneBindContract.PhoneBindView,RoomCoverModel>
        implements PhoneBindContract.PhoneBindPresenter {
    @Override
    protected BaseModel createModel() {
        return new RoomCoverModel();
    }

    public void uploadRoomCover(final File file) {
        // A null file, or not being in a room, ends the call before any request is made.
        if (file == null || !RoomManager.getInstance().isInRoom()) return;

        ((RoomCoverModel) model).getOssToken()
                .compose(LifecycleTransformer.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<OssToken>() {

                    @Override
                    public void onError(ApiException exception) {
                        getView().showError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Called as soon as the token request is subscribed, before the token
                        // arrives.
                        getView().onBindSuccess();
                    }

                    @Override
                    public void onSuccess(OssToken o) {
                        handleToken(o);
                    }

                    void handleToken(final OssToken ossToken) {
                        // The object key puts the name under the user's folder, e.g. user id 42
                        // and cover.jpg give fileName 42/cover.jpg and key user/42/cover.jpg. Only
                        // fileName, without the user/ prefix, is later stored as the cover url.
                        final String fileName = UserSession.getInstance().getUserInfo().getId() + "/" + file.getName();
                        String objKey = "user/" + fileName;
                        OssUploader.upload((Context) getView(), ossToken, file, objKey,
                                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                    @Override
                                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                        updateRoomCover(fileName);
                                    }

                                    @Override
                                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                        // A service error is preferred; otherwise the client
                                        // exception's message is shown, so one of the two is
                                        // expected to be non-null.
                                        getView().showError(serviceException != null
                                                ? serviceException.getMessage() : clientException.getMessage());
                                    }
                                });
                    }
                });
    }

    /**
     * Called only from the upload success callback. The room id is read at that moment, not when
     * the upload began, and the request goes through SapiProvider directly rather than through the
     * model.
     */
    private void updateRoomCover(final String fileName) {
        EditRoomInfoRequest request = new EditRoomInfoRequest();
        request.setRoomId(RoomManager.getInstance().getRoomInfo2().getId());
        request.setCoverUrl(fileName);
        SapiProvider.getSapi().editRoomInfo(request)
                .compose(LifecycleTransformer.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<Object>() {

                    @Override
                    public void onError(ApiException exception) {
                        getView().showError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        getView().onBindCancelled();
                    }
                });
    }

}
