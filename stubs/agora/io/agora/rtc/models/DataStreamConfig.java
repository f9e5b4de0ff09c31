/*
 * Stand-in for Agora RTC 3.x's io.agora.rtc.models.DataStreamConfig: how a data stream is sent.
 */
package io.agora.rtc.models;

public class DataStreamConfig {
    public boolean syncWithAudio;
    public boolean ordered;
}
