/*
 * Keeps the app's single live-room session: the current room info, the user's role derived from
 * it, a chat-room message queue, the IM and RTC helpers and an online-keep heartbeat. Entering
 * goes enterRoom → startLiveRoomActivity. joinRoom or acceptDateInvite then fetch room info from
 * the server, and joinImAndInitRoom joins the IM room, stores roomInfo, starts RTC, computes the
 * role and starts the heartbeat. Most other methods are thin server requests that pass start,
 * success and error on to a ChatRoomCallback, guarded by whether roomInfo is set. roomInfo and
 * roleState are shared across threads and mostly read and written under one ReentrantLock.
 * leaveRoom and leaveRoomWithoutNotice clear them through resetRoomState.
 */
package com.meldatra.tmyl.chatroom;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.bean.ApiResult;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.util.MainThreadHandler;
import com.comm.lib.util.MessageQueue;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.RoomRole;
import com.meldatra.tmyl.bean.other.HeartBeatConfig;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.other.RoomStashData;
import com.meldatra.tmyl.bean.request.AcceptDateInviteRequest;
import com.meldatra.tmyl.bean.request.ApplyCancelRequest;
import com.meldatra.tmyl.bean.request.ApplyMicRequest;
import com.meldatra.tmyl.bean.request.ChangeModeRequest;
import com.meldatra.tmyl.bean.request.ClearScreenRequest;
import com.meldatra.tmyl.bean.request.ControlMicRequest;
import com.meldatra.tmyl.bean.request.DateInviteRequest;
import com.meldatra.tmyl.bean.request.EditRoomInfoRequest;
import com.meldatra.tmyl.bean.request.EditRoomNoticeRequest;
import com.meldatra.tmyl.bean.request.KickRoomRequest;
import com.meldatra.tmyl.bean.request.LockVideoSwitchRequest;
import com.meldatra.tmyl.bean.request.ManagerSettingRequest;
import com.meldatra.tmyl.bean.request.OnlineKeepRequest;
import com.meldatra.tmyl.bean.request.OpenRoomRequest;
import com.meldatra.tmyl.bean.request.OpenRoomRequestV2;
import com.meldatra.tmyl.bean.request.OwnerWelcomeRequest;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.response.ChangeModeResponse;
import com.meldatra.tmyl.bean.response.ClearScreenResponse;
import com.meldatra.tmyl.bean.response.CloseRoomResponse;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.callback.RoomMessageListener;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.chatroom.floatwindow.FloatWindow;
import com.meldatra.tmyl.chatroom.ktv.RoomSessionManager;
import com.meldatra.tmyl.chatroom.role.LinkerRole;
import com.meldatra.tmyl.chatroom.role.ListenerRole;
import com.meldatra.tmyl.chatroom.role.ManagerRole;
import com.meldatra.tmyl.chatroom.role.OwnerRole;
import com.meldatra.tmyl.chatroom.role.Role2;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.OneKeyMatchHelper;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.comm.helper.TimerHelper;
import com.meldatra.tmyl.message.content.RoomInfoChangedMessage;
import com.meldatra.tmyl.utils.AppLifecycleMonitor;
import com.meldatra.tmyl.view.activity.dating.LiveRoomActivity;
import com.meldatra.tmyl.view.widget.dialog.CommonDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Process-wide singleton: the private constructor leaves getInstance as the only way to get it, so
 * every screen shares one room state, one lock and one heartbeat.
 */
public class RoomManager {

    /**
     * Created on first use by getInstance and never replaced afterwards.
     */
    private static RoomManager instance;
    /**
     * Null whenever the user is not in a room; isInRoom and the guards of most request methods
     * test exactly this. It is set by joinImAndInitRoom, replaced by refreshRoomInfo and
     * fetchRoomInfo, edited in place by updateRoomInfo and cleared by resetRoomState.
     */
    private RoomInfoResponse roomInfo;
    /**
     * Guards roomInfo and roleState. Because it is reentrant, locked methods can call other locked
     * methods on the same thread without deadlock, for example getDateInviteTargetId calling
     * isInRoom and isOnMic. fetchRoomInfo keeps it held across a whole network request.
     */
    private Lock lock = new ReentrantLock();
    /**
     * Derived from roomInfo and the signed-in user by refreshCurrentRole. It is null before the
     * first refresh and after resetRoomState.
     */
    private Role2 roleState;
    /**
     * Only stored and handed back through setSettings and getSettings in this class.
     */
    private RoomMessageListener settings;

    /**
     * Filled from the current roomInfo by initStashData; resetRoomState leaves it as it is.
     */
    private RoomStashData stashData = new RoomStashData();
    /**
     * startHeartBeat cancels it before each start and stopHeartBeat cancels it when the room is
     * left, so at most one schedule runs through it.
     */
    private TimerHelper heartBeatTimer = new TimerHelper();//onlineKeep心跳
    private MessageQueue<Message> messageQueue = new MessageQueue<>(20);//消息队列
    private ChatRoomMessageHandler imRoomManager = new ChatRoomMessageHandler();
    private AgoraRtcManager rtcManager = new AgoraRtcManager();
    /**
     * joinImAndInitRoom clears it once the IM join succeeds; otherwise it changes only through
     * setJoining.
     */
    private boolean joining;
    /**
     * Wall-clock millis of the last online-keep request that passed the throttle in
     * sendOnlineKeep. It starts at zero, so the first tick is never throttled.
     */
    private long lastOnlineKeepTime;
    /**
     * Wall-clock millis of the last enterRoom call that passed every check; enterRoom uses it for
     * its 100 ms debounce.
     */
    private long lastEnterTime;

    @Keep
    public static RoomManager getInstance() {
        // Double-checked locking: the outer test skips synchronization once the instance exists,
        // and the inner test stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (RoomManager.class) {
                if (instance == null) {
                    instance = new RoomManager();
                }
            }
        }
        return instance;
    }

    private RoomManager() {
    }

    /**
     * The context argument is not used; only the IM message handler is initialized here.
     */
    public void init(Context context) {
        imRoomManager.init();
    }

    public Lock getLock() {
        return lock;
    }

    public boolean isJoining() {
        return joining;
    }

    public void setJoining(boolean joining) {
        this.joining = joining;
    }

    public MessageQueue<Message> getMessageQueue() {
        return messageQueue;
    }

    /**
     * Empties the queue first, so the given message ends up as its only entry.
     */
    public void resetMessages(Message message) {
        messageQueue.clear();
        messageQueue.add(message);
    }

    public void addMessage(Message message) {
        messageQueue.add(message);
    }

    public ChatRoomMessageHandler getImRoomManager() {
        return imRoomManager;
    }

    public AgoraRtcManager getRtcManager() {
        return rtcManager;
    }

    /**
     * Returns the field itself without taking the lock. The result can be null, and it reflects
     * later in-place edits from updateRoomInfo.
     */
    public RoomInfoResponse getRoomInfo2() {
        return roomInfo;
    }

    /**
     * Taking the lock makes the read wait for any refreshCurrentRole or leave that is running on
     * another thread.
     */
    public Role2 getRoleState() {
        lock.lock();
        try {
            return roleState;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Reads the role once through getRoleState, so both instanceof tests check the same object; a
     * null role gives false.
     */
    public boolean isOwnerOrManager() {
        Role2 roleState = getRoleState();
        return roleState instanceof OwnerRole || roleState instanceof ManagerRole;
    }

    public RoomStashData getStashData() {
        return stashData;
    }

    /**
     * Copies from whatever roomInfo holds right now, which is null when not in a room.
     */
    public void initStashData() {
        stashData.initRoomStashData(roomInfo);
    }

    /**
     * Applies the change message to the existing object in place rather than replacing it. When
     * not in a room the message is dropped.
     */
    public void updateRoomInfo(RoomInfoChangedMessage message) {
        lock.lock();
        try {
            if (roomInfo != null) {
                roomInfo.updateRoomInfo(message);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Being in a room is defined purely as roomInfo being non-null.
     */
    public boolean isInRoom() {
        lock.lock();
        try {
            return roomInfo != null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * True only when in a room and the floating window is not currently shown.
     */
    public boolean isRoomReadyToShow() {
        lock.lock();
        try {
            return roomInfo != null && !FloatWindow.isShown;
        } finally {
            lock.unlock();
        }
    }

    /**
     * A seated user counts as being in voice mode only in BECKONING, CHAT_VOICE_8P and CHAT_7P.
     * Any other mode, or not being seated, gives false. isOnMic takes the same reentrant lock
     * again.
     */
    public boolean isOnMicInVoiceMode() {
        lock.lock();
        try {
            if (isOnMic() && roomInfo != null) {
                return roomInfo.getMode() == RoomMode.BECKONING || roomInfo.getMode() == RoomMode.CHAT_VOICE_8P || roomInfo.getMode() == RoomMode.CHAT_7P;
            }
            return false;
        } finally {
            lock.unlock();
        }
    }

    /**
     * True when the stream player has finished loading, the user holds no seat and the room's
     * stream config enables streaming.
     */
    public boolean isStreamAvailableOffMic() {
        // Copying the field into a local keeps the null test and the getStreamConfig call on the
        // same object even if another thread clears roomInfo in between, since this method takes
        // no lock of its own.
        RoomInfoResponse roomInfo = this.roomInfo;
        return PlayerManager.isDynamicLoadReady()
                && !isOnMic()
                && roomInfo != null
                && roomInfo.getStreamConfig().isEnableStream();
    }

    /**
     * Same test as isStreamAvailableOffMic without the seat condition.
     */
    public boolean isEnableStream() {
        RoomInfoResponse roomInfo = this.roomInfo;
        return PlayerManager.isDynamicLoadReady()
                && roomInfo != null
                && roomInfo.getStreamConfig().isEnableStream();
    }

    /**
     * A null room or a null mode gives false; otherwise the mode alone decides.
     */
    public boolean isEnableVolumeCallback() {
        lock.lock();
        try {
            if (roomInfo == null || roomInfo.getMode() == null) {
                return false;
            }
            return roomInfo.getMode().isEnableVolumeCallback();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Finishes LiveRoomActivity through ActivityStack only; room state, IM and RTC stay as they
     * are.
     */
    public void closeLiveRoomActivity() {
        ActivityStack.getInstance().finishActivity(LiveRoomActivity.class);
    }

    /**
     * Scans every seat for one whose user id equals the signed-in user's id, skipping empty seats
     * whose user is null. UserSession must hold user info, because its id is read without a check.
     */
    public boolean isOnMic() {
        lock.lock();
        try {
            if (roomInfo == null || roomInfo.getMicList() == null) {
                return false;
            }
            String selfId = UserSession.getInstance().getUserInfo().getId();
            for (MicVO micVO : roomInfo.getMicList()) {
                if (micVO.getUser() != null && TextUtils.equals(selfId, micVO.getUser().getId())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Same scan as isOnMic but returns the matching seat. It returns null when the user is not
     * seated, not in a room or the list is null.
     */
    public MicVO getMyMicVO() {
        lock.lock();
        try {
            if (roomInfo == null || roomInfo.getMicList() == null) {
                return null;
            }
            String selfId = UserSession.getInstance().getUserInfo().getId();
            for (MicVO micVO : roomInfo.getMicList()) {
                if (micVO.getUser() != null && TextUtils.equals(selfId, micVO.getUser().getId())) {
                    return micVO;
                }
            }
            return null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * A null or empty userId returns false before any scan, unlike getMicIndex and getMicVO.
     */
    public boolean isUserOnMic(String userId) {
        lock.lock();
        try {
            if (roomInfo == null || roomInfo.getMicList() == null || TextUtils.isEmpty(userId)) {
                return false;
            }
            for (MicVO micVO : roomInfo.getMicList()) {
                if (micVO.getUser() != null && TextUtils.equals(userId, micVO.getUser().getId())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 获取麦克风位置
     */
    public int getMicIndex(String userId) {
        // Gives the seat's position in the mic list, or -1 with no room, no list or no match. For
        // seats [A, empty, B], B gives 2. leaveMic and lockVideoSwitch2 put this value straight
        // into their requests, so -1 can be sent.
        lock.lock();
        try {
            if (roomInfo == null || roomInfo.getMicList() == null) {
                return -1;
            }
            for (int i = 0; i < roomInfo.getMicList().size(); i++) {
                MicVO micVO = roomInfo.getMicList().get(i);
                if (micVO.getUser() != null && TextUtils.equals(userId, micVO.getUser().getId())) {
                    return i;
                }
            }
            return -1;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Same search as getMicIndex, returning the seat object, or null in the cases where
     * getMicIndex gives -1.
     */
    public MicVO getMicVO(String userId) {
        lock.lock();
        try {
            if (roomInfo == null || roomInfo.getMicList() == null) {
                return null;
            }
            for (int i = 0; i < roomInfo.getMicList().size(); i++) {
                MicVO micVO = roomInfo.getMicList().get(i);
                if (micVO.getUser() != null && TextUtils.equals(userId, micVO.getUser().getId())) {
                    return micVO;
                }
            }
            return null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns the seat at index 1 and null when the list has fewer than three seats. roomInfo is
     * read without a null test, so this may only be called while in a room.
     */
    public MicVO getSecondMicVO() {
        lock.lock();
        try {
            if (roomInfo.getMicList() == null || roomInfo.getMicList().size() < 3) {
                return null;
            }
            return roomInfo.getMicList().get(1);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns the seat at index 2 under the same three-seat and in-room conditions as
     * getSecondMicVO.
     */
    public MicVO getThirdMicVO() {
        lock.lock();
        try {
            if (roomInfo.getMicList() == null || roomInfo.getMicList().size() < 3) {
                return null;
            }
            return roomInfo.getMicList().get(2);
        } finally {
            lock.unlock();
        }
    }

    /**
     * True only when seats 0, 1 and 2 all hold a user; with fewer than three seats it is false.
     */
    public boolean areFirstThreeMicsOccupied() {
        lock.lock();
        try {
            if (roomInfo == null || roomInfo.getMicList() == null || roomInfo.getMicList().size() < 3) {
                return false;
            }
            return roomInfo.getMicList().get(0).getUser() != null
                    && roomInfo.getMicList().get(1).getUser() != null
                    && roomInfo.getMicList().get(2).getUser() != null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * isInRoom takes the already-held lock again. An owner always gets null; any other role gets
     * the id of the user in seat 0, or null when that seat is empty. Once in a room the mic list
     * is read without a null test.
     */
    public String getFirstMicUserId() {
        lock.lock();
        try {
            if (!isInRoom() || roomInfo.getMicList().size() < 1) {
                return null;
            }
            MicVO firstMic = roomInfo.getMicList().get(0);
            return roleState instanceof OwnerRole
                    ? null
                    : firstMic.getUser() != null ? firstMic.getUser().getId() : null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Picks one seated user from the first three seats, in an order chosen by role. With fewer
     * than three seats, or with no room, it returns null.
     */
    public String getPriorityMicUserId() {
        lock.lock();
        try {
            if (!isInRoom() || roomInfo.getMicList().size() < 3) {
                return null;
            }
            MicVO firstMic = roomInfo.getMicList().get(0);
            MicVO secondMic = roomInfo.getMicList().get(1);
            MicVO thirdMic = roomInfo.getMicList().get(2);

            // Owner: seat 2 first, then seat 1. Seat 0 is never returned in this branch.
            if (roleState instanceof OwnerRole) {
                if (thirdMic.getUser() != null) {
                    return thirdMic.getUser().getId();
                } else if (secondMic.getUser() != null) {
                    return secondMic.getUser().getId();
                } else {
                    return null;
                }
            }

            // Seated non-owner: a male user checks seat 2 then seat 0, and any other gender checks
            // seat 1 then seat 0. For example, a female linker with seats [X, empty, Y] gets X.
            if (roleState instanceof LinkerRole) {
                if (UserSession.getInstance().getUserInfo().getGender() == Gender.MALE) {
                    if (thirdMic.getUser() != null) {
                        return thirdMic.getUser().getId();
                    } else if (firstMic.getUser() != null) {
                        return firstMic.getUser().getId();
                    } else {
                        return null;
                    }
                } else {
                    if (secondMic.getUser() != null) {
                        return secondMic.getUser().getId();
                    } else if (firstMic.getUser() != null) {
                        return firstMic.getUser().getId();
                    } else {
                        return null;
                    }
                }
            }

            // Every other role, including manager, listener and a null role, checks seat 2, then
            // 0, then 1. With seats [X, Y, empty] the result is X.
            if (thirdMic.getUser() != null) {
                return thirdMic.getUser().getId();
            } else if (firstMic.getUser() != null) {
                return firstMic.getUser().getId();
            } else if (secondMic.getUser() != null) {
                return secondMic.getUser().getId();
            } else {
                return null;
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Needs at least seven seats. The gender scans skip both the user and the room creator, and
     * each scan returns the first matching seat in list order.
     */
    public String getDateInviteTargetId() {
        lock.lock();
        try {
            if (!isInRoom() || roomInfo.getMicList().size() < 7) {
                return null;
            }
            String selfId = UserSession.getInstance().getUserInfo().getId();
            String creatorId = roomInfo.getCreator().getId();
            // Seated: first female, then first male, then seat 0. Example: self is seated, seat 0
            // holds creator C, seat 1 male M, seat 2 female F, and the rest are empty. The result
            // is F; without F it is M; with neither it is C.
            if (isOnMic()) {
                for (MicVO micVO : roomInfo.getMicList()) {
                    if (micVO.getUser() != null
                            && micVO.getUser().getGender() == Gender.FEMALE
                            && !TextUtils.equals(selfId, micVO.getUser().getId())
                            && !TextUtils.equals(creatorId, micVO.getUser().getId())) {
                        return micVO.getUser().getId();
                    }
                }

                for (MicVO micVO : roomInfo.getMicList()) {
                    if (micVO.getUser() != null
                            && micVO.getUser().getGender() == Gender.MALE
                            && !TextUtils.equals(selfId, micVO.getUser().getId())
                            && !TextUtils.equals(creatorId, micVO.getUser().getId())) {
                        return micVO.getUser().getId();
                    }
                }

                // This fallback excludes only the user's own id, so it can return the creator.
                MicVO firstMic = roomInfo.getMicList().get(0);
                if (firstMic != null && firstMic.getUser() != null && !TextUtils.equals(selfId, firstMic.getUser().getId())) {
                    return firstMic.getUser().getId();
                }
            } else {
                // Not seated: first female, then seat 0, then first male. In this branch seat 0
                // ranks above every male.
                for (MicVO micVO : roomInfo.getMicList()) {
                    if (micVO.getUser() != null
                            && micVO.getUser().getGender() == Gender.FEMALE
                            && !TextUtils.equals(selfId, micVO.getUser().getId())
                            && !TextUtils.equals(creatorId, micVO.getUser().getId())) {
                        return micVO.getUser().getId();
                    }
                }

                MicVO firstMic = roomInfo.getMicList().get(0);
                if (firstMic != null && firstMic.getUser() != null && !TextUtils.equals(selfId, firstMic.getUser().getId())) {
                    return firstMic.getUser().getId();
                }

                for (MicVO micVO : roomInfo.getMicList()) {
                    if (micVO.getUser() != null
                            && micVO.getUser().getGender() == Gender.MALE
                            && !TextUtils.equals(selfId, micVO.getUser().getId())
                            && !TextUtils.equals(creatorId, micVO.getUser().getId())) {
                        return micVO.getUser().getId();
                    }
                }
            }
            // Reached when no branch finds a candidate.
            return null;
        } finally {
            lock.unlock();
        }
    }

    public void setSettings(RoomMessageListener settings) {
        this.settings = settings;
    }

    public RoomMessageListener getSettings() {
        return settings;
    }

    /**
     * =============== 房间相关接口 =================
     */

    /* =============================开房间========================= */
    public void openRoom2(LifecycleProvider provider, OpenRoomRequest request,
                         ChatRoomCallback<RoomInfoResponse> callback) {
        // Only asks the server to open a room and passes the response to the callback. Unlike
        // joinRoom it neither joins IM nor stores roomInfo, so the room is not entered here.
        SapiProvider.getSapi()
                .openRoom(request)
                .compose(LifecycleTransformer.bindLifecycle(provider))
                .subscribe(new ApiCallback<RoomInfoResponse>() {
                    @Override
                    public void onSuccess(RoomInfoResponse room) {
                        handleRoomInfo(room);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        AppLogger.logError("createRoom error," + exception.getMessage());
                        if (callback != null) {
                            callback.onError(exception.getMessage());
                        }
                    }

                    // callback.onStart is driven by the subscription, so it fires before any
                    // result.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (callback != null) {
                            callback.onStart();
                        }
                    }

                    // Logs the id and mode only when a room came back, but a null room is still
                    // passed to onSuccess.
                    public void handleRoomInfo(RoomInfoResponse room) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("createRoom success,");
                        if (room != null) {
                            sb.append("roomId = " + room.getId());
                            sb.append("roomMode = " + room.getMode());
                        }
                        AppLogger.logInfo(sb.toString());
                        if (callback != null) {
                            callback.onSuccess(room);
                        }
                    }
                });
    }

    public void openRoomV2(LifecycleProvider provider, OpenRoomRequestV2 request,
                           ChatRoomCallback<RoomInfoResponse> callback) {
        // Same flow as openRoom2, using the V2 request and endpoint.
        SapiProvider.getSapi()
                .openRoomV2(request)
                .compose(LifecycleTransformer.bindLifecycle(provider))
                .subscribe(new ApiCallback<RoomInfoResponse>() {
                    @Override
                    public void onSuccess(RoomInfoResponse room) {
                        handleRoomInfo(room);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        AppLogger.logError("createRoom error," + exception.getMessage());
                        if (callback != null) {
                            callback.onError(exception.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (callback != null) {
                            callback.onStart();
                        }
                    }

                    public void handleRoomInfo(RoomInfoResponse room) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("createRoom success,");
                        if (room != null) {
                            sb.append("roomId = " + room.getId());
                            sb.append("roomMode = " + room.getMode());
                        }
                        AppLogger.logInfo(sb.toString());
                        if (callback != null) {
                            callback.onSuccess(room);
                        }
                    }
                });
    }

    /* =============================加入房间========================= */

    public void joinRoom(LifecycleProvider provider, String roomId, ChatRoomCallback<RoomInfoResponse> callback) {
        // Already in this same room with a callback: the current roomInfo is reported at once and
        // no request is made. With a null callback the join request is sent again, even for the
        // same room.
        if (isInRoom() && TextUtils.equals(roomInfo.getId(), roomId) && callback != null) {
            AppLogger.logInfo("resume same room ,roomId = " + roomId);
            callback.onSuccess(roomInfo);
            return;
        }

        // The server join returns room info, which goes on to joinImAndInitRoom; roomInfo stays
        // unchanged until the IM join succeeds.
        SapiProvider.getSapi()
                .joinRoom(new RoomRequest(roomId))
                .compose(LifecycleTransformer.bindLifecycle(provider))
                .subscribe(new ApiCallback<RoomInfoResponse>() {
                    @Override
                    public void onSuccess(RoomInfoResponse roomInfo) {
                        handleRoomInfo(roomInfo);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        AppLogger.logError("joinRoom error,roomId = " + roomId + "," + exception.getMessage());
                        if (callback != null) {
                            callback.onError(exception.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (callback != null) {
                            callback.onStart();
                        }
                    }

                    // joinImAndInitRoom also forwards any onStart from the IM join to this same
                    // callback, after the one already sent from onSubscribe.
                    public void handleRoomInfo(RoomInfoResponse roomInfo) {
                        AppLogger.logInfo("joinRoom success,roomId = " + roomId);
                        joinImAndInitRoom(roomInfo, callback);
                    }
                });
    }

    /* =============================房间信息========================= */
    public void refreshRoomInfo(LifecycleProvider provider, ChatRoomCallback<RoomInfoResponse> callback) {
        // With no room nothing is requested and the callback is never called.
        if (roomInfo != null) {
            String roomId = roomInfo.getId();
            SapiProvider.getSapi()
                    .getRoomInfo(new RoomRequest(roomId))
                    .compose(LifecycleTransformer.bindLifecycle(provider))
                    .subscribe(new ApiCallback<RoomInfoResponse>() {
                        @Override
                        public void onSuccess(RoomInfoResponse roomInfo) {
                            handleRoomInfo(roomInfo);
                        }

                        @Override
                        public void onError(ApiException exception) {
                            AppLogger.logError("updateRoomInfo error," + exception.getMessage());
                            if (callback != null) {
                                callback.onError(exception.getMessage());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (callback != null) {
                                callback.onStart();
                            }
                        }

                        public void handleRoomInfo(RoomInfoResponse updateRoom) {
                            // Here roomInfo is the manager's field. If the user left while the
                            // request was in flight, the response is discarded and the callback
                            // gets no result.
                            if (roomInfo == null) {
                                // 房间信息已经被释放
                                return;
                            }
                            AppLogger.logInfo("updateRoomInfo success,roomId=" + updateRoom.getId() +
                                    ",roomMode=" + updateRoom.getMode());
                            // Replaces the whole object, then recomputes the role and the RTC
                            // client role so they match the new seat list.
                            roomInfo = updateRoom;
                            refreshCurrentRole(true);
                            if (callback != null) {
                                callback.onSuccess(updateRoom);
                            }
                        }
                    });
        }
    }

    /**
     * The lock is taken here and stays held until the request finishes. It is released once the
     * request succeeds, fails or ends with its lifecycle, or at once in the else branch when there
     * is no room. Any new exit path must also call unlock. Unlike refreshRoomInfo, this method does
     * not recompute the role.
     */
    public void fetchRoomInfo(LifecycleProvider provider, ChatRoomCallback<RoomInfoResponse> callback) {
        lock.lock();
        if (roomInfo != null) {
            String roomId = roomInfo.getId();
            SapiProvider.getSapi()
                    .getRoomInfo(new RoomRequest(roomId))
                    .compose(LifecycleTransformer.bindLifecycle(provider))
                    .doFinally(lock::unlock)
                    .subscribe(new ApiCallback<RoomInfoResponse>() {
                        @Override
                        public void onSuccess(RoomInfoResponse roomInfo) {
                            handleRoomInfo(roomInfo);
                        }

                        @Override
                        public void onError(ApiException exception) {
                            AppLogger.logError("getRoomInfo error," + exception.getMessage());
                            if (callback != null) {
                                callback.onError(exception.getMessage());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (callback != null) {
                                callback.onStart();
                            }
                        }

                        // The server result replaces roomInfo only while still in a room, so a
                        // response arriving after leaving does not bring the room back.
                        public void handleRoomInfo(RoomInfoResponse roomInfo) {
                            AppLogger.logInfo("getRoomInfo success");
                            if (RoomManager.this.roomInfo != null) {
                                RoomManager.this.roomInfo = roomInfo;
                            }
                            if (callback != null) {
                                callback.onSuccess(roomInfo);
                            }
                        }
                    });
        } else {
            lock.unlock();
        }
    }

    public void editRoomInfo(LifecycleProvider provider,
                             EditRoomInfoRequest request, ChatRoomCallback<Object> callback) {
        // When not in a room this does nothing at all, with no not-in-room error. The room being
        // edited is whatever the caller's request names.
        if (roomInfo != null) {
            SapiProvider.getSapi()
                    .editRoomInfo(request)
                    .compose(LifecycleTransformer.bindLifecycle(provider))
                    .subscribe(new ApiCallback<Object>() {
                        @Override
                        public void onError(ApiException exception) {
                            AppLogger.logError("editRoomInfo error," + exception.getMessage());
                            if (callback != null) {
                                callback.onError(exception.getMessage());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (callback != null) {
                                callback.onStart();
                            }
                        }

                        @Override
                        public void onSuccess(Object obj) {
                            AppLogger.logInfo("editRoomInfo success");
                            if (callback != null) {
                                callback.onSuccess(obj);
                            }
                        }
                    });
        }
    }

    public void clearScreen(LifecycleProvider provider, ChatRoomCallback<ClearScreenResponse> callback) {
        if (roomInfo != null) {
            // Uses the current room's id; the response is only logged and passed on.
            SapiProvider.getSapi().clearScreen(new ClearScreenRequest(roomInfo.getId()))
                    .compose(LifecycleTransformer.bindLifecycle(provider))
                    .subscribe(new ApiCallback<ClearScreenResponse>() {
                        @Override
                        public void onSuccess(ClearScreenResponse response) {
                            handleResponse(response);
                        }

                        @Override
                        public void onError(ApiException exception) {
                            AppLogger.logError("clearScreen error," + exception.getMessage());
                            if (callback != null) {
                                callback.onError(exception.getMessage());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (callback != null) {
                                callback.onStart();
                            }
                        }

                        public void handleResponse(ClearScreenResponse response) {
                            AppLogger.logInfo("clearScreen success");
                            if (callback != null) {
                                callback.onSuccess(response);
                            }
                        }
                    });
        }
    }

    public void closeRoom(LifecycleProvider provider, ChatRoomCallback<CloseRoomResponse> callback) {
        // Only asks the server to close the room. roomInfo, IM, RTC and the heartbeat are not torn
        // down here.
        if (roomInfo != null) {
            SapiProvider.getSapi()
                    .closeRoom(new RoomRequest(roomInfo.getId()))
                    .compose(LifecycleTransformer.bindLifecycle(provider))
                    .subscribe(new ApiCallback<CloseRoomResponse>() {
                        @Override
                        public void onSuccess(CloseRoomResponse response) {
                            handleResponse(response);
                        }

                        @Override
                        public void onError(ApiException exception) {
                            AppLogger.logError("closeRoom error," + exception.getMessage());
                            if (callback != null) {
                                callback.onError(exception.getMessage());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (callback != null) {
                                callback.onStart();
                            }
                        }

                        public void handleResponse(CloseRoomResponse response) {
                            AppLogger.logInfo("closeRoom success");
                            if (callback != null) {
                                callback.onSuccess(response);
                            }
                        }
                    });
        }
    }

    /* =============================内部方法========================= */
    // 加入IM聊天室并初始化房间数据
    private void joinImAndInitRoom(RoomInfoResponse info, ChatRoomCallback<RoomInfoResponse> callback) {
        // Joins the IM chat room first. Room state is set up only after that join succeeds, and
        // the IM room is left again on failure.
        imRoomManager.joinChatRoom2(info.getId(), new ChatRoomCallback<Boolean>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(Boolean obj) {
                // The steps run under the lock so readers never see roomInfo without a matching
                // role. roomInfo has to be set before refreshCurrentRole, which reads it. The RTC
                // engine is initialized before the role refresh and joinChannel use it.
                if (info != null) {
                    AppLogger.logInfo("joinImRoomAndInitRoomInfo success");
                    lock.lock();
                    try {
                        joining = false;
                        roomInfo = info;
                        rtcManager.initEngine(DialogHolder.getAppContext());
                        refreshCurrentRole(true);
                        // Only modes whose joinRoomDirect is true join the RTC channel here; other
                        // modes do not join it at this point.
                        if (info.getMode().joinRoomDirect()) {
                            rtcManager.joinChannel();
                        }
                        // Sent on every successful join, whatever the role; its result is only
                        // logged.
                        sendOwnerWelcome(roomInfo.getId());
                        // A null heartbeat config means no heartbeat is started.
                        startHeartBeat(roomInfo.getHeartBeatConfig());
                        if (callback != null) {
                            callback.onSuccess(roomInfo);
                        }
                    } catch (Exception e) {
                        // Any exception thrown by the steps above goes to callback.onError, and
                        // finally still releases the lock.
                        AppLogger.logError("joinImRoomAndInitRoomInfo error,info = " + e.getMessage());
                        if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                    } finally {
                        lock.unlock();
                    }
                } else {
                    // A null info leaves the IM room that was just joined and reports an error
                    // instead of storing anything.
                    AppLogger.logError("joinImRoomAndInitRoomInfo error,room info null");
                    imRoomManager.leaveChatRoom();
                    if (callback != null) {
                        callback.onError("Room Info Error!");
                    }
                }
            }

            @Override
            public void onError(String message) {
                AppLogger.logError("joinImRoomAndInitRoomInfo error," + message);
                // Leaving IM on failure keeps a half-joined chat room from staying open.
                imRoomManager.leaveChatRoom();
                if (callback != null) {
                    callback.onError(message);
                }
            }
        });
    }

    private void sendOwnerWelcome(String roomId) {
        // Fire-and-forget: both outcomes are only logged, and nothing is passed on to a caller.
        SapiProvider.getSapi()
                .ownerWelcome(new OwnerWelcomeRequest(roomId))
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onError(ApiException exception) {
                        AppLogger.logError("ownerWelcome error," + exception.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Object res) {
                        AppLogger.logInfo("ownerWelcome success,roomId = " + roomId);
                    }
                });
    }

    /**
     * ============================= 房间设置相关接口 ========================
     */

    /* =============================房间公告===========================*/
    public void editRoomNotice(String content, ChatRoomCallback<Object> callback) {
        if (roomInfo != null) {
            // The notice is tied to the current room id; with no room, reportNotInRoom posts the
            // error instead.
            String roomId = roomInfo.getId();
            EditRoomNoticeRequest request = new EditRoomNoticeRequest(roomId, content);
            SapiProvider.getSapi()
                    .editRoomNotice(request)
                    .compose(LifecycleTransformer.bindLifecycle(null))
                    .subscribe(new ApiCallback<Object>() {
                        @Override
                        public void onError(ApiException exception) {
                            AppLogger.logError("editRoomNotice error," + exception.getMessage());
                            if (callback != null) {
                                callback.onError(exception.getMessage());
                            } else {
                                // Without a callback the error is shown as a toast on the current
                                // activity.
                                DialogHolder.getToaster().showToast(ActivityStack.getInstance().currentActivity(), exception.getMessage());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (callback != null) {
                                callback.onStart();
                            }
                        }

                        @Override
                        public void onSuccess(Object res) {
                            AppLogger.logInfo("editRoomNotice success,content = " + content);
                            if (callback != null) {
                                callback.onSuccess(res);
                            }
                        }
                    });
        } else {
            reportNotInRoom(callback);
        }
    }

    /* =============================约会========================= */
    public void dateInvite2(String roomId, String targetUid, Integer micPos, ChatRoomCallback<Object> callback) {
        // Does not require being in a room: the room id, target and optional seat come from the
        // caller and are sent unchanged.
        DateInviteRequest request = new DateInviteRequest();
        request.setRoomId(roomId);
        request.setTargetUid(targetUid);
        request.setMicPos(micPos);
        SapiProvider.getSapi()
                .dateInvite(request)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (callback != null) {
                            callback.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(Object res) {
                        AppLogger.logInfo("dateInvite success , uid = " + targetUid + ",micPos = " + micPos);
                        if (callback != null) {
                            callback.onSuccess(res);
                        }
                    }

                    @Override
                    public void onError(ApiException exception) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("dateInvite error");
                        sb.append(",uid = " + targetUid);
                        sb.append(",micPos = " + micPos);
                        sb.append(",error msg :" + exception.getMessage());
                        AppLogger.logError(sb.toString());
                        if (callback != null) {
                            callback.onError(exception.getMessage());
                        }
                    }
                });
    }

    public void acceptDateInvite(LifecycleProvider provider, String roomId, String inviteId, boolean needJoinRoom,
                                 ChatRoomCallback<RoomInfoResponse> callback) {
        AcceptDateInviteRequest request = new AcceptDateInviteRequest();
        request.setInviteId(inviteId);
        request.setRoomId(roomId);
        // Accepting returns room info, and needJoinRoom decides whether that info is also used to
        // join IM and become the current room.
        SapiProvider.getSapi()
                .acceptDateInvite(request)
                .compose(LifecycleTransformer.bindLifecycle(provider))
                .subscribe(new ApiCallback<RoomInfoResponse>() {
                    @Override
                    public void onSuccess(RoomInfoResponse roomInfo) {
                        handleRoomInfo(roomInfo);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("acceptInvite error");
                        sb.append(",roomId = " + roomId);
                        sb.append(",inviteId = " + inviteId);
                        sb.append(",needJoinRoom = " + needJoinRoom);
                        sb.append(",error msg :" + exception.getMessage());
                        AppLogger.logError(sb.toString());
                        if (callback != null) {
                            callback.onError(exception.getMessage());
                        } else {
                            DialogHolder.getToaster().showToast(DialogHolder.getTopActivity(), exception.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (callback != null) {
                            callback.onStart();
                        }
                    }

                    public void handleRoomInfo(RoomInfoResponse info) {
                        AppLogger.logInfo("acceptInvite success,roomId = " + roomId + ",inviteId = " + inviteId +
                                ",needJoinRoom = " + needJoinRoom);
                        if (needJoinRoom) {
                            // The wrapper drops onStart, because the outer callback already got
                            // onStart from onSubscribe. It passes on only the final result.
                            joinImAndInitRoom(info, new ChatRoomCallback<RoomInfoResponse>() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(RoomInfoResponse roomInfo) {
                                    if (callback != null) {
                                        callback.onSuccess(roomInfo);
                                    }
                                }

                                @Override
                                public void onError(String errorMsg) {
                                    if (callback != null) {
                                        callback.onError(errorMsg);
                                    }
                                }
                            });
                        } else {
                            // Without a join, the returned info goes straight to the callback and
                            // roomInfo is not changed.
                            if (callback != null) {
                                callback.onSuccess(info);
                            }
                        }
                    }
                });
    }

    /* =============================麦克位置操作========================= */
    public void applyOrCancelMic(LifecycleProvider provider, Integer micPos, boolean isApply,
                                 ChatRoomCallback<Object> callback) {
        if (roomInfo != null) {
            // isApply picks the endpoint. Apply sends the room and the seat; cancel sends only the
            // room, so micPos is ignored when cancelling.
            String roomId = roomInfo.getId();
            (isApply ? SapiProvider.getSapi()
                    .micApply(new ApplyMicRequest(roomId, micPos)) : SapiProvider.getSapi()
                    .micApplyCancel(new ApplyCancelRequest(roomId)))
                    .compose(LifecycleTransformer.bindLifecycle(provider))
                    .subscribe(new ApiCallback<Object>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (callback != null) {
                                callback.onStart();
                            }
                        }

                        @Override
                        public void onSuccess(Object obj) {
                            AppLogger.logInfo("micApply success,micPos = " + micPos + ",roomId = "
                                    + roomId + ",isApply = " + isApply);
                            if (callback != null) {
                                callback.onSuccess(obj);
                            }
                        }

                        @Override
                        public void onError(ApiException exception) {
                            AppLogger.logError("micApply error,micPos = " + micPos + "roomId = "
                                    + roomId + ",isApply-" + isApply + "," + exception.getMessage());
                            if (callback != null) {
                                callback.onError(exception.getMessage());
                            }
                        }
                    });
        } else {
            reportNotInRoom(callback);
        }
    }

    public void applyPrivateDate(Context context, LifecycleProvider provider,
                                 String roomId, final Integer micPos) {
        // Refused with a toast while a call is in progress.
        if (CallManager.getInstance().isInCall()) {
            DialogHolder.getToaster().showToast(context, R.string.hint_enter_room_error_calling);
        } else {
            // Only male users with Role.NORMAL get the price hint line; for everyone else hintText
            // stays null. micPos is passed as the format argument of that string.
            boolean needPay = UserSession.getInstance().getUserInfo().getGender() == Gender.MALE &&
                    UserSession.getInstance().getUserInfo().getRole() == Role.NORMAL;
            String hintText = needPay ? context.getString(R.string.price_of_privatedate, micPos) : null;
            DialogHolder.getDialog().showCommonDialog(context, R.drawable.ic_heart_apply, context.getString(R.string.apply_private_date),
                    context.getString(R.string.apply_private_date_des), hintText,
                    context.getString(R.string.apply_private_date),
                    new CommonDialog.CommonDialogListener() {

                        @Override
                        public void onConfirm(final Dialog dialog) {
                            // The dialog handed to onConfirm is shown on start and dismissed on
                            // both success and error, with a toast for each outcome.
                            applyPrivateMic(provider, roomId, new ChatRoomCallback<Boolean>() {
                                @Override
                                public void onStart() {
                                    dialog.show();
                                }

                                @Override
                                public void onSuccess(Boolean obj) {
                                    dialog.dismiss();
                                    DialogHolder.getToaster().showToast(context, R.string.hint_apply_private_room_succ);
                                }

                                @Override
                                public void onError(String errorMsg) {
                                    dialog.dismiss();
                                    DialogHolder.getToaster().showToast(context, errorMsg);
                                }
                            });
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    });
        }
    }

    private void applyPrivateMic(LifecycleProvider provider, String roomId, ChatRoomCallback<Boolean> callback) {
        // Applies for the mic with a null seat position. The server result is cast to Boolean
        // before it reaches the callback.
        SapiProvider.getSapi()
                .micApply(new ApplyMicRequest(roomId, null))
                .compose(LifecycleTransformer.bindLifecycle(provider))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onError(ApiException exception) {
                        AppLogger.logError("micApplyPrivate error,roomId = " + roomId);
                        if (callback != null) {
                            callback.onError(exception.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (callback != null) {
                            callback.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        AppLogger.logInfo("micApplyPrivate success,roomId = " + roomId);
                        if (callback != null) {
                            callback.onSuccess((Boolean) obj);
                        }
                    }
                });
    }

    /* =============================操作麦克========================= */
    public void controlMic(final LifecycleProvider provider, final Integer position, final String targetUserId,
                           final MicCmd cmd,
                           final ChatRoomCallback<Object> callback) {
        // cmd must be non-null, because both result handlers call cmd.name(). position and
        // targetUserId go into the request unchanged.
        if (roomInfo != null) {
            String roomId = roomInfo.getId();
            ControlMicRequest request = new ControlMicRequest();
            request.setCmd(cmd);
            request.setRoomId(roomId);
            request.setTargetUserId(targetUserId);
            request.setTargetPosition(position);
            SapiProvider.getSapi()
                    .micControl(request)
                    .compose(LifecycleTransformer.bindLifecycle(provider))
                    .subscribe(new ApiCallback<Object>() {
                        @Override
                        public void onError(ApiException exception) {
                            StringBuffer sb = new StringBuffer();
                            sb.append("micControl error");
                            sb.append(",targetUserId = " + targetUserId);
                            sb.append(",position = " + position);
                            sb.append(",MicCmd = " + cmd.name());
                            sb.append(",error msg :" + exception.getMessage());
                            AppLogger.logError(sb.toString());
                            if (callback != null) {
                                callback.onError(exception.getMessage());
                            } else {
                                DialogHolder.getToaster().showToast(ActivityStack.getInstance().currentActivity(), exception.getMessage());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (callback != null) {
                                callback.onStart();
                            }
                        }

                        @Override
                        public void onSuccess(Object obj) {
                            StringBuffer sb = new StringBuffer();
                            sb.append("micControl success,");
                            sb.append("targetUserId = " + targetUserId);
                            sb.append(",position = " + position);
                            sb.append(",MicCmd = " + cmd.name());
                            AppLogger.logInfo(sb.toString());
                            if (callback != null) {
                                callback.onSuccess(obj);
                            }
                        }
                    });
        } else {
            reportNotInRoom(callback);
        }
    }

    public void leaveMic(ChatRoomCallback<Object> callback) {
        AppLogger.logInfo("leaveMic");
        // Sends a DOWN command for the user's own seat, looked up by getMicIndex at call time;
        // when the user is not seated that index is -1.
        String userId = UserSession.getInstance().getUserInfo().getId();
        controlMic(null, getMicIndex(userId), userId, MicCmd.DOWN, new ChatRoomCallback<Object>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(Object obj) {
                // On success the room's apply flag is reset and 0 is passed instead of the server
                // object. Both happen only when a callback was given.
                if (callback != null) {
                    roomInfo.setHasApply(false);
                    callback.onSuccess(0);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (callback != null) {
                    callback.onError(errorMsg);
                }
            }
        });
    }

    /* =============================锁定视频流========================= */
    public void lockVideoSwitch2(ChatRoomCallback<Object> callback) {
        if (roomInfo != null) {
            String roomId = roomInfo.getId();
            String userId = UserSession.getInstance().getUserInfo().getId();
            // The seat sent is the user's own index from getMicIndex, which is -1 when not seated.
            LockVideoSwitchRequest request = new LockVideoSwitchRequest(roomId, getMicIndex(userId));
            SapiProvider.getSapi()
                    .lockVideoSwitch(request)
                    .compose(LifecycleTransformer.bindLifecycle(null))
                    .subscribe(new ApiCallback<Object>() {
                        @Override
                        public void onError(ApiException exception) {
                            AppLogger.logError("lockVideoSwitch error,error msg --- " + exception.getMessage());
                            if (callback != null) {
                                callback.onError(exception.getMessage());
                            } else {
                                DialogHolder.getToaster().showToast(ActivityStack.getInstance().currentActivity(), exception.getMessage());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (callback != null) {
                                callback.onStart();
                            }
                        }

                        @Override
                        public void onSuccess(Object obj) {
                            AppLogger.logInfo("lockVideoSwitch success");
                            if (callback != null) {
                                callback.onSuccess(obj);
                            }
                        }
                    });
        } else {
            reportNotInRoom(callback);
        }
    }

    /* =============================踢出房间========================= */
    public void kickRoom(LifecycleProvider provider, String targetUserId, boolean isBlock,
                         ChatRoomCallback<Object> callback) {
        if (roomInfo != null) {
            String roomId = roomInfo.getId();
            // isBlock travels with the kick request; the target id is only logged on success.
            KickRoomRequest request = new KickRoomRequest(roomId, targetUserId, isBlock);
            SapiProvider.getSapi()
                    .kickRoom(request)
                    .compose(LifecycleTransformer.bindLifecycle(provider))
                    .subscribe(new ApiCallback<Object>() {
                        @Override
                        public void onError(ApiException exception) {
                            AppLogger.logError("kickRoom error,error msg --- " + exception.getMessage());
                            if (callback != null) {
                                callback.onError(exception.getMessage());
                            } else {
                                DialogHolder.getToaster().showToast(ActivityStack.getInstance().currentActivity(), exception.getMessage());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (callback != null) {
                                callback.onStart();
                            }
                        }

                        @Override
                        public void onSuccess(Object obj) {
                            AppLogger.logInfo("kickRoom success,targetUserId = " + targetUserId);
                            if (callback != null) {
                                callback.onSuccess(obj);
                            }
                        }
                    });
        } else {
            reportNotInRoom(callback);
        }
    }

    public void setRoomManager(LifecycleProvider provider, String targetUserId, int cmd, ChatRoomCallback<Object> callback) {
        if (roomInfo != null) {
            String roomId = roomInfo.getId();
            // cmd is sent unchanged in the request together with the current room id and the
            // target.
            ManagerSettingRequest request = new ManagerSettingRequest(roomId, targetUserId, cmd);
            SapiProvider.getSapi()
                    .roomManagerSetting(request)
                    .compose(LifecycleTransformer.bindLifecycle(provider))
                    .subscribe(new ApiCallback<Object>() {
                        @Override
                        public void onError(ApiException exception) {
                            AppLogger.logError("roomManagerSetting error,error msg --- " + exception.getMessage());
                            if (callback != null) {
                                callback.onError(exception.getMessage());
                            } else {
                                DialogHolder.getToaster().showToast(ActivityStack.getInstance().currentActivity(), exception.getMessage());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (callback != null) {
                                callback.onStart();
                            }
                        }

                        @Override
                        public void onSuccess(Object obj) {
                            AppLogger.logInfo("roomManagerSetting success,targetUserId = " + targetUserId);
                            if (callback != null) {
                                callback.onSuccess(obj);
                            }
                        }
                    });
        } else {
            reportNotInRoom(callback);
        }
    }

    /* =============================切换房间模式========================= */
    public void changeMode(LifecycleProvider provider, RoomMode targetMode,
                           ChatRoomCallback<ChangeModeResponse> callback) {
        if (roomInfo != null) {
            String roomId = roomInfo.getId();
            // Only requests the switch; the local roomInfo mode is not updated here.
            ChangeModeRequest request = new ChangeModeRequest(roomId, targetMode);
            SapiProvider.getSapi()
                    .changeMode(request)
                    .compose(LifecycleTransformer.bindLifecycle(provider))
                    .subscribe(new ApiCallback<ChangeModeResponse>() {
                        @Override
                        public void onSuccess(ChangeModeResponse response) {
                            handleResponse(response);
                        }

                        @Override
                        public void onError(ApiException exception) {
                            AppLogger.logError("changeMode error,error msg --- " + exception.getMessage());
                            if (callback != null) {
                                callback.onError(exception.getMessage());
                            } else {
                                DialogHolder.getToaster().showToast(ActivityStack.getInstance().currentActivity(), exception.getMessage());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (callback != null) {
                                callback.onStart();
                            }
                        }

                        public void handleResponse(ChangeModeResponse response) {
                            AppLogger.logInfo("changeMode success,targetMode = " + targetMode);
                            if (callback != null) {
                                callback.onSuccess(response);
                            }
                        }
                    });
        } else {
            reportNotInRoom(callback);
        }
    }

    // 离开房间
    @Keep
    public void leaveRoom(LifecycleProvider provider, ChatRoomCallback<Object> callback) {
        // Holds the lock for the whole leave, so no reader sees a half-cleared room.
        lock.lock();
        try {
            if (roomInfo != null) {
                String roomId = roomInfo.getId();
                // The server request is only started here. IM, RTC and local state are torn down
                // right after, without waiting for the response.
                SapiProvider.getSapi()
                        .leaveRoom(new RoomRequest(roomId))
                        .compose(LifecycleTransformer.bindLifecycle(provider))
                        .subscribe(new ApiCallback<Object>() {
                            @Override
                            public void onError(ApiException exception) {
                                if (callback != null) {
                                    callback.onError(exception.getMessage());
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                if (callback != null) {
                                    callback.onStart();
                                }
                            }

                            @Override
                            public void onSuccess(Object obj) {
                                if (callback != null) {
                                    callback.onSuccess(obj);
                                }
                            }
                        });
                // Teardown order: IM room, then RTC channel, then shared state and heartbeat.
                imRoomManager.leaveChatRoom();
                rtcManager.leaveChannel();
                resetRoomState();
                AppLogger.logInfo("leaveRoom");
            } else {
                reportNotInRoom(callback);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 离开房间，不通知服务器
     *
     * @param callback ChatRoomCallback<Boolean>
     */
    public void leaveRoomWithoutNotice(ChatRoomCallback<Boolean> callback) {
        lock.lock();
        try {
            // Same local teardown as leaveRoom but with no server request. onSuccess(true) runs
            // right away on the calling thread while the lock is still held.
            if (roomInfo != null) {
                imRoomManager.leaveChatRoom();
                rtcManager.leaveChannel();
                resetRoomState();
                if (callback != null) {
                    callback.onSuccess(true);
                }
                AppLogger.logInfo("leaveRoomWithoutNoticeServer");
            } else {
                reportNotInRoom(callback);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Both callers hold the lock. The heartbeat is stopped only when a room was set, while the
     * queue, floating window, session manager and red-envelope manager are reset every time.
     */
    private void resetRoomState() {
        if (roomInfo != null) {
            roomInfo = null;
            roleState = null;
            stopHeartBeat();
        }
        if (messageQueue != null) {
            messageQueue.clear();
        }
        FloatWindow.hideFloatBox();
        RoomSessionManager.getInstance().reset();
        RedEnvelopeManager.getInstance().clear();
    }

    private void reportNotInRoom(final ChatRoomCallback callback) {
        // Posting to the main thread means the error reaches the callback after the caller has
        // returned, even when the caller is already on the main thread.
        MainThreadHandler.getInstance().post(() -> notifyNotInRoom(callback));
    }

    private static void notifyNotInRoom(ChatRoomCallback callback) {
        if (callback != null) {
            callback.onError("not join to room");
        }
    }

    /**
     * Owner and manager come from the server's role for this room. Anyone else becomes a linker,
     * with that seat attached, when their id matches a seated user, and a listener otherwise.
     */
    public void refreshCurrentRole(boolean isRefreshRtc) {
        lock.lock();
        try {
            String userId = UserSession.getInstance().getUserInfo().getId();
            // No user id or no room clears the role and skips the RTC refresh.
            if (TextUtils.isEmpty(userId) || roomInfo == null) {
                roleState = null;
                return;
            }
            // 房主
            if (roomInfo.getRole() == RoomRole.OWNER) {
                roleState = new OwnerRole();
            } else if (roomInfo.getRole() == RoomRole.MANAGER) {
                roleState = new ManagerRole();
            } else {
                boolean onMic = false;
                List<MicVO> micVOList = roomInfo.getMicList();
                if (micVOList != null) {
                    for (MicVO mic : micVOList) {
                        String micUserId = mic.getUser() != null ? mic.getUser().getId() : null;
                        if (TextUtils.equals(userId, micUserId)) {
                            LinkerRole linker = new LinkerRole();
                            linker.setMic(mic);
                            roleState = linker;

                            onMic = true;
                            break;
                        }
                    }
                }
                //下麦
                if (!onMic) {
                    roleState = new ListenerRole();
                }
            }

            // roleState cannot be null here, because every branch above assigns it.
            AppLogger.logInfo("refreshCurrentRole---" + roleState.getRoleName());
            // joinImAndInitRoom and refreshRoomInfo both pass true, so the RTC client role follows
            // the new seat state and role.
            if (isRefreshRtc) {
                rtcManager.refreshClientRole(isOnMic(), roleState);
            }
        } finally {
            lock.unlock();
        }
    }

    /* =============================房间活跃度========================= */
    // 启动用户房间活跃度心跳任务
    private void startHeartBeat(HeartBeatConfig config) {
        // A null config means no heartbeat. Cancelling first keeps a single schedule when a new
        // join starts while an old heartbeat is still active.
        if (config == null) {
            return;
        }
        AppLogger.logInfo("startRoomUserActive");
        heartBeatTimer.cancel();
        RoomManager manager = this;
        // The timer gets the config interval and the io scheduler, and each tick calls
        // keepRoomOnline with the tick value.
        heartBeatTimer.startCountdownSeconds(config.getInterval(), Schedulers.io(),
                time -> manager.keepRoomOnline(config, time));
    }

    // 用户房间活跃度心跳逻辑
    private void keepRoomOnline(HeartBeatConfig config, long time) {
        // Ticks that arrive after leaving are ignored with an error log.
        if (!isInRoom()) {
            AppLogger.logError("keep room online error,not in room");
            return;
        }

        // Owners send only while the app is in the foreground; every other role, including a null
        // one, sends on every tick.
        if (roleState != null && roleState instanceof OwnerRole) {
            if (AppLifecycleMonitor.getInstance().isForeground()) {
                sendOnlineKeep(roomInfo.getId(), roomInfo.getMode(), config.getInterval());
            } else {
                AppLogger.logDebug("keep room online cancel,not in foreground");
            }
        } else {
            sendOnlineKeep(roomInfo.getId(), roomInfo.getMode(), config.getInterval());
        }
    }

    @SuppressLint("CheckResult")
    private void sendOnlineKeep(String roomId, RoomMode mode, long secondInterval) {
        // Throttle window: the interval in seconds times 1000, minus 500 ms. For 30 s that is
        // 29500 ms, so a tick 29.6 s after the last send goes out and one at 29.4 s is skipped.
        // The slack keeps a slightly early tick from being dropped.
        long millisInterval = (long) (secondInterval * 1000f - 500f);
        if (System.currentTimeMillis() - lastOnlineKeepTime < millisInterval) {
            return;
        }

        AppLogger.logInfo("keep room online start," +
                "roomId=" + roomId +
                ",roomMode=" + mode);
        // The time is stamped before the request, so even a failed request holds off the next one
        // until the window passes.
        lastOnlineKeepTime = System.currentTimeMillis();

        // doOnError logs the failure, and the empty error consumer stops RxJava from treating it
        // as unhandled.
        SapiProvider.getSapi()
                .onlineKeep(new OnlineKeepRequest(roomId, mode))
                .compose(LifecycleTransformer.applySchedulers())
                .doOnError(RoomManager::logOnlineKeepError)
                .subscribe((Consumer<ApiResult>) RoomManager::logOnlineKeepSuccess, throwable -> {
                });
    }

    /**
     * Runs from doOnError, before the error reaches the subscriber's empty handler.
     */
    private static void logOnlineKeepError(Throwable throwable) throws Exception {
        AppLogger.logError("keep room online error," + throwable.getMessage());
        throwable.printStackTrace();
    }

    private static void logOnlineKeepSuccess(ApiResult apiResult) throws Exception {
        AppLogger.logInfo("keep room online success");
    }

    // 停止用户房间活跃度心跳任务
    private void stopHeartBeat() {
        AppLogger.logInfo("stopRoomUserActive");
        heartBeatTimer.cancel();
    }

    /**
     * ================= 公共方法 ==================
     */
    public void enterRoom(Context context, String roomId, String inviteId, boolean preOpenCompleted) {
        // Calls within 100 ms of the last accepted entry are ignored, so a double tap does not
        // start the room twice. lastEnterTime is stamped only after every check passes, so refused
        // attempts do not start the window.
        long timeInterval = System.currentTimeMillis() - lastEnterTime;
        if (timeInterval < 100f) {
            return;
        }
        if (CallManager.getInstance().isInCall()) {
            DialogHolder.getToaster().showToast(context, R.string.hint_enter_room_error_calling);
            return;
        }

        if (OneKeyMatchHelper.isMatching) {
            DialogHolder.getToaster().showToast(context, R.string.hint_enter_room_error_matching);
            return;
        }

        // The RTC engine is initialized with the top activity before anything changes; if that
        // fails, entry stops with a toast.
        boolean isInited = rtcManager.initEngine(DialogHolder.getTopActivity());
        if (!isInited) {
            DialogHolder.getToaster().showToast(context, "rtc引擎未初始化，请尝试重启app");
            return;
        }

        lastEnterTime = System.currentTimeMillis();
        // Same room: the screen is just reopened. Another room: confirmLeaveAndEnter leaves it
        // first. No room: the screen opens directly.
        if (isInRoom()) {
            if (TextUtils.equals(getInstance().getRoomInfo2().getId(), roomId)) {
                startLiveRoomActivity(context, roomId, inviteId, preOpenCompleted);
            } else {
                confirmLeaveAndEnter(context, roomId, inviteId, preOpenCompleted);
            }
        } else {
            startLiveRoomActivity(context, roomId, inviteId, preOpenCompleted);
        }
    }

    private void confirmLeaveAndEnter(Context context, String roomId, String inviteId, boolean preOpenCompleted) {
        // A seated user must confirm in a dialog, and then leaveRoom notifies the server. A user
        // without a seat leaves locally only and enters at once.
        if (isOnMic()) {
            RoomManager manager = this;
            DialogHolder.getDialog().newCommTipBuilder()
                    .setContent("当前正在上麦，进入其他房间会退出当前所在房间，是否离开？")
                    .setCancelText("取消")
                    .setConfirmText("离开房间")
                    .show(ActivityStack.getInstance().currentActivity(),
                            () -> manager.leaveAndEnterRoom(context, roomId, inviteId, preOpenCompleted));
        } else {
            leaveRoomWithoutNotice(new ChatRoomCallback<Boolean>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(Boolean success) {
                    startLiveRoomActivity(context, roomId, inviteId, preOpenCompleted);
                }

                @Override
                public void onError(String errorMsg) {
                    DialogHolder.getToaster().showToast(context, errorMsg);
                }
            });
        }
    }

    /**
     * Opens the new room only after leaveRoom reports success; on error a toast shows and the new
     * room is not opened.
     */
    private void leaveAndEnterRoom(Context context, String roomId, String inviteId, boolean preOpenCompleted) {
        leaveRoom(null, new ChatRoomCallback<Object>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object value) {
                startLiveRoomActivity(context, roomId, inviteId, preOpenCompleted);
            }

            @Override
            public void onError(String errorMsg) {
                DialogHolder.getToaster().showToast(DialogHolder.getTopActivity(), errorMsg);
            }
        });
    }

    private void startLiveRoomActivity(Context context, String roomId, String inviteId, boolean preOpenCompleted) {
        Bundle bundle = new Bundle();
        // The three arguments travel as extras under roomId, inviteId and displayPreRoomLiveData,
        // with preOpenCompleted stored under the last key.
        bundle.putString("roomId", roomId);
        bundle.putString("inviteId", inviteId);
        bundle.putBoolean("displayPreRoomLiveData", preOpenCompleted);
        // A null context falls back to the current activity. FLAG_ACTIVITY_NEW_TASK lets a
        // non-activity context start the screen, and setFlags replaces any other flags on the
        // intent.
        Context startContext = context != null ? context : ActivityStack.getInstance().currentActivity();
        startContext.startActivity(new Intent(startContext, LiveRoomActivity.class)
                .putExtras(bundle)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        AppLogger.logInfo(String.format("enter room (roomId=%s   inviteId=%s   displayPreRoomLiveData=%s)",
                roomId, inviteId, preOpenCompleted));
    }

    public void returnToRoom() {
        if (!isInRoom()) {
            DialogHolder.getToaster().showToast(DialogHolder.getTopActivity(), "当前暂无可返回的房间");
            return;
        }
        // Re-enters the current room through enterRoom, so the debounce, call and matching checks
        // still apply. Matching ids then lead straight to startLiveRoomActivity with no invite.
        enterRoom(DialogHolder.getTopActivity(), roomInfo.getId(), null, false);
    }

}
