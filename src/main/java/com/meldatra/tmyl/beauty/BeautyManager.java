/*
 * Manages a native beauty-filter SDK that is downloaded at run time and drives its FURenderer.
 * Files live under the app files directory at beauty/<version>. The zip is downloaded with
 * OkDownload, then unzipped on an Rx pipeline, and the native library is loaded from sdkDir. Only
 * after that does ready become true. At startup, loadNativeLibrary reuses files that are already
 * present. initRenderer then builds the renderer, and the surface, camera and draw calls forward
 * to it only while it is ready and non-null. During a call, tracking callbacks count frames with
 * and without faces. releaseBeauty reports those counts, either on a timer started by
 * setBeautyEnabled or at the end of the call.
 */
package com.meldatra.tmyl.beauty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.comm.lib.utils.FileUtils;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.faceunity.FURenderer;
import com.logger.core.ErrorLogger;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.helper.TimerHelper;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.remote.AppStartupHelper;
import com.meldatra.tmyl.utils.CameraUtils;
import com.meldatra.tmyl.utils.ZipUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BeautyManager implements FURenderer.OnTrackingStatusChangedListener{

    /**
     * The version is part of every path. Changing it points to a new directory, so the files are
     * downloaded again.
     */
    private final String version = "v6.6.0";
    private final String beautyDir = DialogHolder.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "beauty" + File.separator + version;
    /**
     * Becomes true only after the native library has loaded and FURenderer.initFURenderer has run.
     * It is written from download and unzip callbacks and read by every render call, hence the
     * atomic flag.
     */
    private AtomicBoolean ready = new AtomicBoolean(false);
    private FURenderer renderer;
    private String zipPath;
    private String sdkDir;

    private String sdkKey;

    private final String TAG = "[beauty]";

    /**
     * faceReporting gates the frame counting in onFaceTrackingStatus. The counters are reset only
     * by setBeautyEnabled.
     */
    private volatile boolean faceReporting;
    private int totalFrames;
    private int faceFrames;

    private TimerHelper faceReportTimer = new TimerHelper();


    /**
     * Example: sdkKey "abc" gives sdkDir = beautyDir/Beauty_Android_SDK_v6.6.0_abc, and zipPath is
     * that path plus ".zip".
     */
    public BeautyManager(String sdkKey){
        this.sdkKey = sdkKey;
        sdkDir = beautyDir + File.separator + String.format("Beauty_Android_SDK_%s_%s",version,sdkKey);
        zipPath =  sdkDir + ".zip";
    }

    /**
     * Resets both counters and replaces any running report timer. A new timer starts only if the
     * current call's info has a face report interval that is non-null and greater than 0. Because
     * counters are not reset between ticks, each periodic report carries totals accumulated since
     * this call.
     */
    public void setBeautyEnabled(boolean reporting){
        this.faceReporting = reporting;
        this.totalFrames = 0;
        this.faceFrames = 0;

        //取消之前定时任务
        faceReportTimer.cancel();
        //启动新的定时任务
        if(CallManager.getInstance().getCallInfo().getCallInfo() != null && CallManager.getInstance().getCallInfo().getCallInfo().getFaceReportInterval() != null
            && CallManager.getInstance().getCallInfo().getCallInfo().getFaceReportInterval() > 0) {
            // On each tick the counts so far are reported with finished false. If there is no call
            // id any more, the timer stops itself instead.
            faceReportTimer.startCountdownSeconds(CallManager.getInstance().getCallInfo().getCallInfo().getFaceReportInterval(), Schedulers.io(), tick -> {
                String callId = CallManager.getInstance().getCallId();
                if(!TextUtils.isEmpty(callId)) {
                    releaseBeauty(callId, false);
                }else{
                    //callId无效
                    faceReportTimer.cancel();
                }
            });
        }
    }

    /**
     * sdk内部嵌套的assets的绝对路径(所有的非so加载文件都会放进这里)
     */
    public String getAssetsPath() {
        return sdkDir + File.separator + "assets";
    }

    /**
     * 创建美颜渲染器
     */
    public void initRenderer(){
        // Builds the renderer only once, and only after the SDK is ready. Calls made before
        // loading, or after a renderer exists, do nothing. The input orientation is taken from the
        // front camera.
        if(ready.get() && renderer == null) {
             renderer = new FURenderer
                    .Builder(DialogHolder.getAppContext())
                    .inputImageOrientation(CameraUtils.getFrontCameraOrientation())
                    .inputTextureType(0)
                    .setOnTrackingStatusChangedListener(this)
                     .setOnSystemErrorListener(error -> {
                         onRendererError(error);
                     })
                    .build();
        }
    }


    /**
     * Renderer system errors are only logged.
     */
    private static void onRendererError(String error){
        ErrorLogger.e(error);
    }

    /**
     * 美颜是否已准备好
     */
    public boolean isReady(){
        return ready.get();
    }

    /**
     * surface 创建
     */
    public void onSurfaceCreated(){
        if(isReady() && renderer != null){
            AppLogger.logInfo("onSurfaceCreated");
            renderer.onSurfaceCreated();
        }
    }

    /**
     * surface 销毁
     */
    public void onSurfaceDestroyed(){
        if(isReady() && renderer != null){
            AppLogger.logInfo("onSurfaceDestroyed");
            renderer.onSurfaceDestroyed();
        }
    }

    /**
     * 前后摄像头切换
     */
    public void onCameraChange(int cameraType,int cameraId){
        if(isReady() && renderer != null){
            AppLogger.logInfo("onCameraChange,camera type = " + cameraType);
            renderer.onCameraChange(cameraType,cameraId);
        }
    }

    /**
     * 美颜处理纹理
     */
    public int drawFrame(byte[] texIn, int w, int h){
        // Returns -1 when the SDK is not ready or no renderer exists; otherwise it returns the
        // renderer's result for the frame.
        if(isReady() && renderer!=null){
            return renderer.onDrawFrame(texIn, w, h);
        }else{
            return -1;
        }
    }

    public int drawTexture(int texture, int w, int h){
        if(isReady() && renderer!=null){
            return renderer.onDrawFrame(texture, w, h);
        }else{
            return -1;
        }
    }

    /**
     * Returns null until initRenderer has built the renderer.
     */
    public FURenderer getBeautyControlListener(){
        return renderer;
    }

    /**
     * App启动加载so库(只要文件存在就一直并且加载成功开启美颜)
     */
    public boolean loadNativeLibrary(Context context){

        // The version directory, the zip and the unpacked SDK directory must all exist to load
        // from disk. If any one is missing, the leftovers are deleted and false is returned, so
        // the caller can start a download.
        File controlDir = new File(beautyDir);
        File zipFile  = new File(zipPath);
        File sdkFile = new File(sdkDir);

        //当前使用证书的解压后的对应的文件夹并没有存在,测本地文件已过期
        if(!controlDir.exists() || !zipFile.exists() || !sdkFile.exists()){
            if(zipFile.exists()){
                zipFile.delete();
            }
            if(sdkFile.exists()){
                sdkFile.delete();
            }
            return false;
        }


        try {

            /*----加载 Faceunity Core Lib及底层接口调用----*/
            System.load(sdkDir + File.separator + "libs" + File.separator + sdkKey + File.separator + "libnama.so");
            FURenderer.initFURenderer(context, getAssetsPath());

            ready.set(true);

            AppLogger.logInfo("[beauty]so lib is ready,load success");

            return true;
        }catch (UnsatisfiedLinkError error){
            AppLogger.logError("[beauty]so lib load fail," + error.getMessage());
            error.printStackTrace();
            ready.set(false);
            //加载so库失败，清除全部文件，待下一次下载(理论上会覆盖旧的zip包)
            clearBeautyFiles();
            return false;
        }
    }


    /**
     * 下载动态可替换的证书及其他资源
     */
    public void downloadBeautyFile(String zipUrl){

        // An empty or null URL is ignored and nothing is queued.
        if(TextUtils.isEmpty(zipUrl)){
            return;
        }

        File file = new File(zipPath);

        // setPassIfAlreadyCompleted(false) makes the task download again even when a completed
        // file already exists at zipPath. Progress callbacks are spaced at least 30 ms apart.
        DownloadTask task = new DownloadTask.Builder(zipUrl, file)
                .setFilename(file.getName())
                // the minimal interval millisecond for callback progress
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false)
                .setPriority(10)
                .build();

        task.enqueue(new DownloadListener() {
            @Override
            public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectTrialEnd(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {

            }

            @Override
            public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {

            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {

            }

            @Override
            public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {

            }

            @Override
            public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {

            }

            @Override
            public void taskStart(@NonNull DownloadTask task) {
                AppLogger.logInfo("[beauty]download beauty file start");
            }

            // The result is judged by realCause alone: when it is null, the file is unzipped into
            // beautyDir, and the archive must unpack to the sdkDir layout that the load path
            // expects.
            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                if(realCause != null){
                    AppLogger.logError("[beauty]download beauty file fail," + realCause.getMessage());
                }else {
                    AppLogger.logInfo("[beauty]download beauty file success,ready unzip and load");
                    unzipAndLoad(task.getFile().getAbsolutePath(), beautyDir);
                }
            }
        });
    }

    /**
     * 解压并加载
     */
    @SuppressLint("CheckResult")
    private void unzipAndLoad(String zipPath, String destDirectory){

        // Unzipping and loading run inside subscribe on the schedulers from LifecycleTransformer.
        // UnsatisfiedLinkError is an Error, so it is wrapped in an Exception to reach the error
        // path.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                //解压缩
                ZipUtils.unzip(zipPath,destDirectory);
                //加载so库
                try {
                    System.load(sdkDir + File.separator + "libs" + File.separator + sdkKey + File.separator + "libnama.so");
                } catch (UnsatisfiedLinkError error) {
                    throw new Exception(error);
                }
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).compose(LifecycleTransformer.applySchedulers()).doOnError(throwable -> {
            clearBeautyFiles();
            throwable.printStackTrace();
        }).subscribe(aBoolean -> {
            AppLogger.logInfo("[beauty]beauty resource unzip and load success!");
            // Reached only after both the unzip and the library load have succeeded. ready is set
            // after initFURenderer, so render calls never see ready while initialisation is
            // incomplete.
            FURenderer.initFURenderer(DialogHolder.getAppContext(), getAssetsPath());
            ready.set(true);
        }, throwable -> {
            AppLogger.logError("[beauty]beauty resource unzip and load fail," + throwable.getMessage());
        });
    }


    /**
     * 清楚证书(整个证书文件夹)
     */
    private void clearBeautyFiles(){
        // Deletes the whole version directory, including any other sdkKey folders beneath it.
        File file = new File(beautyDir);
        FileUtils.delete(file);
    }

    @Override
    public void onTrackingStatusChanged(int status) {
    }

    /**
     * Counts only while reporting is on. Example: 100 callbacks, 60 of them with a positive
     * faceStatus, give totalFrames 100 and faceFrames 60.
     */
    @Override
    public void onFaceTrackingStatus(int faceStatus) {
        //统计帧数及检测到人脸的帧数
        if(faceReporting) {
            totalFrames++;
            if(faceStatus > 0) {
                faceFrames++;
            }
        }
    }

    /**
     * 上报人脸帧率
     */
    public void releaseBeauty(String callId, boolean finished){

        // Only female users report, and only when the SDK is ready, reporting is on and at least
        // one frame has been counted.
        if(UserSession.getInstance().getUserInfo().getGender()
                == com.meldatra.tmyl.bean.emums.Gender.FEMALE){
            if(isReady() && totalFrames > 0 && faceReporting) {
                AppLogger.logInfo(TAG +  String.format("faceRateReport,callId = %s ,totalFrames = %d,faceFrames = %d",callId,totalFrames,faceFrames));
                AppStartupHelper.getInstance().reportFaceRate(callId, totalFrames, faceFrames);
            }
        }

        // finished stops further counting and the timer. The counters keep their values until the
        // next setBeautyEnabled.
        if (finished) {
            faceReporting = false;
            faceReportTimer.cancel();
        }
    }

    public String getVersion(){
        return version;
    }
}
