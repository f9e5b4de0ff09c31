/*
 * Stand-in for Agora RTC 3.x's io.agora.rtc.mediaio.IVideoFrameConsumer: where a custom video
 * source pushes its frames.
 */
package io.agora.rtc.mediaio;

public interface IVideoFrameConsumer {
    void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp);
}
