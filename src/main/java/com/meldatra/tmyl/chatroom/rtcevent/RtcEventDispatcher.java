/*
 * Registers itself as the RTC engine's event handler type and fans each callback it overrides out
 * to every registered RtcEventListener, in registration order and with unchanged arguments.
 * Callers add and remove listeners through the methods here; the dispatcher keeps no other state
 * and adds no filtering, so each listener sees exactly what the engine reported.
 */
package com.meldatra.tmyl.chatroom.rtcevent;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;

public class RtcEventDispatcher extends IRtcEngineEventHandler {
    /**
     * Plain ArrayList, so listeners must not be added or removed from inside a dispatched
     * callback; the for-each loops would throw ConcurrentModificationException.
     */
    private ArrayList<RtcEventListener> listeners = new ArrayList<>();

    public void addListener(RtcEventListener listener) {
        // Skips a listener already present by equals, so adding twice still gives one callback per
        // event.
        if(!listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    public void removeListener(RtcEventListener listener){
        // Removing an unregistered listener does nothing.
        listeners.remove(listener);
    }

    public void clearListeners(){
        // Drops every listener; later engine events then reach no one.
        listeners.clear();
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Listeners are called one after another on the calling thread; an exception in one stops
        // delivery to those after it.
        for (RtcEventListener listener : listeners){
            listener.onJoinChannelSuccess( channel, uid, elapsed);
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        for (RtcEventListener listener : listeners){
            listener.onLeaveChannel(stats);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (RtcEventListener listener : listeners){
            listener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (RtcEventListener listener : listeners){
            listener.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (RtcEventListener listener : listeners){
            listener.onUserOffline(uid, reason);
        }
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        for (RtcEventListener listener : listeners){
            listener.onLocalVideoStats(stats);
        }
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        for (RtcEventListener listener : listeners){
            listener.onRtcStats(stats);
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        for (RtcEventListener listener : listeners){
            listener.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        for (RtcEventListener listener : listeners){
            listener.onRemoteVideoStats(stats);
        }
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        for (RtcEventListener listener : listeners){
            listener.onRemoteAudioStats(stats);
        }
    }

    @Override
    public void onLastmileQuality(int quality) {
        for (RtcEventListener listener : listeners){
            listener.onLastmileQuality(quality);
        }
    }

    @Override
    public void onLastmileProbeResult(LastmileProbeResult result) {
        for (RtcEventListener listener : listeners){
            listener.onLastmileProbeResult(result);
        }
    }

    @Override
    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
        for (RtcEventListener listener : listeners){
            listener.onRtmpStreamingStateChanged(url, state, errCode);
        }
    }

    @Override
    public void onError(int err) {
        for (RtcEventListener listener : listeners){
            listener.onError(err);
        }
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        for (RtcEventListener listener : listeners){
            listener.onConnectionStateChanged(state, reason);
        }
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        // The same speakers array goes to every listener, so a change made by one is seen by the
        // next.
        for (RtcEventListener listener : listeners){
            listener.onAudioVolumeIndication(speakers, totalVolume);
        }
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        for (RtcEventListener listener : listeners){
            listener.onAudioRouteChanged(routing);
        }
    }

}
