/*
 * Runs the greeting screen's requests: fetching a changed phrase and sending a greeting either as
 * text or as a voice recording. A voice greeting takes three steps in order: an OSS token request,
 * an upload of the local audio file with that token, then the same addPhrase request that text
 * uses, with the request's message replaced by the uploaded object name. Each server request is
 * bound to the view's lifecycle through LifecycleTransformer. Every outcome goes back to the view
 * through its show and on methods.
 */
package com.meldatra.tmyl.presenter;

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
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.GreetMessageType;
import com.meldatra.tmyl.bean.request.ChangePhraseRequest;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.bean.response.ChangePhraseResponse;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.GreetMessageContract;
import com.meldatra.tmyl.remote.PhraseRepository;

import java.io.File;

import io.reactivex.disposables.Disposable;

public class GreetMessagePresenter2 extends BaseMvpPresenter<GreetMessageContract.View, PhraseRepository> implements GreetMessageContract.Presenter {
    @Override
    protected BaseModel createModel() {
        // The repository built here is what the requests below reach through model.
        return new PhraseRepository();
    }

    /**
     * Loading is shown as soon as the request is subscribed, before any response, and the response
     * or the error message is passed to the view unchanged.
     */
    public void changePhrase2(ChangePhraseRequest request) {
        // The view is cast to LifecycleProvider, so a view that does not implement it makes this
        // cast throw ClassCastException.
        model.changePhrase(request).compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView())).
                subscribe(new ApiCallback<ChangePhraseResponse>() {

                    @Override
                    public void onSuccess(ChangePhraseResponse changePhraseResponse) {
                        handleChangePhrase(changePhraseResponse);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showChangePhraseError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showChangePhraseLoading();
                    }

                    public void handleChangePhrase(ChangePhraseResponse changePhraseResponse) {
                        getView().showChangePhrase(changePhraseResponse);
                    }
                });
    }

    public void sendGreetMessage(final GreetMessageRequest request) {
        // Only VOICE and TEXT are handled; any other type falls out of the switch with no request
        // and nothing shown to the view.
        switch (request.getType()) {
            case VOICE:
                // The token is fetched first because the upload needs it. Loading is shown here on
                // subscribe, which is why sendTextMessage shows it again only for TEXT.
                model.getOssToken().compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView())).subscribe(new ApiCallback<OssToken>() {
                    @Override
                    public void onSuccess(OssToken ossToken) {
                        handleOssToken(ossToken);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showGreetMessageError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showGreetMessageLoading();
                    }

                    public void handleOssToken(OssToken ossToken) {
                        // request is final so this callback can carry it into the upload and, from
                        // there, into sendTextMessage.
                        uploadVoice(ossToken, request);
                    }
                });
                break;
            case TEXT:
                sendTextMessage(request);
                break;
        }
    }

    private void uploadVoice(OssToken ossToken, final GreetMessageRequest request) {
        final File voiceFile = new File(request.getLocalPath());
        // The name is user id, "/", current milliseconds, then the file name, e.g. id 42, millis
        // 1000 and file a.amr give 42/1000a.amr; the time part keeps two uploads of the same file
        // name apart.
        final String objectName = UserSession.getInstance().getUserInfo().getId() + "/" + System.currentTimeMillis() + voiceFile.getName();
        // The object is stored under "user/" plus objectName, but only objectName, without that
        // prefix, is later put in the message.
        OssUploader.upload(getContext(), ossToken, voiceFile, "user/" + objectName, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request1, PutObjectResult result) {
                // The request is changed in place, and the voice greeting then follows the text
                // path with the object name as its message.
                request.setMessage(objectName);
                sendTextMessage(request);
            }

            @Override
            public void onFailure(PutObjectRequest request1, ClientException clientException, ServiceException serviceException) {
                // Client-side failures come without a service exception
                String message = serviceException != null ? serviceException.getMessage()
                        : clientException != null ? clientException.getMessage() : null;
                // message is null when neither exception is present, and the view gets that null.
                getView().showGreetMessageError(message);
            }
        });
    }

    /**
     * Shared by both send paths, so the server gets the same addPhrase call for text and for
     * uploaded voice.
     */
    private void sendTextMessage(final GreetMessageRequest request) {
        model.addPhrase(request).compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView())).subscribe(new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                handleTextSent(success);
            }

            @Override
            public void onError(ApiException e) {
                getView().showGreetMessageError(e.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // For VOICE, loading was already shown when the token request began, so it is
                // shown here only for TEXT to avoid a second call.
                if (request.getType() == GreetMessageType.TEXT) {
                    getView().showGreetMessageLoading();
                }
            }

            public void handleTextSent(Boolean success) {
                // The Boolean from the server is passed on as is; no check on it is made here.
                getView().onTextSent(success);
            }
        });
    }
}
