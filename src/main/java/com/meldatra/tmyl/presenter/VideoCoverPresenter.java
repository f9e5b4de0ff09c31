/*
 * Handles video covers: it uploads a new cover file to OSS and then registers it with the server,
 * queries existing covers, and compresses a local video with progress reports. Uploads chain three
 * steps on one UpdateVideoCoverRequest: fetch a token, upload the file under a per-user key, then
 * store a Media entry on the request and send it after clearing its file. Compression runs inside
 * an Observable on the schedulers from applySchedulers, with progress posted back to the main
 * thread. The view must be a LifecycleProvider and a Context for the casts to hold.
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
import com.comm.lib.utils.FileUtils;
import com.comm.lib.util.MainThreadHandler;
import com.meldatra.tmyl.bean.emums.MediaType;
import com.meldatra.tmyl.bean.request.FindVideoCoverRequest;
import com.meldatra.tmyl.bean.request.UpdateVideoCoverRequest;
import com.meldatra.tmyl.bean.response.FindVideoCoversResponse;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.response.UpdateVideoCoverResponse;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.VideoCoverContract;
import com.meldatra.tmyl.remote.VideoCoverModel;

import java.io.File;

public class VideoCoverPresenter extends BaseMvpPresenter<VideoCoverContract.VideoCoverView, VideoCoverModel>
        implements VideoCoverContract.VideoCoverPresenter {
    @Override
    protected BaseModel createModel() {
        return new VideoCoverModel();
    }

    public void uploadVideoCover(final UpdateVideoCoverRequest request) {
        // The file is read up front because updateVideoCover later sets the request's file to
        // null, while the upload still needs it.
        final File file = request.getFile();
        ((VideoCoverModel) model).getOssToken()
                .compose(LifecycleTransformer.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<OssToken>() {

                    @Override
                    public void onError(ApiException exception) {
                        getView().showMessage(exception.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Invoked when the token request is subscribed, before any result.
                        getView().onCoverSelected();
                    }

                    @Override
                    public void onSuccess(OssToken o) {
                        handleToken(o);
                    }

                    void handleToken(final OssToken token) {
                        // User id 42 and cover.jpg give fileName 42/cover.jpg and object key
                        // user/42/cover.jpg. The Media keeps fileName without the user/ prefix.
                        final String fileName = UserSession.getInstance().getUserInfo().getId() + "/" + file.getName();
                        String objKey = "user/" + fileName;
                        OssUploader.upload((Context) getView(), token, file, objKey,

                                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                    @Override
                                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                                        Media media = new Media(fileName, MediaType.VIDEO);
                                        // The request object the caller passed in is filled in
                                        // here and reused for the update call.
                                        request.setVideoCover(media);
                                        updateVideoCover(request);
                                    }

                                    @Override
                                    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                                        getView().showMessage(serviceException != null ? serviceException.getMessage() : clientException.getMessage());
                                    }
                                }
                        );
                    }
                });
    }

    /**
     * Loads the existing covers. onCoverCleared runs at subscription start, and errors are shown
     * as a tip.
     */
    public void queryVideoCover2(FindVideoCoverRequest request) {
        ((VideoCoverModel) model).queryVideoCover(request)
                .compose(LifecycleTransformer.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<FindVideoCoversResponse>() {

                    @Override
                    public void onError(ApiException exception) {
                        getView().showTip(exception.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        getView().onCoverCleared();
                    }

                    @Override
                    public void onSuccess(FindVideoCoversResponse o) {
                        handleResponse(o);
                    }

                    void handleResponse(FindVideoCoversResponse response) {
                        getView().showVideoCovers(response);
                    }
                });
    }

    private void updateVideoCover(final UpdateVideoCoverRequest request) {
        // The local file is not part of the update request
        request.setFile(null);
        ((VideoCoverModel) model).updateVideoCoverByUser(request)
                .compose(LifecycleTransformer.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<UpdateVideoCoverResponse>() {

                    @Override
                    public void onError(ApiException exception) {
                        // Errors from the update are shown with showMessage, the same call used
                        // for token and upload failures.
                        getView().showMessage(exception.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(UpdateVideoCoverResponse o) {
                        handleResponse(o);
                    }

                    void handleResponse(UpdateVideoCoverResponse response) {
                        getView().showUpdateResult(response);
                    }
                });
    }

    public void compressVideo(final String path) {
        final File file = new File(path);
        // The target sits in the source's directory, with a name from FileUtils.createFileName
        // given the source extension, e.g. /a/b/clip.mp4 yields extension mp4. A path with no dot
        // makes lastIndexOf return -1, so the whole path is passed as the extension.
        final File targetFile = new File(file.getParent(), FileUtils.createFileName(path.substring(path.lastIndexOf(".") + 1)));


        // When the target already exists at the source's own path, no compression runs and the
        // view gets that path through showWarning, the same call used on completion.
        if (targetFile.exists() && file.getAbsolutePath().equals(targetFile.getAbsolutePath())) {
            getView().showWarning(targetFile.getAbsolutePath());
            return;
        }

        // RxJava routes any exception thrown inside the create lambda to onError, which shows the
        // source path rather than an error message.
        io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<Boolean>) e -> compressVideo(file, targetFile, e))
                .compose(LifecycleTransformer.applySchedulers())
                .subscribe(new io.reactivex.Observer<Boolean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showError(path);
                    }

                    @Override
                    public void onComplete() {
                        getView().showWarning(targetFile.getAbsolutePath());
                    }

                    @Override
                    public void onNext(Boolean o) {
                        handleResult(o);
                    }

                    void handleResult(Boolean o) {

                    }
                });
    }

    /**
     * Runs synchronously on the emitter's thread. The call chain gets the source and target
     * absolute paths and a progress listener, and onComplete is emitted only after the chain
     * returns.
     */
    private void compressVideo(File origin, File target, io.reactivex.ObservableEmitter<Boolean> e) throws Exception {
        com.d.a.e_2.dm(getContext())
                .hH(origin.getAbsolutePath())
                .hI(target.getAbsolutePath())
                .sK(2400000)
                .a(number -> onCompressProgress(number))
                .aoD();
        e.onComplete();
    }

    // Progress is reported off the main thread, so it is posted back to it
    private void onCompressProgress(final float percent) {
        MainThreadHandler.getInstance().post(() -> notifyProgress(percent));
    }

    private void notifyProgress(float percent) {
        // Runs on the main thread, posted there from onCompressProgress.
        getView().showProgress(percent);
    }
}
