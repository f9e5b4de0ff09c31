/*
 * Wraps the RongCloud IM SDK for the app as one shared instance. init() registers routes, custom
 * message types, item templates, listeners and the image engine, then calls connectIm(), which
 * attaches the receive listener, interceptor and unread observer only after a successful connect.
 * Incoming messages pass through wrapperListener to every entry in listenerList; this class's own
 * onReceived() sorts them by content type into call handling, dialogs, gift animations, EventBus
 * posts and history cleanup. The connected flag, unreadCount and pendingMatchCall are shared
 * between these callbacks and the public helpers for opening conversations, refreshing user and
 * group caches and bulk-deleting messages.
 */
package com.meldatra.tmyl.comm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.gift.SendGiftBean;
import com.meldatra.tmyl.bean.response.SimpleGroupInfoResponse;
import com.meldatra.tmyl.bean.response.SimpleInfoResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.rxbus.ConversationListRefreshEvent;
import com.meldatra.tmyl.bean.rxbus.GroupAtMemberEvent;
import com.meldatra.tmyl.bean.rxbus.UnreadMsgEvent;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.remote.RemoteManager;
import com.meldatra.tmyl.glide.GlideKitImageEngine;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.message.content.AccostExtraAwardMessage;
import com.meldatra.tmyl.message.content.AccostFixAwardMessage;
import com.meldatra.tmyl.message.content.CallInvitationMsg;
import com.meldatra.tmyl.message.content.CallInvitationPopupMsg;
import com.meldatra.tmyl.message.content.CallLostMessage;
import com.meldatra.tmyl.message.content.ChatBottomTipMessage;
import com.meldatra.tmyl.message.content.CheckUpdateMessage;
import com.meldatra.tmyl.message.content.ClearHistoryMessage;
import com.meldatra.tmyl.message.content.ClickableMsg;
import com.meldatra.tmyl.message.content.FamilyGuideMessage;
import com.meldatra.tmyl.message.content.FamilyJoinRecommendMsg;
import com.meldatra.tmyl.message.content.FirstRechargeAwardMsg;
import com.meldatra.tmyl.message.content.ForceHangupMessage;
import com.meldatra.tmyl.message.content.FriendStateChangeMessage;
import com.meldatra.tmyl.message.content.GroupGiftMsg;
import com.meldatra.tmyl.message.content.ImGiftMessage;
import com.meldatra.tmyl.message.content.IntimacyCallNotifyMsg;
import com.meldatra.tmyl.message.content.IntimacyMessage;
import com.meldatra.tmyl.message.content.JumpMsg;
import com.meldatra.tmyl.message.content.LocMessage;
import com.meldatra.tmyl.message.content.MiniInviteMessage;
import com.meldatra.tmyl.message.content.MomentAndGiftMessage;
import com.meldatra.tmyl.message.content.MsgDeleteMessage;
import com.meldatra.tmyl.message.content.NewFamilyMemberMsg;
import com.meldatra.tmyl.message.content.OneKeyMatchCallMessage;
import com.meldatra.tmyl.message.content.PopupNoticeMessage;
import com.meldatra.tmyl.message.content.RecFollowMsg;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;
import com.meldatra.tmyl.message.content.RoomInviteMessage;
import com.meldatra.tmyl.message.content.SetTopMessage;
import com.meldatra.tmyl.message.content.TaskRewardMessage;
import com.meldatra.tmyl.message.content.TipHtmlMessage;
import com.meldatra.tmyl.message.content.TipMessage;
import com.meldatra.tmyl.message.content.UserWalletChangeMessage;
import com.meldatra.tmyl.message.content.UploadAvatarMessage;
import com.meldatra.tmyl.message.content.VideoMessage;
import com.meldatra.tmyl.message.content.call.CameraSwitchChangeMsg;
import com.meldatra.tmyl.message.content.call.HangUpReason;
import com.meldatra.tmyl.message.extension.ImMsgExt;
import com.meldatra.tmyl.message.notify.MessageNotifyListener;
import com.meldatra.tmyl.message.provider.CallEndRedialProvider;
import com.meldatra.tmyl.message.provider.CallInvitationItemProvider;
import com.meldatra.tmyl.message.provider.CallLostItemProvider;
import com.meldatra.tmyl.message.provider.ChatExtensionConfig;
import com.meldatra.tmyl.message.provider.ClickableItemProvider;
import com.meldatra.tmyl.message.provider.FamilyGuideItemProvider;
import com.meldatra.tmyl.message.provider.FamilyJoinRecommendItemProvider;
import com.meldatra.tmyl.message.provider.GroupGiftItemProvider;
import com.meldatra.tmyl.message.provider.ImGiftItemProvider;
import com.meldatra.tmyl.message.provider.JumpMsgProvider;
import com.meldatra.tmyl.message.provider.LocMsgProvider;
import com.meldatra.tmyl.message.provider.MiniInviteItemProvider;
import com.meldatra.tmyl.message.provider.MomentGiftMsgProvider;
import com.meldatra.tmyl.message.provider.NewFamilyMemberMsgProvider;
import com.meldatra.tmyl.message.provider.RecFollowMessageItemProvider;
import com.meldatra.tmyl.message.provider.RedEnvelopeMessageItemProvider;
import com.meldatra.tmyl.message.provider.RoomInviteItemProvider;
import com.meldatra.tmyl.message.provider.TipHtmlItemProvider;
import com.meldatra.tmyl.message.provider.TipMessageItemProvider;
import com.meldatra.tmyl.message.provider.VideoMessageItemProvider;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.call.agora.CallFloatWindow;
import com.meldatra.tmyl.view.activity.dating.MatchGameActivity;
import com.meldatra.tmyl.view.activity.family.ChatSquareActivity;
import com.meldatra.tmyl.view.activity.family.FloatChatSquareActivity;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.activity.message.FloatConversationActivity;
import com.meldatra.tmyl.view.activity.message.FloatMessageActivity;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.bus.EventBus;
import com.comm.lib.data.PreferenceHelper;
import com.comm.lib.util.MainThreadHandler;
import com.comm.lib.util.TimeFormatUtils;
import com.orhanobut.logger.Logger;

import io.rong.callkit.CallEndMessageItemProvider;
import io.rong.callkit.CallFloatBoxView;
import io.rong.callkit.util.CallKitUtils;
import io.rong.common.RLog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageInterceptor;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.model.ChatSource;
import io.rong.imkit.model.UserInfoExtras;
import io.rong.imkit.notification.RongNotificationManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.push.RongPushClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance fills many SDK callback roles at once, so the same object is handed to every setter
 * in init() and connectIm(); its return values decide whether the SDK's default behaviour still
 * runs.
 */
public class RongCloudManager implements MessageInterceptor, ConversationClickListener, ConversationListBehaviorListener,
        UnReadMessageManager.IUnReadMessageObserver, UserDataProvider.GroupInfoProvider,
        UserDataProvider.UserInfoProvider, RongIMClient.ConnectionStatusListener, RongIMClient.OnReceiveMessageListener {

    /**
     * The set of types used by the unread observer, fetchUnreadCount and the history-clearing
     * queries. CHATROOM is not in it, so chat-square conversations are never counted as unread or
     * deleted by those routines.
     */
    public final static Conversation.ConversationType[] conversationTypes = new Conversation.ConversationType[]{
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.SYSTEM,
            Conversation.ConversationType.PUBLIC_SERVICE,
            Conversation.ConversationType.APP_PUBLIC_SERVICE};
    /**
     * Prefix added to this class's log lines so they can be filtered together.
     */
    private final String TAG = "[RCManager]";
    /**
     * Set to true only in the connect success callback and set back to false on a connect error or
     * on KICKED_OFFLINE_BY_OTHER_CLIENT; fetchUnreadCount does nothing while it is false.
     */
    private boolean connected;
    /**
     * Counts RC_CONN_TOKEN_INCORRECT errors for the life of the instance; this class never resets
     * it, so at most five token refreshes are attempted in total.
     */
    private int tokenRetryCount = 0;
    /**
     * Last unread total seen by onCountChanged, kept so the launcher badge is only rewritten when
     * the number actually changes.
     */
    private int unreadCount = 0;
    /**
     * Receivers that wrapperListener fans each message out to, in insertion order: this manager
     * first, then the room manager's listener, then a MessageNotifyListener. init() clears and
     * refills it.
     */
    private List<RongIMClient.OnReceiveMessageListener> listenerList = new ArrayList<>();
    /**
     * The only listener given to the SDK, added in connectIm's success callback and removed in
     * logout(). It calls every receiver in listenerList, but only this manager's result is
     * returned to the SDK; the results of the other receivers are ignored.
     */
    RongIMClient.OnReceiveMessageWrapperListener wrapperListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int i, boolean b, boolean b1) {
            // Every incoming message is logged in full via formatMessage before any receiver sees
            // it.
            AppLogger.logInfo(TAG + formatMessage(message));
            // The list's own monitor is held during the whole loop, so the receivers run one after
            // another and never overlap for two messages.
            synchronized (listenerList) {
                // Stays true if the list is empty, so the SDK is told the message was handled even
                // when no receiver ran.
                boolean ret = true;
                if (listenerList.size() > 0) {
                    for (RongIMClient.OnReceiveMessageListener listener : listenerList) {
                        // This branch picks out RongCloudManager; because its onReceived ends by
                        // returning false, the wrapper returns false whenever this manager is in
                        // the list, whatever the other receivers did.
                        if (listener instanceof RongCloudManager) {
                            ret = listener.onReceived(message, i);
                        } else {
                            listener.onReceived(message, i);
                        }
                    }
                }
                return ret;
            }
        }
    };

    /**
     * Reads the "rc.notification" preference, true when never set, and applies it to
     * private-conversation notifications. setPrivateNotificationEnabled writes the same key, so
     * the user's choice survives a restart.
     */
    public RongCloudManager() {
        final boolean notifyOpen = PreferenceHelper.getInstance().getBoolean("rc.notification", true);
        RongNotificationManager.getInstance().setPrivateConversationNoti(notifyOpen);
    }

    /**
     * Holder idiom: INSTANCE is built on the first call, and the JVM's class-initialisation lock
     * keeps that to a single construction even across threads.
     */
    public static RongCloudManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Set by handleOneKeyMatch when the current user is the receiving side of a match; this class
     * only stores it and never clears it, so consumers must reset it through the setter.
     */
    public OneKeyMatchCallMessage getPendingMatchCall() {
        return pendingMatchCall;
    }

    public void setPendingMatchCall(OneKeyMatchCallMessage pendingMatchCall) {
        this.pendingMatchCall = pendingMatchCall;
    }

    private OneKeyMatchCallMessage pendingMatchCall;

    /**
     * Must run once with the application before any other method; RongIM.init comes first because
     * every later step uses RongIM.getInstance(). The final connectIm() only connects if a user is
     * already logged in, so a later login must call connectIm() again.
     */
    public void init(Application application, String appKey) {
        RongIM.init(application, appKey);
        RongIM.getInstance().setVoiceMessageType(IMCenter.VoiceMessageType.Ordinary);

        UserSession.getInstance().syncFamilyId();

        // 注册路由
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationListActivity, MainActivity.class);
        // These mappings make SDK navigation, including the RouteUtils calls in openConversation
        // and openChatSquare, open the app's own activities; the Float variants are the ones
        // chosen when RoomManager reports a room ready to show.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ConversationActivity.class);
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationFloatActivity, FloatConversationActivity.class);
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationSquareActivity, ChatSquareActivity.class);
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationSquareFloatActivity, FloatChatSquareActivity.class);

        // 注册消息类型
        ArrayList<Class<? extends MessageContent>> contentList = new ArrayList<>();
        // Custom content classes have to be registered with the SDK before messages of these types
        // can be decoded; the list is built once and registered in a single call below.
        contentList.add(ImGiftMessage.class);
        contentList.add(ClickableMsg.class);
        contentList.add(VideoMessage.class);
        contentList.add(CallLostMessage.class);
        contentList.add(TipMessage.class);
        contentList.add(TipHtmlMessage.class);
        contentList.add(AccostFixAwardMessage.class);
        contentList.add(AccostExtraAwardMessage.class);
        contentList.add(ChatBottomTipMessage.class);
        contentList.add(MomentAndGiftMessage.class);
        contentList.add(UserWalletChangeMessage.class);
        contentList.add(UploadAvatarMessage.class);
        contentList.add(FriendStateChangeMessage.class);
        contentList.add(ClearHistoryMessage.class);
        contentList.add(SetTopMessage.class);
        contentList.add(CheckUpdateMessage.class);
        contentList.add(PopupNoticeMessage.class);
        contentList.add(ForceHangupMessage.class);
        contentList.add(OneKeyMatchCallMessage.class);
        contentList.add(LocMessage.class);
        contentList.add(TaskRewardMessage.class);
        contentList.add(MsgDeleteMessage.class);
        contentList.add(MiniInviteMessage.class);
        contentList.add(RoomInviteMessage.class);
        contentList.add(IntimacyMessage.class);
        contentList.add(NewFamilyMemberMsg.class);
        contentList.add(RedEnvelopeMsg.class);
        contentList.add(FamilyGuideMessage.class);
        contentList.add(FamilyJoinRecommendMsg.class);
        contentList.add(GroupGiftMsg.class);
        contentList.add(JumpMsg.class);
        contentList.add(CallInvitationMsg.class);
        contentList.add(RecFollowMsg.class);
        contentList.add(CallInvitationPopupMsg.class);
        contentList.add(CameraSwitchChangeMsg.class);
        contentList.add(FirstRechargeAwardMsg.class);
        contentList.add(IntimacyCallNotifyMsg.class);
        // CallManager receives the list before registerMessageType, so any types it places into it
        // are registered in the same batch.
        CallManager.getInstance().registerCallMessages(contentList);
        RongIMClient.registerMessageType(contentList);

        // 注册消息模板
        RongIM.registerMessageTemplate(new ImGiftItemProvider());
        // Item providers draw message types in the conversation screen; only some of the
        // registered content types get one here, and the rest are handled in onReceived or by
        // other code.
        RongIM.registerMessageTemplate(new ClickableItemProvider());
        RongIM.registerMessageTemplate(new VideoMessageItemProvider());
        RongIM.registerMessageTemplate(new CallLostItemProvider());
        RongIM.registerMessageTemplate(new TipMessageItemProvider());
        RongIM.registerMessageTemplate(new TipHtmlItemProvider());
        RongIM.registerMessageTemplate(new MomentGiftMsgProvider());
        // Swaps the SDK's own call-end bubble for the app's CallEndRedialProvider instead of
        // adding a second provider for the same type.
        RongIM.replaceMessageProvider(CallEndMessageItemProvider.class, new CallEndRedialProvider());
        RongIM.registerMessageTemplate(new LocMsgProvider());
        RongIM.registerMessageTemplate(new MiniInviteItemProvider());
        RongIM.registerMessageTemplate(new RoomInviteItemProvider());
        RongIM.registerMessageTemplate(new NewFamilyMemberMsgProvider());
        RongIM.registerMessageTemplate(new RedEnvelopeMessageItemProvider());
        RongIM.registerMessageTemplate(new FamilyGuideItemProvider());
        RongIM.registerMessageTemplate(new FamilyJoinRecommendItemProvider());
        RongIM.registerMessageTemplate(new GroupGiftItemProvider());
        RongIM.registerMessageTemplate(new JumpMsgProvider());
        RongIM.registerMessageTemplate(new CallInvitationItemProvider());
        RongIM.registerMessageTemplate(new RecFollowMessageItemProvider());

        // 注册事件监听
        RongIM.setConversationListBehaviorListener(this);
        // The providers set just below return null at once and deliver results later by pushing
        // them into the SDK cache through refreshUserInfo and refreshGroupInfo.
        RongIM.setConnectionStatusListener(this);
        RongIM.setUserInfoProvider(this, true);
        RongIM.setGroupInfoProvider(this, true);

        // Turns on the SDK's unread-message and new-message indicators in the conversation screen
        // and routes clicks in it to this class's ConversationClickListener methods.
        RongIM.getInstance().enableUnreadMessageIcon(true);
        RongIM.getInstance().enableNewComingMessageIcon(true);
        RongIM.getInstance().setConversationClickListener(this);

        // 图片加载引擎设置
        RongConfigCenter.featureConfig().setKitImageEngine(new GlideKitImageEngine());

        // Public as well, so the chat input extension config can be re-applied outside init.
        registerExtensionConfig();

        // Clearing first means calling init again does not duplicate receivers; this manager is
        // added first, and it is the receiver whose result wrapperListener returns.
        listenerList.clear();
        listenerList.add(this);
        listenerList.add(RoomManager.getInstance().getImRoomManager());
        listenerList.add(new MessageNotifyListener());

        // Starts the connection as the last step, after all types, providers and listeners exist,
        // so nothing is missed once messages start arriving.
        connectIm();
    }

    public void registerExtensionConfig() {
        RongExtensionManager.getInstance().setExtensionConfig(new ChatExtensionConfig());
    }

    /**
     * Returning false leaves portrait clicks in the conversation list to the SDK's default
     * handling.
     */
    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType type, String targetId) {
        return false;
    }

    /**
     * Both send hooks return false, so outgoing messages are never blocked or changed here; only
     * interceptReceivedMessage filters.
     */
    @Override
    public boolean interceptOnSendMessage(Message message) {
        return false;
    }

    @Override
    public boolean interceptOnSentMessage(Message message) {
        return false;
    }

    /**
     * A long press on a portrait is marked as handled only for the conversation whose target is
     * the current user's family id; every other long press falls through to the SDK.
     */
    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType type, String targetId) {
        return TextUtils.equals(targetId, UserSession.getInstance().getUserInfo().getFamilyId());
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    /**
     * Any link tapped in a message is handed to the system as an ACTION_VIEW intent, and returning
     * true stops the SDK's own link handling.
     */
    @Override
    public boolean onMessageLinkClick(Context context, String s, Message message) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
        return true;
    }

    @Override
    public boolean onConversationClick(Context context, View view, BaseUiConversation conversation) {
        // The fixed target id "50000" opens the visitors page instead of a chat. Any other
        // conversation opens with source ROOM while a FloatMessageActivity is in the activity
        // stack and SESSION_LIST otherwise; in both cases true is returned, so the SDK never opens
        // the conversation itself.
        if (TextUtils.equals(conversation.mCore.getTargetId(), "50000")) {
            HybridNavigator.openVisitors(context);
        } else {
            boolean inChatRoom = ActivityStack.getInstance().contains(FloatMessageActivity.class);
            openConversation(context, conversation.mCore.getConversationType(), conversation.mCore.getTargetId(),
                    inChatRoom ? ChatSource.ROOM : ChatSource.SESSION_LIST);
        }

        return true;
    }

    @Override
    public boolean onConversationLongClick(Context context, View view, BaseUiConversation conversation) {
        // Same family-id rule as the portrait long click: only the family conversation's long
        // press is consumed.
        return TextUtils.equals(conversation.mCore.getTargetId(), UserSession.getInstance().getUserInfo().getFamilyId());
    }

    @Override
    public boolean onReadReceiptStateClick(Context context, Message message) {
        return false;
    }

    /**
     * 消息接受回调
     *
     * @param message 消息
     * @param left    剩余还未拉取消息数
     * @return 返回此条消息是否已被处理
     */
    @Override
    public boolean onReceived(Message message, int left) {
        // When no one is logged in, every message is reported as handled and skipped entirely,
        // including the float-message popup at the end.
        if (!UserSession.getInstance().isLoggedIn()) {
            return true;
        }

        // Gift handling depends on the "noti_gift" preference, which defaults to true. With it
        // off, an ImGiftMessage matches none of the later branches and ends up in the final else,
        // which passes it to CallManager. The toast is shown only when the current user is the
        // receiver, while the animation plays for every gift seen.
        if (message.getContent() instanceof ImGiftMessage && PreferenceHelper.getInstance().getBoolean("noti_gift", true)) {
            ImGiftMessage giftMessage = (ImGiftMessage) message.getContent();
            if (TextUtils.equals(giftMessage.getReceiverId(), UserSession.getInstance().getUserInfo().getId())) {
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), "收到礼物[" + giftMessage.getGiftName() + "]");
            }

            // The animation start is posted through MainThreadHandler so it runs on the main
            // thread, not on the thread that delivered the message.
            MainThreadHandler.getInstance().post(() -> postGiftMessage(giftMessage));
        } else if (message.getContent() instanceof GroupGiftMsg) {
            // 只显示三秒内的礼物消息
            if (System.currentTimeMillis() - message.getSentTime() < 3 * 1000) {
                // Reached only when the message was sent under 3000 ms ago by the local clock:
                // sent 2500 ms ago it is animated, sent 3500 ms ago it is dropped here but still
                // reaches showFloatMessage below.
                GroupGiftMsg groupGiftMessage = (GroupGiftMsg) message.getContent();
                EventBus.post(new SendGiftBean(groupGiftMessage, message.getTargetId(), 2000));
                MainThreadHandler.getInstance().post(() -> postGroupGiftMessage(groupGiftMessage));
            }
        } else if (message.getContent() instanceof ClearHistoryMessage) {
            // The whole ClearHistoryMessage is passed along; its include and exclude id lists
            // decide which conversations are wiped.
            handleClearHistory((ClearHistoryMessage) message.getContent());
        } else if (message.getContent() instanceof SetTopMessage) {
            // Pins or unpins the conversation the message arrived in; hasCreated is passed as
            // false to the SDK.
            setConversationTop(message.getConversationType(), message.getTargetId(), ((SetTopMessage) message.getContent()).isSetTop(), false);
        } else if (message.getContent() instanceof CheckUpdateMessage) {
            // The version check is posted to the main thread rather than run inline in the receive
            // callback.
            MainThreadHandler.getInstance().post(() -> triggerAppUpdateCheck());
        } else if (message.getContent() instanceof PopupNoticeMessage) {
            MainThreadHandler.getInstance().post(() -> showPopupNotice(message));
        } else if (message.getContent() instanceof ForceHangupMessage) {
            ForceHangupMessage forceHangupMessage = (ForceHangupMessage) message.getContent();
            // The hang-up applies only if the message's cid equals the active call id; otherwise
            // the message has no effect. The desc toast is optional and skipped when the desc is
            // empty.
            if (TextUtils.equals(CallManager.getInstance().getCallId(), forceHangupMessage.getCid())) {
                CallManager.getInstance().hangUp(HangUpReason.UNKNOWN);
                if (!TextUtils.isEmpty(forceHangupMessage.getDesc())) {
                    DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), forceHangupMessage.getDesc());
                }
            }
        } else if (message.getContent() instanceof OneKeyMatchCallMessage) {
            // The match screen is closed for every match message, even during a call; the match
            // itself is pursued only when no call is active.
            ActivityStack.getInstance().finishActivity(MatchGameActivity.class);
            if (!CallManager.getInstance().isInCall()) {
                MainThreadHandler.getInstance().post(() -> handleOneKeyMatch(message));
            }
        } else if (message.getContent() instanceof TaskRewardMessage) {
            TaskRewardMessage rewardMessage = (TaskRewardMessage) message.getContent();
            // The message content is taken out before posting, so the posted task only needs the
            // TaskRewardMessage itself.
            MainThreadHandler.getInstance().post(() -> handleTaskReward(rewardMessage));
        } else if (message.getContent() instanceof MsgDeleteMessage) {
            // Deletes the local and remote copy of a message named by the server; see
            // deleteRecalledMessage for the checks it makes.
            deleteRecalledMessage((MsgDeleteMessage) message.getContent());
        } else if (message.getContent() instanceof MiniInviteMessage && !CallManager.getInstance().isInCall()) {
            // If a call is active, the branch condition above is false and the MiniInviteMessage
            // goes on down the chain to the final else, reaching CallManager.
            MainThreadHandler.getInstance().post(() -> showMiniInvite(message));
        } else if (message.getContent() instanceof AccostExtraAwardMessage) {
            // Accost extra awards and bottom tips need no work here; the content object itself is
            // posted on the EventBus for whichever screen subscribes.
            EventBus.post(message.getContent());
        } else if (message.getContent() instanceof AccostFixAwardMessage) {
            // Marks the original chat message named by the award as rewarded; see
            // markAccostFixAward.
            markAccostFixAward((AccostFixAwardMessage) message.getContent());
        } else if (message.getContent() instanceof ChatBottomTipMessage) {
            EventBus.post(message.getContent());
        } else if (message.getContent() instanceof IntimacyMessage) {
            // Copies the intimacy fields into a UserInfoExtras string and refreshes the target's
            // cached user info. refreshUserInfo does nothing if the id, nickname or avatar is
            // empty, but the EventBus post below still happens.
            IntimacyMessage intimacyMessage = (IntimacyMessage) message.getContent();
            UserInfoExtras userInfoExtras = new UserInfoExtras();
            userInfoExtras.setIntimacy(intimacyMessage.getIntimacy());
            userInfoExtras.setIsIntimacy(intimacyMessage.getIsIntimacy());
            userInfoExtras.setCity(intimacyMessage.getTargetCity());
            refreshUserInfo(intimacyMessage.getTargetId(), intimacyMessage.getTargetNickname(), intimacyMessage.getTargetAvatar(),
                    userInfoExtras.toString());
            EventBus.post(intimacyMessage);
        } else if (message.getContent() instanceof CallInvitationPopupMsg) {
            // The popup is dropped, not deferred, while a call or a live room is active.
            if (!CallManager.getInstance().isInCall() && !RoomManager.getInstance().isInRoom()) {
                MainThreadHandler.getInstance().post(() -> showCallInvitation(message));
            }
        } else if (message.getContent() instanceof CameraSwitchChangeMsg) {
            CameraSwitchChangeMsg cameraMsg = (CameraSwitchChangeMsg) message.getContent();
            // Applies only to the active call; the hidden flag is the inverse of
            // isTargetCameraEnable, e.g. enabled false gives hidden true. Both floating call views
            // are refreshed before the event is posted.
            if (TextUtils.equals(CallManager.getInstance().getCallId(), cameraMsg.getCallId())) {
                CallManager.getInstance().setTargetCameraHidden(!cameraMsg.isTargetCameraEnable());
                CallFloatWindow.updateCameraEnableStatus();
                CallFloatBoxView.updateCameraEnableStatus();
                EventBus.post(cameraMsg);
            }
        } else if (message.getContent() instanceof FirstRechargeAwardMsg) {
            // Shown on the main thread for every such message, with no login-target or call-state
            // check.
            MainThreadHandler.getInstance().post(() -> showFirstRechargeAward(message));
        } else if (message.getContent() instanceof IntimacyCallNotifyMsg) {
            IntimacyCallNotifyMsg notifyMsg = (IntimacyCallNotifyMsg) message.getContent();
            // Stored in CallManager before the EventBus post, so subscribers that read CallManager
            // already see the new notice.
            CallManager.getInstance().addIntimacyNotify(notifyMsg);
            EventBus.post(notifyMsg);
        } else {
            // Every content type without its own branch arrives here, including SDK message types
            // and custom types such as ClickableMsg or VideoMessage, and so do gifts or invites
            // whose branch conditions failed.
            CallManager.getInstance().onCallMessageReceived(message);
        }

        // Runs after whichever branch matched, so every message from a logged-in session is
        // offered to the float-message popup.
        FloatMessageHelper.showFloatMessage(message);
        // This value becomes wrapperListener's return value to the SDK.
        return false;
    }

    private static void postGiftMessage(ImGiftMessage message) {
        // Both gift kinds go to the same player; these helpers run on the main thread, posted from
        // onReceived.
        AnimPlayer.getInstance().playAnim(message);
    }

    private static void postGroupGiftMessage(GroupGiftMsg message) {
        AnimPlayer.getInstance().playAnim(message);
    }

    private static void triggerAppUpdateCheck() {
        // Posted from onReceived so the check starts on the main thread.
        ApiRepository.getInstance().checkAppVersion();
    }

    /**
     * Ignores notices meant for another user and does nothing when no activity is on top. Link
     * notices get a dialog whose click opens a chat; plain notices get a dialog whose wait time is
     * given in seconds and turned into milliseconds, e.g. 5 becomes 5000.
     */
    private void showPopupNotice(Message message) {
        PopupNoticeMessage popupNoticeMessage = (PopupNoticeMessage) message.getContent();
        if (!TextUtils.equals(popupNoticeMessage.getTargetId(), UserSession.getInstance().getUserInfo().getId())) {
            return;
        }

        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity == null) {
            return;
        }
        if (popupNoticeMessage.isLinkNotice()) {
            DialogHolder.getDialog().showPopupNoticeDialog(activity, popupNoticeMessage, (v) -> openNoticeLink(popupNoticeMessage, activity, v));
        } else {
            DialogHolder.getDialog().showNoticeDialog(activity, activity.getString(R.string.notice), popupNoticeMessage.getContent(), popupNoticeMessage.getWaitSecond() * 1000, false, null);
        }
    }

    private void openNoticeLink(PopupNoticeMessage message, Activity activity, View v) {
        try {
            // The link content must be a JSON object with string keys "id" and "nickname".
            // getString throws on a missing key, so a payload without "nickname" also ends in the
            // catch and no conversation opens.
            JSONObject jsonObject = new JSONObject(message.getLinkInfo().getContent());
            String userId = jsonObject.getString("id");
            jsonObject.getString("nickname");
            openConversation(activity, Conversation.ConversationType.PRIVATE, userId, ChatSource.OTHER);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Any ongoing matching is cancelled first, but the rest only runs while the app is in the
     * foreground. The current user's id is compared with both ends of the match: the "from" side
     * starts the call at once, the "to" side only stores the message, and a user who is neither
     * does nothing further.
     */
    private void handleOneKeyMatch(Message message) {
        OneKeyMatchCallMessage oneKeyMatchCallMessage = (OneKeyMatchCallMessage) message.getContent();
        OneKeyMatchHelper.cancelMatch();

        if (CallKitUtils.isAppOnForeground(DialogHolder.getAppContext())) {
            DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), R.string.hint_match_succ);
            String myId = UserSession.getInstance().getUserInfo().getId();
            if (TextUtils.equals(myId, oneKeyMatchCallMessage.getFrom())) {
                if (RoomManager.getInstance().isInRoom()) {
                    // The caller must leave a live room before calling, so the call is started
                    // only from the success callback; if leaving fails, no call is made.
                    RoomManager.getInstance().leaveRoom(null, new ChatRoomCallback<Object>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(Object data) {
                            // The room screen is closed before the call starts, and the call is
                            // placed on whatever activity is on top after that.
                            RoomManager.getInstance().closeLiveRoomActivity();
                            CallManager.getInstance().startSingleCall(ActivityStack.getInstance().currentActivity(),
                                    oneKeyMatchCallMessage.getTo(), oneKeyMatchCallMessage.getCallType(), CallSource.MATCH, false);
                        }

                        @Override
                        public void onError(String hint) {
                        }
                    });
                } else {
                    CallManager.getInstance().startSingleCall(ActivityStack.getInstance().currentActivity(),
                            oneKeyMatchCallMessage.getTo(), oneKeyMatchCallMessage.getCallType(), CallSource.MATCH, false);
                }
            } else if (TextUtils.equals(myId, oneKeyMatchCallMessage.getTo())) {
                // The receiving side waits for the incoming call instead of starting one;
                // consumers read this through getPendingMatchCall.
                pendingMatchCall = oneKeyMatchCallMessage;
            }
        }
    }

    private void handleTaskReward(TaskRewardMessage taskRewardMessage) {
        // Delegates to showTaskReward, which drops the reward dialog when no activity is on top.
        showTaskReward(taskRewardMessage);
    }

    private static void showMiniInvite(Message message) {
        // Posted from onReceived only while no call is active; the dialog needs nothing but the
        // invite content.
        MiniInviteMessage miniInviteMessage = (MiniInviteMessage) message.getContent();
        DialogHolder.getDialog().showMiniInviteDialog(miniInviteMessage);
    }

    private static void showCallInvitation(Message message) {
        // Both this dialog and the first-recharge dialog below are shown over whatever activity is
        // current when the posted task runs.
        CallInvitationPopupMsg callInvitationPopupMsg = (CallInvitationPopupMsg) message.getContent();
        DialogHolder.getDialog().showCallInvitationPopupDialog(ActivityStack.getInstance().currentActivity(), callInvitationPopupMsg);
    }

    private static void showFirstRechargeAward(Message message) {
        FirstRechargeAwardMsg awardMsg = (FirstRechargeAwardMsg) message.getContent();
        DialogHolder.getDialog().showFirstRechargeAwardDialog(ActivityStack.getInstance().currentActivity(), awardMsg);
    }

    private void showTaskReward(TaskRewardMessage taskRewardMessage) {
        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity == null) {
            return;
        }
        // A reward that arrives while no activity is on top is dropped, not queued.
        DialogHolder.getDialog().showTaskRewardDialog(activity, taskRewardMessage);
    }

    /**
     * Looks up the local message whose UID the award names and merges two string flags into its
     * extra JSON, keeping existing keys. For example, {"a":1} becomes
     * {"a":1,"accost_fix_award":"true","accost_fix_award_play":"false"}. The result is written to
     * the database, and the bubble is redrawn once the write succeeds.
     */
    private void markAccostFixAward(AccostFixAwardMessage message) {
        AppLogger.logInfo(TAG + "accostFitAward-" + message.toString());
        // An award without a message id cannot name a bubble, so nothing is done.
        if (TextUtils.isEmpty(message.getMsgId())) {
            return;
        }

        RongIMClient.getInstance().getMessageByUid(message.getMsgId(), new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message msg) {
                // A null result means the message is not stored locally, and the award is ignored.
                if (msg != null) {
                    try {
                        String extra = msg.getExtra();
                        JSONObject jsonObject = null;
                        // An empty extra starts a fresh object; a non-empty extra that is not
                        // valid JSON throws, is caught below, and leaves the message unchanged.
                        if (TextUtils.isEmpty(extra)) {
                            jsonObject = new JSONObject();
                        } else {
                            jsonObject = new JSONObject(extra);
                        }

                        jsonObject.put("accost_fix_award", String.valueOf(true));
                        jsonObject.put("accost_fix_award_play", String.valueOf(false));
                        // The in-memory copy is updated too, because that copy is what
                        // refreshMessage redraws after the database write.
                        msg.setExtra(jsonObject.toString());

                        RongIMClient.getInstance().setMessageExtra(msg.getMessageId(), jsonObject.toString(),
                                new RongIMClient.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        IMCenter.getInstance().refreshMessage(msg);
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode e) {
                                        AppLogger.logError(TAG + "setMessageExtra error," + e.getMessage());
                                    }
                                });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    private void deleteRecalledMessage(MsgDeleteMessage message) {
        AppLogger.logInfo(TAG + "deleteMessageByCustomMsg-" + message.toString());
        // Acts only when the message names a UID and its uid field equals the current user's id;
        // every other delete notice is logged and ignored.
        if (TextUtils.isEmpty(message.getMsgId()) || !TextUtils.equals(message.getUid(), UserSession.getInstance().getUserInfo().getId())) {
            return;
        }

        RongIMClient.getInstance().getMessageByUid(message.getMsgId(), new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message msg) {
                if (msg == null) {
                    return;
                }

                // deleteRemoteMessages takes an array, so the single found message is wrapped in
                // one.
                Message[] messages = new Message[1];
                messages[0] = msg;
                RongIM.getInstance().deleteRemoteMessages(msg.getConversationType(), msg.getTargetId(), messages, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        Logger.i("deleteMessage success");
                        // Integer.MAX_VALUE as the count asks for every stored message. If none
                        // remain after the delete, the now-empty conversation is removed from the
                        // list as well.
                        RongIMClient.getInstance().getLatestMessages(msg.getConversationType(), msg.getTargetId(), Integer.MAX_VALUE,
                                new RongIMClient.ResultCallback<List<Message>>() {
                                    @Override
                                    public void onSuccess(List<Message> list) {
                                        if (list == null || list.size() == 0) {
                                            IMCenter.getInstance().removeConversation(msg.getConversationType(), msg.getTargetId(), null, true);
                                        }
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode e) {

                                    }
                                });
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Logger.e("deleteMessage when recall, error " + errorCode.getValue());
                    }
                }, true);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * Connects only when a user is logged in and the SDK is not already CONNECTED, using the token
     * saved in the user session. All receive, intercept and unread hooks are attached in the
     * success callback, followed by CallManager.init and the current-user info.
     */
    public void connectIm() {
        if (UserSession.getInstance().isLoggedIn() && RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            RongIM.connect(UserSession.getInstance().getUserInfo().getRcToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String id) {
                    // The hooks below are attached only here, so no message reaches
                    // wrapperListener or the interceptor before a successful connect.
                    connected = true;
                    AppLogger.logInfo(TAG + "im login success!");

                    // Sets the SDK flag that controls whether push notifications show the message
                    // content; true is passed after each successful connect.
                    RongPushClient.updatePushContentShowStatus(DialogHolder.getAppContext(), true);

                    RongIM.addOnReceiveMessageListener(wrapperListener);
                    RongIM.getInstance().setMessageInterceptor(RongCloudManager.this);
                    RongIM.getInstance().addUnReadMessageCountChangedObserver(RongCloudManager.this, conversationTypes);

                    // The call module is initialised only after the IM login succeeds, and the
                    // current user's name and avatar are pushed to the SDK right after it.
                    CallManager.getInstance().init();
                    setCurrentUser();
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode e) {
                    connected = false;
                    String msg = "im connect error,error code = " + e.getValue();
                    AppLogger.logError(TAG + msg);
                    // A rejected token triggers a refresh and a reconnect, up to five times: the
                    // sixth RC_CONN_TOKEN_INCORRECT raises the count to 6 and stops. Any other
                    // error code is shown to the user as a toast.
                    if (e.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                        tokenRetryCount++;
                        if (tokenRetryCount <= 5) {
                            RemoteManager.getInstance().refreshRcToken(this::onTokenRefreshed);
                        }
                    } else {
                        DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), msg);
                    }
                }

                // Saves the new token in the session and persists it before reconnecting, so the
                // next connectIm call reads the refreshed value.
                private void onTokenRefreshed(String newToken) throws Exception {
                    //refresh token success
                    UserSession.getInstance().getUserInfo().setRcToken(newToken);
                    UserSession.getInstance().saveUser();

                    // The reconnect is posted to the main thread and re-enters connectIm, which
                    // checks login and connection status again before connecting.
                    MainThreadHandler.getInstance().post(this::reconnect);
                }

                private void reconnect() {
                    connectIm();
                }
            });
        }
    }

    public void logout() {
        AppLogger.logInfo(TAG + "logout");
        // Only the wrapper listener is detached here; the interceptor and unread observer set in
        // connectIm stay registered with the SDK.
        if (RongIM.getInstance() != null) {
            RongIM.removeOnReceiveMessageListener(wrapperListener);
            RongIM.getInstance().logout();
        }
        if (RoomManager.getInstance() != null) {
            // Leaves any live room without notifying others; the null callback means the result is
            // not observed.
            RoomManager.getInstance().leaveRoomWithoutNotice((ChatRoomCallback) null);
        }
    }

    /**
     * A null response is ignored. Otherwise intimacy and city go into the extras string, and the
     * cache is refreshed only if the id, nickname and avatar are all non-empty.
     */
    private void onUserInfoResponse(SimpleInfoResponse response) throws Exception {
        if (response != null) {
            UserInfoExtras userInfoExtras = new UserInfoExtras();
            userInfoExtras.setIntimacy(response.getIntimacy());
            userInfoExtras.setIsIntimacy(response.isIntimacy());
            userInfoExtras.setCity(response.getCity());
            refreshUserInfo(response.getUserId(), response.getNickname(), response.getAvatar(), userInfoExtras.toString());
        }
    }

    @Override
    public UserInfo getUserInfo(String id) {
        // Returns null at once; the SDK learns the user later when onUserInfoResponse calls
        // refreshUserInfo, so it must redraw from its cache.
        RemoteManager.getInstance().fetchSimpleInfo(id, this::onUserInfoResponse);
        return null;
    }

    private void onGroupInfoResponse(SimpleGroupInfoResponse response) throws Exception {
        if (response != null) {
            refreshGroupInfo(response.getId(), response.getName(), response.getCover());
        }
    }

    @Override
    public Group getGroupInfo(String id) {
        // Same delayed pattern for groups: null now, with the cache filled later through
        // refreshGroupInfo.
        RemoteManager.getInstance().fetchSimpleGroupInfo(id, this::onGroupInfoResponse);
        return null;
    }

    public void setConversationTop(Conversation.ConversationType conversationType, String targetId, boolean isTop, boolean hasCreated) {
        // An empty target id is ignored; the SDK result is not observed, so a failed pin or unpin
        // goes unnoticed.
        if (TextUtils.isEmpty(targetId) || RongIM.getInstance() == null) {
            return;
        }

        RongIM.getInstance().setConversationToTop(conversationType, targetId, isTop, hasCreated, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    public void setConversationMuted(Context context, String targetId, boolean mute) {
        // Always applies to a GROUP conversation: mute maps to DO_NOT_DISTURB and unmute to
        // NOTIFY, and the caller's context shows the success or failure toast.
        Conversation.ConversationNotificationStatus state = mute ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY;
        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, targetId, state, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                DialogHolder.getToaster().showToast(context, "设置成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                DialogHolder.getToaster().showToast(context, "设置失败");
            }
        });
    }

    public void setPrivateNotificationEnabled(boolean enable) {
        // Persists the choice under the same key the constructor reads, then applies it at once.
        PreferenceHelper.getInstance().putBoolean("rc.notification", enable);
        RongNotificationManager.getInstance().setPrivateConversationNoti(enable);
    }

    public void setCurrentUser() {
        // Does nothing when logged out; otherwise tells the SDK the current user's id, nickname
        // and avatar.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }

        UserInfoBean userInfoBean = UserSession.getInstance().getUserInfo();
        Uri uri = Uri.parse(userInfoBean.getAvatar());
        // Concatenating with an empty string makes the id a String whatever type getId returns.
        UserInfo userInfo = new UserInfo("" + userInfoBean.getId(), userInfoBean.getNickname(), uri);
        RongIM.getInstance().setCurrentUserInfo(userInfo);
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo(String userId, String name, String avater, String extras) {
        // All three of id, name and avatar are required; if any is empty the cache is left as it
        // was. Extras are optional and attached only when non-empty.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(name) || TextUtils.isEmpty(avater))
            return;
        Uri uri = Uri.parse(avater);
        UserInfo userInfo = new UserInfo(userId, name, uri);
        if (!TextUtils.isEmpty(extras))
            userInfo.setExtra(extras);
        // Replaces the SDK's cached entry, which is how the null returned from getUserInfo is
        // later filled in.
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }


    /**
     * 传入最新的群组信息，刷新群名片信息
     */
    public void refreshGroupInfo(String id, String name, String avater) {
        // Same rule as refreshUserInfo: a missing id, name or cover leaves the group cache
        // unchanged.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name) || TextUtils.isEmpty(avater))
            return;
        Uri uri = Uri.parse(avater);
        Group group = new Group(id, name, uri);
        RongIM.getInstance().refreshGroupInfoCache(group);
    }

    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        // Only being kicked by another login changes state: connected is cleared and the
        // login-expired dialog is shown over the current activity. No other status changes
        // anything here.
        if (connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
            connected = false;
            DialogHolder.getDialog().showLoginExpireDialog(ActivityStack.getInstance().currentActivity());
        } else if (connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE)) {
        }
    }

    /**
     * 获取融云未读消息
     */
    public void fetchUnreadCount() {
        // Skipped while the SDK is missing or before a successful connect; the total covers only
        // conversationTypes and is delivered as an UnreadMsgEvent.
        if (RongIM.getInstance() == null || !connected) {
            return;
        }

        RongIM.getInstance().getUnreadCount(conversationTypes,
                new RongIMClient.ResultCallback<Integer>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onSuccess(Integer count) {
                        EventBus.post(new UnreadMsgEvent(count));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        AppLogger.logError(TAG + "RongCloud getUnreadCount error,error code :" + errorCode.getValue());
                    }
                });
    }

    @Override
    public void onCountChanged(int count) {
        // The badge is rewritten only on a change, but the event is posted every time; for example
        // a repeated count of 3 posts the event without touching the badge.
        if (unreadCount != count) {
            unreadCount = count;
            BadgeHelper.setBadgeNumber(DialogHolder.getAppContext(), count);
        }

        EventBus.post(new UnreadMsgEvent(count));
    }

    private String formatMessage(Message message) {
        // A null message logs as the text "null"; otherwise the fields are joined into a single
        // comma-separated line.
        if (message == null) {
            return "null";
        }

        StringBuffer buffer = new StringBuffer();
        buffer.append("uid:" + message.getUId() + ",")
                .append("type:" + message.getConversationType().getName() + ",")
                .append("objectName:" + message.getObjectName() + ",")
                .append("sender:" + message.getSenderUserId() + ",")
                .append("targetId:" + message.getTargetId() + ",")
                .append("sendTime:" + TimeFormatUtils.format(message.getSentTime(), "yyyy-MM-dd HH:mm:ss") + ",")
                .append("content:" + message.getContent().toString());

        return buffer.toString();
    }

    @Override
    public boolean interceptReceivedMessage(Message message, int i, boolean b, boolean b1) {
        // Returning true drops the message before any receiver sees it. A group message is dropped
        // if the local block table lists its sender for that group.
        boolean intercept = message.getConversationType() == Conversation.ConversationType.GROUP &&
                DatabaseManager.getInstance().getGroupMemberBlockDao().isBlocked(message.getTargetId(), message.getSenderUserId());
        // A message that passes the block check can still be hidden by its extra: if showUsers is
        // set and does not contain the current user, it is dropped. For example, showUsers
        // ["a","b"] with current user "c" is intercepted, while a null showUsers means everyone
        // sees it.
        if (!intercept && !TextUtils.isEmpty(message.getContent().getExtra())) {
            ImMsgExt imMsgExt = ImMsgExt.parseExtras(message.getContent().getExtra());
            if (imMsgExt.getShowUsers() != null && !imMsgExt.getShowUsers().contains(RongIM.getInstance().getCurrentUserId())) {
                intercept = true;
            }
        }
        if (intercept) {
            AppLogger.logDebug(TAG + "intercept received message," + formatMessage(message));
        }
        return intercept;
    }

    public void openConversation(Context context, Conversation.ConversationType conversationType,
                                 String targetId, ChatSource chatSource) {

        // Both the Float and normal conversation and square screens are closed, the Float ones
        // when RoomManager says a room is ready to show, before routing, so the new conversation
        // replaces an open one.
        if (RongIM.getInstance() == null) {
            return;
        }

        ActivityStack.getInstance().finishActivity(RoomManager.getInstance().isRoomReadyToShow() ? FloatChatSquareActivity.class : ChatSquareActivity.class);
        ActivityStack.getInstance().finishActivity(RoomManager.getInstance().isRoomReadyToShow() ? FloatConversationActivity.class : ConversationActivity.class);
        // The old screens are already closed at this point, so a null type or target id only logs
        // an error and opens nothing.
        if (conversationType != null && targetId != null) {
            RouteUtils.routeToConversationActivity(context, conversationType, targetId, RoomManager.getInstance().isRoomReadyToShow(), chatSource, null);
        } else {
            RLog.e(TAG, "invalid conversation.");
        }
    }

    /**
     * Opens the CHATROOM-type chat square for roomId, passing noTop through to the route. While
     * the user is in a live room, it only shows a toast and returns.
     */
    public void openChatSquare(Context context, String roomId, ChatSource chatSource, boolean noTop) {
        if (RongIM.getInstance() == null) {
            return;
        }

        if (RoomManager.getInstance().isInRoom()) {
            DialogHolder.getToaster().showToast(context, "您当前正处于直播房间中，请先退出房间再尝试进入聊天广场");
            return;
        }

        // Closes any open conversation and square screen before routing, as openConversation does.
        ActivityStack.getInstance().finishActivity(RoomManager.getInstance().isInRoom() ? FloatConversationActivity.class : ConversationActivity.class);
        ActivityStack.getInstance().finishActivity(RoomManager.getInstance().isInRoom() ? FloatChatSquareActivity.class : ChatSquareActivity.class);
        // A null context or empty room id logs an error and opens nothing.
        if (context != null && !TextUtils.isEmpty(roomId)) {
            RouteUtils.routeToConversationSquareActivity(context, Conversation.ConversationType.CHATROOM, roomId, RoomManager.getInstance().isRoomReadyToShow(), chatSource, noTop, null);
        } else {
            RLog.e(TAG, "invalid conversation.");
        }
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo clickUserInfo, String targetId, String extras) {
        // Clicks on the user's own portrait, or on ids listed in ActivityRegistry.codes, are
        // ignored. Every path returns false, so the SDK's own portrait handling also runs.
        if (!TextUtils.equals(clickUserInfo.getUserId(), UserSession.getInstance().getUserInfo().getId())
                && !ActivityRegistry.codes.contains(clickUserInfo.getUserId())) {
            // Private chats open the clicked user's home page; any other conversation type shows a
            // family profile dialog instead.
            if (type == Conversation.ConversationType.PRIVATE) {
                HybridNavigator.openPersonHome(context, false, clickUserInfo.getUserId(), -1);
            } else {
                ImMsgExt ext = ImMsgExt.parseExtras(extras);
                // When the message extras mark the sender as admin, no profile dialog is shown.
                if (ext.getAdmin() != null && ext.getAdmin()) {
                    return false;
                }

                DialogHolder.getDialog().showFamilyUserProfileDialog(ActivityStack.getInstance().currentActivity(),
                        clickUserInfo.getUserId(), targetId, type);
            }
            return false;
        }

        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo userInfo, String targetId, String extras) {
        // A long press on a portrait in a chatroom or group posts an at-member event with that
        // user's name; in other types and with null user info, nothing is posted.
        if (userInfo == null) {
            return false;
        }

        if (type == Conversation.ConversationType.CHATROOM || type == Conversation.ConversationType.GROUP) {
            EventBus.post(new GroupAtMemberEvent(targetId, userInfo.getName()));
        }
        return false;
    }

    /**
     * Covers only PRIVATE conversations. The list is fetched once and handed to deleteOldMessages,
     * which works through it one conversation at a time.
     */
    public void deleteMessagesOlderThan(final long stayHistoryMs) {
        AppLogger.logInfo("deleteMsgRecordsByTimeLimit call,stayHistoryMs = " + stayHistoryMs);
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                AppLogger.logInfo("get conversation list success,size = " + (conversations == null ? 0 : conversations.size()));
                deleteOldMessages(conversations, stayHistoryMs);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                AppLogger.logError("[RCManager]get conversation list error,msg = " + errorCode.getMessage());
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    private void deleteOldMessages(List<Conversation> conversations, long stayHistoryMs) {
        // The end of the chain, including an empty first list: the conversation list is told to
        // reload once all deletions are done.
        if (conversations == null || conversations.size() == 0) {
            EventBus.post(new ConversationListRefreshEvent());
            return;
        }

        // Works on the head of the list and removes it in every callback path before recursing, so
        // each conversation is handled once and in order, even when a step fails.
        final Conversation conversation = conversations.get(0);
        RongIMClient.getInstance().getLatestMessages(conversation.getConversationType(), conversation.getTargetId(), Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // A conversation with no messages is skipped without removing it from the SDK.
                if (messages == null || messages.size() == 0) {
                    conversations.remove(0);
                    deleteOldMessages(conversations, stayHistoryMs);
                    return;
                }

                List<Message> expiredMessages = new ArrayList<>();
                for (Message message : messages) {
                    // A message is expired when its age exceeds stayHistoryMs; e.g. with a limit
                    // of 86400000 ms, one sent 90000000 ms ago is deleted and one sent 80000000 ms
                    // ago is kept.
                    if (System.currentTimeMillis() - message.getSentTime() > stayHistoryMs) {
                        expiredMessages.add(message);
                    }
                }

                if (expiredMessages.size() <= 0) {
                    conversations.remove(0);
                    deleteOldMessages(conversations, stayHistoryMs);
                    return;
                }

                Message[] deleteMessages = null;
                // At most the first 100 expired messages are deleted per conversation per run;
                // with 120 expired, 20 remain until a later run.
                if (expiredMessages.size() > 100) {
                    deleteMessages = new Message[100];
                    expiredMessages.subList(0, 100).toArray(deleteMessages);
                } else {
                    deleteMessages = new Message[expiredMessages.size()];
                    expiredMessages.toArray(deleteMessages);
                }

                Message[] finalDeleteMessages = deleteMessages;
                // The last argument is false here, whereas deleteRecalledMessage passes true.
                IMCenter.getInstance().deleteRemoteMessages(conversation.getConversationType(),
                        conversation.getTargetId(), deleteMessages, new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {
                                AppLogger.logInfo("[RCManager]deleteMsgRecordsByTimeLimit---targetId--->" + conversation.getTargetId() + "---size--->" + expiredMessages.size());
                                // Success and failure both advance to the next conversation, so
                                // one failed delete does not stop the chain.
                                conversations.remove(0);
                                deleteOldMessages(conversations, stayHistoryMs);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                AppLogger.logError("[RCManager]delete remotemessages error,msg = " + errorCode.getMessage());
                                conversations.remove(0);
                                deleteOldMessages(conversations, stayHistoryMs);
                            }
                        }, false);

                // The conversation is removed only when every fetched message was in the batch: 80
                // of 80 removes it, while 100 of 150 keeps it. This runs right after the delete
                // request, not inside its callback.
                if (finalDeleteMessages.length == messages.size()) {
                    IMCenter.getInstance().removeConversation(conversation.getConversationType(),
                            conversation.getTargetId(), null, false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                AppLogger.logError("[RCManager]get latest messages error,msg = " + errorCode.getMessage());
                conversations.remove(0);
                deleteOldMessages(conversations, stayHistoryMs);
            }
        });
    }

    public void clearUnreceivedMessages() {
        AppLogger.logInfo("[RCManager]deleteUnReceivedMsgRecords");
        // The user id is read once, when the method is called, and used for every conversation
        // checked later.
        final String myId = UserSession.getInstance().getUserInfo().getId();
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations == null) {
                    return;
                }
                // Each conversation is fetched and handled in its own callback, in parallel, with
                // no completion event at the end.
                for (Conversation conversation : conversations) {
                    RongIMClient.getInstance().getLatestMessages(conversation.getConversationType(), conversation.getTargetId(), Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            // A conversation counts as received as soon as one message has a
                            // sender other than the current user.
                            if (messages == null) {
                                return;
                            }
                            // 只删除全部由自己发出的会话
                            boolean isReceived = false;
                            for (Message message : messages) {
                                if (!TextUtils.equals(message.getSenderUserId(), myId)) {
                                    isReceived = true;
                                    break;
                                }
                            }

                            // Only a conversation with no received message is wiped, that is one
                            // whose every message was sent by the current user. An empty message
                            // list also passes this check, so an empty conversation is removed
                            // too.
                            if (!isReceived) {
                                Message[] deletedMessages = new Message[messages.size()];
                                messages.toArray(deletedMessages);
                                IMCenter.getInstance().deleteRemoteMessages(conversation.getConversationType(),
                                        conversation.getTargetId(), deletedMessages, new RongIMClient.OperationCallback() {
                                            @Override
                                            public void onSuccess() {
                                                AppLogger.logInfo("[RCManager]deleteUnReceivedMsgRecords---targetId--->" + conversation.getTargetId() + "---size--->" + messages.size());
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {

                                            }
                                        }, false);

                                // Requested right after the delete call, not inside its callback.
                                IMCenter.getInstance().removeConversation(conversation.getConversationType(),
                                        conversation.getTargetId(), null, true);
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            Logger.e(errorCode.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.e(errorCode.getMessage());
            }
        }, conversationTypes);
    }

    /**
     * 删除消息记录
     */
    public void handleClearHistory(final ClearHistoryMessage message) {
        AppLogger.logInfo("[RCManager]deleteMsgRecords-" + message.toString());
        // A non-empty include list wins and the exclude list is then ignored. With no include ids,
        // every conversation not in the exclude list is wiped; a null or empty exclude list wipes
        // all of conversationTypes.
        if (message.getIncludeIds() != null && message.getIncludeIds().size() > 0) {
            deleteIncludedConversations(message.getIncludeIds());
        } else {
            deleteExcludedConversations(message.getExcludeIds());
        }
    }

    private void deleteIncludedConversations(List<String> includeIds) {
        // Only conversations whose target id is in includeIds are emptied and removed; the rest
        // are untouched.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations == null) {
                    return;
                }
                for (Conversation conversation : conversations) {
                    if (includeIds != null && includeIds.contains(conversation.getTargetId())) {
                        RongIMClient.getInstance().getLatestMessages(conversation.getConversationType(), conversation.getTargetId(), Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
                            @Override
                            public void onSuccess(List<Message> messages) {
                                // Unlike clearUnreceivedMessages, a conversation with no messages
                                // is left in place.
                                if (messages == null || messages.size() == 0) {
                                    return;
                                }

                                Message[] deletedMessages = new Message[messages.size()];
                                messages.toArray(deletedMessages);
                                IMCenter.getInstance().deleteRemoteMessages(conversation.getConversationType(),
                                        conversation.getTargetId(), deletedMessages, new RongIMClient.OperationCallback() {
                                            @Override
                                            public void onSuccess() {
                                                AppLogger.logInfo("[RCManager]deleteIncludeMsg---targetId--->" + conversation.getTargetId() + "---size--->" + messages.size());
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {

                                            }
                                        }, false);

                                // Removal is requested right after the delete call, not inside its
                                // callback, so it does not wait for the server result.
                                IMCenter.getInstance().removeConversation(conversation.getConversationType(),
                                        conversation.getTargetId(), null, true);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Logger.e(errorCode.getMessage());
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.e(errorCode.getMessage());
            }
        }, conversationTypes);
    }

    private void deleteExcludedConversations(List<String> excludeIds) {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations == null) {
                    return;
                }
                for (Conversation conversation : conversations) {
                    // Excluded target ids are skipped. Every other conversation with messages is
                    // emptied and removed, and empty ones are left in place.
                    if (excludeIds != null && excludeIds.contains(conversation.getTargetId())) {
                        continue;
                    }
                    RongIMClient.getInstance().getLatestMessages(conversation.getConversationType(), conversation.getTargetId(), Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            if (messages == null || messages.size() == 0) {
                                return;
                            }

                            Message[] deletedMessages = new Message[messages.size()];
                            messages.toArray(deletedMessages);
                            IMCenter.getInstance().deleteRemoteMessages(conversation.getConversationType(),
                                    conversation.getTargetId(), deletedMessages, new RongIMClient.OperationCallback() {
                                        @Override
                                        public void onSuccess() {
                                            AppLogger.logInfo("[RCManager]deleteExcludeMsg---targetId--->" + conversation.getTargetId() + "---size--->" + messages.size());
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {

                                        }
                                    }, false);

                            IMCenter.getInstance().removeConversation(conversation.getConversationType(),
                                    conversation.getTargetId(), null, true);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            Logger.e(errorCode.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.e(errorCode.getMessage());
            }
        }, conversationTypes);
    }

    /**
     * Lazy-holder for getInstance: the class is loaded, and INSTANCE built, only on first access.
     */
    private static class InstanceHolder {
        private static final RongCloudManager INSTANCE = new RongCloudManager();
    }
}
