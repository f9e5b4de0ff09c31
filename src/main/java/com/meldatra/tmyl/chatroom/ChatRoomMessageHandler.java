/*
 * Connects the app to one RongIM chat room and turns incoming room messages into room state
 * changes and listener calls. init registers the custom content classes with RongIMClient, so it
 * must run before those types can be received. joinChatRoom2 joins with delayed retries and
 * records the room id in currentRoomId, which sending, notice building, notice updates and leaving
 * then rely on. As an OnReceiveMessageListener, onReceived moves each message to the main thread,
 * where handleReceivedMessage takes RoomManager's lock, filters it, and dispatchContent routes it
 * by content type to RoomManager, other managers and the listener held by RoomManager.
 */
package com.meldatra.tmyl.chatroom;

import android.text.TextUtils;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.util.MainThreadHandler;
import com.logger.core.ErrorLogger;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.emums.RedEnvelopeType;
import com.meldatra.tmyl.bean.emums.RoomCmd;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.RoomRole;
import com.meldatra.tmyl.bean.emums.RoomType;
import com.meldatra.tmyl.bean.response.PlayItemVO;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.callback.RoomMessageListener;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.chatroom.ktv.RoomSessionManager;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.BroadcastBulletManager;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.message.content.AngelEffectMsg;
import com.meldatra.tmyl.message.content.BroadcastBulletMessage;
import com.meldatra.tmyl.message.content.ClearScreenMessage;
import com.meldatra.tmyl.message.content.ExpressionMessage;
import com.meldatra.tmyl.message.content.GenderChangeMessage;
import com.meldatra.tmyl.message.content.GuestInviteDatePopupMessage;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;
import com.meldatra.tmyl.message.content.RoomBeAngelMessage;
import com.meldatra.tmyl.message.content.RoomBecomeGuardMessage;
import com.meldatra.tmyl.message.content.RoomDestroyNotifyMessage;
import com.meldatra.tmyl.message.content.RoomGameAnimationMsg;
import com.meldatra.tmyl.message.content.RoomGameWindowChangeMsg;
import com.meldatra.tmyl.message.content.RoomGiftMessage;
import com.meldatra.tmyl.message.content.RoomInfoChangedMessage;
import com.meldatra.tmyl.message.content.RoomInvitePopupMessage;
import com.meldatra.tmyl.message.content.RoomJoinMessage;
import com.meldatra.tmyl.message.content.RoomKtvChangeSongMessage;
import com.meldatra.tmyl.message.content.RoomLuckRedPacketMessage;
import com.meldatra.tmyl.message.content.RoomMemberCountInfoMessage;
import com.meldatra.tmyl.message.content.RoomMgrMessage;
import com.meldatra.tmyl.message.content.RoomMicPositionControlMessage;
import com.meldatra.tmyl.message.content.RoomNoticeMessage;
import com.meldatra.tmyl.message.content.RoomPrivateMessage;
import com.meldatra.tmyl.message.content.RoomReloadMessage;
import com.meldatra.tmyl.message.content.RoomRoleChangedMsg;
import com.meldatra.tmyl.message.content.RoomSystemNoticeMessage;
import com.meldatra.tmyl.message.content.RoomTransferModeHandleMessage;
import com.meldatra.tmyl.message.content.RoomTransferModeInviteMessage;
import com.meldatra.tmyl.message.content.RoomTransferModeSucMessage;
import com.meldatra.tmyl.message.content.SystemWarningPopMessage;

import io.reactivex.disposables.Disposable;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.IRongCallback;
import io.rong.message.TextMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ChatRoomMessageHandler implements RongIMClient.OnReceiveMessageListener {

    /**
     * Passed as the second argument of every joinChatRoom call, including retries.
     */
    private final int defaultId = -1;
    private String TAG = "im_chatroom:";

    /**
     * Set only when a join succeeds and cleared only when a quit succeeds; while it is null or
     * empty, leaveChatRoom and updateRoomNotice return without doing anything.
     */
    private String currentRoomId;//房间id


    /**
     * Registers every custom content class in a single registerMessageType call; a new custom
     * message type must be added to this list or it will not be received as that class.
     */
    public void init() {
        List<Class<? extends MessageContent>> messageList = new ArrayList<>();
        messageList.add(RoomBeAngelMessage.class);
        messageList.add(RoomDestroyNotifyMessage.class);
        messageList.add(RoomGiftMessage.class);
        messageList.add(RoomBecomeGuardMessage.class);
        messageList.add(RoomLuckRedPacketMessage.class);
        messageList.add(RoomMgrMessage.class);
        messageList.add(RoomRoleChangedMsg.class);
        messageList.add(RoomMemberCountInfoMessage.class);
        messageList.add(RoomMicPositionControlMessage.class);
        messageList.add(RoomNoticeMessage.class);
        messageList.add(RoomJoinMessage.class);
        messageList.add(RoomSystemNoticeMessage.class);
        messageList.add(RoomPrivateMessage.class);
        messageList.add(RoomInfoChangedMessage.class);
        messageList.add(GenderChangeMessage.class);
        messageList.add(GuestInviteDatePopupMessage.class);
        messageList.add(RoomInvitePopupMessage.class);
        messageList.add(RoomTransferModeHandleMessage.class);
        messageList.add(RoomTransferModeInviteMessage.class);
        messageList.add(RoomTransferModeSucMessage.class);
        messageList.add(RoomKtvChangeSongMessage.class);
        messageList.add(RoomGameWindowChangeMsg.class);
        messageList.add(RoomGameAnimationMsg.class);
        messageList.add(RoomReloadMessage.class);
        messageList.add(SystemWarningPopMessage.class);
        messageList.add(BroadcastBulletMessage.class);
        messageList.add(ClearScreenMessage.class);
        //表情包
        messageList.add(ExpressionMessage.class);
        messageList.add(AngelEffectMsg.class);
        RongIMClient.registerMessageType(messageList);
    }


    /**
     * Shared by all join attempts on this instance; it is reset to 0 both on success and when the
     * retries are used up, so each new join sequence starts fresh.
     */
    private int joinRetryCount = 0;

    /**
     * Calls onStart on every attempt, retries included, because each retry re-enters this method.
     * Example: four failures in a row go 0→1→2→3 on the counter, each scheduling a retry 1 s
     * later; the fourth failure sees 3, resets the counter and reports onError, so at most four
     * attempts are made before giving up.
     */
    public void joinChatRoom2(final String roomId, ChatRoomCallback<Boolean> callback) {

        callback.onStart();
        RongIMClient.getInstance().joinChatRoom(roomId, defaultId, new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {
                joinRetryCount = 0;
                ChatRoomMessageHandler.this.currentRoomId = roomId;
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onError(final RongIMClient.ErrorCode errorCode) {
                ErrorLogger.e(TAG + "join chat room error, error msg:" + errorCode.getMessage() + " , error code"
                        + errorCode.getValue());
                // 失败后延时 1 秒重试，最多 3 次
                if (joinRetryCount < 3) {
                    // The retry is posted to the main thread after 1000 ms, and the counter is
                    // raised right away so the next failure sees the new count.
                    MainThreadHandler.getInstance().postDelayed(() -> retryJoin(roomId, callback), 1000);
                    joinRetryCount++;
                } else {
                    joinRetryCount = 0;
                    if (callback != null) {
                        callback.onError(TAG + "join chatroom,code->" + errorCode.getValue());
                    }
                }
            }

            // Re-enters joinChatRoom2 with a fresh OperationCallback; the retry count lives on the
            // outer instance, so it carries over between attempts.
            private void retryJoin(String roomId, ChatRoomCallback<Boolean> callback) {
                joinChatRoom2(roomId, callback);
            }
        });
    }


    /**
     * Sends a text message to the chat room now joined.
     */
    public void sendTextMessage(String text) {
        // Uses currentRoomId as the target, so it must follow a successful join; all callbacks are
        // null, so neither success nor failure is reported back.
        Message message = Message.obtain(currentRoomId, Conversation.ConversationType.CHATROOM, TextMessage.obtain(text));
        RongIMClient.getInstance().sendMessage(message, null, null, (IRongCallback.ISendMessageCallback) null);
    }

    /**
     * currentRoomId is cleared only in onSuccess; after a failed quit it keeps the old id, so a
     * later call tries to quit the same room again.
     */
    public void leaveChatRoom() {
        if (TextUtils.isEmpty(currentRoomId)) return;
        RongIMClient.getInstance().quitChatRoom(currentRoomId, new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {
                ChatRoomMessageHandler.this.currentRoomId = null;
                AppLogger.logInfo("exitChatRoom");
            }

            @Override
            public void onError(final RongIMClient.ErrorCode errorCode) {
                ErrorLogger.e(TAG + "quit chat room error, error msg:" + errorCode.getMessage() + " , error code"
                        + errorCode.getValue());
            }
        });
    }

    /**
     * Builds local Message objects that are not sent; the first always carries the room info's
     * notice, and a second with a "房间公告" heading is added only for VOICE rooms whose room notice
     * is not empty. Both need RoomManager's room info to be non-null.
     */
    public List<Message> buildNoticeMessages() {
        List<Message> messages = new ArrayList<>();
        RoomNoticeMessage roomNoticeMessage = new RoomNoticeMessage(RoomManager.getInstance().getRoomInfo2().getNotice());
        Message roomNoticeMsg = Message.obtain(currentRoomId,
                Conversation.ConversationType.CHATROOM, roomNoticeMessage);
        messages.add(roomNoticeMsg);

        if (RoomManager.getInstance().getRoomInfo2().getMode().getType() == RoomType.VOICE && !TextUtils.isEmpty(RoomManager.getInstance().getRoomInfo2().getRoomNotice())) { //显示房间公告
            RoomNoticeMessage roomNoticeMessage2 = new RoomNoticeMessage(String.format("房间公告：\n%s",RoomManager.getInstance().getRoomInfo2().getRoomNotice()));
            Message roomNoticeMsg2 = Message.obtain(currentRoomId,
                    Conversation.ConversationType.CHATROOM, roomNoticeMessage2);
            messages.add(roomNoticeMsg2);
        }

        return messages;
    }

    /**
     * The notice is sent through the ApiRepository HTTP call rather than the IM client; only a
     * failure is passed to the listener, as onMessage with a null first argument and the error
     * text.
     */
    public void updateRoomNotice(String roomNoticeMsg) {
        if (TextUtils.isEmpty(currentRoomId)) return;
        ApiRepository.getInstance().sendRoomMsg2(currentRoomId, roomNoticeMsg, new ApiCallback<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(ApiException ex) {
                if (getRoomCallback() != null) {
                    getRoomCallback().onMessage(null, ex.getErrorMessage());
                }
            }
        });
    }


    /**
     * Returns true at once after posting; the handling runs later on the main thread, and the left
     * count is not used.
     */
    @Override
    public boolean onReceived(final Message message, final int left) {
        MainThreadHandler.getInstance().post(() -> handleReceivedMessage(message));
        return true;
    }

    /**
     * Each message is handled under RoomManager's lock so that it does not interleave with other
     * code holding the same lock that changes room state.
     */
    private void handleReceivedMessage(Message message) {
        RoomManager.getInstance().getLock().lock();
        try {
            // Drops the message when the user is not in a room, when it is not a chat room
            // message, or when it has no content.
            if (!RoomManager.getInstance().isInRoom() || message == null || message.getConversationType() != Conversation.ConversationType.CHATROOM || message.getContent() == null) {
                return;
            }
            dispatchContent(message);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            RoomManager.getInstance().getLock().unlock();
        }
    }

    /**
     * A first-match if/else chain on the content type: each message goes to at most one branch,
     * and content matching none is ignored. Most branches check for a null listener, since
     * RoomManager may hold none.
     */
    private void dispatchContent(Message message) {
        MessageContent messageContent = message.getContent();
        // Chat-style content is stored in RoomManager's message list before the listener is told,
        // so the list already holds the message when onMessageEvent runs.
        if (messageContent instanceof TextMessage
                || messageContent instanceof RoomJoinMessage
                || messageContent instanceof RoomSystemNoticeMessage
                || messageContent instanceof ExpressionMessage
                || messageContent instanceof RoomGiftMessage) {
            RoomManager.getInstance().addMessage(message);
            if (getRoomCallback() != null) {
                getRoomCallback().onMessageEvent(message);
            }
        } else if (messageContent instanceof RoomPrivateMessage) {
            if (getRoomCallback() != null) {
                RoomPrivateMessage roomPrivateMessage = (RoomPrivateMessage) messageContent;
                // Delivered when the current user's id is in receiverIds; otherwise it is
                // delivered only when filterIds is present and does not contain that id. With both
                // lists null, or with no listener, the message is dropped.
                if (roomPrivateMessage.getReceiverIds() != null && roomPrivateMessage.getReceiverIds().contains(UserSession.getInstance().getUserInfo().getId())) {
                    getRoomCallback().onMessageEvent(message);
                } else if (roomPrivateMessage.getFilterIds() != null && !roomPrivateMessage.getFilterIds().contains(UserSession.getInstance().getUserInfo().getId())) {
                    getRoomCallback().onMessageEvent(message);
                }
            }
        } else if (messageContent instanceof RoomInfoChangedMessage) {
            RoomInfoChangedMessage detailInfoMessage = (RoomInfoChangedMessage) messageContent;
            // RoomManager's room info is updated before the listener runs, so the listener sees
            // the new values.
            RoomManager.getInstance().updateRoomInfo(detailInfoMessage);
            if (getRoomCallback() != null) {
                getRoomCallback().onRoomInfoChanged(detailInfoMessage);
            }
        } else if (messageContent instanceof RoomLuckRedPacketMessage) {
            if (getRoomCallback() != null) {
                getRoomCallback().onLuckRedPacket((RoomLuckRedPacketMessage) messageContent);
            }
        } else if (messageContent instanceof RedEnvelopeMsg) {
            final RedEnvelopeMsg redEnvelopeMsg = (RedEnvelopeMsg) message.getContent();
            // With a listener present, the envelope goes only to the listener; without one, only
            // VOICE_PARTY envelopes are queued in RedEnvelopeManager, with false as the second
            // argument.
            if (getRoomCallback() != null) {
                getRoomCallback().onRedEnvelope(redEnvelopeMsg);
            } else {
                if(redEnvelopeMsg.getRedEnvelopeType() == RedEnvelopeType.VOICE_PARTY){
                    RedEnvelopeManager.getInstance().addRedEnvelope(redEnvelopeMsg, false);
                }             }
        } else if (messageContent instanceof RoomMemberCountInfoMessage) {
            RoomMemberCountInfoMessage roomCountInfoMessage = (RoomMemberCountInfoMessage) messageContent;
            // A KICK aimed at the current user makes it leave the room without a notice and tell
            // the listener, then return, so onMemberCountInfo is not called for that message.
            if (roomCountInfoMessage.getCmd() == RoomCmd.KICK && TextUtils.equals(roomCountInfoMessage.getTargetUserId(), UserSession.getInstance().getUserInfo().getId())) {
                RoomManager.getInstance().leaveRoomWithoutNotice(null);
                if (getRoomCallback() != null) {
                    getRoomCallback().onRoomUnmuted();
                }
                return;
            }
            if (getRoomCallback() != null) {
                getRoomCallback().onMemberCountInfo(roomCountInfoMessage);
            }
        } else if (messageContent instanceof RoomMgrMessage) {
            RoomMgrMessage roomRmMessage = (RoomMgrMessage) messageContent;
            // Acts only when the current user is the target; MANAGER and AUDIENCE set the role,
            // any other role leaves it as it was, and refreshCurrentRole(false) runs in every
            // case.
            if (UserSession.getInstance().getUserInfo().getId().equals(roomRmMessage.getTargetUserId())) {
                switch (roomRmMessage.getRole()) {
                    case MANAGER:
                        RoomManager.getInstance().getRoomInfo2().setRole(RoomRole.MANAGER);
                        break;
                    case AUDIENCE:
                        RoomManager.getInstance().getRoomInfo2().setRole(RoomRole.AUDIENCE);
                        break;
                    default:
                        break;
                }
                RoomManager.getInstance().refreshCurrentRole(false);
            }
        } else if (messageContent instanceof RoomRoleChangedMsg) {
            RoomRoleChangedMsg roleChangedMsg = (RoomRoleChangedMsg) messageContent;
            // The role is changed only for the current user, but the listener call below runs for
            // every role change message, whoever it targets.
            if (UserSession.getInstance().getUserInfo().getId().equals(roleChangedMsg.getUserId())) {
                RoomManager.getInstance().getRoomInfo2().setRole(roleChangedMsg.getRole());
                RoomManager.getInstance().refreshCurrentRole(false);
            }
            if (getRoomCallback() != null) {
                getRoomCallback().onRoomClosed();
            }
        } else if (messageContent instanceof RoomMicPositionControlMessage) {
            RoomMicPositionControlMessage queueControlMessage = (RoomMicPositionControlMessage) messageContent;
            // The mic list is replaced on every such message while room info exists; the per-user
            // handling runs only when cmd is not null and the current user is the target.
            if (RoomManager.getInstance().getRoomInfo2() != null) {
                RoomManager.getInstance().getRoomInfo2().setMicList(queueControlMessage.getMicPosList());
                String userId = UserSession.getInstance().getUserInfo().getId();
                String targetId = queueControlMessage.getTargetUserId();
                MicCmd cmd = queueControlMessage.getCmd();
                if (cmd != null && userId.equals(targetId)) {
                    RoomManager.getInstance().refreshCurrentRole(true);
                    switch (cmd) {
                        case UP:
                        case INVITE:
                            // UP and INVITE use up one date experience card, floored at zero: 2
                            // becomes 1, and 0 stays 0.
                            int cardNum = RoomManager.getInstance().getRoomInfo2().getDateExperienceCard();
                            if (cardNum > 0) {
                                RoomManager.getInstance().getRoomInfo2().setDateExperienceCard(cardNum - 1);
                            }
                            break;
                        case KICK:
                            if (getRoomCallback() != null) {
                                getRoomCallback().onRoomMuted();
                            }
                            break;

                        default:
                            break;
                    }
                }
            }
            // Runs even when room info is null, so the listener sees every mic control message.
            if (getRoomCallback() != null) {
                getRoomCallback().onMicPositionControl(queueControlMessage);
            }
        } else if (messageContent instanceof RoomBecomeGuardMessage) {
            if (getRoomCallback() != null) {
                getRoomCallback().onBecomeGuard((RoomBecomeGuardMessage) messageContent);
            }
        } else if (messageContent instanceof RoomBeAngelMessage) {
            if (getRoomCallback() != null) {
                getRoomCallback().onBeAngel((RoomBeAngelMessage) messageContent);
            }
        } else if (messageContent instanceof RoomDestroyNotifyMessage) {
            // The room is left without a notice before the listener is told, so onRoomReset runs
            // after RoomManager has left the room.
            RoomManager.getInstance().leaveRoomWithoutNotice(null);
            if (getRoomCallback() != null) {
                getRoomCallback().onRoomReset();
            }
        } else if (message.getContent() instanceof BroadcastBulletMessage) {
            BroadcastBulletMessage bulletMessage = (BroadcastBulletMessage) message.getContent();
            // Shown through BroadcastBulletManager whether or not a room listener is set.
            BroadcastBulletManager.getInstance().show(bulletMessage);
        } else if (message.getContent() instanceof RoomKtvChangeSongMessage) {
            RoomKtvChangeSongMessage msg = (RoomKtvChangeSongMessage) message.getContent();
            // The parsed song is set as playing only when the KTV window exists; the current
            // session is stopped before KtvSongManager starts the new song, and the listener is
            // passed along even if it is null.
            PlayItemVO tmp = msg.parse2Item();
            if (RoomManager.getInstance().getRoomInfo2().getGameWindow().getKtv() != null)
                RoomManager.getInstance().getRoomInfo2().getGameWindow().getKtv().setPlayingSong(tmp);
            RoomSessionManager.getInstance().stop();
            KtvSongManager.getInstance().playSong(tmp, msg, getRoomCallback());
        } else if (message.getContent() instanceof RoomGameAnimationMsg) {
            if (getRoomCallback() != null) {
                getRoomCallback().onGameAnimation((RoomGameAnimationMsg) message.getContent());
            }
        } else if (message.getContent() instanceof AngelEffectMsg) {
            if (getRoomCallback() != null) {
                getRoomCallback().onAngelEffect((AngelEffectMsg) message.getContent());
            }
        } else if (message.getContent() instanceof RoomGameWindowChangeMsg) {
            RoomGameWindowChangeMsg data = (RoomGameWindowChangeMsg) message.getContent();
            // The game window is stored in the room info before the listener is told.
            RoomManager.getInstance().getRoomInfo2().updateGameWindow(data.getGameWindow());
            if (getRoomCallback() != null) {
                getRoomCallback().onGameWindowChange(data);
            }
        } else if (message.getContent() instanceof RoomReloadMessage) {
            RoomReloadMessage data = (RoomReloadMessage) message.getContent();
            // A null targetId means the reload applies to everyone; otherwise only the named user
            // reloads. The session is destroyed unless the new mode is KTV, then room info is
            // fetched again and the listener gets the response only on success.
            if (data.getTargetId() == null || TextUtils.equals(data.getTargetId(), UserSession.getInstance().getUserInfo().getId())) {
                if (data.getMode() != RoomMode.KTV) RoomSessionManager.getInstance().destroy();
                RoomManager.getInstance().refreshRoomInfo(null, new AbstractRequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        if (getRoomCallback() != null) {
                            getRoomCallback().onRoomInfoLoaded((RoomInfoResponse) data);
                        }
                    }
                });
            }
        } else if (message.getContent() instanceof ClearScreenMessage) {
            ClearScreenMessage reloadMessage = (ClearScreenMessage) message.getContent();
            // Replaces the whole stored message list with one system notice built from the UTF-8
            // bytes of the message's notice text.
            RoomManager.getInstance().resetMessages(Message.obtain(currentRoomId,
                    Conversation.ConversationType.CHATROOM, new RoomSystemNoticeMessage(reloadMessage.getNotice().getBytes(StandardCharsets.UTF_8))));
            if (getRoomCallback() != null) {
                getRoomCallback().onRoomKicked();
            }
        }
    }



    /**
     * Looked up on every call rather than cached, so a listener set on RoomManager applies from
     * the next message; it may be null, which is why callers check it.
     */
    private RoomMessageListener getRoomCallback() {
        return RoomManager.getInstance().getSettings();
    }


}
