/*
 * Connects the RTC engine's custom video source callbacks to a flag that the frame producer
 * checks. onInitialize stores the consumer, onStart and onStop flip the flag, and onDispose clears
 * both. Both fields are volatile because the engine writes them while the producer reads them.
 */
package com.meldatra.tmyl.rtc;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;

/**
 * 自定义视频源: the engine hands over its frame consumer when the source is set and starts it while
 * in a channel. CaptureManager pushes camera frames to the consumer only while the source is active.
 */
public class VideoSource implements IVideoSource {

    private volatile IVideoFrameConsumer consumer;
    private volatile boolean active;

    @Override
    public boolean onInitialize(IVideoFrameConsumer consumer) {
        this.consumer = consumer;
        return true;
    }

    @Override
    public boolean onStart() {
        active = true;
        return true;
    }

    @Override
    public void onStop() {
        active = false;
    }

    @Override
    public void onDispose() {
        active = false;
        // Clearing the consumer keeps isVideoSourceActive false even if onStart runs again before
        // a new onInitialize.
        consumer = null;
    }

    public IVideoFrameConsumer getConsumer() {
        return consumer;
    }

    /**
     * Active between onStart and onStop, and only with a consumer to take the frames.
     */
    public boolean isVideoSourceActive() {
        return active && consumer != null;
    }
}
