/*
 * Wraps one Agora RtcEngine that serves both the chat room channel and one-to-one calls, so
 * initEngine must succeed before any other method, since they call rtcEngine directly. Engine
 * callbacks reach eventDispatcher, which forwards them to this manager after a room join, or to
 * CallManager after a call join. Room details are read from RoomManager on each call rather than
 * cached. Only the room owner starts RTMP transcoding, rebuilds its user layout when users join or
 * leave, and retries failed pushes. Music, speaker, mute and render-view methods share the joined,
 * clientRole and videoSource fields.
 */
package com.meldatra.tmyl.chatroom;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;

import com.comm.lib.util.MainThreadHandler;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.RoomType;
import com.meldatra.tmyl.bean.other.CanvasUser;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.other.Song;
import com.meldatra.tmyl.bean.other.StreamConfig;
import com.meldatra.tmyl.chatroom.role.OwnerRole;
import com.meldatra.tmyl.chatroom.role.Role2;
import com.meldatra.tmyl.chatroom.ktv.RoomSessionManager;
import com.meldatra.tmyl.chatroom.rtcevent.EngineState;
import com.meldatra.tmyl.chatroom.rtcevent.RtcEventDispatcher;
import com.meldatra.tmyl.chatroom.rtcevent.RtcEventListener;
import com.meldatra.tmyl.comm.ActivityRegistry;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.RegConfigManager;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.rtc.CaptureManager;
import com.meldatra.tmyl.rtc.VideoSource;

import io.agora.rtc.Constants;
import io.agora.rtc.IAudioEffectManager;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.AgoraTextureView;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.video.AgoraImage;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;

public class AgoraRtcManager implements RtcEventListener {


    private RtcEngine rtcEngine;
    /**
     * Volatile so a true written by initEngine on one thread is seen by others; it is never reset,
     * so a second engine is never created.
     */
    private volatile boolean initialized;

    //转码推流相关
    private LiveTranscoding transcodingConfig;
    //客户身份
    private int clientRole;
    private EngineState engineState = new EngineState();

    /**
     * Guards joinChannel() against a second join; set from the join return code and cleared by
     * leaveChannelInternal and resetJoinChannelState, and removeRenderView does nothing while it
     * is false.
     */
    private boolean joined;
    /**
     * Custom capture source handed to the engine lazily by initVideoSource; nulled on leave so the
     * next local view installs a fresh one.
     */
    private VideoSource videoSource;

    private Song currentSong; //当前播放/准备播放的歌曲
    private IAudioEffectManager audioEffectManager;

    /**
     * Passed to RtcEngine.create as the engine's event handler, so every listener added to it
     * receives the engine callbacks.
     */
    private RtcEventDispatcher eventDispatcher = new RtcEventDispatcher();

    /**
     * Counts consecutive RTMP push failures; it goes back to 0 on a running state, and retries
     * stop once it passes 3.
     */
    private int pushErrorCount = 0; //房主推流相关计数


    /**
     * Returns true when the engine exists or was just created, and false when no app id is
     * configured or creation throws; in both false cases initialized stays false, so a later call
     * tries again.
     */
    public boolean initEngine(Context context) {
        if (initialized) {
            return true;
        }
        try {
            String appId = RegConfigManager.getInstance().getAgoraAppId();
            if (TextUtils.isEmpty(appId)) {
                return false;
            }
            this.rtcEngine = RtcEngine.create(context, appId, eventDispatcher);
            this.initialized = true;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    /*------------------公共方法------------------*/

    public void addListener(RtcEventListener listener) {
        eventDispatcher.addListener(listener);
    }

    public void removeListener(RtcEventListener listener) {
        eventDispatcher.removeListener(listener);
    }

    public void clearListeners() {
        eventDispatcher.clearListeners();
    }

    public VideoSource getVideoSource() {
        return videoSource;
    }

    //播放音频等
    public void initAudio() {
        // Preloads effect id 0 and raises the effects volume to at least 80 without lowering it,
        // e.g. 60 becomes 80 while 95 stays 95; joinChannel() calls this for the owner.
        audioEffectManager = rtcEngine.getAudioEffectManager();
        audioEffectManager.preloadEffect(0, "/assets/sound/effect_laughter.mp3");
        double recordingVolume = audioEffectManager.getEffectsVolume();
        if (recordingVolume < 80) {
            recordingVolume = 80;
        }
        audioEffectManager.setEffectsVolume(recordingVolume);
        AppLogger.logInfo("initAudio");
    }

    //静音主播
    public void setUserMuted(String uid, boolean mute) {
        // Acts only when uid is the logged-in user, since muteLocalAudioStream affects the local
        // stream; any other uid is a no-op.
        if (TextUtils.equals(uid, UserSession.getInstance().getUserInfo().getId())) {
            rtcEngine.muteLocalAudioStream(mute);
            AppLogger.logInfo("muteMic,uid---" + uid + ",isMute---" + mute);
        }
    }

    //音频从扬声器输出
    public void setEnableSpeakerphone(boolean enabled) {
        rtcEngine.setEnableSpeakerphone(enabled);
        AppLogger.logInfo("setEnableSpeakerphone = " + enabled);
    }

    /**
     * Status 1 marks the song as playing and pauseMusic sets 0; song must be non-null. With
     * loopback false remote users hear the music, replace false keeps the mic mixed in, and cycle
     * -1 loops the file without end.
     */
    public void playMusic(Song song) {
        this.currentSong = song;
        currentSong.setStatus(1);
        rtcEngine.startAudioMixing(currentSong.getPath(), false, false, -1);
        AppLogger.logInfo("playMusic---" + song.getPath());
    }

    //音量
    public void setMusicVolume(int volum) {
        // The engine volume is adjusted even when no song is tracked; only the recorded song
        // volume depends on currentSong.
        if (currentSong != null) {
            currentSong.setVolum(volum);
        }
        rtcEngine.adjustAudioMixingVolume(volum);
        AppLogger.logInfo("setMusicVolum---" + volum);
    }

    public void pauseMusic() {
        if (currentSong != null) {
            currentSong.setStatus(0);
        }
        rtcEngine.pauseAudioMixing();
        AppLogger.logInfo("pauseMusic");
    }

    public void resumeMusic() {
        if (currentSong != null) {
            currentSong.setStatus(1);
        }
        rtcEngine.resumeAudioMixing();
        AppLogger.logInfo("resumeMusic");
    }

    public void stopMusic() {
        // With no current song this does nothing, so stopAudioMixing is not called.
        if (currentSong != null) {
            currentSong = null;
            rtcEngine.stopAudioMixing();
            AppLogger.logInfo("stopMusic");
        }
    }

    public Song getCurrentSong() {
        return currentSong;
    }

    /**
     * Profile 1 here undoes the profile 0 set by the call join, and clearing joined and clientRole
     * lets the next joinChannel() and refreshClientRole act again; before initEngine it does
     * nothing.
     */
    public void resetJoinChannelState() {
        if (rtcEngine != null) {
            rtcEngine.setChannelProfile(1);
            joined = false;
            clientRole = 0;
            AppLogger.logInfo("resetJoinChannelState");
        }
    }

    private void enableVideo(boolean enable) {
        if (enable) {
            AppLogger.logInfo("enableVideo=" + rtcEngine.enableVideo());
        } else {
            rtcEngine.disableVideo();
            AppLogger.logInfo("disableVideo");
        }
    }

    //视频自定义采集
    private void initVideoSource() {
        // Installs the custom source once; later calls reuse it until leaveChannelInternal clears
        // it.
        if (videoSource == null) {
            videoSource = new VideoSource();
            rtcEngine.setVideoSource(videoSource);
            AppLogger.logInfo("initVideoSource");
        }
    }

    /*------------------开始语聊房直播间与声网的相关控制------------------*/

    /**
     * 加入agora频道
     */
    public void joinChannel() {
        // createRenderView calls this each time, so the joined check keeps repeated views from
        // rejoining.
        if (joined) {
            return;
        }
        //视频房间才开启视频
        boolean enableVideo = RoomManager.getInstance().isInRoom() && RoomManager.getInstance().getRoomInfo2().getMode().getType() == RoomType.VIDEO;
        // Video is enabled only for a VIDEO room type and is disabled for every other case.
        enableVideo(enableVideo);

        // Clearing first drops a listener left from a call, such as CallManager, so this manager
        // is the single listener when the join starts.
        clearListeners();
        addListener(this);

        String token = RoomManager.getInstance().getRoomInfo2().getToken();
        String channelId = RoomManager.getInstance().getRoomInfo2().getId();
        // The user id string is parsed as the numeric Agora uid; a non-numeric id throws
        // NumberFormatException.
        int code = rtcEngine.joinChannel(token, channelId, "", Integer.parseInt(UserSession.getInstance().getUserInfo().getId()));
        // Owner setup runs right after the join request, whatever its return code.
        if (RoomManager.getInstance().getRoleState() instanceof OwnerRole) {
            initAudio();
            initTranscoding();
        }

        // joined reflects only the synchronous return code, 0 meaning the request was accepted,
        // not that onJoinChannelSuccess has arrived.
        joined = code == 0;
        AppLogger.logInfo("joinChannel---->" + joined);

        // Speaker volumes are reported every 1000 ms with smoothing 3 when the room asks for them;
        // an interval of 0 turns the reports off.
        if (RoomManager.getInstance().isEnableVolumeCallback()) {
            AppLogger.logInfo("enableAudioVolumeIndication--->" + rtcEngine.enableAudioVolumeIndication(1000, 3, false));
        } else {
            rtcEngine.enableAudioVolumeIndication(0, 3, false);
            AppLogger.logInfo("disableAudioVolumeIndication");
        }
    }

    public void joinChannel(String channelId, String token) {
        // Unlike the room join, this ignores and never sets joined, and routes events to
        // CallManager instead of this manager; leaveCallRoom undoes the listener swap.
        rtcEngine.setChannelProfile(0);
        boolean isVideoCall = CallManager.getInstance().getCallInfo().getCallType() == CallType.VIDEO_CALL;
        enableVideo(isVideoCall);
        rtcEngine.enableAudio();

        removeListener(this);
        addListener(CallManager.getInstance());

        int code = rtcEngine.joinChannel(token, channelId, "", Integer.parseInt(UserSession.getInstance().getUserInfo().getId()));
        AppLogger.logInfo("joinCallChannel---->" + (code == 0));
    }

    //房主进入房间后，房主自己初始化混音转码等
    private void initTranscoding() {
        // With streaming off in the room config this returns and leaves transcodingConfig
        // unchanged. Otherwise it builds a new layout with a full-canvas background image and
        // starts the RTMP push; users are added later by refreshTranscodingUsers. Also used to
        // restart the push after a failure.
        StreamConfig streamConfig = RoomManager.getInstance().getRoomInfo2().getStreamConfig();
        if (!streamConfig.isEnableStream()) {
            return;
        }
        transcodingConfig = new LiveTranscoding();
        transcodingConfig.width = streamConfig.getCanvasWidth();
        transcodingConfig.height = streamConfig.getCanvasHeight();
        transcodingConfig.videoBitrate = streamConfig.getVideoBitrate();
        transcodingConfig.videoFramerate = streamConfig.getVideoFramerate();
        AgoraImage agoraImage = new AgoraImage();
        agoraImage.x = 0;
        agoraImage.y = 0;
        agoraImage.width = streamConfig.getCanvasWidth();
        agoraImage.height = streamConfig.getCanvasHeight();
        agoraImage.url = RoomManager.getInstance().getRoomInfo2().getStreamConfig().getPushStreamBgUrl();
        transcodingConfig.backgroundImage = agoraImage;

        rtcEngine.startRtmpStreamWithTranscoding(RoomManager.getInstance().getRoomInfo2().getStreamConfig().getPushStreamUrl(), transcodingConfig);
        AppLogger.logInfo("initTranscoding");
    }

    //房主用户
    public void refreshTranscodingUsers() {
        // Rebuilds the push layout only when in a room, for the owner, with streaming on;
        // onUserJoined and onUserOffline trigger it.
        if (!RoomManager.getInstance().isInRoom()) {
            return;
        }
        StreamConfig streamConfig = RoomManager.getInstance().getRoomInfo2().getStreamConfig();
        List<CanvasUser> canvasUsers = streamConfig.getCanvasUserList();
        List<MicVO> micList = RoomManager.getInstance().getRoomInfo2().getMicList();
        if (RoomManager.getInstance().getRoleState() instanceof OwnerRole) {
            if (streamConfig.isEnableStream()) {
                AgoraImage agoraImage = new AgoraImage();
                agoraImage.x = 0;
                agoraImage.y = 0;
                agoraImage.width = streamConfig.getCanvasWidth();
                agoraImage.height = streamConfig.getCanvasHeight();
                agoraImage.url = RoomManager.getInstance().getRoomInfo2().getStreamConfig().getPushStreamBgUrl();
                transcodingConfig.backgroundImage = agoraImage;
                List<LiveTranscoding.TranscodingUser> users = new ArrayList<>();
                // Empty seats are skipped, and mic index i takes canvas slot i, so a user on seat
                // 2 uses slot 2 even when seats 0 and 1 are empty.
                for (int i = 0; i < micList.size(); i++) {
                    if (micList.get(i).getUser() == null) {
                        continue;
                    }
                    LiveTranscoding.TranscodingUser transcodingUser = new LiveTranscoding.TranscodingUser();
                    transcodingUser.uid = Integer.parseInt(micList.get(i).getUser().getId());
                    // With no canvas users each entry keeps the default position and size of
                    // TranscodingUser.
                    if (canvasUsers.size() > 0 && canvasUsers.get(i) != null) {
                        transcodingUser.x = canvasUsers.get(i).getX();
                        transcodingUser.y = canvasUsers.get(i).getY();
                        transcodingUser.width = canvasUsers.get(i).getWidth();
                        transcodingUser.height = canvasUsers.get(i).getHeight();
                    }
                    users.add(transcodingUser);
                }
                // setUsers replaces the whole list, so users who left the mic drop out of the mix.
                transcodingConfig.setUsers(users);
                setWatermark(micList, streamConfig);
                // Sends the changed layout to the running push; the return code is only logged.
                int code = rtcEngine.updateRtmpTranscoding(transcodingConfig);
                AppLogger.logInfo("updateRtmpTranscoding---" + code);
            }
        }
    }

    /**
     * Acts only in LOCK_3P and OPEN_3P: collects the user ids on mic positions 0, 1 and 2 and
     * points a full-canvas watermark at an image URL carrying those ids. Other positions are
     * ignored, a repeated position keeps the later seat, and other modes leave any earlier
     * watermark as it was.
     */
    private void setWatermark(List<MicVO> micList, StreamConfig streamConfig) {
        RoomMode roomMode = RoomManager.getInstance().getRoomInfo2().getMode();
        if (roomMode == RoomMode.LOCK_3P || roomMode == RoomMode.OPEN_3P) {
            String host = "", guestMale = "", guestFemale = "";

            for (int i = 0; i < micList.size(); i++) {
                String uid = "";
                if (micList.get(i).getUser() != null) {
                    uid = micList.get(i).getUser().getId();
                    switch (micList.get(i).getMicPos()) {
                        case 0://host
                            host = uid;
                            break;
                        case 1://男嘉宾
                            guestMale = uid;
                            break;
                        case 2://女嘉宾
                            guestFemale = uid;
                            break;
                    }
                }
            }

            AgoraImage agoraImageWatermark = new AgoraImage();
            agoraImageWatermark.x = 0;
            agoraImageWatermark.y = 0;
            agoraImageWatermark.width = streamConfig.getCanvasWidth();
            agoraImageWatermark.height = streamConfig.getCanvasHeight();

            String urlWatermark = String.format("https://media.example:8443/web/getImage?host=%s&guestMale=%s&guestFemale=%s", host, guestMale, guestFemale);
            // A zOrder of 100 draws the watermark above the user video.
            agoraImageWatermark.zOrder = 100;
            agoraImageWatermark.url = urlWatermark;
            transcodingConfig.watermark = agoraImageWatermark;
        }
    }

    /**
     * 设置视频参数 采集参数
     */
    private void setEncoderConfig(boolean isSetDimensions) {
        // Frame rate is always 15 fps. With isSetDimensions, LIVE_1P rooms take entry 3 of
        // ActivityRegistry.videoDimensions and all other cases entry 0, with portrait orientation
        // fixed; without it, size and orientation keep the defaults of the configuration.
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration();
        configuration.frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15.getValue();
        if (isSetDimensions) {
            int index;
            if (RoomManager.getInstance().isInRoom() && RoomManager.getInstance().getRoomInfo2().getMode() == RoomMode.LIVE_1P) {
                index = 3;
            } else {
                index = 0;
            }
            configuration.dimensions = ActivityRegistry.videoDimensions[index];
            configuration.orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT;
        }
        rtcEngine.setVideoEncoderConfiguration(configuration);
    }

    /**
     * 刷新声网身份
     */
    public void refreshClientRole(boolean masking, Role2 role) {
        // Broadcaster only when masking is true and the role can speak, otherwise audience.
        // setClientRole runs only on a change; after resetJoinChannelState clientRole is 0, which
        // matches neither role constant, so the first call afterwards applies.
        int targetRole;
        if (masking && role.canSpeak()) {
            targetRole = Constants.CLIENT_ROLE_BROADCASTER;
        } else {
            targetRole = Constants.CLIENT_ROLE_AUDIENCE;
        }
        if (clientRole != targetRole) {
            clientRole = targetRole;
            AppLogger.logInfo("refreshRtcClientRole---" + clientRole);
            rtcEngine.setClientRole(clientRole);
        }
    }

    public int getClientRole() {
        return clientRole;
    }

    /**
     * 离开频道，停止音乐和推流
     */
    private void leaveChannelInternal() {
        // Stops the owner's RTMP push while still in the channel, before leaving it. The engine's
        // video source is detached and the field nulled so the next initVideoSource builds a new
        // one.
        AppLogger.logInfo("leaveChannel");
        stopMusic();

        if (RoomManager.getInstance().isInRoom()) {
            if (RoomManager.getInstance().getRoleState() instanceof OwnerRole) {
                if (RoomManager.getInstance().getRoomInfo2().getStreamConfig().isEnableStream()) {
                    if (rtcEngine != null) {
                        rtcEngine.stopRtmpStream(RoomManager.getInstance().getRoomInfo2().getStreamConfig().getPushStreamUrl());
                    }
                }
            }
        }

        joined = false;
        videoSource = null;
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            rtcEngine.setVideoSource(null);
        }
    }

    /**
     * 离开频道相关操作
     */
    public void leaveChannel() {
        // Room exit also stops capture and destroys the RoomSessionManager; only this manager's
        // listener is removed, so others stay registered.
        leaveChannelInternal();
        removeListener(this);
        CaptureManager.getInstance().stopCapture();
        RoomSessionManager.getInstance().destroy();
        AppLogger.logInfo("leaveRtcRoom");
    }

    public void leaveCallRoom() {
        // Clearing the cached views makes the next call build new ones. CallManager is told of the
        // leave directly with empty stats, because its listener is removed right after and a later
        // engine callback would not reach it.
        localVideoView = null;
        remoteVideoView = null;
        CallManager.getInstance().onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        leaveChannelInternal();
        removeListener(CallManager.getInstance());
        CaptureManager.getInstance().stopCapture();
        AppLogger.logInfo("leaveCallRoom");
    }

    /**
     * Created on the first local request of a call and reused until leaveCallRoom clears it;
     * capture renders into it.
     */
    private RCRTCVideoView localVideoView; // 本地视频view
    private SurfaceView remoteVideoView; // 远端视频

    /**
     * Returns the local mirrored capture view when isLocal, started once with default encoder
     * size, or else an engine renderer bound to uid in hidden (fill and crop) mode. Each view is
     * made once and reused, so a later call with another uid gets the first remote view.
     */
    public SurfaceView getRemoteVideoView(Context context, int uid, boolean isLocal) {
        SurfaceView surfaceView;
        if (isLocal) {
            initVideoSource();
            AppLogger.logInfo("prepareCallVideo local,uid = " + uid);
            if (localVideoView == null) {
                setEncoderConfig(false);
                localVideoView = new RCRTCVideoView(context);
                localVideoView.setMirror(true);
                CaptureManager.getInstance().startCapture(localVideoView, false);
            }
            surfaceView = localVideoView;
        } else {
            AppLogger.logInfo("prepareCallVideo remote,uid = " + uid);
            if (remoteVideoView == null) {
                remoteVideoView = RtcEngine.CreateRendererView(DialogHolder.getTopActivity());
                rtcEngine.setupRemoteVideo(new VideoCanvas(remoteVideoView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            }
            surfaceView = remoteVideoView;
        }
        return surfaceView;
    }

    //初始化本地和远端视图
    public View createRenderView(Context context, int uid, int canvasWidth, int canvasHeight, boolean isLocal) {
        // Joins the room channel first, which does nothing when already joined. Local: mirrored
        // capture with room encoder dimensions, RoomManager marked as joining, and this client
        // made a broadcaster with its mic on. Remote: an I420 byte-array texture view set as the
        // renderer for uid. canvasWidth and canvasHeight are not used.
        joinChannel();
        if (isLocal) {
            initVideoSource();
            View localView;
            setEncoderConfig(true);
            AppLogger.logInfo("prepareRtcVideo local,uid = " + uid);
            RoomManager.getInstance().setJoining(true);
            localView = new RCRTCVideoView(context);
            ((RCRTCVideoView) localView).setMirror(true);
            CaptureManager.getInstance().startCapture(((RCRTCVideoView) localView), false);
            rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            rtcEngine.enableLocalAudio(true);
            return localView;
        } else {
            AppLogger.logInfo("prepareRtcVideo remote,uid = " + uid);
            View remoteView = new AgoraTextureView(context);
            ((AgoraTextureView) remoteView).setBufferType(MediaIO.BufferType.BYTE_ARRAY);
            ((AgoraTextureView) remoteView).setPixelFormat(MediaIO.PixelFormat.I420);
            rtcEngine.setRemoteVideoRenderer(uid, ((AgoraTextureView) remoteView));
            return remoteView;
        }
    }

    public void removeRenderView(int uid, boolean isLocal) {
        // Ignored when not joined. For the local view, a room with streaming on leaves the channel
        // fully before the mic and capture are turned off; otherwise the channel is kept and only
        // local audio and capture stop. For a remote view only uid's renderer is unbound.
        if (!joined) {
            return;
        }
        if (isLocal) {
            if (RoomManager.getInstance().isEnableStream()) {
                leaveChannelInternal();
            }
            AppLogger.logInfo("removeRtcVideo local,uid = " + uid);
            rtcEngine.enableLocalAudio(false);
            CaptureManager.getInstance().stopCapture();
        } else {
            AppLogger.logInfo("removeRtcVideo remote,uid = " + uid);
            rtcEngine.setRemoteVideoRenderer(uid, null);
        }
    }


    /*------------------AgoraIRtcEngineEventHandler------------------*/

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        AppLogger.logInfo("agora onLeaveChannel");
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        AppLogger.logInfo("agora onJoinChannelSuccess,uid = " + uid);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        AppLogger.logInfo("agora onUserOffline,uid = " + uid + ";resason = " + reason);
        // Both join and offline events rebuild the push layout; refreshTranscodingUsers itself
        // filters to the owner.
        refreshTranscodingUsers();
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        AppLogger.logInfo("agora onUserJoined,uid = " + uid);
        refreshTranscodingUsers();
    }

    //检测说话音量和声波纹，转到主线程分发
    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        // The post moves the volume report off the engine's callback thread onto the main thread,
        // where the settings null check also runs.
        MainThreadHandler.getInstance().post(() -> {
            if (RoomManager.getInstance().getSettings() != null) {
                RoomManager.getInstance().getSettings().onAudioVolumeIndication(speakers, totalVolume);
            }
        });
    }

    @Override
    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
        AppLogger.logInfo(new StringBuffer()
                .append("onRtmpStreamingStateChanged")
                .append("，url = " + url)
                .append("，state = " + state)
                .append("，errCode = " + errCode)
                .toString());
        // Handled on the main thread, and dropped once the room has been left.
        MainThreadHandler.getInstance().post(() -> {
            if (!RoomManager.getInstance().isInRoom()) {
                return;
            }
            if (state == Constants.RTMP_STREAM_PUBLISH_STATE_FAILURE) {
                // 推流失败时停止并重试，最多 3 次
                if (errCode == 3
                        || errCode == 4
                        || errCode == 5) {
                    // Only error codes 3, 4 and 5 lead here: the push is stopped, the counter
                    // rises, and the owner restarts transcoding while the counter is at most 3,
                    // e.g. failures 1 to 3 restart and the 4th stays stopped until a running state
                    // resets the count. Other failure codes leave the push untouched.
                    rtcEngine.stopRtmpStream(RoomManager.getInstance().getRoomInfo2().getStreamConfig().getPushStreamUrl());
                    pushErrorCount++;
                    AppLogger.logError("publish stream error, code = " + errCode);
                    if (pushErrorCount <= 3) {
                        if (RoomManager.getInstance().getRoleState() instanceof OwnerRole) {
                            initTranscoding();
                        }
                    }
                }
            } else if (state == Constants.RTMP_STREAM_PUBLISH_STATE_RUNNING) {
                // A running push clears the count, so later failures get three new retries.
                pushErrorCount = 0;
            }
        });
    }


    @Override
    public void onError(int err) {
        // Errors are only logged; no recovery happens here.
        AppLogger.logInfo("agora event handle error,error code = " + err);
    }

    /**
     * This and the empty callbacks below have no effect in this manager.
     */
    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {

    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {

    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {

    }

    @Override
    public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {

    }

    @Override
    public void onLastmileQuality(int quality) {

    }

    @Override
    public void onAudioRouteChanged(int routing) {

    }

    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {

    }

    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {

    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {

    }


}
