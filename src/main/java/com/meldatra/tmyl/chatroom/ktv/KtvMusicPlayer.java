/*
 * Plays karaoke songs through an RTC engine's audio mixing and keeps the other clients in a room
 * in step with the singer. After setup() registers this singleton as an engine event handler,
 * play() starts mixing a local file. Engine callbacks in onAudioMixingStateChanged then move the
 * static PlayerState and start a sync thread that sends the mix position about once a second as a
 * JSON stream message. Receiving clients handle these in onStreamMessage and store the position.
 * On both sides a display thread extrapolates progress from that stored position. Every event is
 * posted to a main-looper Handler, which informs KtvSongManager and the PlayerListener.
 */
package com.meldatra.tmyl.chatroom.ktv;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.meldatra.tmyl.bean.emums.PlayCmd;
import com.meldatra.tmyl.bean.request.SongOperateRequest;
import com.meldatra.tmyl.bean.response.PlayItemVO;
import com.meldatra.tmyl.chatroom.KtvSongManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.UserSession;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.models.DataStreamConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

public class KtvMusicPlayer extends IRtcEngineEventHandler {
    /**
     * Static and volatile because engine callbacks and the sync thread change it without taking
     * lock. Enum order defines isAtLeast, so "at least Started" also matches Paused and Stopped.
     */
    private static volatile PlayerState playerState = PlayerState.IDLE;
    private final String TAG = "[KtvMusicPlayer]";
    private volatile PlayItemVO currentSong;  //当前播放的歌
    private volatile int channelCount;        //音乐通道数，一般为单通道或双通道
    private RtcEngine rtcEngine;
    private Thread displayThread;
    private Thread syncLrcThread;
    private boolean initialized;
    private long duration;
    /**
     * True whenever no sync thread should be running; onMusicPlaying starts a new one only while
     * this is true.
     */
    private volatile boolean syncStopped = true;
    private final int invalidId = -1;
    /**
     * Stays -1 until the sync thread creates a stream. reset() leaves it alone, so the stream is
     * reused for later songs; only destroy() clears it.
     */
    private int dataStreamId = invalidId;
    private PlayerListener listener;
    /**
     * While this is false a display thread is running, and play() refuses with -3.
     */
    private boolean displayStopped = true;

    /**
     * Index 0 selects the left channel and any other valid index the right; the default of 1 is
     * applied at the first open.
     */
    private int dualMonoMode = 1;
    /**
     * Guards the public entry points; the engine callbacks below run without it.
     */
    private final Object lock = new Object();

    // fields to sync with audio progressing
    private static volatile Long lastPositionTime;
    /**
     * Mix position in milliseconds as of lastPositionTime. The local sync thread writes it, or
     * updateSyncPosition from a remote message; a null lastPositionTime means no position is known
     * yet.
     */
    private static volatile long lastPosition;

    /**
     * Holder idiom: INSTANCE is built lazily and thread-safely on the first getInstance() call.
     */
    private static class InstanceHolder {
        private static final KtvMusicPlayer INSTANCE = new KtvMusicPlayer();
    }

    public static KtvMusicPlayer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public KtvMusicPlayer() {
        // Nothing else in the class changes channelCount, so switchChannel always has two channels
        // to toggle.
        channelCount = 2;
    }

    /**
     * Only the user who queued the song (userId equals the session user) asks the server for NEXT,
     * so each room sends one request. A null song does nothing, and the result is only logged.
     */
    private void playNextIfOwner(PlayItemVO currentSong) {
        if (currentSong != null && TextUtils.equals(currentSong.getUserId(), UserSession.getInstance().getUserInfo().getId())) {
            KtvSongManager.getInstance().operateSong(currentSong.getSongCode(), SongOperateRequest.OpCmd.NEXT,
                    new ApiCallback<Object>() {
                        @Override
                        public void onSuccess(final Object object) {

                            AppLogger.logInfo("onMusicCompleted songOperate success");
                        }

                        @Override
                        public void onError(final ApiException e) {
                            AppLogger.logError("onMusicCompleted songOperate error,error info = " + e.getErrorMessage());
                        }

                        @Override
                        public void onSubscribe(final Disposable d) {
                        }
                    });
        }
    }

    /**
     * The first call takes the engine from RoomManager and registers for its callbacks; later
     * calls skip that. Leftover state is cleared only below Started, so a running or paused song
     * survives a repeated setup().
     */
    public void setup() {
        if (!initialized) {
            rtcEngine = RoomManager.getInstance().getRtcManager().getRtcEngine();
            rtcEngine.addHandler(this);
            initialized = true;
        }

        if (!isStarted()) {
            reset();
        }
    }

    /**
     * Both threads are joined before fields are cleared, so neither can run on a half-reset
     * player. dataStreamId is kept.
     */
    public void reset() {
        synchronized (lock) {
            stopDisplayThread();
            releaseSyncLrc();
            duration = 0;
            lastPosition = 0;
            lastPositionTime = null;
            currentSong = null;
            playerState = PlayerState.IDLE;
        }
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * Used on a client that hears the song instead of mixing it. The state is marked Started
     * without any engine call, and progress comes from the display thread, fed by remote sync
     * messages.
     */
    public void playFromListener(PlayItemVO playItemVO) {
        synchronized (lock) {
            onMusicPlayingByListener();
            currentSong = playItemVO.fork();
            startDisplayThread();
        }
    }

    /**
     * Returns -1 if not broadcaster, -2 if already Opened or later, -3 while a display thread
     * runs, -4 if the music file is missing (the owner also skips ahead), -5 if a lyric path is
     * given but missing, otherwise 0. The state itself advances later, through
     * onAudioMixingStateChanged.
     */
    public int play(PlayItemVO playItemVO) {
        synchronized (lock) {
            if (RoomManager.getInstance().getRtcManager().getClientRole() != Constants.CLIENT_ROLE_BROADCASTER) {
                AppLogger.logError(TAG + "play: current role is not broadcaster, abort playing");
                return -1;
            }

            if (playerState.isAtLeast(PlayerState.Opened)) {
                AppLogger.logError(TAG + "play: current player is in playing state already, reset will be execute");
                return -2;
            }

            if (!displayStopped) {
                AppLogger.logError(TAG + "play: current player is recving remote streams, abort playing");
                return -3;
            }

            File fileMusic = KtvSongManager.getInstance().getSongFile(playItemVO.getSongCode());
            if (!fileMusic.exists()) {
                AppLogger.logError(TAG + "play: fileMusic is not exists,play next");
                playNextIfOwner(playItemVO);
                return -4;
            }
            File fileLrc = KtvSongManager.getInstance().getLyricFile(playItemVO.getSongCode());
            // A null lyric file is accepted; only a path that does not exist aborts.
            if (fileLrc != null && !fileLrc.exists()) {
                AppLogger.logError(TAG + "play: fileLrc is not exists");
                return -5;
            }

            // displayStopped is already true here, so this only waits for an earlier song's
            // display thread to finish exiting.
            stopDisplayThread();

            currentSong = playItemVO.fork();
            AppLogger.logInfo(TAG + "play() called with: mMusicModel = " + playItemVO);
            onMusicOpening();
            // Plays once from position 0, mixed with the microphone rather than replacing it, and
            // not loopback-only, so remote users hear it.
            int playResult = rtcEngine.startAudioMixing(fileMusic.getAbsolutePath(), false, false, 1, 0);
            AppLogger.logInfo(TAG + "play() called ret= " + playResult);

            return 0;
        }
    }

    public void stop() {
        synchronized (lock) {
            // Only the song's owner stops engine mixing, and an owner in IDLE returns without
            // reset. Stopping the mix later triggers the stop callback, which resets again.
            if (currentSong != null && TextUtils.equals(currentSong.getUserId(), UserSession.getInstance().getUserInfo().getId())) {
                AppLogger.logInfo(TAG + "stop() called");
                if (playerState == PlayerState.IDLE) {
                    return;
                }

                rtcEngine.stopAudioMixing();
            }
            reset();
        }
    }


    /**
     * Reached only through togglePause. The state becomes Paused only when the engine reports it,
     * in onAudioMixingStateChanged.
     */
    private void pause() {
        AppLogger.logInfo(TAG + "pause() called");
        if (!playerState.isAtLeast(PlayerState.Started)) {
            return;
        }

        rtcEngine.pauseAudioMixing();
    }

    private void resume() {
        AppLogger.logInfo(TAG + "resume() called");
        if (!playerState.isAtLeast(PlayerState.Started)) {
            return;
        }

        rtcEngine.resumeAudioMixing();
    }

    public void togglePause() {
        synchronized (lock) {
            // Stopped also passes this check but matches neither branch below, so it does nothing.
            if (!playerState.isAtLeast(PlayerState.Started)) {
                return;
            }

            if (playerState == PlayerState.Started) {
                pause();
            } else if (playerState == PlayerState.Paused) {
                resume();
            }
        }
    }

    private void setDualMonoMode(int index) {
        // Indexes outside [0, channelCount) are ignored; with two channels, 0 selects left and 1
        // selects right.
        if (index < 0 || (channelCount == 0) || index >= channelCount) {
            return;
        }

        dualMonoMode = index;
        if (dualMonoMode == 0) {
            rtcEngine.setAudioMixingDualMonoMode(Constants.AudioMixingDualMonoMode.getValue(Constants.AudioMixingDualMonoMode.AUDIO_MIXING_DUAL_MONO_L));
        } else {
            rtcEngine.setAudioMixingDualMonoMode(Constants.AudioMixingDualMonoMode.getValue(Constants.AudioMixingDualMonoMode.AUDIO_MIXING_DUAL_MONO_R));
        }
    }

    /**
     * Flips between 0 and 1 and returns false only when fewer than two channels exist.
     */
    public boolean switchChannel() {
        synchronized (lock) {
            if (channelCount < 2) {
                return false;
            }

            if (dualMonoMode == 0) {
                setDualMonoMode(1);
            } else {
                setDualMonoMode(0);
            }
            return true;
        }
    }

    public boolean isLeftChannel() {
        return dualMonoMode == 0;
    }

    /**
     * Every 50 ms the thread posts lastPosition plus the time since lastPositionTime as message
     * 100. For example, 30000 ms stored 400 ms ago gives 30400. Once the stored value is more than
     * 1000 ms old, nothing is posted and progress freezes until the next sync.
     */
    public void startDisplayThread() {
        synchronized (lock) {
            displayStopped = false;
            displayThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!displayStopped) {
                        if (lastPositionTime != null) {
                            long delta = System.currentTimeMillis() - lastPositionTime;
                            if (!(delta > 1000)) {
                                long position = lastPosition + delta;
                                mHandler.obtainMessage(100, position).sendToTarget();
                            }
                        }

                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }
            });
            displayThread.setName("Thread-Display");
            displayThread.start();
        }
    }

    /**
     * The display thread never takes lock, so joining while holding lock cannot deadlock. It sees
     * the flag within one 50 ms sleep.
     */
    public void stopDisplayThread() {
        synchronized (lock) {
            displayStopped = true;
            if (displayThread != null) {
                try {
                    displayThread.join();
                } catch (InterruptedException e) {
                    AppLogger.logError(TAG + "stopDisplayLrc: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Runs on its own thread because creating the stream may retry: one attempt, then up to six
     * more one second apart while the id is negative. The loop then ticks every 999 ms. It exits
     * on syncStopped or a state below Started; while Paused it keeps looping but sends nothing.
     */
    private void startSyncLrcThread(final String songCode, final String userId, final long duration) {
        // Cleared before the thread starts, so a stop that comes first is kept and a second
        // playing callback starts no second thread.
        syncStopped = false;
        syncLrcThread = new Thread(() -> {
            AppLogger.logInfo(TAG + "startSyncLrc: " + songCode);
            DataStreamConfig cfg = new DataStreamConfig();
            cfg.syncWithAudio = false;
            cfg.ordered = false;

            // create data stream
            if (dataStreamId == invalidId) {
                dataStreamId = rtcEngine.createDataStream(cfg);
                AppLogger.logInfo(TAG + "createDataStream = " + dataStreamId);
                int retry = 0;
                while (dataStreamId < 0 && retry <= 5) {
                    try {
                        Thread.sleep(1 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    dataStreamId = rtcEngine.createDataStream(cfg);
                    retry++;
                    AppLogger.logInfo(TAG + "createDataStream = " + dataStreamId);
                }
            }

            while (true) {
                if (syncStopped || !playerState.isAtLeast(PlayerState.Started)) {
                    break;
                }

                if (playerState == PlayerState.Started) {
                    // Writing the shared position here also drives the broadcaster's own display
                    // thread, so every client extrapolates from the same numbers.
                    lastPosition = rtcEngine.getAudioMixingCurrentPosition();
                    lastPositionTime = System.currentTimeMillis();

                    // send-out position
                    sendSyncMessage(dataStreamId, userId, 710, duration, lastPosition);
                }

                try {
                    Thread.sleep(999);
                } catch (InterruptedException e) {
                    break;
                }
            }
        });
        syncLrcThread.setName("Thread-SyncLrc");
        syncLrcThread.start();
    }

    /**
     * Builds {"cmd":"syncAudioMixState","data":{msgId,songCode,state,position,userId,duration}},
     * the shape onStreamMessage parses; msgId carries the stream id.
     */
    private void sendSyncMessage(int streamId, String userId, int state, long duration, long position) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "syncAudioMixState");
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("msgId", streamId);
        dataMap.put("songCode", currentSong != null ? currentSong.getSongCode() : "");//避免空指针崩溃
        dataMap.put("state", state);
        dataMap.put("position", position);
        dataMap.put("userId", userId);
        dataMap.put("duration", duration);
        map.put("data", dataMap);
        JSONObject jsonObject = new JSONObject(map);
        rtcEngine.sendStreamMessage(streamId, jsonObject.toString().getBytes());
    }

    /**
     * The join can wait almost a second during a sleep, or for several seconds while stream
     * creation is still retrying, since that retry loop does not check syncStopped.
     */
    private void stopSyncLrcThread() {
        syncStopped = true;

        if (syncLrcThread == null) {
            return;
        }

        try {
            syncLrcThread.join();
        } catch (InterruptedException e) {
            AppLogger.logError(TAG + "stopSyncLrc: " + e.getMessage());
        }
    }

    private void releaseSyncLrc() {
        stopSyncLrcThread();
    }

    /**
     * True for Started, Paused and Stopped alike; isPlaying below is true only for Started.
     */
    public boolean isStarted() {
        synchronized (lock) {
            return playerState.isAtLeast(PlayerState.Started);
        }
    }

    public boolean isPlaying() {
        synchronized (lock) {
            return playerState == PlayerState.Started;
        }
    }

    @Override
    public void onStreamMessage(int uid, int streamId, byte[] data) {
        try {
            String json = new String(data);
            JSONObject jsonObject = new JSONObject(json);

            if (playerState.isAtLeast(PlayerState.Paused)) {
                return;
            }

            final String cmd = jsonObject.getString("cmd");
            if ("syncAudioMixState".equals(cmd)) {
                JSONObject dataObj = jsonObject.getJSONObject("data");
                if (dataObj == null || currentSong == null) {
                    return;
                }
                if (!TextUtils.equals(currentSong.getSongCode(), dataObj.getString("songCode"))) {
                    return;
                }

                int state = dataObj.getInt("state");
                long position = dataObj.getLong("position");
                long duration = dataObj.getLong("duration");
                if (state == 710) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("uid", uid);
                    bundle.putLong("position", position);
                    bundle.putLong("duration", duration);
                    Message message = Message.obtain(mHandler, 111);
                    message.setData(bundle);
                    message.sendToTarget();
                } else if (state == 711) {
                    mHandler.obtainMessage(105).sendToTarget();
                } else if (state == 726) {
                    mHandler.obtainMessage(104, true).sendToTarget();
                } else if (state == 713) {
                    mHandler.obtainMessage(107).sendToTarget();
                }
            }
        } catch (JSONException e) {
            AppLogger.logError(TAG + "onStreamMessage: failed parse json, error: " + e.toString());
        }
    }

    @Override
    public void onAudioMixingStateChanged(int state, int errorCode) {
        super.onAudioMixingStateChanged(state, errorCode);
        AppLogger.logDebug(TAG + String.format("onAudioMixingStateChanged() called with: state = [%s], reason = [%s]", state, errorCode));
        switch (state) {
            case 710:
                if (playerState == PlayerState.IDLE) {
                    onMusicOpenCompleted();
                }
                onMusicPlaying();
                break;
            case 711:
                onMusicPause();
                break;
            case 713:
                onMusicStop();
                if (errorCode == 723) {
                    onMusicCompleted();
                }
                break;
            case 714:
                onMusicOpenError(errorCode);
                break;
        }
    }

    private void onMusicOpening() {
        AppLogger.logInfo(TAG + "onMusicOpening() called");
        mHandler.obtainMessage(101).sendToTarget();
    }

    /**
     * Re-applies the stored channel choice, since each new mix starts fresh. The duration is
     * narrowed to int for message 102.
     */
    private void onMusicOpenCompleted() {
        AppLogger.logInfo(TAG + "onMusicOpenCompleted() called");
        playerState = PlayerState.Opened;

        setDualMonoMode(dualMonoMode);
        startDisplayThread();

        duration = rtcEngine.getAudioMixingDuration();
        mHandler.obtainMessage(102, (int) duration).sendToTarget();
    }

    private void onMusicOpenError(int error) {
        AppLogger.logInfo(TAG + String.format("onMusicOpenError() called with: error = [%s]", error));
        reset();
        mHandler.obtainMessage(103, error).sendToTarget();
    }

    /**
     * Posts 104 with false, so the handler reports BEGIN to KtvSongManager.
     */
    protected void onMusicPlayingByListener() {
        AppLogger.logInfo(TAG + "onMusicPlaingByListener() called");
        playerState = PlayerState.Started;
        mHandler.obtainMessage(104, false).sendToTarget();

    }

    private void onMusicPlaying() {
        AppLogger.logInfo(TAG + "onMusicPlaing() called");
        playerState = PlayerState.Started;
        // A resume after a pause finds the sync thread still running, so no second thread starts.
        if (syncStopped) {
            startSyncLrcThread(currentSong.getSongCode(), UserSession.getInstance().getUserInfo().getId(), rtcEngine.getAudioMixingDuration());
        }

        // On a first start the sync thread may not have created the stream yet, in which case this
        // 726 message is skipped.
        if (dataStreamId != invalidId) {
            sendSyncMessage(dataStreamId, UserSession.getInstance().getUserInfo().getId(), 726, rtcEngine.getAudioMixingDuration(), lastPosition);
        }
        mHandler.obtainMessage(104, false).sendToTarget();
    }

    private void onMusicPause() {
        AppLogger.logInfo(TAG + "onMusicPause() called");
        playerState = PlayerState.Paused;
        mHandler.obtainMessage(105).sendToTarget();
        // Sends the position stored at the last sync tick, up to about a second old.
        if (dataStreamId != invalidId) {
            sendSyncMessage(dataStreamId, UserSession.getInstance().getUserInfo().getId(), 711, rtcEngine.getAudioMixingDuration(), lastPosition);
        }
    }

    private void onMusicStop() {
        AppLogger.logInfo(TAG + "onMusicStop() called");
        playerState = PlayerState.Stopped;
        if (dataStreamId != invalidId) {
            // Remote clients treat 713 as completion. Duration and position are sent as zero.
            sendSyncMessage(dataStreamId, UserSession.getInstance().getUserInfo().getId(), 713, 0, 0);
        }

        reset();
        mHandler.obtainMessage(106).sendToTarget();
    }

    private void onMusicCompleted() {
        AppLogger.logInfo(TAG + "onMusicCompleted() called");
        reset();
        mHandler.obtainMessage(107).sendToTarget();
    }

    // Dispatches player events to the listener on the main thread
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For 104, 105 and 107, KtvSongManager is informed even when no listener is set.
            if (msg.what == 100) {
                if (listener != null) {
                    listener.onProgress((Long) msg.obj, duration);
                }
            } else if (msg.what == 101) {
                if (listener != null) {
                    listener.onOpening();
                }
            } else if (msg.what == 102) {
                if (listener != null) {
                    listener.onOpenCompleted((Integer) msg.obj);
                }
            } else if (msg.what == 103) {
                if (listener != null) {
                    listener.onOpenError((Integer) msg.obj);
                }
            } else if (msg.what == 104) {
                boolean isSynced = (Boolean) msg.obj;
                // true comes only from a remote 726 message and maps to RECOVER; local and
                // listener starts post false and map to BEGIN.
                PlayCmd playCmd = isSynced ? PlayCmd.RECOVER : PlayCmd.BEGIN;
                KtvSongManager.getInstance().syncSongPlay(null, playCmd, null);
                if (listener != null) {
                    listener.onPlayingChanged(isSynced);
                }
            } else if (msg.what == 105) {
                KtvSongManager.getInstance().syncSongPlay(null, PlayCmd.PAUSE, null);
                if (listener != null) {
                    listener.onPaused();
                }
            } else if (msg.what == 106) {
                if (listener != null) {
                    listener.onStopped();
                }
            } else if (msg.what == 107) {
                KtvSongManager.getInstance().syncSongPlay(null, PlayCmd.END, null);
                // Reads KtvSongManager's current song, because onMusicCompleted has already reset
                // currentSong to null before posting 107.
                playNextIfOwner(KtvSongManager.getInstance().getCurrentSong());
                if (listener != null) {
                    listener.onCompleted();
                }
            } else if (msg.what == 111) {
                Bundle bundle = msg.getData();
                int uid = bundle.getInt("uid");
                long lastPosition = bundle.getLong("position");
                long duration = bundle.getLong("duration");
                updateSyncPosition(uid, lastPosition, duration);
            }
        }
    };

    /**
     * Stores the remote position with the local arrival time, so the display thread extrapolates
     * from when the message arrived.
     */
    protected void updateSyncPosition(int uid, long lastPosition, long duration) {
        KtvMusicPlayer.lastPosition = lastPosition;
        KtvMusicPlayer.lastPositionTime = System.currentTimeMillis();
        this.duration = duration;
    }

    /**
     * dataStreamId is cleared so the next sync thread creates a new stream. initialized is cleared
     * so setup() fetches and registers the engine again.
     */
    public void destroy() {
        AppLogger.logInfo(TAG + "destroy() called");
        KtvSongManager.getInstance().destroy();
        stop();
        dataStreamId = invalidId;
        if (rtcEngine != null) {
            rtcEngine.removeHandler(this);
        }
        listener = null;
        initialized = false;
    }

    /**
     * isAtLeast compares declaration order, not value, so reordering these constants changes every
     * state check.
     */
    enum PlayerState {
        IDLE(0),
        Opened(1),
        Started(2),
        Paused(3),
        Stopped(4);

        int value;

        PlayerState(int value) {
            this.value = value;
        }

        public boolean isAtLeast(PlayerState state) {
            return this.compareTo(state) >= 0;
        }
    }

    /**
     * Every callback is delivered on the main thread through mHandler.
     */
    public interface PlayerListener {

        void onProgress(long progress, long total);

        void onOpening();

        void onPaused();

        void onStopped();

        void onCompleted();

        void onPlayingChanged(boolean isSynced);

        void onOpenError(int error);

        void onOpenCompleted(int total);
    }

}
