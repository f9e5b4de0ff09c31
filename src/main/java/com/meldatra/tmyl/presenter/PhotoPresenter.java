/*
 * Manages the user's album: it turns photo lists into grid items with a trailing add entry,
 * uploads and registers a new photo, and deletes photos. An upload runs in three steps: fetch an
 * OSS token, put the file into object storage, then send the file's key to the server through
 * addPhoto. After an add or a delete, the album the server returns is redrawn through
 * buildMediaList and written into the stored user session by saveAlbums.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.RxTransformers;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.request.MediaKeyRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.response.PersonalMediaResponse;
import com.meldatra.tmyl.bean.vo.PhotoVO;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.MediaChoseContract;
import com.meldatra.tmyl.remote.PersonalMediaRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoPresenter extends BaseMvpPresenter<MediaChoseContract.View2, PersonalMediaRepository> implements MediaChoseContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new PersonalMediaRepository();
    }


    @Override
    public List<MediaChoseBean> buildMediaList(List<PhotoVO> photos) {
        // The returned list always ends with exactly one add-tag item: a null or empty input gives
        // a one-item list, and two photos give three items with the add tag last.
        List<MediaChoseBean> momentPhotos = new ArrayList<>();
        if (photos != null) {
            for (PhotoVO photo : photos) {
                // Each item keeps the photo's URL and its in-review flag.
                MediaChoseBean bean = new MediaChoseBean(photo.getUrl());
                bean.setInReview(photo.getInReview());
                momentPhotos.add(bean);
            }
        }
        MediaChoseBean picAddTag = new MediaChoseBean();
        picAddTag.setAddTag(true);
        momentPhotos.add(picAddTag);

        return momentPhotos;
    }

    @Override
    public void uploadPhoto(final String filePath) {
        // A token is fetched for every upload and used only inside onSuccess below.
        model.getOssToken().compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<OssToken>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        getView().showMediaEmpty();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().onMediaError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(OssToken token) {
                        File file = new File(filePath);
                        // The key joins the user id and the file name, e.g. user 42 uploading
                        // /sdcard/a.jpg gives 42/a.jpg; getUserInfo() is dereferenced, so a
                        // logged-in user is required.
                        final String key = UserSession.getInstance().getUserInfo().getId() + "/" + file.getName();
                        // The object is stored under user/42/a.jpg, while addPhoto later sends the
                        // key without the user/ prefix.
                        String fileName = "user/" + key;
                        // The view is cast to Context for the uploader, so it must be one.
                        OssUploader.upload((Context) getView(), token, file, fileName, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                // Only a completed upload registers the key with the server.
                                addPhoto(new MediaKeyRequest(key));
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException e) {
                                // the SDK reports either a client or a service exception, the other one is null
                                String message = e != null ? e.getMessage()
                                        : clientException != null ? clientException.getMessage() : null;
                                // message stays null when the SDK passes neither exception.
                                getView().onMediaError(message);
                            }
                        });

                    }
                });
    }

    @Override
    public void deletePhoto(final MediaKeyRequest request) {

        // The server replies with the album after deletion, and that album replaces the shown
        // list.
        model.photosDelete(request)
                .compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<PersonalMediaResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        getView().hideMediaEmpty();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().onMediaFailure(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(PersonalMediaResponse response) {
                        getView().showSelectedMedia(buildMediaList(response.getAlbums()));
                        // Saved after the view is updated, so the session holds the album the
                        // server last returned.
                        saveAlbums(response);
                    }
                });
    }


    private void addPhoto(MediaKeyRequest request) {
        // Called only from the upload's success callback, once the file is in storage.
        model.photosAdd(request)
                .compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<PersonalMediaResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().onMediaError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(PersonalMediaResponse response) {
                        getView().showChosenMedia(buildMediaList(response.getAlbums()));
                        saveAlbums(response);
                    }
                });
    }

    private void saveAlbums(PersonalMediaResponse response) {
        // Overwrites the session user's albums and then persists the user, so later reads of the
        // session see the list the view shows.
        UserSession.getInstance().getUserInfo().setAlbums(response.getAlbums());
        UserSession.getInstance().saveUser();
    }
}
