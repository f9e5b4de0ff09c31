// Stand-in for RongCloud RTC's RCRTCCameraOutputStream: the local camera stream (view, config, frame listener, start/stop).
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCVideoOutputFrameListener;

public interface RCRTCCameraOutputStream {
    void setVideoConfig(RCRTCVideoStreamConfig config);

    void setVideoView(RCRTCVideoView view);

    void setVideoFrameListener(IRCRTCVideoOutputFrameListener listener);

    void startCamera(IRCRTCResultDataCallback<Boolean> callback);

    void stopCamera();
}
