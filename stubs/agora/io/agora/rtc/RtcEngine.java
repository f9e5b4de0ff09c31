/*
 * Stand-in for Agora RTC 3.x's io.agora.rtc.RtcEngine. The real engine is native: it drives the
 * microphone, camera and speaker and talks to Agora's cloud, so it can't run here. This one keeps
 * the channel, role, mute, volume-indication, video-canvas, transcoding, audio-mixing and
 * data-stream state, and calls the event handlers back on its own thread, as the real engine does.
 * Engines created in one process that join the same channel name see each other as the cloud
 * would show them: joins, leaves and role changes reach the others as onUserJoined/onUserOffline
 * (in the live profile only broadcasters are seen), and data-stream messages as onStreamMessage.
 * No audio or video is captured, mixed or sent; RTMP pushes are reported running but reach no
 * server; audio-mixing position is counted on the clock from the file's duration.
 */
package io.agora.rtc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.SurfaceView;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.AgoraTextureView;
import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.models.DataStreamConfig;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final int ERR_NOT_IN_CHANNEL = -113;
    private static final int USER_OFFLINE_QUIT = 0;
    private static final int USER_OFFLINE_BECOME_AUDIENCE = 2;
    private static final int MIXING_PLAYING = 710;
    private static final int MIXING_PAUSED = 711;
    private static final int MIXING_STOPPED = 713;
    private static final int MIXING_FAILED = 714;
    private static final int MIXING_CAN_NOT_OPEN = 701;
    private static final int MIXING_ALL_LOOPS_COMPLETED = 723;

    /** Channel name to the engines in it, standing in for the cloud. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();

    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService callbackThread = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RtcEngine-callbacks");
        thread.setDaemon(true);
        return thread;
    });

    private int channelProfile;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private String channel;
    private int uid;
    private long joinedAt;

    private boolean videoEnabled;
    private boolean audioEnabled = true;
    private boolean localAudioEnabled = true;
    private boolean localAudioMuted;
    private boolean speakerphone;
    private VideoEncoderConfiguration encoderConfiguration = new VideoEncoderConfiguration();
    private IVideoSource videoSource;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private final Map<Integer, AgoraTextureView> remoteRenderers = new HashMap<>();

    private int volumeInterval;
    private ScheduledFuture<?> volumeReport;

    private LiveTranscoding transcoding;
    private final Set<String> rtmpUrls = new HashSet<>();

    private int nextStreamId = 1;

    private String mixingPath;
    private int mixingCycle;
    private int mixingDuration;
    private int mixingVolume = 100;
    private int mixingDualMonoMode;
    private boolean mixingPlaying;
    private long mixingPlayed; // ms played before the last resume, counting the start position
    private long mixingResumedAt;
    private ScheduledFuture<?> mixingEnd;

    private final IAudioEffectManager audioEffectManager = new IAudioEffectManager() {
        private final Map<Integer, String> effects = new HashMap<>();
        private double volume = 100;

        // Only records the path and nothing is read, so a missing file still returns 0, while the
        // real manager loads the file into memory.
        @Override
        public int preloadEffect(int soundId, String filePath) {
            effects.put(soundId, filePath);
            return 0;
        }

        @Override
        public double getEffectsVolume() {
            return volume;
        }

        @Override
        public int setEffectsVolume(double volume) {
            this.volume = volume;
            return 0;
        }
    };

    /** Discards the frames of a custom video source: nothing is encoded or sent here. */
    private final IVideoFrameConsumer frameConsumer = (data, format, width, height, rotation, timestamp) -> {
    };

    private RtcEngine(IRtcEngineEventHandler handler) {
        handlers.add(handler);
    }

    /**
     * context and appId are ignored and nothing can fail here; the real create initializes the
     * native SDK with the App ID and throws when that fails.
     */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public void addHandler(IRtcEngineEventHandler handler) {
        handlers.add(handler);
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    private void post(Consumer<IRtcEngineEventHandler> event) {
        callbackThread.execute(() -> {
            for (IRtcEngineEventHandler handler : handlers) {
                event.accept(handler);
            }
        });
    }

    /*------------------ channel and role ------------------*/

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    /** In the communication profile (0) everyone is seen; in the live profile only broadcasters. */
    private boolean isSeen() {
        return channelProfile == 0 || clientRole == Constants.CLIENT_ROLE_BROADCASTER;
    }

    /**
     * The token is not checked, and a uid of 0 stays 0 in the callbacks, whereas the real engine
     * validates the token and assigns a uid when given 0; elapsed is always 0 here.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        channel = channelName;
        uid = optionalUid;
        joinedAt = System.currentTimeMillis();
        post(h -> h.onJoinChannelSuccess(channelName, optionalUid, 0));
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelName, members);
            }
            for (RtcEngine other : members) {
                int otherUid = other.uid;
                if (other.isSeen()) {
                    post(h -> h.onUserJoined(otherUid, 0));
                }
                if (isSeen()) {
                    other.post(h -> h.onUserJoined(optionalUid, 0));
                }
            }
            members.add(this);
        }
        if (videoSource != null) {
            videoSource.onStart();
        }
        scheduleVolumeReport();
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.get(channel);
            members.remove(this);
            for (RtcEngine other : members) {
                if (isSeen()) {
                    other.post(h -> h.onUserOffline(uid, USER_OFFLINE_QUIT));
                }
            }
            if (members.isEmpty()) {
                CHANNELS.remove(channel);
            }
        }
        channel = null;
        transcoding = null;
        rtmpUrls.clear();
        if (videoSource != null) {
            videoSource.onStop();
        }
        scheduleVolumeReport();
        post(h -> h.onLeaveChannel(stats));
        return 0;
    }

    public int setClientRole(int role) {
        boolean wasSeen = isSeen();
        clientRole = role;
        boolean seen = isSeen();
        if (channel != null && wasSeen != seen) {
            synchronized (CHANNELS) {
                for (RtcEngine other : CHANNELS.get(channel)) {
                    if (other == this) {
                        continue;
                    }
                    if (seen) {
                        other.post(h -> h.onUserJoined(uid, 0));
                    } else {
                        other.post(h -> h.onUserOffline(uid, USER_OFFLINE_BECOME_AUDIENCE));
                    }
                }
            }
        }
        return 0;
    }

    /*------------------ audio ------------------*/

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public IAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    /**
     * An interval of 0 or less turns reporting off. While in a channel a report is sent every
     * interval; nobody is heard here, so it names no speaker and a total volume of 0.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeInterval = interval;
        scheduleVolumeReport();
        return 0;
    }

    private void scheduleVolumeReport() {
        if (volumeReport != null) {
            volumeReport.cancel(false);
            volumeReport = null;
        }
        if (channel != null && volumeInterval > 0) {
            volumeReport = callbackThread.scheduleAtFixedRate(() -> {
                for (IRtcEngineEventHandler handler : handlers) {
                    handler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[0], 0);
                }
            }, volumeInterval, volumeInterval, TimeUnit.MILLISECONDS);
        }
    }

    /*------------------ audio mixing ------------------*/

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        return startAudioMixing(filePath, loopback, replace, cycle, 0);
    }

    /**
     * A file that does not exist (or a URL, since nothing is fetched here) reports FAILED with
     * "can not open". Otherwise PLAYING is reported, and once every cycle of a file with a known
     * duration has played, STOPPED with "all loops completed". A cycle of -1 loops forever.
     */
    public synchronized int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, int startPos) {
        cancelMixingEnd();
        if (filePath == null || !new File(filePath).isFile()) {
            mixingPath = null;
            mixingPlaying = false;
            post(h -> h.onAudioMixingStateChanged(MIXING_FAILED, MIXING_CAN_NOT_OPEN));
            return 0;
        }
        mixingPath = filePath;
        mixingCycle = cycle;
        mixingDuration = durationOf(filePath);
        mixingPlayed = startPos;
        mixingResumedAt = System.currentTimeMillis();
        mixingPlaying = true;
        scheduleMixingEnd();
        post(h -> h.onAudioMixingStateChanged(MIXING_PLAYING, 0));
        return 0;
    }

    public synchronized int pauseAudioMixing() {
        if (mixingPath == null || !mixingPlaying) {
            return 0;
        }
        mixingPlayed = playedMillis();
        mixingPlaying = false;
        cancelMixingEnd();
        post(h -> h.onAudioMixingStateChanged(MIXING_PAUSED, 0));
        return 0;
    }

    public synchronized int resumeAudioMixing() {
        if (mixingPath == null || mixingPlaying) {
            return 0;
        }
        mixingResumedAt = System.currentTimeMillis();
        mixingPlaying = true;
        scheduleMixingEnd();
        post(h -> h.onAudioMixingStateChanged(MIXING_PLAYING, 0));
        return 0;
    }

    public synchronized int stopAudioMixing() {
        if (mixingPath == null) {
            return 0;
        }
        cancelMixingEnd();
        mixingPath = null;
        mixingPlaying = false;
        post(h -> h.onAudioMixingStateChanged(MIXING_STOPPED, 0));
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        mixingVolume = volume;
        return 0;
    }

    public int setAudioMixingDualMonoMode(int mode) {
        mixingDualMonoMode = mode;
        return 0;
    }

    public synchronized int getAudioMixingDuration() {
        return mixingPath == null ? 0 : mixingDuration;
    }

    public synchronized int getAudioMixingCurrentPosition() {
        if (mixingPath == null) {
            return 0;
        }
        long played = playedMillis();
        return (int) (mixingDuration > 0 ? played % mixingDuration : played);
    }

    private long playedMillis() {
        return mixingPlayed + (mixingPlaying ? System.currentTimeMillis() - mixingResumedAt : 0);
    }

    private void scheduleMixingEnd() {
        if (mixingCycle < 0 || mixingDuration <= 0) {
            return;
        }
        long remaining = Math.max(0, (long) mixingDuration * Math.max(mixingCycle, 1) - playedMillis());
        mixingEnd = callbackThread.schedule(() -> {
            synchronized (RtcEngine.this) {
                mixingPath = null;
                mixingPlaying = false;
                mixingEnd = null;
            }
            for (IRtcEngineEventHandler handler : handlers) {
                handler.onAudioMixingStateChanged(MIXING_STOPPED, MIXING_ALL_LOOPS_COMPLETED);
            }
        }, remaining, TimeUnit.MILLISECONDS);
    }

    private void cancelMixingEnd() {
        if (mixingEnd != null) {
            mixingEnd.cancel(false);
            mixingEnd = null;
        }
    }

    /** The file's duration in ms, or 0 where the platform can't read it. */
    private static int durationOf(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /*------------------ video ------------------*/

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int disableVideo() {
        videoEnabled = false;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        encoderConfiguration = configuration;
        return 0;
    }

    /** The old source is stopped and disposed of; the new one gets the consumer, and starts if in a channel. */
    public boolean setVideoSource(IVideoSource source) {
        if (videoSource != null) {
            if (channel != null) {
                videoSource.onStop();
            }
            videoSource.onDispose();
        }
        videoSource = source;
        if (source != null) {
            source.onInitialize(frameConsumer);
            if (channel != null) {
                source.onStart();
            }
        }
        return true;
    }

    /** A canvas without a view unbinds that user's video. */
    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas.view == null) {
            remoteCanvases.remove(canvas.uid);
        } else {
            remoteCanvases.put(canvas.uid, canvas);
        }
        return 0;
    }

    /** A null renderer unbinds that user's video. */
    public int setRemoteVideoRenderer(int uid, AgoraTextureView render) {
        if (render == null) {
            remoteRenderers.remove(uid);
        } else {
            remoteRenderers.put(uid, render);
        }
        return 0;
    }

    /*------------------ RTMP push with transcoding ------------------*/

    public int startRtmpStreamWithTranscoding(String url, LiveTranscoding transcoding) {
        if (channel == null) {
            return ERR_NOT_IN_CHANNEL;
        }
        this.transcoding = transcoding;
        rtmpUrls.add(url);
        post(h -> h.onRtmpStreamingStateChanged(url, Constants.RTMP_STREAM_PUBLISH_STATE_CONNECTING, 0));
        post(h -> h.onRtmpStreamingStateChanged(url, Constants.RTMP_STREAM_PUBLISH_STATE_RUNNING, 0));
        return 0;
    }

    public int updateRtmpTranscoding(LiveTranscoding transcoding) {
        this.transcoding = transcoding;
        return 0;
    }

    public int stopRtmpStream(String url) {
        if (rtmpUrls.remove(url)) {
            post(h -> h.onRtmpStreamingStateChanged(url, Constants.RTMP_STREAM_PUBLISH_STATE_IDLE, 0));
        }
        return 0;
    }

    /*------------------ data streams ------------------*/

    public int createDataStream(DataStreamConfig config) {
        if (channel == null) {
            return ERR_NOT_IN_CHANNEL;
        }
        return nextStreamId++;
    }

    /** Delivered to every other engine in the channel as onStreamMessage from this user. */
    public int sendStreamMessage(int streamId, byte[] message) {
        if (channel == null) {
            return ERR_NOT_IN_CHANNEL;
        }
        synchronized (CHANNELS) {
            for (RtcEngine other : CHANNELS.get(channel)) {
                if (other != this) {
                    other.post(h -> h.onStreamMessage(uid, streamId, message));
                }
            }
        }
        return 0;
    }
}
