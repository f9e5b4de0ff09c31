// Stand-in for RongCloud RTC's RCRTCVideoFrame: one NV21 camera frame with its size, rotation, timestamp
// (ns) and the texture a processor put in its place.
package cn.rongcloud.rtc.base;

public class RCRTCVideoFrame {
    private final byte[] data;
    private final int width;
    private final int height;
    private final int rotation;
    private final long timestamp;
    private int textureId;

    public RCRTCVideoFrame(byte[] data, int width, int height, int rotation, long timestamp) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestamp = timestamp;
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestamp() {
        return timestamp;
    }


    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }
}
