/*
 * Drives a camera preview, a recording of up to 60 seconds, playback of the result and its upload
 * for verification. The camera, recorder, player, surface holder and output path are shared
 * fields. startRecord reopens the camera and hands it to the recorder, and stopRecord takes the
 * camera back and releases it. submitVideo chains fetchOssToken, uploadVideo and submitVerify, and
 * each step starts the next only on success; a failure in any step ends in onControlError. release
 * frees whatever is still held.
 */
package com.meldatra.tmyl.presenter;

import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import androidx.fragment.app.Fragment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.utils.FileUtils;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.ControlContract;
import com.meldatra.tmyl.remote.AnchorVerifyApi;
import com.meldatra.tmyl.utils.CameraFacing;
import com.meldatra.tmyl.utils.CameraUtils;

import java.io.File;
import java.io.IOException;

public class VideoRecordPresenter extends BasePresenter<ControlContract.View2, AnchorVerifyApi> implements ControlContract.Presenter {
    /**
     * Ticks of runnable run on the looper of the thread that created the presenter.
     */
    private Handler handler = new Handler();
    private SurfaceHolder mSurfaceHolder;
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private MediaPlayer mediaPlayer;
    /**
     * Tracks which camera facing is selected. startPreview, canSwitchCamera and startRecord create
     * it on first use.
     */
    private CameraFacing cameraHelper;

    /**
     * Last view size passed to startPreview, reused by switchCamera and startRecord when choosing
     * a preview size.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Local file that is played back and uploaded; set by startRecord or setRecordedVideo.
     */
    private String path;
    private Camera.Size previewSize;
    /**
     * Seconds counted by runnable during the current recording; reset to 0 when a recording
     * starts.
     */
    private int recordSeconds = 0;
    private final int maxRecordSeconds = 60;
    private AnchorVerifyRequest anchorVerifyRequest = new AnchorVerifyRequest();

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The count goes 1, 2, … 60 on ticks one second apart. The tick after it reaches 60,
            // about 61 seconds in, stops the recording instead of counting further.
            if (recordSeconds == maxRecordSeconds) {
                stopRecord();
            } else {
                recordSeconds++;
                getView().setControlIndex(recordSeconds);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected BaseModel createModel() {
        return new AnchorVerifyApi();
    }

    @Override
    public void startPreview(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        if (cameraHelper == null)
            cameraHelper = CameraUtils.detectCameraFacing();
        // A result of -1 from getSupportCameraFacing2 sends onControlShuffle to the view, and no
        // camera is opened.
        if (cameraHelper.getSupportCameraFacing2() == -1) {
            getView().onControlShuffle();
            return;
        }
        //获取相机实例
        camera = Camera.open(cameraHelper.getCameraFacing());
        try {
            CameraUtils.setCameraDisplayOrientation(((Fragment) getView()).getActivity(), Camera.CameraInfo.CAMERA_FACING_BACK, camera);
            Camera.Parameters parameters = camera.getParameters();
            // The preview size is chosen from the camera's supported sizes for the given view
            // size, then applied and reported to the view.
            previewSize = CameraUtils.chooseCameraSize(true, width, height, parameters.getSupportedPreviewSizes());
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            com.orhanobut.logger.Logger.e(previewSize.width + "," + previewSize.height);
            getView().setControlSize(previewSize.width, previewSize.height);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(mSurfaceHolder);
            camera.startPreview();
            getView().onControlSeek();
        } catch (IOException e) {
            e.printStackTrace();
            camera.release();
        }
    }

    @Override
    public boolean canSwitchCamera() {
        if (cameraHelper == null)
            cameraHelper = CameraUtils.detectCameraFacing();
        return cameraHelper.hasBothCameras();
    }

    @Override
    public void switchCamera() {
        // cameraHelper must already exist here, so startPreview, canSwitchCamera or startRecord
        // has to run first. The facing flips, the open camera is freed and the preview restarts at
        // the last view size.
        if (cameraHelper.getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT)
            cameraHelper.setCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
        else
            cameraHelper.setCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        startPreview(viewWidth, viewHeight);
    }

    @Override
    public void startRecord() {
        try {
            // Playback on the same surface holder is stopped before the camera takes it over.
            stopPlaying();
            if (cameraHelper == null)
                cameraHelper = CameraUtils.detectCameraFacing();
            if (cameraHelper.getSupportCameraFacing2() == -1) {
                getView().onControlShuffle();
                return;
            }
            // The preview camera is released and opened again below so it can be handed to the
            // recorder.
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
            // stopRecord and the catch below null the recorder, so a new one is normally created
            // here.
            if (mediaRecorder == null)
                mediaRecorder = new MediaRecorder();
            camera = Camera.open(cameraHelper.getCameraFacing());
            if (camera != null) {
                CameraUtils.setCameraDisplayOrientation(
                        ((Fragment) getView()).getActivity(),
                        Camera.CameraInfo.CAMERA_FACING_BACK,
                        camera
                );
                Camera.Parameters parameters = camera.getParameters();
                previewSize = CameraUtils.chooseCameraSize(true, viewWidth, viewHeight, parameters.getSupportedPreviewSizes());
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                getView().setControlSize(previewSize.width, previewSize.height);
                camera.setParameters(parameters);
                // MediaRecorder can only use an unlocked camera; stopRecord locks it again before
                // releasing it.
                camera.unlock();
                mediaRecorder.setCamera(camera);
            }
            // MediaRecorder requires this order: sources first, then the output format, then
            // encoders and video settings, and finally the output file, prepare and start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource((MediaRecorder.VideoSource.CAMERA));
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setVideoSize(640, 480);//录制的分辨率
            mediaRecorder.setVideoFrameRate(30);//录制帧率
            // 1*1024*1024 = 1048576 bits per second.
            mediaRecorder.setVideoEncodingBitRate(1*1024*1024);//设置录制的视频编码比特率
            // The orientation hint is 90 degrees for the back camera and 270 for the front.
            if (cameraHelper.getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_BACK) {
                mediaRecorder.setOrientationHint(90);//视频旋转
            } else {
                mediaRecorder.setOrientationHint(270);//视频旋转
            }
            // 60*1000 = 60000 ms, the same 60 seconds that runnable counts.
            mediaRecorder.setMaxDuration(60*1000);
            mediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
            path = FileUtils.getStoragePath(((Fragment) getView()).getActivity());
            // With a null storage path nothing is prepared or started, and the view gets no
            // callback.
            if (path != null) {
                File dir = new File(path + File.separator + "RecordVideo");
                if (!dir.exists()) dir.mkdir();

                // Every recording uses the same file name inside the RecordVideo folder.
                path = dir + "/record_v.mp4";
                mediaRecorder.setOutputFile(path);
                mediaRecorder.prepare();
                mediaRecorder.start();
                recordSeconds = 0;
                // The first tick comes one second after recording starts.
                handler.postDelayed(runnable, 1000);
                getView().onControlResume();
            }
        } catch (Exception e) {
            // On any failure the recorder is discarded, the view gets the message and the camera
            // is locked back.
            if (mediaRecorder != null) {
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
            }
            getView().onControlError(e.getMessage());
            if (camera != null) {
                camera.lock();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void stopRecord() {
        try {
            // The view is told first, and the tick loop is cancelled before the recorder stops.
            getView().onControlPause();
            handler.removeCallbacks(runnable);
            // stop throws if no recorder exists or nothing valid was recorded. The catch then
            // still resets and releases any recorder present.
            mediaRecorder.stop();
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaRecorder != null) {
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
        // The camera is locked back from the recorder and released, whether or not stopping
        // succeeded.
        if (camera != null) {
            camera.lock();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void playVideo() {
        try {
            if (mediaPlayer == null)
                mediaPlayer = new MediaPlayer();
            // reset lets the same player load path again after an earlier playback.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDisplay(mSurfaceHolder);
            // When playback ends, the player is reset and the view gets onControlRepeat.
            mediaPlayer.setOnCompletionListener(mp -> {
                mp.reset();
                getView().onControlRepeat();
            });
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
            getView().onControlUnmute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopPlaying() {
        // A player that exists but is not playing is left as it is.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
    }

    @Override
    public void release() {
        // Each held object is released and nulled, so later calls create fresh ones.
        mSurfaceHolder = null;
        handler.removeCallbacks(runnable);
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.mSurfaceHolder = surfaceHolder;
    }

    /** A video file picked on a device without a camera stands for the recording. */
    public void setRecordedVideo(String path) {
        // playVideo and submitVideo both read the path set here.
        this.path = path;
    }

    @Override
    public void submitVideo() {
        // Nothing happens until startRecord or setRecordedVideo has set a path.
        if (TextUtils.isEmpty(path))
            return;
        // The request first holds the local file path; uploadVideo reads it and later replaces it
        // with the storage key.
        anchorVerifyRequest.setVideo(path);
        fetchOssToken();
    }

    private void fetchOssToken() {
        remote.getOssToken().compose(LifecycleTransformer.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<OssToken>() {
                    @Override
                    public void onError(ApiException apiException) {
                        getView().onControlError(apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // onControlStart fires once here for the whole token, upload and submit
                        // chain; submitVerify's onSubscribe adds nothing.
                        getView().onControlStart();
                    }

                    @Override
                    public void onSuccess(OssToken ossToken) {
                        uploadVideo(ossToken);
                    }
                });
    }

    private void uploadVideo(OssToken token) {
        File file = new File(anchorVerifyRequest.getVideo());
        // For user id 42 and record_v.mp4, the key is 42/record_v.mp4 and the upload path is
        // user/42/record_v.mp4. The local path here shadows the field.
        String key = UserSession.getInstance().getUserInfo().getId() + "/" + file.getName();
        String path = "user/" + key;
        OssUploader.upload(
                ((Fragment) getView()).getContext(), token, file, path,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The request sends the key without the user/ prefix used for the upload.
                        anchorVerifyRequest.setVideo(key);
                        submitVerify();
                    }

                    @Override
                    public void onFailure(
                            PutObjectRequest request, ClientException clientException,
                            ServiceException serviceException
                    ) {
                        // A client-side failure comes without a service exception
                        String message = serviceException != null ? serviceException.getMessage()
                                : clientException != null ? clientException.getMessage() : null;
                        // The message is null when both exceptions are null.
                        getView().onControlError(message);
                    }
                });
    }

    private void submitVerify() {
        // Sends the request, whose video now holds the uploaded key; success ends the chain with
        // onVerifySuccess.
        remote.anchorVerifyStep3(anchorVerifyRequest)
                .compose(LifecycleTransformer.bindLifecycle(((com.trello.rxlifecycle2.LifecycleProvider) getView())))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        getView().onControlError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}

                    @Override
                    public void onSuccess(Object response) {
                        getView().onVerifySuccess();
                    }
                });
    }
}
