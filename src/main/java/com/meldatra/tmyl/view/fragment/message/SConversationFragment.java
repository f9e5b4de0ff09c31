/*
 * Chat screen fragment built on the RongCloud `ConversationFragment`, serving private, group
 * (family) and chatroom conversations. `onCreateView` reads the target id, conversation type and
 * source from the host activity's intent when the base class left them unset. It then sets the
 * bottom buttons per conversation type and subscribes to bus events filtered by target id.
 * `onViewCreated` and `onResume` ask `ChatPresenter` for chat data, which comes back through
 * `onBeforeChatInfo` or `onFamilyBeforeChat` to fill the header, buttons, tips and banner. Typed
 * text, picked images and recorded voice are checked with `presenter.checkBeforeSend` before
 * sending, and the returned extra JSON gets a `topSecond` field while stick mode is on. Each
 * lifecycle callback pushes its event into `lifecycleSubject` so Rx work can be bound to it, and
 * view clicks pass a throttling check before `handleClick`.
 */
package com.meldatra.tmyl.view.fragment.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.comm.lib.bus.EventBus;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.util.ClickUtils;
import com.comm.lib.util.DisplayUtils;
import com.comm.lib.util.MainThreadHandler;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.FamilyRole;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.GlobalUIVersion;
import com.meldatra.tmyl.bean.emums.GreetMessageType;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.RedEnvelopeType;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.gift.SendGiftBean;
import com.meldatra.tmyl.bean.other.ConversationAdBean;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.BeforeSendCheckResponse;
import com.meldatra.tmyl.bean.response.ChatSwitchConfig;
import com.meldatra.tmyl.bean.response.FamilyBeforeChatResponse;
import com.meldatra.tmyl.bean.response.FamilyMemberLive;
import com.meldatra.tmyl.bean.response.FamilySignResponse;
import com.meldatra.tmyl.bean.rxbus.GroupAtMemberEvent;
import com.meldatra.tmyl.bean.vo.AdsPictureVO;
import com.meldatra.tmyl.bean.vo.GreetMessage;
import com.meldatra.tmyl.bean.vo.PhotoVO;
import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.ActivityRegistry;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.comm.RegConfigManager;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.PhotoPickerHelper;
import com.meldatra.tmyl.comm.helper.RoomWordsHelper;
import com.meldatra.tmyl.comm.helper.TimerHelper;
import com.meldatra.tmyl.contract.ChatContract;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.message.content.ChatBottomTipMessage;
import com.meldatra.tmyl.message.content.FamilyGuideMessage;
import com.meldatra.tmyl.message.content.IntimacyCallNotifyMsg;
import com.meldatra.tmyl.message.content.IntimacyMessage;
import com.meldatra.tmyl.message.content.MsgType;
import com.meldatra.tmyl.message.extension.ImMsgExt;
import com.meldatra.tmyl.message.plugin.H5ActivityPlugin;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.presenter.ChatPresenter;
import com.meldatra.tmyl.view.activity.family.ChatSquareActivity;
import com.meldatra.tmyl.view.activity.family.FamilyRecruitActivity;
import com.meldatra.tmyl.view.activity.family.FamilyToApplyListActivity;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.activity.message.QuickMsgManagerActivity;
import com.meldatra.tmyl.view.adapter.ConAlbumAdapter;
import com.meldatra.tmyl.view.adapter.ConversationAdHolder;
import com.meldatra.tmyl.view.adapter.HiWordAdapter;
import com.meldatra.tmyl.view.adapter.RewardGiftAdapter;
import com.meldatra.tmyl.view.widget.chat.ChatTipView;
import com.meldatra.tmyl.view.widget.chat.FamilyPartyView;
import com.meldatra.tmyl.view.widget.chat.IntimacyCallNotifyView;
import com.meldatra.tmyl.view.widget.chat.LiveTopView;
import com.meldatra.tmyl.view.widget.chat.MsgStickView;
import com.meldatra.tmyl.view.widget.gift.RewardLayout;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.inputpanel.InputPanel;
import io.rong.imkit.event.actionevent.InsertEvent;
import io.rong.imkit.event.uievent.ScrollToEndEvent;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.model.ChatSource;
import io.rong.imkit.model.UserInfoExtras;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imkit.widget.DrawableTextView;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import top.androidman.SuperButton;

public class SConversationFragment extends ConversationFragment implements com.trello.rxlifecycle2.LifecycleProvider, ChatContract.ChatView,
        InputPanel.OnSendClickListener, View.OnClickListener {

    /**
     * Built once in the static initializer; `onClick` creates a join point from it for every
     * click.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;

    static {
        initJoinPoints();
    }

    /**
     * A `BehaviorSubject` replays the latest lifecycle event to late subscribers, so a stream
     * bound in `onResume` still knows the fragment is resumed.
     */
    private final io.reactivex.subjects.BehaviorSubject<com.trello.rxlifecycle2.android.FragmentEvent> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();

    private ChatPresenter presenter;
    /**
     * Set by `loadUnreadConversation` to another private chat with unread messages; the
     * next-unread button opens it and ignores clicks while it is null.
     */
    private Conversation unreadConversation = null;
    /**
     * Null until the first `onBeforeChatInfo`; the avatar click and `initAdBanner` read it.
     */
    private BeforeChatInfoResponse beforeChatInfo;
    /**
     * Null until the first `onFamilyBeforeChat`; `appendTopSecond` reads the pinned-message
     * seconds from it.
     */
    private FamilyBeforeChatResponse familyBeforeChat;
    private ConvenientBanner adBanner;
    private TextView nextUnreadView;
    private LiveTopView liveTopView;
    private LinearLayout topLayout;
    private ImageView msgBgView;
    private ChatSource chatSource;
    private TextView selfIdView;
    private FrameLayout ownerLiveLayout;
    private FrameLayout videoCoverLayout;
    private RewardLayout rewardLayout;
    private DrawableTextView msgTipView;
    private ChatTipView chatTipView;
    private RongExtension extension;
    private TextView livePartyButton;
    private ImageView giftButton;
    private ImageView picButton;
    private ImageView redPkgButton;
    private ImageView recruitButton;
    private ImageView callButton;
    private ImageView pluginButton;
    private TimerHelper unreadHideTimer;
    private MsgStickView msgStickView;
    /**
     * Set after the first `onFamilyBeforeChat`. Family info reloads on each resume, but this keeps
     * the greet dialog, warning dialog and guide message to one showing per fragment instance.
     */
    private boolean familyInfoShown;

    /**
     * When non-empty, the picture button shows this text as a toast instead of opening a picker.
     */
    private String sendPicBlockToast;

    private ImageView headerAvatarView;
    private TextView headerSloganView;
    private TextView headerAgeSexView;
    private TextView headerCityView;
    private TextView headerAvatarVerifyView;
    private TextView headerFaceVerifyView;
    private TextView headerLivingView;
    private RecyclerView headerAlbumView;
    private ConAlbumAdapter albumAdapter;
    private View headerView;
    /**
     *  固定输入语
     */
    RecyclerView fastMsgList;

    private static void initJoinPoints() {
        // Called from the static block, so `onClickStaticPart` exists before the first `onClick`.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("SConversationFragment.java", SConversationFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.meldatra.tmyl.view.fragment.message.SConversationFragment",
                        "android.view.View", "v", "", "void"), 445);
    }

    @Override
    protected View getHeaderView() {
        // The header is built only for private chats whose target is not in
        // `ActivityRegistry.codes` and when the UI version is not V9. Otherwise `headerView` is
        // returned unchanged, which is null on first use.
        if (mConversationType == Conversation.ConversationType.PRIVATE
                && !ActivityRegistry.codes.contains(mTargetId)
                && RegConfigManager.getInstance().getGlobalUIVersion() != GlobalUIVersion.V9) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_conversation, null);
            headerAvatarView = headerView.findViewById(R.id.header_con_avatar);
            headerLivingView = headerView.findViewById(R.id.header_con_living);
            headerAgeSexView = headerView.findViewById(R.id.header_con_age_sex);
            headerCityView = headerView.findViewById(R.id.header_con_city);
            headerAvatarVerifyView = headerView.findViewById(R.id.header_con_avatar_ver);
            headerFaceVerifyView = headerView.findViewById(R.id.header_con_face_ver);
            headerSloganView = headerView.findViewById(R.id.header_con_slogan);
            headerAlbumView = headerView.findViewById(R.id.header_con_album);
            SuperButton headerAlbumMoreButton = headerView.findViewById(R.id.header_con_album_more);
            headerAvatarView.setOnClickListener(view -> onHeaderAvatarClick(view));
            headerAlbumMoreButton.setOnClickListener(view -> onAlbumMoreClick(view));

            albumAdapter = new ConAlbumAdapter(R.layout.item_con_album);
            // The layout manager reports no vertical scrolling, so the album strip scrolls only
            // sideways.
            headerAlbumView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            headerAlbumView.setAdapter(albumAdapter);
            // Kept invisible until `updateHeader` fills it from chat info and makes it visible.
            headerView.setVisibility(View.INVISIBLE);
        }

        return headerView;
    }

    private void onHeaderAvatarClick(View view) {
        // Nothing happens unless chat info has arrived with a room id. A room id with a null room
        // mode shows an "unsupported" toast instead of entering the room.
        if (beforeChatInfo != null
                && !TextUtils.isEmpty(beforeChatInfo.getRoomId())) {
            if (beforeChatInfo.getRoomMode() == null) {
                DialogHolder.getToaster().showToast(getActivity(), R.string.unsupport_current);
            } else {
                RoomManager.getInstance().enterRoom(getActivity(), beforeChatInfo.getRoomId(), null, false);
            }
        }
    }

    private void onAlbumMoreClick(View view) {
        // Opens the target user's home page through the hybrid navigator.
        HybridNavigator.openPersonHome(getActivity(), false, mTargetId, -1);
    }

    @Override
    public com.trello.rxlifecycle2.LifecycleTransformer bindUntilEvent(Object scopeProvider) {
        // The argument must be a com.trello.rxlifecycle2.android.FragmentEvent lifecycle event; any other type throws
        // ClassCastException.
        return observeLifecycle((com.trello.rxlifecycle2.android.FragmentEvent) scopeProvider);
    }

    @Override
    public io.reactivex.Observable lifecycle() {
        // `hide()` exposes the subject only as an Observable, so callers can watch lifecycle
        // events but not push them.
        return lifecycleSubject.hide();
    }

    @Override
    public com.trello.rxlifecycle2.LifecycleTransformer bindToLifecycle() {
        // The returned transformer ends a stream at the lifecycle event that pairs with the one
        // current at subscribe time.
        return com.trello.rxlifecycle2.android.RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout first; every `findViewById` below depends on this
        // view.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Subscriptions made here are removed in `onDestroyView`.
        subscribeEvents();
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.CREATE_VIEW);
        presenter = new ChatPresenter();
        presenter.attachView(this);

        Intent intent = getActivity().getIntent();
        // Values the base class already set take precedence; intent extras fill only the fields
        // still null.
        if (mTargetId == null) {
            mTargetId = intent.getStringExtra("targetId");
        }
        if (mConversationType == null) {
            String type = intent.getStringExtra("ConversationType");
            if (type != null) {
                // The extra is upper-cased with `Locale.US` so that "private" becomes PRIVATE
                // whatever the device locale. An unknown name makes `valueOf` throw
                // IllegalArgumentException.
                mConversationType = Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
            }
        }
        if (chatSource == null && intent.getSerializableExtra("chatSource") != null) {
            chatSource = (ChatSource) intent.getSerializableExtra("chatSource");
        }
        if (mBundle == null) {
            mBundle = intent.getExtras();
        }

        chatTipView = new ChatTipView(getActivity());
        ViewGroup tipLayout = contentView.findViewById(R.id.rc_chattip_layout);
        tipLayout.addView(chatTipView);

        msgBgView = contentView.findViewById(R.id.rc_msg_bg);
        // V9 UI gets its own background. Otherwise a logged-in super-VIP user in a private chat
        // with an unregistered target gets the SVIP background. Every other case hides the view.
        if (RegConfigManager.getInstance().getGlobalUIVersion() == GlobalUIVersion.V9) {
            msgBgView.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(getActivity()).load(R.drawable.rc_bg_chat_v9).into(msgBgView);
        } else if (!ActivityRegistry.codes.contains(mTargetId)
                && mConversationType == Conversation.ConversationType.PRIVATE
                && UserSession.getInstance().isLoggedIn()
                && UserSession.getInstance().getUserInfo().isSuperVip()) {
            msgBgView.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(getActivity()).load(R.drawable.rc_bg_chat_svip_v1).into(msgBgView);
        } else {
            msgBgView.setVisibility(View.GONE);
        }

        extension = contentView.findViewById(R.id.rc_extension);
        topLayout = contentView.findViewById(R.id.rc_top_layout);
        msgTipView = contentView.findViewById(R.id.rc_msg_tip);
        signView = contentView.findViewById(R.id.rc_con_sigin);
        ownerLiveLayout = contentView.findViewById(R.id.rc_con_owner_live);
        videoCoverLayout = contentView.findViewById(R.id.rc_video_cover);
        selfIdView = contentView.findViewById(R.id.conversation_user_self_id);

        fastMsgList = contentView.findViewById(R.id.rcv_fast_msg);

        livePartyButton = extension.findViewById(R.id.ext_main_more_live_party);
        giftButton = extension.findViewById(R.id.ext_main_more_gift);
        redPkgButton = extension.findViewById(R.id.ext_main_more_redpkg);
        recruitButton = extension.findViewById(R.id.ext_main_more_redpkg2);
        picButton = extension.findViewById(R.id.ext_main_more_pic);
        callButton = extension.findViewById(R.id.ext_main_more_call);
        pluginButton = extension.findViewById(R.id.rc_plugin_toggle);
        nextUnreadView = contentView.findViewById(R.id.rc_next_unread);
        adBanner = contentView.findViewById(R.id.conversation_ad);

        // Private chats show call and plugin buttons with a grey gift icon. Group and chatroom
        // chats show the red-packet button and a red gift icon, wire the family-only views, and
        // add the stick bar and floating gift layer. Other conversation types keep the layout
        // defaults.
        if (mConversationType == Conversation.ConversationType.PRIVATE) {
            callButton.setVisibility(View.VISIBLE);
            pluginButton.setVisibility(View.VISIBLE);
            redPkgButton.setVisibility(View.GONE);
            giftButton.setImageResource(R.drawable.rc_gift_gray);
        } else if (mConversationType == Conversation.ConversationType.GROUP
                || mConversationType == Conversation.ConversationType.CHATROOM) {
            callButton.setVisibility(View.GONE);
            pluginButton.setVisibility(View.GONE);
            redPkgButton.setVisibility(View.VISIBLE);
            giftButton.setImageResource(R.drawable.rc_gift_red);
            msgTipView.setOnClickListener(this);
            signView.setOnClickListener(this);
            redPkgButton.setOnClickListener(this);
            recruitButton.setOnClickListener(this);

            showMsgStick();
            initRewardLayout(contentView);
        }
        // A user who hides all prices never sees the gift button here; `updateSwitchConfig` may
        // set it again later from server config.
        giftButton.setVisibility(UserSession.getInstance().getUserInfo().isHideAllPrice() ? View.GONE : View.VISIBLE);

        // All these buttons route through `onClick`, so they share the click throttle before
        // reaching `handleClick`.
        livePartyButton.setOnClickListener(this);
        giftButton.setOnClickListener(this);
        picButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        nextUnreadView.setOnClickListener(this);

        String shortId = UserSession.getInstance().getUserInfo().getShortId();
        if (!TextUtils.isEmpty(shortId)) {
            selfIdView.setText(shortId);
        }

        // Before a recorded voice file is sent, the recorder asks `checkSendable`, which calls its
        // callback only if the server check passes.
        AudioRecordManager.getInstance().setCheckSendableService((fileName, callback) -> checkSendable(fileName, callback));

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Send and quick-message taps come back to this fragment: sends go to `onSendToggleClick`,
        // and quick-message taps go through `onClick` to `handleClick`.
        extension.getInputPanel().setOnSendClickListener(this);
        extension.getInputPanel().setOnQuickMsgClickListener(this);
        presenter.loadSingleChatInfo(mTargetId, chatSource, mConversationType);

        if (getActivity().getIntent().getBooleanExtra("redpkg", false)) {
            // A `redpkg` flag in the intent opens the family recruitment red-envelope dialog 500
            // ms later by clicking the recruit button, which passes the normal click throttle.
            MainThreadHandler.getInstance().postDelayed(() -> clickRecruitButton(), 500);
        }

        if (mConversationType == Conversation.ConversationType.PRIVATE) {
            // A call notification that arrived before this screen opened is kept in `CallManager`;
            // it is shown here and then removed.
            IntimacyCallNotifyMsg msg = CallManager.getInstance().getIntimacyNotify(mTargetId);
            if (msg != null) {
                showIntimacyCallNotify(msg);
            }
        }
    }

    private void clickRecruitButton() {
        recruitButton.performClick();
    }

    private void subscribeEvents() {
        // Every handler below ignores events whose target or sender id differs from `mTargetId`,
        // so other chats' events never change this screen.
        EventBus.subscribe(this, ChatBottomTipMessage.class, message -> onChatBottomTip(message));
        EventBus.subscribe(this, IntimacyMessage.class, message -> onIntimacyMessage(message));
        EventBus.subscribe(this, GroupAtMemberEvent.class, event -> onGroupAtMember(event));
        EventBus.subscribe(this, SendGiftBean.class, bean -> onSendGift(bean));
        EventBus.subscribe(this, IntimacyCallNotifyMsg.class, msg -> onIntimacyCallNotify(msg));
    }

    private void onChatBottomTip(ChatBottomTipMessage message) throws Exception {
        showBottomTip(message);
    }

    private void onIntimacyMessage(IntimacyMessage message) throws Exception {
        if (message != null && TextUtils.equals(message.getTargetId(), mTargetId)) {
            setIntimacy(message.getIntimacy());
        }
    }

    private void onGroupAtMember(GroupAtMemberEvent event) throws Exception {
        if (event != null && TextUtils.equals(event.getTargetId(), mTargetId)) {
            // The input text is replaced rather than appended. For example, the nickname Ann gives
            // "@Ann " with the cursor after the trailing space.
            String text = "@" + event.getNickname() + " ";
            extension.getInputEditText().setText(text);
            extension.getInputEditText().setSelection(text.length());
        }
    }

    private void onSendGift(SendGiftBean bean) throws Exception {
        // `rewardLayout` exists only in group and chatroom chats, so gift events in a private chat
        // are dropped.
        if (bean != null && TextUtils.equals(bean.getTargetId(), mTargetId) && rewardLayout != null) {
            rewardLayout.addGift(bean);
        }
    }

    private void onIntimacyCallNotify(IntimacyCallNotifyMsg o) throws Exception {
        if (TextUtils.equals(o.getSenderId(), mTargetId)) {
            showIntimacyCallNotify(o);
        }
    }

    private void showIntimacyCallNotify(IntimacyCallNotifyMsg msg) {
        // The cover is found by its fixed id and created only once; later notifications update the
        // same view.
        IntimacyCallNotifyView cover = videoCoverLayout.findViewById(R.id.video_cover);
        if (cover == null) {
            cover = new IntimacyCallNotifyView(getActivity());
            cover.setId(R.id.video_cover);
            videoCoverLayout.addView(cover);
        }
        cover.update(msg);
        // Removing the stored notification keeps `onViewCreated` from showing it again when the
        // chat is reopened.
        CallManager.getInstance().removeIntimacyNotify(msg);
    }

    private void showBottomTip(ChatBottomTipMessage message) {
        if (message != null && TextUtils.equals(message.getTargetId(), mTargetId)) {
            chatTipView.showTip(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.RESUME);
        if (rewardLayout != null) {
            rewardLayout.onResume();
        }
        // Group info reloads on every resume. `familyInfoShown` keeps the one-time dialogs in
        // `onFamilyBeforeChat` from repeating.
        presenter.loadGroupChatInfo(mTargetId, chatSource, mConversationType);
    }

    @Override
    public void onClick(View v) {
        // The clicked view becomes the join point's argument; `onClickAround` decides whether
        // `handleClick` runs.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, SingleClickAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Drops clicks that come too fast, unless the clicked id is exempted through @SingleClick
    private static void onClickAround(SConversationFragment fragment, View v, org.aspectj.lang.JoinPoint joinPoint,
            SingleClickAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Method method = ((org.aspectj.lang.reflect.MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean annotated = method != null && method.isAnnotationPresent(SingleClick.class);
            // The default gap is 500 ms; a `@SingleClick` annotation on the method replaces it
            // with its `value()`.
            int interval = 500;
            if (annotated) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            // When no View is found among the arguments, only the interval check near the end
            // applies.
            View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (annotated) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    // Ids listed in `except` bypass the throttle but still record the click time,
                    // so the next click on another view is measured from this one.
                    for (int exceptId : annotation.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            fragment.handleClick(v);
                            return;
                        }
                    }
                    Resources resources = clickedView.getResources();
                    for (String exceptIdName : annotation.exceptIdName()) {
                        // Names in `exceptIdName` are resolved to ids in the app package at click
                        // time and compared with the clicked view's id.
                        if (resources.getIdentifier(exceptIdName, "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            fragment.handleClick(v);
                            return;
                        }
                    }
                }
                // When `canClick` refuses here, the same check with the same interval runs once
                // more below before the click is dropped.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                    fragment.handleClick(v);
                    return;
                }
            }
            if (aspect.canClick(interval)) {
                SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                fragment.handleClick(v);
            }
        } catch (Exception e) {
            // Any exception while checking still delivers the click.
            fragment.handleClick(v);
        }
    }

    private void handleClick(View v) {
        // The base class handles its own view ids first; the switch below adds this screen's
        // buttons.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rc_next_unread:
                if (unreadConversation != null) {
                    // The unread chat is opened as if chosen from the session list.
                    RongCloudManager.getInstance().openConversation(getActivity(), Conversation.ConversationType.PRIVATE,
                            unreadConversation.getTargetId(), ChatSource.SESSION_LIST);
                }
                break;

            case R.id.ext_main_more_live_party:
                ApiRepository.getInstance().showRoomTypesV2(getActivity(), getChildFragmentManager(), new AbstractRequestCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        // Once a room type has been chosen, this chat activity closes.
                        getActivity().finish();
                    }
                });
                break;

            case R.id.ext_main_more_gift:

                // Family chats send group gifts (gift UI V1) addressed by family id. The `return`
                // leaves the method, which has the same effect as `break` because nothing follows
                // the switch.
                if ((mConversationType == Conversation.ConversationType.GROUP) || (mConversationType == Conversation.ConversationType.CHATROOM)) {
                    DialogHolder.getDialog().giftDialog().sendType(SendType.SEND_GROUP).giftVersion(GiftVersion.V1)
                            .familyId(mTargetId).show(getActivity());
                    return;
                }

                DialogHolder.getDialog().giftDialog().sendType(SendType.SEND_ONLY_USER).giftVersion(GiftVersion.V2)
                        .userId(mTargetId).show(getActivity());
                break;

            case R.id.ext_main_more_pic:
                // The server-supplied block message takes precedence over every picker.
                if (!TextUtils.isEmpty(sendPicBlockToast)) {
                    DialogHolder.getToaster().showToast(getActivity(), sendPicBlockToast);
                    return;
                }

                if (mConversationType == Conversation.ConversationType.PRIVATE) {
                    // During a room or call the picker opens without the camera. Request code 1 is
                    // the one `onActivityResult` handles.
                    if (RoomManager.getInstance().isInRoom() || CallManager.getInstance().isInCall()) {
                        PhotoPickerHelper.openPickerNoCamera(this, 1);
                    } else {
                        PhotoPickerHelper.openPicker(this, 1);
                    }
                } else {
                    // Family chats pick from an album dialog instead, and the chosen photo goes
                    // through `sendPhoto`.
                    DialogHolder.getDialog().showChooseAlbumDialog(getChildFragmentManager(), photo -> sendPhoto(photo));
                }
                break;

            case R.id.rc_msg_tip: {
                if (mConversationType == Conversation.ConversationType.GROUP) {
                    FamilyToApplyListActivity.start(getContext(), mTargetId);
                } else if (mConversationType == Conversation.ConversationType.CHATROOM) {
                    FamilyRecruitActivity.start(getActivity());
                }
                break;
            }

            case R.id.rc_con_sigin: {
                // The button is made unclickable when the request subscribes, so repeated taps
                // don't send again. It becomes clickable on either result, and on success it is
                // hidden.
                ApiRepository.getInstance().familySignIn(mTargetId, this, new ApiCallback<FamilySignResponse>() {
                    @Override
                    public void onSuccess(FamilySignResponse response) {
                        v.setClickable(true);
                        DialogHolder.getToaster().showToast(getActivity(), response.getMessage());
                        v.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        v.setClickable(true);
                        DialogHolder.getToaster().showToast(getActivity(), exception.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable subscription) {
                        v.setClickable(false);
                    }
                });
                break;
            }

            case R.id.ext_main_more_redpkg: {
                DialogHolder.getDialog().showPublishRedpkgDialog(getActivity(), mTargetId, RedEnvelopeType.FAMILY_CHAT);
                break;
            }

            case R.id.ext_main_more_redpkg2: {
                DialogHolder.getDialog().showPublishRedpkgDialog(getActivity(), mTargetId, RedEnvelopeType.FAMILY_RECRUITMENT);
                break;
            }

            case R.id.ext_main_more_call: {
                CallManager.getInstance().checkAndStartCall(getActivity(), mTargetId, CallSource.CHAT);
                break;
            }

            // The result of this screen comes back in `onActivityResult`.
            case R.id.input_panel_quick_msg: {
                QuickMsgManagerActivity.startForResult(this);
                break;
            }
        }
    }

    /**
     * Voice send check: on success the recorder callback receives the server extra JSON with
     * `topSecond` added. On error a toast is shown with the application context and the callback
     * is never called.
     */
    private void checkSendable(String fileName, AudioRecordManager.ARMCallback callback) {
        presenter.checkBeforeSend(getActivity(), null, mTargetId, mConversationType, MsgType.VOICE, null, false, new com.comm.lib.network.callback.ApiObserver<BeforeSendCheckResponse>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable subscription) {

            }

            @Override
            public void onSuccess(BeforeSendCheckResponse response) {
                callback.onSuccess(appendTopSecond(response.getExtra()));
            }

            @Override
            public void onError(ApiException exception) {
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), exception.getErrorMessage());
            }
        });
    }

    /**
     * Sends an album photo by URL only after the image pre-send check passes.
     */
    private void sendPhoto(PhotoVO photo) {
        presenter.checkBeforeSend(getActivity(), null, mTargetId, mConversationType, MsgType.IMAGE, null, false, new com.comm.lib.network.callback.ApiObserver<BeforeSendCheckResponse>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable subscription) {

            }

            @Override
            public void onSuccess(BeforeSendCheckResponse response) {
                presenter.sendImageMessage(mTargetId, mConversationType, photo.getUrl(), appendTopSecond(response.getExtra()));
            }

            @Override
            public void onError(ApiException exception) {
                DialogHolder.getToaster().showToast(getActivity(), exception.getErrorMessage());
            }
        });
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        // Stick mode is read at tap time to decide the short-reply tip; `appendTopSecond` reads
        // the mode again when the response arrives.
        final boolean isTopSecond = extension.isStickModeOpen();
        presenter.checkBeforeSend(getActivity(), v, mTargetId, mConversationType, MsgType.TEXT, text, isTopSecond, new com.comm.lib.network.callback.ApiObserver<BeforeSendCheckResponse>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable subscription) {

            }

            @Override
            public void onSuccess(BeforeSendCheckResponse response) {
                // The response can arrive after the screen is closing; touching the input panel or
                // showing a toast then is skipped.
                if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }

                extension.getInputPanel().onSendClick(text, appendTopSecond(response.getExtra()));
                // Pinned (stick) messages never trigger the short-reply tip.
                if (!isTopSecond) {
                    sendShortReplyTip(text);
                }
            }

            @Override
            public void onError(ApiException exception) {
                if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }

                DialogHolder.getToaster().showToast(getActivity(), exception.getErrorMessage());
            }
        });
    }

    private void sendShortReplyTip(String text) {
        // The tip needs all of these: a private chat with an unregistered target, an anchor user,
        // text of 1 to 4 characters, and fewer than 10 hints shown before. For example, "ok"
        // (length 2) with 3 hints shown passes.
        if (mConversationType == Conversation.ConversationType.PRIVATE
                && !ActivityRegistry.codes.contains(mTargetId)
                && UserSession.getInstance().getUserInfo().isAnchor()
                && !TextUtils.isEmpty(text) && text.length() < 5
                && DatabaseManager.getInstance().getChatTextLengthHintDao().getHintCount(UserSession.getInstance().getUserInfo().getId()) < 10) {
            showBottomTip(new ChatBottomTipMessage(mTargetId, 2, null, getString(R.string.chat_reply_length_less), null));
        }
    }

    private String appendTopSecond(String beforeSendJson) {
        // Empty JSON, or stick mode off, is returned untouched. Otherwise `topSecond` from the
        // family chat info is added; for example, {"a":1} with 30 becomes {"a":1,"topSecond":30}.
        // If parsing fails, the original string is returned.
        if (TextUtils.isEmpty(beforeSendJson) || !extension.isStickModeOpen()) {
            return beforeSendJson;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(beforeSendJson);
                jsonObject.put("topSecond", familyBeforeChat.getTopSecond());
                beforeSendJson = jsonObject.toString();
            } catch (JSONException e) {
                AppLogger.logError(e.getMessage());
                e.printStackTrace();
            }

            return beforeSendJson;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        // Request 1 is the photo picker. Only the first picked photo is sent, and a positive burn
        // duration turns on burn-after-reading with that duration.
        if (requestCode == 1) {
            presenter.checkBeforeSend(getActivity(), null, mTargetId, mConversationType, MsgType.IMAGE, null, false, new com.comm.lib.network.callback.ApiObserver<BeforeSendCheckResponse>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable subscription) {

                }

                @Override
                public void onSuccess(BeforeSendCheckResponse response) {
                    // `data` is read inside the callback, after the server check has passed.
                    ArrayList<Photo> photoList = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    int duration = UserSession.getInstance().getUserInfo().getBurnDuration();
                    // 启动应用选择拍照发送
                    LocalMedia localMedia = new LocalMedia(photoList.get(0).uri.toString(), 0, 1, photoList.get(0).type);
                    SendImageManager.getInstance().sendImage(mConversationType, mTargetId, localMedia,
                            false, duration > 0, duration, appendTopSecond(response.getExtra()));

                    // send Typing Status
                    if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
                        // In private chats the peer is told an image is being sent.
                        RongIMClient.getInstance().sendTypingStatus(mConversationType, mTargetId, "RC:ImgMsg");
                    }
                }

                @Override
                public void onError(ApiException exception) {
                    DialogHolder.getToaster().showToast(getActivity(), exception.getErrorMessage());
                }
            });
        } else if (requestCode != 17) {
            return;
        }

        // The result extras are also checked for a greet message
        GreetMessage message;
        // The picked greet message sits under the "data" key. Text goes through
        // `onSendToggleClick` and its pre-send check, while voice goes straight to the presenter
        // with its duration.
        Bundle bundle = data.getExtras();
        message = (GreetMessage) bundle.getSerializable("data");
        if (message == null) {
            return;
        }

        if (message.getType() == GreetMessageType.TEXT) {
            onSendToggleClick(null, message.getMessage());
        } else if (message.getType() == GreetMessageType.VOICE) {
            presenter.sendVoiceMessage(getActivity(), mTargetId, mConversationType, message.getMessage(), message.getDuration());
        }
    }

    /**
     * Family sign-in button, assigned in `onCreateView`; `onFamilyBeforeChat` hides it once the
     * user has signed.
     */
    private TextView signView;

    @Override
    public void showFinishDialog(int code, String message) {
        // Only code 3 shows the dialog, and confirming it closes the chat.
        if (code == 3) {
            DialogHolder.getDialogFactory().showAlert(getActivity(), getString(R.string.hint),
                    message, getString(R.string.confirm), view -> finishActivity(view));
        }
    }

    private void finishActivity(View view) {
        getActivity().finish();
    }

    @Override
    public void onBeforeChatInfo(BeforeChatInfoResponse chatInfo) {
        // Stored first because `initAdBanner` below reads `beforeChatInfo` rather than its
        // argument.
        beforeChatInfo = chatInfo;
        updateUserInfoExtras(chatInfo);
        loadUnreadConversation(chatInfo.getSwitchConfig().isHideNextUnRead());
        setTitle(chatInfo.getNickname());
        updateHeader(chatInfo);
        setIntimacy(chatInfo.getIntimacy());
        updateSwitchConfig(chatInfo);
        initAdBanner(chatInfo.getSwitchConfig().isSuperFirstCharge());
        showBottomTip(chatInfo.getBottomTipMsg());

        sendPicBlockToast = chatInfo.getSendPicBlockToast();

        // The price tip shows only outside live-audit mode, when prices are not hidden and the
        // price is above 0. For example, a price of 20 fills the string with 20. V9 uses its own
        // string and a half-transparent ARGB background.
        if (!RegConfigManager.getInstance().isLiveAuditMode()
                && !UserSession.getInstance().getUserInfo().isHideAllPrice()
                && chatInfo.getMsgPrice() > 0) {
            msgTipView.setVisibility(View.VISIBLE);
            String bgColor = "#F7EBD3";
            if (RegConfigManager.getInstance().getGlobalUIVersion() == GlobalUIVersion.V9) {
                msgTipView.setText(getString(R.string.chat_msg_fee_coin_v9, chatInfo.getMsgPrice()));
                bgColor = "#8063605A";
            } else {
                msgTipView.setText(getString(R.string.chat_msg_fee_coin, chatInfo.getMsgPrice()));
            }
            msgTipView.setBackgroundColor(Color.parseColor(bgColor));
        } else {
            msgTipView.setVisibility(View.GONE);
        }

        if (getActivity() instanceof ConversationActivity) {
            // A locally saved remark wins. The server remark is used only when none is stored, and
            // it is then saved for next time.
            String remark = DatabaseManager.getInstance().getRemarkDao().getRemark(mTargetId);
            if (TextUtils.isEmpty(remark)) {
                remark = chatInfo.getRemark();
                if (!TextUtils.isEmpty(remark)) {
                    DatabaseManager.getInstance().getRemarkDao().saveRemark(mTargetId, remark);
                }
            }
            if (!TextUtils.isEmpty(remark)) {
                ((ConversationActivity) getActivity()).setInfo("备注：" + remark);
            }
            ((ConversationActivity) getActivity()).setBlocked(chatInfo.isInBlackList());
        }

        if (!TextUtils.isEmpty(chatInfo.getConnectHelperTip())) {
            DialogHolder.getDialog().showTipDialog(getActivity(),
                    getString(R.string.hint),
                    chatInfo.getConnectHelperTip(),
                    getString(R.string.i_know),
                    true,
                    null);
        }

        // After the header and banners change height, the list is scrolled back to the newest
        // message.
        if (mMessageViewModel != null) {
            mMessageViewModel.executePostPageEvent(new ScrollToEndEvent());
        }
    }

    @Override
    public void showRemoveDialog(int code, String message) {
        // Only code 120 shows the dialog; confirming it deletes the conversation and closes the
        // screen.
        if (code == 120) {
            DialogHolder.getDialogFactory().showAlert(getActivity(), getString(R.string.hint),
                    message, getString(R.string.confirm), view -> removeConversationAndFinish(view));
        }
    }

    private void removeConversationAndFinish(View view) {
        IMCenter.getInstance().removeConversation(mConversationType, mTargetId, null, true);
        getActivity().finish();
    }

    @Override
    public void onFamilyBeforeChat(FamilyBeforeChatResponse chatResponse) {
        // Kept for `appendTopSecond`, which adds its `topSecond` to outgoing extras.
        familyBeforeChat = chatResponse;
        // A group member, of any role except non-member, has this family recorded as their own.
        if (mConversationType == Conversation.ConversationType.GROUP && chatResponse.getRole() != FamilyRole.NO_MEMBER) {
            UserSession.getInstance().getUserInfo().setFamilyId(mTargetId);
        }
        setTitle(chatResponse.getFamilyName());
        if (mConversationType == Conversation.ConversationType.GROUP) {
            if (getActivity() instanceof ConversationActivity) {
                ((ConversationActivity) getActivity()).setInfo(chatResponse.getMemberCount() + "人");
            }
            updateFamilyInfo(chatResponse);
            showLiveTop(chatResponse);
            signView.setVisibility(chatResponse.isSign() ? View.GONE : View.VISIBLE);
            // The party view is created once and found again by id. With an empty owner room id,
            // an existing view keeps its old room.
            FamilyPartyView partyView = ownerLiveLayout.findViewById(R.id.family_party);
            if (!TextUtils.isEmpty(chatResponse.getOwnerRoomId())) {
                if (partyView == null) {
                    partyView = new FamilyPartyView(getActivity());
                    partyView.setId(R.id.family_party);
                    ownerLiveLayout.addView(partyView);
                }
                partyView.setRoomId(chatResponse.getOwnerRoomId());
            }
            // The entry to the family's red envelope list.
            View envelopes = getView().findViewById(R.id.rc_family_red_envelopes);
            envelopes.setVisibility(View.VISIBLE);
            envelopes.setOnClickListener(v -> DialogHolder.getDialog().showRedEnvelopesListDialog(getParentFragmentManager(), mTargetId));
            livePartyButton.setVisibility(chatResponse.isOwner() ? View.VISIBLE : View.GONE);
            // The guide message is inserted into the local list once per fragment, with a fixed
            // sender id and the largest int as its message id.
            if (!familyInfoShown && chatResponse.getFamilyGuide() != null && mMessageViewModel != null) {
                Message message = Message.obtain(mTargetId, mConversationType, new FamilyGuideMessage(chatResponse));
                message.setSenderUserId("10000");
                message.setMessageId(Integer.MAX_VALUE);
                message.setSentTime(System.currentTimeMillis());
                message.setReceivedStatus(new Message.ReceivedStatus(0));
                message.setMessageDirection(Message.MessageDirection.RECEIVE);
                mMessageViewModel.onInsertMessage(new InsertEvent(message));
            }
        }

        // Unlike the block above, the recruit button, notice tip and stick mode are set for every
        // conversation type.
        recruitButton.setVisibility(chatResponse.isShowRecruitment() ? View.VISIBLE : View.GONE);
        // The apply notice wins. Otherwise the red-envelope notice is rendered as HTML. With
        // neither, the tip is hidden.
        if (!TextUtils.isEmpty(chatResponse.getBeforeNotice().getApplyNotice())) {
            msgTipView.setVisibility(View.VISIBLE);
            msgTipView.setText(chatResponse.getBeforeNotice().getApplyNotice());
            msgTipView.setDrawable(0, getResources().getDrawable(R.drawable.rc_ic_msg_orange));
        } else if (!TextUtils.isEmpty(chatResponse.getBeforeNotice().getRedEnvelopesNotice_v1())) {
            msgTipView.setVisibility(View.VISIBLE);
            msgTipView.setText(Html.fromHtml(chatResponse.getBeforeNotice().getRedEnvelopesNotice_v1()));
            msgTipView.setDrawable(0, getResources().getDrawable(R.drawable.ic_redpkg_chat_tip));
        } else {
            msgTipView.setVisibility(View.GONE);
        }

        if (chatResponse.getChatCoins() != null) {
            // Non-null chat coins turn stick mode on with that cost; otherwise stick mode is off
            // with cost 0.
            extension.setStickMode(true, chatResponse.getChatCoins());
        } else {
            extension.setStickMode(false, 0);
        }

        if (!familyInfoShown) {
            if (chatResponse.isGreet()) {
                DialogHolder.getDialog().showFamilyGreetDialog(getChildFragmentManager(), mTargetId, chatResponse.getFamilyName());
            }

            if (chatResponse.getPopCode() != null
                    && !TextUtils.isEmpty(chatResponse.getPopContent())) {
                String title = "警告!";
                // Pop code 1 titles the dialog "注意!"; any other non-null code keeps "警告!".
                if (chatResponse.getPopCode() == 1) {
                    title = "注意!";
                }
                DialogHolder.getDialog().showTipDialog(getActivity(), title, chatResponse.getPopContent(), "我知道了", true, null);
            }
        }

        // Set after the first response, so the dialogs above and the guide message are not shown
        // again on later reloads.
        familyInfoShown = true;
    }

    private void updateHeader(BeforeChatInfoResponse chatInfo) {
        // Null when `getHeaderView` skipped this chat type.
        if (headerView == null) {
            return;
        }

        headerView.setVisibility(View.VISIBLE);
        // header
        ImageLoadUtils.loadRoundedImage(chatInfo.getAvatar(), DisplayUtils.dp2px(getActivity(), 6.0F), headerAvatarView);
        headerLivingView.setVisibility(TextUtils.isEmpty(chatInfo.getRoomId()) ? View.GONE : View.VISIBLE);
        headerAgeSexView.setBackgroundResource(chatInfo.getGender() == Gender.MALE ? R.drawable.bg_male_v2 : R.drawable.bg_female_v2);
        Drawable sexDrawable = getResources().getDrawable(chatInfo.getGender() == Gender.MALE
                ? R.drawable.ic_sex_male_white : R.drawable.ic_sex_female_white);
        sexDrawable.setBounds(0, 0, sexDrawable.getMinimumWidth(), sexDrawable.getMinimumHeight());
        headerAgeSexView.setCompoundDrawables(sexDrawable, null, null, null);
        // Concatenating with "" makes the int age a string instead of a resource id.
        headerAgeSexView.setText(chatInfo.getAge() + "");
        if (!TextUtils.isEmpty(chatInfo.getCity())) {
            headerCityView.setVisibility(View.VISIBLE);
            headerCityView.setText(chatInfo.getCity());
        } else {
            headerCityView.setVisibility(View.GONE);
        }
        headerAvatarVerifyView.setVisibility(chatInfo.isAvatarVerify() ? View.VISIBLE : View.GONE);
        headerFaceVerifyView.setVisibility(chatInfo.isFaceVerify() ? View.VISIBLE : View.GONE);
        headerSloganView.setText(chatInfo.getMomentSlogan());
        // With no picture list, the album keeps its earlier contents.
        if (chatInfo.getNormalPics() != null) {
            albumAdapter.replaceData(chatInfo.getNormalPics());
        }
    }

    private void updateSwitchConfig(BeforeChatInfoResponse chatInfo) {
        if (chatInfo == null || chatInfo.getSwitchConfig() == null) {
            return;
        }

        ChatSwitchConfig config = chatInfo.getSwitchConfig();
        extension.setVisibility(config.isHideBottomSendBox() ? View.GONE : View.VISIBLE);
        extension.getInputPanel().setVisible(R.id.input_panel_quick_msg, config.isPhrase());
        giftButton.setVisibility(config.isHideSendGift() ? View.GONE : View.VISIBLE);
        picButton.setVisibility(config.isHideSendPicMsg() ? View.GONE : View.VISIBLE);
        // Calls are also hidden in live-audit mode, whatever the config says.
        callButton.setVisibility(config.isHideCall() || RegConfigManager.getInstance().isLiveAuditMode() ? View.GONE : View.VISIBLE);

        // 固定语
        String replyWordsV2 = RoomWordsHelper.getQuickReplyWords();
        if (config.isShowQuickReply() && !TextUtils.isEmpty(replyWordsV2)) {
            fastMsgList.setVisibility(View.VISIBLE);
            // The pipe is escaped because `split` takes a regex, where a bare "|" would split
            // between every character. For example, "hi|hello|在吗" gives 3 phrases, shuffled anew
            // each time config is applied.
            List<String> fastWords = Arrays.asList(replyWordsV2.split("\\|"));
            Collections.shuffle(fastWords);
            HiWordAdapter adapter = new HiWordAdapter(R.layout.item_hiwords_1v1_hor, fastWords);
            // A new adapter and listener are made on each call; the listener reads phrases back
            // from this adapter.
            adapter.setOnItemClickListener(new HiWordClickListener(this, adapter));
            fastMsgList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            fastMsgList.setAdapter(adapter);
        } else {
            fastMsgList.setVisibility(View.GONE);
        }

        if (chatInfo.getAdsPictures() != null && chatInfo.getAdsPictures().size() > 0) {
            pluginButton.setVisibility(View.VISIBLE);
            for (AdsPictureVO adsPictureVO : chatInfo.getAdsPictures()) {
                // A plugin that fails to build is logged and skipped, and the remaining ads are
                // still added.
                try {
                    extension.addPlugin(new H5ActivityPlugin(adsPictureVO));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            pluginButton.setVisibility(View.GONE);
        }
    }

    private void initAdBanner(boolean showFirstCharge) {
        List<ConversationAdBean> adList = new ArrayList<>();
        // The recharge page comes before the SVIP page. With neither, the banner is hidden.
        if (showFirstCharge) {
            adList.add(new ConversationAdBean(ConversationAdBean.Type.RECHARGE, R.drawable.rc_first_recharge_gift));
        }

        if (!TextUtils.isEmpty(beforeChatInfo.getPic())) {
            adList.add(new ConversationAdBean(ConversationAdBean.Type.SVIP, beforeChatInfo.getPic()));
        }

        if (adList.isEmpty()) {
            adBanner.setVisibility(View.GONE);
            return;
        }

        adBanner.setVisibility(View.VISIBLE);
        adBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public com.bigkoo.convenientbanner.holder.Holder createHolder(View view) {
                return new ConversationAdHolder(view);
            }

            @Override
            public int getLayoutId() {
                return R.layout.vb_conversation_ad;
            }
        }, adList);
        // Index refers to `adList` as built above, captured by the lambda.
        adBanner.setOnItemClickListener(index -> onAdClick(adList, index));
        // Page indicators and turning every 3000 ms apply only with more than one page.
        if (adList.size() > 1) {
            adBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                    .startTurning(3000);
        }
    }

    private void onAdClick(List<ConversationAdBean> adList, int index) {
        // Rapid repeated taps on the banner are ignored through the shared click gate.
        if (!ClickUtils.isAllowClick()) {
            return;
        }

        ConversationAdBean ad = adList.get(index);
        switch (ad.getType()) {
            case RECHARGE:
                HybridNavigator.handlePay(PayEntry.SEND_MSG, null);
                break;
            case SVIP:
                HybridNavigator.openBuySVip(getActivity());
                break;
        }
    }

    private void updateUserInfoExtras(BeforeChatInfoResponse chatInfo) {
        if (chatInfo != null) {
            UserInfoExtras extras = new UserInfoExtras();
            extras.setIntimacy(chatInfo.getIntimacy());
            extras.setIsIntimacy(chatInfo.isIntimacy());
            extras.setCity(chatInfo.getCity());
            // Intimacy and city travel in the extras string passed to the IM user-info cache.
            RongCloudManager.getInstance().refreshUserInfo(chatInfo.getTargetUid(),
                    chatInfo.getNickname(),
                    chatInfo.getAvatar(),
                    extras.toString());
        }
    }

    private void updateFamilyInfo(FamilyBeforeChatResponse chatInfo) {
        if (chatInfo != null) {
            RongCloudManager.getInstance().refreshGroupInfo(mTargetId,
                    chatInfo.getFamilyName(),
                    chatInfo.getCover());
        }
    }

    private void showLiveTop(FamilyBeforeChatResponse chatInfo) {
        // No live strip is shown while the user is inside a room.
        if (RoomManager.getInstance().isInRoom()) {
            return;
        }

        List<FamilyMemberLive> liveList = chatInfo.getRoomList();
        if (liveList != null && liveList.size() > 0) {
            if (liveTopView == null) {
                liveTopView = new LiveTopView(getActivity());
                // Created once and put at index 0 so it sits above the other top views.
                topLayout.addView(liveTopView, 0);
            }
            liveTopView.update(liveList);
        }
    }

    private void setIntimacy(String intimacy) {
        // With a host activity of another type, intimacy is not shown.
        if (getActivity() instanceof ConversationActivity) {
            ((ConversationActivity) getActivity()).setIntimacy(intimacy);
        }
    }

    private void setTitle(String title) {
        // Hosts other than these two activities get no title.
        if (getActivity() instanceof ConversationActivity) {
            ((ConversationActivity) getActivity()).setTitleSafe(title);
        } else if (getActivity() instanceof ChatSquareActivity) {
            ((ChatSquareActivity) getActivity()).setTitleText(title);
        }
    }

    private void initRewardLayout(View contentView) {
        rewardLayout = new RewardLayout(getActivity());
        // At most 3 floating gifts at once; -2 is `WRAP_CONTENT` for both sizes.
        rewardLayout.setMaxGift(3);
        rewardLayout.setGiftItemRes(R.layout.item_con_float_gift);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        rewardLayout.setLayoutParams(params);
        rewardLayout.setGiftAdapter(new RewardGiftAdapter(getActivity()));
        ((ViewGroup) contentView.findViewById(R.id.rc_giftlayout)).addView(rewardLayout);
    }

    private void showMsgStick() {
        // Created only for group and chatroom chats, so `onNewOnlineMessage` ignores messages in
        // private chats.
        msgStickView = new MsgStickView(getActivity(), mTargetId, mConversationType);
        showNotificationView(msgStickView);
    }

    @Override
    protected void onNewOnlineMessage(Message message) {
        // Only text messages carrying a non-empty extra can be pinned.
        if (msgStickView != null
                && message.getContent() instanceof TextMessage
                && !TextUtils.isEmpty(message.getContent().getExtra())) {
            TextMessage textMessage = (TextMessage) message.getContent();
            showStickMessage(textMessage.getContent(), textMessage.getExtra());
        }
    }

    private void showStickMessage(String content, String extra) {
        ImMsgExt ext = ImMsgExt.parseExtras(extra);
        // A message is pinned only when its extra has a `topSecond` above 0.
        if (ext.getTopSecond() != null
                && ext.getTopSecond() > 0) {
            msgStickView.showStick(content, ext);
        }
    }

    private void loadUnreadConversation(boolean hideNextUnRead) {
        // Family chats and a config flag turn the feature off and hide the button.
        if (hideNextUnRead || mConversationType == Conversation.ConversationType.GROUP
                || mConversationType == Conversation.ConversationType.CHATROOM) {
            nextUnreadView.setVisibility(View.GONE);
            return;
        }

        // Reads up to 100 private conversations and takes the first with unread messages whose
        // target is neither registered nor the current chat.
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationList) {
                if (conversationList != null) {
                    for (Conversation conversation : conversationList) {
                        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE
                                && conversation.getUnreadMessageCount() > 0
                                && !ActivityRegistry.codes.contains(conversation.getTargetId())
                                && !TextUtils.equals(conversation.getTargetId(), mTargetId)) {
                            unreadConversation = conversation;
                            break;
                        }
                    }
                }

                if (nextUnreadView != null) {
                    if (unreadConversation != null) {
                        nextUnreadView.setVisibility(View.VISIBLE);
                        // Each tick of the 3-second countdown clears the label text; the view
                        // itself stays visible and clickable.
                        unreadHideTimer = new TimerHelper();
                        unreadHideTimer.startCountdownOn(3, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), time -> clearNextUnreadText(time));
                    } else {
                        nextUnreadView.setVisibility(View.GONE);
                    }
                }
            }

            private void clearNextUnreadText(long time) {
                if (nextUnreadView != null) {
                    nextUnreadView.setText("");
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                com.orhanobut.logger.Logger.e(e.getMessage());
            }
        }, 0, 100, Conversation.ConversationType.PRIVATE);
    }

    public final <T> com.trello.rxlifecycle2.LifecycleTransformer<T> observeLifecycle(com.trello.rxlifecycle2.android.FragmentEvent event) {
        // The stream ends when exactly `event` is emitted, for example DESTROY_VIEW.
        return com.trello.rxlifecycle2.RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.CREATE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.START);
    }

    @Override
    public void onPause() {
        // PAUSE is emitted before the base class pauses, so streams bound to it stop first.
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.PAUSE);
        super.onPause();
        if (rewardLayout != null) {
            rewardLayout.onPause();
        }
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Bus subscriptions and the presenter are released before the view goes away, so no
        // callback touches dead views.
        EventBus.unsubscribe(this);
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY_VIEW);
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY);
        super.onDestroy();

        if (rewardLayout != null) {
            rewardLayout.onDestroy();
        }
        if (unreadHideTimer != null) {
            unreadHideTimer.cancel();
        }

        // A room-admin user leaving a family chat exits admin mode on the server and removes the
        // conversation locally.
        if (mConversationType == Conversation.ConversationType.GROUP
                && UserSession.getInstance().getUserInfo().isRoomAdmin()) {
            ApiRepository.getInstance().exitFamilyAdmin(mTargetId);
            IMCenter.getInstance().removeConversation(mConversationType, mTargetId, null, true);
        }
    }

    @Override
    public void onDetach() {
        // DETACH is the last event the subject emits.
        lifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.DETACH);
        super.onDetach();
    }
}
