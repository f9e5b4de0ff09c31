/*
 * Drives the my-info screen using UserInfoRepository and the OSS SDK. Album uploads and avatar
 * changes share one chain: uploadToOss fetches a token, puts the file to OSS, and passes the key
 * to an OssDone, which then sends the add or profile request. After each album change, the
 * returned albums are written into UserSession and saved, then turned into grid items with an add
 * tile at the end. The province and city lists are read from an asset into two parallel lists for
 * the picker.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.other.JsonBean;
import com.meldatra.tmyl.bean.request.ChangeProfileRequest;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.request.MediaKeyRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.response.PersonalMediaResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.response.UserInfoTaskDataVO;
import com.meldatra.tmyl.bean.vo.PhotoVO;
import com.meldatra.tmyl.comm.helper.GsonHelper;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.UserInfoTaskContract;
import com.meldatra.tmyl.remote.UserInfoRepository;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The my-info screen: the profile tasks, the album (upload to OSS, then add; delete), the
 * profile with an optional new avatar, and the province and city lists for the picker.
 */
public class MyInfoPresenter extends BasePresenter<UserInfoTaskContract.View2, UserInfoRepository> implements UserInfoTaskContract.Presenter {

    /**
     * This runs parallel to cityList, so cityList.get(i) holds the cities of provinceList.get(i).
     * Both start empty until initProvinceData succeeds.
     */
    private List<JsonBean> provinceList = new ArrayList<>();
    private List<List<String>> cityList = new ArrayList<>();

    @Override
    protected BaseModel createModel() {
        return new UserInfoRepository();
    }

    /**
     * The album grid: the photos, then the add tile.
     */
    public List<MediaChoseBean> toMediaChoseBeans(List<PhotoVO> photos) {
        // Each photo keeps its URL and its review flag. A null list gives a grid holding just the
        // add tile.
        List<MediaChoseBean> beans = new ArrayList<>();
        if (photos != null) {
            for (PhotoVO photo : photos) {
                MediaChoseBean bean = new MediaChoseBean(photo.getUrl());
                bean.setInReview(photo.getInReview());
                beans.add(bean);
            }
        }
        // The add tile always comes last, so two photos become three grid items.
        MediaChoseBean addTag = new MediaChoseBean();
        addTag.setAddTag(true);
        beans.add(addTag);
        return beans;
    }

    /**
     * Reads the provinces and their cities from the asset province.json.
     */
    public void initProvinceData() {
        // The view is cast to Context to reach the assets, and try-with-resources closes the
        // reader whether or not the read succeeds.
        try (Reader reader = new InputStreamReader(((Context) getView()).getAssets().open("province.json"), "UTF-8")) {
            List<JsonBean> provinces = GsonHelper.getInstance().getGson().fromJson(reader, new TypeToken<List<JsonBean>>() {
            }.getType());
            // The fields are replaced only after parsing, so if opening or parsing throws, both
            // lists keep their earlier values.
            provinceList = provinces;
            cityList = new ArrayList<>();
            for (JsonBean province : provinces) {
                // Cities are appended in province order, which keeps index i in both lists
                // pointing at the same province.
                cityList.add(province.getCityList());
            }
        } catch (Exception e) {
            getView().showTaskLoading();
        }
    }

    public List<JsonBean> getProvinceList() {
        // This returns the field itself, not a copy.
        return provinceList;
    }

    public List<List<String>> getCityList() {
        return cityList;
    }

    public void loadUserInfoTasks() {
        model.getUserInfoTaskData()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<UserInfoTaskDataVO>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showTaskEmpty();
                    }

                    @Override
                    public void onSuccess(UserInfoTaskDataVO data) {
                        getView().showUserInfoTasks(data);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().onTaskStop(ex.getErrorMessage());
                    }
                });
    }

    /**
     * Token, then the file to OSS under user/&lt;uid&gt;/&lt;name&gt;, then the key to the album.
     */
    public void uploadPhoto(final Boolean agreeRightToPortrait, final String filePath) {
        // The view is told before the token request starts, ahead of any network work.
        getView().showMediaEmpty();
        uploadToOss(new File(filePath), new OssDone() {
            @Override
            public void onUploaded(String key) {
                MediaKeyRequest request = new MediaKeyRequest(key);
                request.setAgreeRightToPortrait(agreeRightToPortrait);
                model.photosAdd(request)
                        .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                        .subscribe(new ApiCallback<PersonalMediaResponse>() {
                            @Override
                            public void onSuccess(PersonalMediaResponse response) {
                                // The session albums are saved before the grid is rebuilt, so the
                                // stored user matches what the grid shows.
                                saveAlbums(response);
                                getView().showChosenMedia(toMediaChoseBeans(response.getAlbums()));
                            }

                            @Override
                            public void onError(ApiException ex) {
                                getView().onTaskError(ex.getErrorMessage());
                            }
                        });
            }

            @Override
            public void onFailed(String message) {
                // Token failures and upload failures both arrive here, and in either case
                // photosAdd is never called.
                getView().onTaskError(message);
            }
        });
    }

    public void deletePhoto(MediaKeyRequest request) {
        model.photosDelete(request)
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<PersonalMediaResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().hideMediaEmpty();
                    }

                    @Override
                    public void onSuccess(PersonalMediaResponse response) {
                        // As with an upload, the session is updated from the returned albums
                        // before the grid is redrawn.
                        saveAlbums(response);
                        getView().showSelectedMedia(toMediaChoseBeans(response.getAlbums()));
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().onTaskFailure(ex.getErrorMessage());
                    }
                });
    }

    /**
     * With a new avatar, the avatar goes to OSS first and the request takes its key.
     */
    public void changeProfile(final ChangeProfileRequest request, File avatar) {
        getView().hideTaskLoading();
        // With no avatar, the profile is sent straight away and the token and upload steps are
        // skipped.
        if (avatar == null) {
            modifyProfile(request);
            return;
        }
        uploadToOss(avatar, new OssDone() {
            @Override
            public void onUploaded(String key) {
                // This overwrites any avatar value the caller set with the new OSS key.
                request.setAvatar(key);
                modifyProfile(request);
            }

            @Override
            public void onFailed(String message) {
                // An upload failure goes to the same onTaskWarning as a profile failure, and the
                // profile is then not sent.
                getView().onTaskWarning(message);
            }
        });
    }

    private void modifyProfile(ChangeProfileRequest request) {
        model.modifyProfile(request)
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfo) {
                        // The returned user replaces the session copy before the view hears of
                        // success.
                        UserSession.getInstance().updateUser(userInfo);
                        getView().showTaskDone();
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().onTaskWarning(ex.getErrorMessage());
                    }
                });
    }

    /**
     * Every path through uploadToOss ends in one of these two methods: onUploaded with the key, or
     * onFailed with a message.
     */
    private interface OssDone {
        void onUploaded(String key);

        void onFailed(String message);
    }

    private void uploadToOss(final File file, final OssDone done) {
        model.getOssToken()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<OssToken>() {
                    @Override
                    public void onSuccess(OssToken token) {
                        // This needs a logged-in session, because it reads getUserInfo().getId().
                        // Two files with the same name for the same user map to the same key.
                        final String key = UserSession.getInstance().getUserInfo().getId() + "/" + file.getName();
                        OssUploader.upload((Context) getView(), token, file, "user/" + key, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest putRequest, PutObjectResult result) {
                                done.onUploaded(key);
                            }

                            @Override
                            public void onFailure(PutObjectRequest putRequest, ClientException clientException, ServiceException serviceException) {
                                // The service error's message wins over the client error's, and if
                                // there is neither, null is passed on.
                                done.onFailed(serviceException != null ? serviceException.getMessage()
                                        : clientException != null ? clientException.getMessage() : null);
                            }
                        });
                    }

                    @Override
                    public void onError(ApiException ex) {
                        done.onFailed(ex.getErrorMessage());
                    }
                });
    }

    private void saveAlbums(PersonalMediaResponse response) {
        // The session's user object is changed in place and then persisted.
        UserSession.getInstance().getUserInfo().setAlbums(response.getAlbums());
        UserSession.getInstance().saveUser();
    }
}
