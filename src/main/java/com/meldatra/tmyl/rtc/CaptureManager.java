/*
 * Runs local camera capture through the RTC engine as a process-wide singleton. startCapture
 * initializes the engine with a resolution and bitrate chosen by room mode and attaches a frame
 * listener that applies the beauty renderer and forwards frames to the room's video source. It
 * then starts the camera. stopCapture stops the camera, clears the listener and uninitializes the
 * engine, so the next startCapture initializes it again. An AtomicBoolean records that capture was
 * started, and isCapturing prefers the stream's own state when it can read it.
 */
package com.meldatra.tmyl.rtc;

import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCVideoOutputFrameListener;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCVideoFrame;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.center.stream.RCCameraOutputStreamImpl;

import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.PlayerLoader;

import io.agora.rtc.mediaio.MediaIO;

import java.util.concurrent.atomic.AtomicBoolean;

public class CaptureManager {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile CaptureManager instance;
    /**
     * Set as soon as startCamera is requested, not when it succeeds; a camera failure only logs
     * and leaves it set until stopCapture.
     */
    private AtomicBoolean capturing = new AtomicBoolean(false);

    private CaptureManager() {}

    public static CaptureManager getInstance() {
        if (instance == null) {
            synchronized (CaptureManager.class) {
                if (instance == null) {
                    instance = new CaptureManager();
                }
            }
        }
        return instance;
    }

    /**
     * Initializes the engine on every call and returns false, with no video config set, when there
     * is no default video stream.
     */
    public boolean initRtcEngine() {
        RCRTCConfig.Builder builder = RCRTCConfig.Builder.create();
        //是否将外部采集的数据转为 GLTexture 供编码使用，这里设置为 false
        RCRTCConfig config = builder.enableEncoderTexture(false).build();
        RCRTCEngine.getInstance().init(DialogHolder.getAppContext(), config);

        if (RCRTCEngine.getInstance().getDefaultVideoStream() == null) {
            AppLogger.logError("[CaptureManager]RCRTCEngine getDefaultVideoStream is null");
            return false;
        }

        //获取默认输出流,设置分辨率
        boolean is1P = RoomManager.getInstance().isInRoom()
                && RoomManager.getInstance().getRoomInfo2().getMode() == RoomMode.LIVE_1P;
        RCRTCVideoStreamConfig videoStreamConfig = RCRTCVideoStreamConfig.Builder.create()
                .setVideoResolution(is1P ?
                        RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_720_1280 :
                        RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_480_640)
                .setVideoFps(RCRTCParamsType.RCRTCVideoFps.Fps_15)
                .setMinRate(is1P ? 250 : 200)
                .setMaxRate(is1P ? 2200 : 900)
                .build();
        RCRTCEngine.getInstance().getDefaultVideoStream().setVideoConfig(videoStreamConfig);
        return true;
    }

    public boolean startCapture(RCRTCVideoView localView, boolean isVideoCall) {
        // A second start while capturing returns true at once, so the engine is not initialized
        // again and the listener is not replaced.
        if (capturing.get()) {
            return true;
        }

        if (!initRtcEngine()) {
            return false;
        }

        AppLogger.logInfo("[CaptureManager]startCapture");

        // For video calls no preview view is attached to the default stream here.
        if (!isVideoCall) {
            //设置默认输出流的预览 View
            RCRTCEngine.getInstance().getDefaultVideoStream().setVideoView(localView);
        }

        //美颜初始化
        PlayerLoader.getInstance().getBeautyModule().initRenderer();
        // The beauty renderer is set up before the listener is installed, because the listener
        // calls drawFrame on it once it reports ready.
        PlayerLoader.getInstance().getBeautyModule().onSurfaceCreated();

        // 配置视频帧监听
        RCRTCEngine.getInstance().getDefaultVideoStream().setVideoFrameListener(new IRCRTCVideoOutputFrameListener() {
            @Override
            public RCRTCVideoFrame processVideoFrame(RCRTCVideoFrame frame) {
                //处理相机输出以及发送美颜处理后的帧数据
                if (PlayerLoader.getInstance().getBeautyModule().isReady()) {
                    int textureID = PlayerLoader.getInstance().getBeautyModule().drawFrame(frame.getData(), frame.getWidth(), frame.getHeight());
                    frame.setTextureId(textureID);
                }

                //处理外部数据的发送
                VideoSource videoSource = RoomManager.getInstance().getRtcManager().getVideoSource();
                if (videoSource != null && videoSource.isVideoSourceActive()) {
                    videoSource.getConsumer().consumeByteArrayFrame(frame.getData(),
                            MediaIO.PixelFormat.NV21.intValue(),
                            frame.getWidth(),
                            frame.getHeight(),
                            frame.getRotation(),
                            frame.getTimestamp() / 1000000);
                }
                // The same frame object is returned whether or not it was changed or forwarded.
                return frame;
            }
        });

        //开始摄像头采集
        RCRTCEngine.getInstance().getDefaultVideoStream().startCamera(new IRCRTCResultDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                AppLogger.logError("[CaptureManager]" + errorCode.getReason());
            }
        });
        capturing.set(true);

        return true;
    }

    public void restartCapture() {
        AppLogger.logInfo("[CaptureManager]reStartCapture");
        // Unlike startCapture, this neither checks nor changes the capturing flag, and it does not
        // initialize the engine or install a listener.
        RCRTCEngine.getInstance().getDefaultVideoStream().startCamera(new IRCRTCResultDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                AppLogger.logError("[CaptureManager]" + errorCode.getReason());
            }
        });
    }

    public void stopCapture() {
        AppLogger.logInfo("[CaptureManager]stopCapture");
        // Camera stop, listener removal and engine teardown run only when a default stream exists;
        // the beauty surface is destroyed and the flag is cleared either way.
        if (RCRTCEngine.getInstance().getDefaultVideoStream() != null) {
            RCRTCEngine.getInstance().getDefaultVideoStream().stopCamera();
            //清除视频帧监听
            RCRTCEngine.getInstance().getDefaultVideoStream().setVideoFrameListener(null);
            RCRTCEngine.getInstance().unInit();
        }

        PlayerLoader.getInstance().getBeautyModule().onSurfaceDestroyed();
        capturing.set(false);
    }

    public boolean isCapturing() {
        RCRTCCameraOutputStream outputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        // The stream implementation's own capturing state takes precedence; the flag is used only
        // when the stream is another type or absent.
        if (outputStream != null && outputStream instanceof RCCameraOutputStreamImpl) {
            return ((RCCameraOutputStreamImpl) outputStream).isCapturing();
        }
        return capturing.get();
    }
}
