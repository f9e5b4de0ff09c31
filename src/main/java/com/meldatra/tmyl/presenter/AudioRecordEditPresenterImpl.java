/*
 * Handles a call record's voice comment. loadAudioRecord fetches and shows the record on its own.
 * comment validates the file, fetches an upload token, uploads the file through OssUploader, and
 * only when the upload succeeds calls send, which posts the comment carrying the uploaded key. The
 * upload callbacks are moved onto the main thread before they touch the view or start the next
 * request. Any step that fails ends the chain with showError.
 */
package com.meldatra.tmyl.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.AnchorCommentRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.vo.AudioRecordVO;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.AudioRecordEditContract;
import com.meldatra.tmyl.remote.AudioCommentModel;
import com.meldatra.tmyl.remote.OssUploadRepository;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * A call record's voice comment: loads the record (msg/v1/audioRecord), uploads the voice file to
 * object storage and sends its key as the comment (msg/v1/audioComment).
 */
public class AudioRecordEditPresenterImpl extends BaseMvpPresenter<AudioRecordEditContract.AudioRecordEditView, AudioCommentModel>
        implements AudioRecordEditContract.AudioRecordEditPresenter {

    @Override
    protected BaseModel createModel() {
        // The returned model becomes the model used by loadAudioRecord and send.
        return new AudioCommentModel();
    }

    public void loadAudioRecord(String id) {
        model.getAudioRecord(id)
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<AudioRecordVO>() {
                    @Override
                    public void onError(ApiException exception) {
                        getView().showError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(AudioRecordVO record) {
                        getView().showAudioRecord(record);
                    }
                });
    }

    /**
     * Without a file only a warning is shown. The key is set on the request once the upload is done.
     */
    public void comment(final AnchorCommentRequest request, final File file) {
        // A null or missing file stops here with showWarning(null), before any network call and
        // before showRecordStart.
        if (file == null || !file.exists()) {
            getView().showWarning(null);
            return;
        }
        // The start state is shown before the token request, so the view signals progress across
        // token, upload and send.
        getView().showRecordStart();
        new OssUploadRepository().getOssToken()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<OssToken>() {
                    @Override
                    public void onError(ApiException exception) {
                        getView().showError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(OssToken token) {
                        // The key joins the session user's id, a slash, the current milliseconds
                        // and the file name, with nothing between the time and the name. For
                        // example, user 42, time 1000 and file a.aac give "42/1000a.aac".
                        final String key = UserSession.getInstance().getUserInfo().getId() + "/" + System.currentTimeMillis() + file.getName();
                        // The object is stored under the "user/" prefix plus the key, while the
                        // request later receives the key without that prefix.
                        OssUploader.upload(getContext(), token, file, "user/" + key, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                                // The key is set on the request only after the upload succeeds, so
                                // send never posts a key for an object that was not stored.
                                request.setKey(key);
                                // send is scheduled on the main thread because the view is touched
                                // and a new request starts from there.
                                AndroidSchedulers.mainThread().scheduleDirect(() -> send(request));
                            }

                            @Override
                            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                                // The service exception's message is preferred, and the client
                                // exception's message is used when there is no service exception.
                                String message = serviceException != null ? serviceException.getMessage() : clientException.getMessage();
                                // The error is shown on the main thread, and the chain ends
                                // without calling send.
                                AndroidSchedulers.mainThread().scheduleDirect(() -> getView().showError(message));
                            }
                        });
                    }
                });
    }

    private void send(AnchorCommentRequest request) {
        // Posts the request that now carries the key, bound to the view's lifecycle.
        model.comment(request)
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onError(ApiException exception) {
                        getView().showError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // showRecordDone is reached only after the token, the upload and the
                        // comment have all succeeded.
                        getView().showRecordDone();
                    }
                });
    }
}
