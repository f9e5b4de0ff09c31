package com.meldatra.tmyl.chatroom.rtcevent;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Callback contract fed by RtcEventDispatcher, one method per engine event it forwards, with the
 * engine handler's own stats types. An implementer must provide every method, even for events it
 * ignores, since the dispatcher calls each one unconditionally.
 */
public interface RtcEventListener {

    // 加入频道成功的回调
    void onJoinChannelSuccess(String channel, int uid, int elapsed);
    // 当前用户离开频道的回调
    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    // 当前用户收到第一帧远端视频流的回调
    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);
    // 有用户加入的回调
    void onUserJoined(int uid, int elapsed);
    // 有用户离开的回调
    void onUserOffline(int uid, int reason);

    // 收到本地视频流统计信息的回调
    void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats);
    // 定期报告 SDK 与 Agora 服务器之间的通话统计信息。
    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);
    // 报告网络质量。
    void onNetworkQuality(int uid, int txQuality, int rxQuality);
    // 接收到远端视频流统计信息的回调
    void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);
    // 接收到远端音频流统计信息的回调
    void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats);

    /**
     * Last-mile quality and probe results, passed through as the engine reports them.
     */
    void onLastmileQuality(int quality);
    void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result);

    // Rtmp 连接状态的回调
    void onRtmpStreamingStateChanged(String url, int state, int errCode);

    /**
     * Engine error code, passed through unchanged.
     */
    void onError(int err);
    /**
     * Connection state and reason codes as received from the engine.
     */
    void onConnectionStateChanged(int state, int reason);
    /**
     * The speakers array is the same instance every listener receives.
     */
    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);
    void onAudioRouteChanged(int routing);
}
