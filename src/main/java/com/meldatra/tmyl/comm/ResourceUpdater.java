/*
 * Keeps a local resource bundle in step with a JSON description. loadResource parses the
 * description, and checkResource compares the MD5 of the stored res.zip with the expected value.
 * Only on a mismatch, or when the file or folder is missing, is the archive downloaded again and
 * unpacked into the res folder. Download failures are retried through the main-thread handler, and
 * unzipping runs on the RxJava io scheduler. The shared instance from getInstance keeps one retry
 * counter for every download it starts.
 */
package com.meldatra.tmyl.comm;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.utils.FileUtils;
import com.comm.lib.util.MainThreadHandler;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.other.ResourceBean;
import com.meldatra.tmyl.comm.helper.FileDownloader;
import com.meldatra.tmyl.comm.helper.GsonHelper;
import com.meldatra.tmyl.utils.ZipUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public class ResourceUpdater {

    /**
     * These are relative names that getResPath turns into full paths. The archive and its unpacked
     * folder share the same base.
     */
    private final String zipFileName = "res.zip";
    private final String resDirName = "res";

    /**
     * Counts failed downloads for this instance. It is only ever incremented, so the retry limit
     * covers all downloads over the instance's lifetime.
     */
    private int retryCount = 0;

    /**
     * The constructor is public, so code can create extra instances, each with its own retry
     * counter, besides the shared one.
     */
    public ResourceUpdater() {
    }

    /**
     * The holder class is loaded on the first getInstance call, so the shared instance is created
     * once, guarded by JVM class initialisation.
     */
    private static class InstanceHolder {
        private static final ResourceUpdater INSTANCE = new ResourceUpdater();
    }

    public static ResourceUpdater getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String getResPath(String path) {
        return FileUtils.getFilePath(DialogHolder.getAppContext(), path);
    }

    @SuppressLint("CheckResult")
    public void loadResource(String resConfig) {
        // An empty or null config starts no check and no download.
        if (TextUtils.isEmpty(resConfig)) {
            return;
        }

        Observable.create((ObservableOnSubscribe<Object>) emitter -> checkResource(resConfig, emitter))
                .compose(LifecycleTransformer.applySchedulers())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object value) {
                        // The cast holds because checkResource only emits ResourceBean values.
                        downloadResource((ResourceBean) value);
                    }

                    private void downloadResource(ResourceBean resBean) {
                        String downUrl = resBean.getDownUrl();
                        // This is the local res.zip path that checkResource set just before
                        // emitting. The download writes to the archive location that was just
                        // cleared.
                        String targetPath = resBean.getResFile();
                        downloadFile(downUrl, targetPath);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // Emits the resource description only when the local archive or the unpacked folder is missing or outdated
    private void checkResource(String resConfig, ObservableEmitter<Object> emitter) throws Exception {
        ResourceBean resBean = GsonHelper.getInstance().getGson().fromJson(resConfig, ResourceBean.class);
        String resFile = getResPath(zipFileName);
        File localFile = new File(resFile);
        File resDirFile = new File(getResPath(resDirName));
        if (resDirFile.exists() && localFile.exists()
                && TextUtils.equals(FileUtils.getFileMD5(localFile), resBean.getMd5())) {
            // Completing without onNext means the subscriber never starts a download.
            emitter.onComplete();
        } else {
            if (localFile.exists()) {
                localFile.delete();
            }
            if (resDirFile.exists()) {
                resDirFile.delete();
            }

            // Records where the download must land, so the subscriber needs nothing but the bean.
            resBean.setResFile(resFile);
            emitter.onNext(resBean);
            emitter.onComplete();
        }
    }

    private void downloadFile(final String downUrl, final String targetPath) {
        FileDownloader.getInstance().download(downUrl, new File(targetPath),
                new FileDownloader.DownloadListener2() {
                    @Override
                    public void onProgress(long l, int i) {
                    }

                    @Override
                    public void onStart() {
                        Logger.d("download resource file start");
                    }

                    @Override
                    public void onFinish(String targetPath) {
                        // The downloaded archive is unpacked into the res folder beside it.
                        String targetDir = getResPath(resDirName);
                        unzipResource(targetPath, targetDir);
                    }

                    @Override
                    public void onError(String msg) {
                        // Example: failures one to five each schedule one more attempt. The sixth
                        // failure raises the count to 6 and stops retrying.
                        retryCount++;
                        if (retryCount > 5) {
                            return;
                        }

                        // retry after two seconds, at most five times
                        MainThreadHandler.getInstance().postDelayed(() -> {
                            retryDownload(downUrl, targetPath);
                        }, 2000);

                    }

                    private void retryDownload(String downUrl, String targetPath) {
                        // Starts a fresh downloadFile call with a new listener. The counter is an
                        // instance field, so attempts add up across calls.
                        downloadFile(downUrl, targetPath);
                    }
                });
    }

    private void unzipResource(String targetPath, String targetDir) {
        // The empty error consumer keeps a failure from reaching RxJava's global error handler
        // after doOnError has printed it.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> unzip(targetPath, targetDir, emitter))
                .subscribeOn(Schedulers.io())
                .doOnError(error -> logError(error))
                .subscribe((Consumer<Boolean>) done -> logUnzipDone(done), error -> { });
    }

    private static void unzip(String targetPath, String targetDir,
                              ObservableEmitter<Boolean> emitter) throws Exception {
        // onNext(true) is reached only if unzip returns normally; a throw inside the create lambda
        // becomes onError instead.
        ZipUtils.unzip(targetPath, targetDir);
        emitter.onNext(true);
        emitter.onComplete();
    }

    private static void logError(Throwable error) throws Exception {
        error.printStackTrace();
    }

    private static void logUnzipDone(Boolean done) throws Exception {
        Logger.d("unzip resource file done!");
    }
}
