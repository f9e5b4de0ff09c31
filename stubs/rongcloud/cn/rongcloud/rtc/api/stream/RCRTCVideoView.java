// Stand-in for RongCloud RTC's RCRTCVideoView: a plain SurfaceView that would show a video stream; no frame
// ever arrives, so it stays blank.
package cn.rongcloud.rtc.api.stream;

import android.content.Context;
import android.view.SurfaceView;

public class RCRTCVideoView extends SurfaceView {
    private boolean mirror;

    public RCRTCVideoView(Context context) {
        super(context);
    }

    public void setMirror(boolean mirror) {
        // Only stored; nothing is rendered here, whereas the real view mirrors the drawn video.
        this.mirror = mirror;
    }
}
