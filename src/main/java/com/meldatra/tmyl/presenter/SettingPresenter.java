/*
 * Serves the settings screen, whose view must be both an Android Context and a LifecycleProvider,
 * since it is cast to each. Cache size is summed over the internal and external cache folders on
 * the io scheduler and delivered on the main thread as formatted text. Cleaning deletes each
 * folder's children, then measures again with the same readCacheSize. Logout runs locally through
 * UserSession. The imprint switch, teenager mode state and pay-channel list are server calls
 * through AppPayApi.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;
import android.text.format.Formatter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.utils.FileUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.request.EnableImprintRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.bean.response.EnableImprintVo;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.SettingContract;
import com.meldatra.tmyl.remote.AppPayApi;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The settings screen: the cache in the app's cache folders, logout, the location (imprint)
 * switch, the teenager mode state and the pay-channel test list.
 */
public class SettingPresenter extends BasePresenter<SettingContract.SettingView, AppPayApi> {
    @Override
    protected BaseModel createModel() {
        return new AppPayApi();
    }

    public void loadCacheSize() {
        // Runs at once on the calling thread; the size arrives later on the main thread.
        getView().onCacheReading();
        // readCacheSize does file I/O, so it runs on Schedulers.io(). A failure while reading goes
        // to the same onCacheCleanFailed callback that cleaning uses.
        Observable.fromCallable(this::readCacheSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(size -> getView().onCacheSizeResult(size), e -> getView().onCacheCleanFailed(e.getMessage()));
    }

    /**
     * Deletes what the cache folders hold, then reports the size left.
     */
    public void cleanCache() {
        getView().onCacheCleanStart();
        // Only the children of each folder are deleted, so the cache folders themselves remain.
        Observable.fromCallable(() -> {
            for (File dir : cacheDirs()) {
                File[] children = dir.listFiles();
                // listFiles() returns null when a folder cannot be listed, and that folder is
                // skipped.
                if (children != null) {
                    for (File child : children) {
                        FileUtils.delete(child);
                    }
                }
            }
            // The size is measured after deleting, so any files that were not removed still count.
            return readCacheSize();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(size -> getView().onCacheSizeResult(size), e -> getView().onCacheCleanFailed(e.getMessage()));
    }

    /**
     * Logout has no request: the session ends here, then the screen leaves for login.
     */
    public void logout() {
        // All three steps run in order on the calling thread, and the view is cast to Context for
        // logout2.
        getView().onLogoutStart();
        UserSession.getInstance().logout2((Context) getView());
        getView().hideStatusLoading();
    }

    public void getAppPayList(final AppPayListRequest request) {
        model.getAppPayList(request)
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<AppPayListResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().onAppPayListStart();
                    }

                    @Override
                    public void onSuccess(AppPayListResponse response) {
                        // The same request object is handed back with the response.
                        getView().onAppPayListSuccess(request, response);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().onAppPayListFailed(ex.getErrorMessage());
                    }
                });
    }

    /**
     * The server switches the flag; the request carries nothing.
     */
    public void switchEnableImprint() {
        model.enableImprint(new EnableImprintRequest())
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<EnableImprintVo>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The start callback runs on subscribe, before the server answers.
                        getView().onEnableImprintStart();
                    }

                    @Override
                    public void onSuccess(EnableImprintVo data) {
                        getView().onEnableImprintSuccess(data);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().onEnableImprintFailed(ex.getErrorMessage());
                    }
                });
    }

    /**
     * The view has no error callback for this one, so a failure only ends the request.
     */
    public void getNonageModeState() {
        model.getTeenageModeState()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<NonageModeStateResponse>() {
                    @Override
                    public void onSuccess(NonageModeStateResponse data) {
                        // Only success reaches the view.
                        getView().onNonageModeStateSuccess(data);
                    }

                    @Override
                    public void onError(ApiException ex) {
                    }
                });
    }

    private File[] cacheDirs() {
        Context context = (Context) getView();
        // getExternalCacheDir() returns null when shared storage is unavailable, so the second
        // entry can be null; sizeOf counts a null as 0.
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    private String readCacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            // Example: 3,000 bytes internal and 2,000 bytes external add up to 5,000 before
            // formatting.
            size += sizeOf(dir);
        }
        // Formatter.formatFileSize turns the byte total into short text with a unit, following the
        // device's locale.
        return Formatter.formatFileSize((Context) getView(), size);
    }

    /**
     * Recursive walk: a null counts as 0, a path whose listFiles() is null counts its own length,
     * and a folder counts the sum of its children without adding its own length. Example: a folder
     * holding files of 100 and 250 bytes plus an empty subfolder gives 350.
     */
    private static long sizeOf(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
