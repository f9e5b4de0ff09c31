/*
 * Publishes a moment with images. publishMoment2 fetches an OSS token, copies the chosen media
 * list and hands it to uploadImages, which uploads one image at a time. Each upload callback drops
 * the first entry and calls uploadImages again, collecting a Media entry per uploaded image. When
 * the list is empty, the collected media are set on the request and submitMoment sends it. The
 * collected entries live in the screenShot field, which is cleared at the start of each publish.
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
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.MediaType;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.PublishMomentContract;
import com.meldatra.tmyl.remote.MomentPublishRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class MomentPresenter2 extends BaseMvpPresenter<PublishMomentContract.View, MomentPublishRepository> implements PublishMomentContract.Presenter {
    /**
     * Media for the images uploaded so far in the current publish, in upload order; it becomes the
     * request's media once the list is empty.
     */
    private List<Media> screenShot = new ArrayList<>();

    @Override
    protected BaseModel createModel() {
        return new MomentPublishRepository();
    }

    /**
     * The list starts with a single entry flagged as the add tag; uploadImages later removes it
     * without uploading it.
     */
    public List<MediaChoseBean> createMediaChoseList() {
        List<MediaChoseBean> choseBeans = new ArrayList<>();
        MediaChoseBean tagBean = new MediaChoseBean();
        tagBean.setAddTag(true);
        choseBeans.add(tagBean);
        return choseBeans;
    }

    public void publishMoment2(final PublishMomentRequest request, final List<MediaChoseBean> medias) {
        model.getOssToken().compose(LifecycleTransformer.bindUntilDestroy((LifecycleProvider) getView())).
                subscribe(new ApiCallback<OssToken>() {
                    @Override
                    public void onSuccess(OssToken ossToken) {
                        handleOssToken(ossToken);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showMomentError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown only here; submitMoment shows nothing on subscribe, so
                        // this one call covers the token fetch, the uploads and the publish.
                        getView().showMomentLoading();
                    }

                    public void handleOssToken(final OssToken ossToken) {
                        // Cleared before each run so that media from an earlier publish are not
                        // sent again.
                        screenShot.clear();
                        // A copy is used because uploadImages removes entries as it goes; removals
                        // from the copy leave the caller's list unchanged.
                        List<MediaChoseBean> medias2 = new ArrayList<>();
                        medias2.addAll(medias);
                        uploadImages(request, ossToken, medias2);
                    }
                });
    }

    // Uploads the chosen images one after another, then publishes the moment
    private void uploadImages(final PublishMomentRequest request, final OssToken ossToken, final List<MediaChoseBean> medias) {
        // When the list is empty, every upload has finished. If the list held only the add tag, it
        // is removed and the moment is published with an empty media list.
        if (medias.size() == 0) {
            request.setMedias(screenShot);
            submitMoment(request);
        } else {
            // An add-tag entry is removed without uploading; since only the head is checked, such
            // an entry is skipped wherever it sits in the list.
            if (medias.get(0).isAddTag()) {
                medias.remove(0);
                uploadImages(request, ossToken, medias);
                return;
            }
            final File imgFile = new File(medias.get(0).getImagePath());
            // The name is user id, "/" and the file name, e.g. id 42 and photo.jpg are stored as
            // user/42/photo.jpg while the Media entry holds 42/photo.jpg. It carries no time part,
            // so two images with the same file name get the same name.
            final String objectName = UserSession.getInstance().getUserInfo().getId() + "/" + imgFile.getName();
            // The view is cast to Context for the uploader, so the view must be a Context.
            OssUploader.upload((Context) getView(), ossToken, imgFile, "user/" + objectName, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request1, PutObjectResult result) {
                    // The entry is added only after a successful upload, then the head is dropped
                    // and the next image starts.
                    screenShot.add(new Media(objectName, MediaType.IMAGE));
                    medias.remove(0);
                    uploadImages(request, ossToken, medias);
                }

                @Override
                public void onFailure(PutObjectRequest request1, ClientException clientException, ServiceException serviceException) {
                    // Client-side failures come without a service exception
                    String message = serviceException != null ? serviceException.getMessage()
                            : clientException != null ? clientException.getMessage() : null;
                    // On failure the recursion stops: the remaining images are not uploaded and
                    // submitMoment is never called.
                    getView().showMomentError(message);
                }
            });
        }
    }

    /**
     * Sends the request with its media already set.
     */
    private void submitMoment(PublishMomentRequest request) {
        model.publishMoment(request).compose(LifecycleTransformer.bindUntilDestroy((LifecycleProvider) getView())).
                subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        getView().showMomentError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Object res) {
                        getView().onMomentPublished();
                    }
                });
    }
}
