/*
 * Stand-in for Agora RTC 3.x's io.agora.rtc.mediaio.IVideoSource: a custom video source. The
 * engine hands it a consumer when it is set, starts it while in a channel, and stops and disposes
 * of it when it is replaced.
 */
package io.agora.rtc.mediaio;

/**
 * The real interface also declares getBufferType.
 */
public interface IVideoSource {
    boolean onInitialize(IVideoFrameConsumer consumer);

    boolean onStart();

    void onStop();

    void onDispose();
}
