// Stand-in for RongCloud RTC's RCRTCEngine: a plain engine that owns the default camera stream while it is
// initialised. No camera is opened, so no frame ever arrives.
package cn.rongcloud.rtc.api;

import android.content.Context;

import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.center.stream.RCCameraOutputStreamImpl;

public class RCRTCEngine {
    private static final RCRTCEngine INSTANCE = new RCRTCEngine();

    private RCRTCConfig config;
    private RCCameraOutputStreamImpl defaultVideoStream;

    public static RCRTCEngine getInstance() {
        return INSTANCE;
    }

    public void init(Context context, RCRTCConfig config) {
        this.config = config;
        if (defaultVideoStream == null) {
            defaultVideoStream = new RCCameraOutputStreamImpl();
        }
    }

    /** Null until init and after unInit. */
    public RCRTCCameraOutputStream getDefaultVideoStream() {
        return defaultVideoStream;
    }

    public void unInit() {
        if (defaultVideoStream != null) {
            defaultVideoStream.stopCamera();
        }
        defaultVideoStream = null;
        config = null;
    }
}
