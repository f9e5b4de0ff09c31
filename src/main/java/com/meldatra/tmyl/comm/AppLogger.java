/*
 * Wraps XLog as the app's one logger, writing to logcat and to date-named files in a log/xlog
 * directory. Messages sent before XLog is set up are queued in pendingLogs with their level and
 * replayed by initXLog. When init runs with logInit for a logged-in user and the directory already
 * holds files, setup is put off: the directory is zipped on an RxJava IO thread, an OSS token is
 * fetched, and the zip is uploaded under the user's id. Success, upload failure, token failure and
 * zip failure each remove the zip and then call initXLog.
 */
package com.meldatra.tmyl.comm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.net.callback.RetryWithDelay;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.utils.FileUtils;
import com.comm.lib.util.TimeFormatUtils;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import com.meldatra.tmyl.bean.emums.LogTag;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.comm.helper.AppInfoHelper;
import com.meldatra.tmyl.remote.OssTokenRepository;
import com.meldatra.tmyl.utils.ZipUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.LinkedList;

/**
 * xlog 统一日志类
 */
public class AppLogger {
    /**
     * Id put into every formatted line; it stays null, and prints as null, until a logged-in init
     * or setUserId sets it.
     */
    private static String userId;
    /**
     * Switches the level methods from queuing to writing; only initXLog sets it, and nothing here
     * resets it.
     */
    private static boolean sIsInitialized;
    /**
     * Messages logged before setup, kept in call order, each paired with the level it was logged
     * at.
     */
    private static LinkedList<Pair<LogTag, String>> pendingLogs = new LinkedList<>();

    /**
     * Synchronized on the class, so overlapping init calls run one after another. On the upload
     * path it returns before XLog is ready, and setup finishes later from the async callbacks.
     */
    public static synchronized void init(Context context, boolean logInit) {
        String logPath = FileUtils.getFilePath(context, "log") + File.separator + "xlog";
        File logDir = new File(logPath);
        // Created first because FilePrinter writes here and the upload check below lists the
        // directory.
        if (!logDir.exists()) {
            logDir.mkdirs();
        }

        // When logged out, userId keeps whatever value it already had.
        boolean isLogined = UserSession.getInstance().isLoggedIn();
        if (isLogined) {
            userId = UserSession.getInstance().getUserInfo().getId();
        }

        // 如果要初始化并且已经登录 需要上传之前未上传的日志文件
        if (logInit && isLogined && logDir.exists() && logDir.listFiles().length > 0) {
            // XLog is not started here, so sIsInitialized stays false and every log call queues
            // until the upload settles.
            zipLogsAndUpload(context, logPath);
        } else {
            // Not logged in, logInit false, or no files to send: XLog starts at once.
            initXLog(logPath, logInit);
        }
    }

    /**
     * Changes the id used by buildLogLine for every later line; it does not restart logging or
     * re-run init.
     */
    public static void setUserId(String userId) {
        AppLogger.userId = userId;
    }

    /**
     * Names the archive from the current time as yyyy-MM-dd-HH-mm-ss plus .zip, zips on an IO
     * thread, and passes the result to uploadZippedLogs. Any zip failure is printed and then sent
     * to onZipUploadError. The subscription is not kept, so nothing here can cancel it.
     */
    @SuppressLint("CheckResult")
    private static void zipLogsAndUpload(Context context, String logPath) {
        File logDir = new File(logPath);

        // 初始化xlog需要log文件夹 所以就用父级zip包名好了
        String timeStr = TimeFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd-HH-mm-ss");
        // Because the zip lives in the parent, the archive is never inside the directory being
        // zipped.
        String zipFilePath = logDir.getParent() + File.separator + timeStr + ".zip";
        File zipFile = new File(zipFilePath);
        Observable
                .create((io.reactivex.ObservableOnSubscribe<Boolean>) emitter -> zipLogDirAsync(logDir, logPath, zipFilePath, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnError((Throwable e) -> printThrowable(e))
                .subscribe((io.reactivex.functions.Consumer<Boolean>) isZipDone -> uploadZippedLogs(zipFile, logPath, timeStr + ".zip", context, logDir, isZipDone),
                        throwable -> onZipUploadError(zipFile, logPath, throwable));
    }

    /**
     * Called inside Observable.create, so an exception thrown here by delete or zip becomes
     * onError and reaches onZipUploadError.
     */
    private static void zipLogDirAsync(File logDir, String logPath, String zipFilePath, ObservableEmitter emitter) throws Exception {
        // zip包放在父级目录 先删除父级已有的zip文件
        for (File listFile : logDir.getParentFile().listFiles()) {
            // Any plain file whose name contains .zip is removed, so archives left by earlier runs
            // don't pile up.
            if (listFile.isFile() && listFile.getName().contains(".zip")) {
                listFile.delete();
            }
        }
        ZipUtils.zip(logPath, zipFilePath);
        // onNext comes only after ZipUtils.zip returns, so the upload step starts only once zip
        // has finished.
        emitter.onNext(true);
        emitter.onComplete();
    }

    private static void printThrowable(Throwable e) throws Exception {
        e.printStackTrace();
    }

    /**
     * isZipDone is not read. A token failure, after the retry operator, goes through doOnError to
     * onZipUploadError, which is why the subscribe error handler can be empty.
     */
    private static void uploadZippedLogs(File zipFile, String logPath, String zipPath, Context context, File logDir, Boolean isZipDone) throws Exception {
        new OssTokenRepository()
                .getOssToken()
                .compose(LifecycleTransformer.bind(null))
                .retryWhen(new RetryWithDelay(3, 1000))
                .doOnError(throwable -> onZipUploadError(zipFile, logPath, throwable))
                .subscribe((io.reactivex.functions.Consumer<OssToken>) ossTokenResponse -> uploadToOss(zipPath, context, zipFile, logDir, logPath, ossTokenResponse),
                        throwable -> { });
    }

    private static void onZipUploadError(File zipFile, String logPath, Throwable throwable) throws Exception {
        // 删除上传过程中出现的zip包 重新初始化xLog 并记录错误信息
        if (zipFile.exists()) {
            zipFile.delete();
        }
        // initXLog runs first, so pending messages are replayed and this error is written rather
        // than queued.
        initXLog(logPath, true);
        logError(throwable.getMessage());
        throwable.printStackTrace();
    }

    private static void uploadToOss(String zipPath, Context context, File zipFile, File logDir, String logPath, OssToken ossTokenResponse) throws Exception {
        // The object key becomes log/<user id>/<time>.zip. The id is read from the session now
        // rather than from userId.
        String uploadPath = UserSession.getInstance().getUserInfo().getId() + "/" + zipPath;

        OssUploader.upload(context,
                ossTokenResponse, zipFile,
                "log/" + uploadPath,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        FileUtils.delete(logDir);
                        // 如果zip包存在，删除后重新初始化
                        if (zipFile.exists()) {
                            zipFile.delete();
                        }
                        // XLog starts only after this cleanup, then replays what was queued since
                        // init.
                        initXLog(logPath, true);

                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // 失败也要删除zip包 并初始化xLog 记录上传失败log
                        if (zipFile.exists()) {
                            zipFile.delete();
                        }
                        // On failure the log files stay in the directory, so the next qualifying
                        // init zips them and tries again.
                        initXLog(logPath, true);
                        // 客户端异常时serviceException为空
                        String message = serviceException != null ? serviceException.getMessage()
                                : clientExcepion != null ? clientExcepion.getMessage() : null;
                        // Logged after initXLog, so the failure lands in the new log file rather
                        // than the queue.
                        AppLogger.logError("handleLogFile fail->" + message);
                    }
                });
    }

    /**
     * Enables every level, with Integer.MIN_VALUE as the floor, and prints to logcat and to files
     * named by date in logPath. Files roll over past 10 * 1024 * 1024 = 10,485,760 bytes. It then
     * marks the logger ready, logs app info when logInit is set, and replays pendingLogs.
     */
    private static void initXLog(String logPath, boolean logInit) {
        XLog.init(new LogConfiguration.Builder().logLevel(Integer.MIN_VALUE)
                        .build(),
                new Printer[]{
                        new AndroidPrinter(),
                        new FilePrinter.Builder(logPath)
                                .fileNameGenerator(new DateFileNameGenerator())
                                // 采用文件大小备份策略，每前日志文件超过10兆重新生成一个新文件
                                .backupStrategy(new FileSizeBackupStrategy(10 * 1024 * 1024))
                                // 日志文件只保留一天
                                .cleanStrategy(new FileLastModifiedCleanStrategy(1 * 24 * 60 * 60 * 1000L))
                                .build()
                });
        // Set before the replay so replayed calls write through XLog. Left false, they would add
        // to pendingLogs while it is being iterated, and the loop would fail.
        sIsInitialized = true;
        if (logInit) {
            // The app-info line skips buildLogLine, so it has no id, time or thread prefix.
            XLog.i(AppInfoHelper.buildAppInfo());
            logInfo("xlog init success");
        }

        // 写入初始化之前缓存的日志
        if (pendingLogs != null) {
            // Each line is formatted now, so it shows the current time, id and thread instead of
            // those at the original call.
            for (Pair<LogTag, String> pendingLog : pendingLogs) {
                // A switch on a null level would throw, so such entries are skipped.
                if (pendingLog.first == null) continue;
                switch (pendingLog.first) {
                    case INFO:
                        logInfo(pendingLog.second);
                        break;
                    case DEBUG:
                        logDebug(pendingLog.second);
                        break;
                    case WARN:
                        w(pendingLog.second);
                        break;
                    case ERROR:
                        logError(pendingLog.second);
                        break;
                }
            }
        }
    }

    /**
     * All four level methods share this shape: they write at once when ready and otherwise queue
     * the raw message with its level.
     */
    public static void logInfo(String msg) {
        if (sIsInitialized) {
            XLog.i(buildLogLine(msg));
        } else {
            pendingLogs.add(new Pair<>(LogTag.INFO, msg));
        }
    }

    public static void logDebug(String msg) {
        if (sIsInitialized) {
            XLog.d(buildLogLine(msg));
        } else {
            pendingLogs.add(new Pair<>(LogTag.DEBUG, msg));
        }
    }

    public static void w(String msg) {
        if (sIsInitialized) {
            XLog.w(buildLogLine(msg));
        } else {
            pendingLogs.add(new Pair<>(LogTag.WARN, msg));
        }
    }

    public static void logError(String msg) {
        if (sIsInitialized) {
            XLog.e(buildLogLine(msg));
        } else {
            pendingLogs.add(new Pair<>(LogTag.ERROR, msg));
        }
    }

    /**
     * Unlike the level methods, nothing is queued: before setup the message and cause are dropped.
     * After setup, the line has no buildLogLine prefix.
     */
    public static void logErrorWithCause(String msg, Throwable throwable) {
        if (sIsInitialized) {
            XLog.e(msg, throwable);
        }
    }

    /**
     * Builds ' | id | time | thread | msg'. For example, id 42, thread 7 and msg ok give ' | 42 |
     * <yyyy-MM-dd HH:mm:ss> | 7 | ok'. A null msg prints as null.
     */
    private static String buildLogLine(String msg) {
        StringBuffer sb = new StringBuffer();
        sb.append(" | " + userId);
        sb.append(" | " + TimeFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        sb.append(" | " + Thread.currentThread().getId());
        sb.append(" | " + msg);
        return sb.toString();
    }
}
