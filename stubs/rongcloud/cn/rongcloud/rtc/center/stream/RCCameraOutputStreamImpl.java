// Stand-in for RongCloud RTC's RCCameraOutputStreamImpl: keeps the stream's config, view, listener and
// capturing state; starting the camera succeeds but delivers no frames (there is no camera here).
package cn.rongcloud.rtc.center.stream;

import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCVideoOutputFrameListener;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;

public class RCCameraOutputStreamImpl implements RCRTCCameraOutputStream {
    private RCRTCVideoStreamConfig config;
    private RCRTCVideoView videoView;
    private IRCRTCVideoOutputFrameListener frameListener;
    private boolean capturing;

    @Override
    public void setVideoConfig(RCRTCVideoStreamConfig config) {
        this.config = config;
    }

    @Override
    public void setVideoView(RCRTCVideoView view) {
        this.videoView = view;
    }

    @Override
    public void setVideoFrameListener(IRCRTCVideoOutputFrameListener listener) {
        this.frameListener = listener;
    }

    @Override
    public void startCamera(IRCRTCResultDataCallback<Boolean> callback) {
        capturing = true;
        // The callback fires at once on the caller's thread; the real stream answers after opening
        // the camera and can report onFailed.
        if (callback != null) callback.onSuccess(true);
    }

    @Override
    public void stopCamera() {
        capturing = false;
    }

    public boolean isCapturing() {
        return capturing;
    }
}
