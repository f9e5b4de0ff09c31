/*
 * Runs the screen for the room RoomManager is in. It registers itself with RoomManager as the
 * settings screen, then joins the room or accepts a date invite. On success it builds the seat
 * fragment for the room's mode, the notice, the message list and the mic controls. From then on,
 * RoomMessageListener callbacks drive the updates: messages are appended, seat changes redraw the
 * seats and mic controls, and kick or close callbacks end the screen through RoomManager.
 * LiveTimerPresenter supplies the previous room's data and the countdowns, and coverPresenter
 * handles the cover upload.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.bus.EventBus;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.MemberTab;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.RoomType;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.rxbus.ApplyMicUpEvent;
import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.callback.RoomMessageListener;
import com.meldatra.tmyl.chatroom.RedEnvelopeManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.chatroom.gift.GiftView;
import com.meldatra.tmyl.chatroom.role.OwnerRole;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.LiveEndContract2;
import com.meldatra.tmyl.contract.PhoneBindContract;
import com.meldatra.tmyl.message.content.AngelEffectMsg;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;
import com.meldatra.tmyl.message.content.RoomBeAngelMessage;
import com.meldatra.tmyl.message.content.RoomBecomeGuardMessage;
import com.meldatra.tmyl.message.content.RoomGameAnimationMsg;
import com.meldatra.tmyl.message.content.RoomGameWindowChangeMsg;
import com.meldatra.tmyl.message.content.RoomGiftMessage;
import com.meldatra.tmyl.message.content.RoomInfoChangedMessage;
import com.meldatra.tmyl.message.content.RoomKtvChangeSongMessage;
import com.meldatra.tmyl.message.content.RoomLuckRedPacketMessage;
import com.meldatra.tmyl.message.content.RoomMemberCountInfoMessage;
import com.meldatra.tmyl.message.content.RoomMicPositionControlMessage;
import com.meldatra.tmyl.presenter.LiveTimerPresenter;
import com.meldatra.tmyl.presenter.RoomCoverPresenter;
import com.meldatra.tmyl.view.adapter.room.RoomMessageAdapter;
import com.meldatra.tmyl.view.fragment.dating.AudioP9RoomFragment;
import com.meldatra.tmyl.view.fragment.dating.RoomSeatsFragment;
import com.meldatra.tmyl.view.fragment.dating.VideoP1RoomFragment;
import com.meldatra.tmyl.view.fragment.dating.VideoP3RoomFragment;
import com.meldatra.tmyl.view.fragment.dating.VideoP7RoomFragment;
import com.meldatra.tmyl.view.widget.chat.InputPopupWindow;
import com.meldatra.tmyl.view.widget.dialog.RoomToolkitDialog;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import io.agora.rtc.IRtcEngineEventHandler;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The room screen that RoomManager opens with the "roomId", "inviteId" and "displayPreRoomLiveData"
 * extras: it joins the room (accepting the date invite when there is one), listens to the room's
 * messages, shows the seats of the room's mode, the notices and messages, plays the gifts, and
 * takes the user on and off a mic, sends room text and gifts, and leaves (a host closes the room,
 * and a host or a guest on a mic then sees the summary). After a room transfer it shows the live
 * data of the room the host came from.
 */
public class LiveRoomActivity extends BaseActivity<LiveTimerPresenter> implements RoomMessageListener, LiveEndContract2.LiveEndView, PhoneBindContract.PhoneBindView {
    /** The request code of the picker that the settings' cover action opens. */
    public static final int PICK_COVER = 31;
    private TextView noticeView;
    private TextView micButton;
    private EditText input;
    private RecyclerView messageList;
    private GiftView giftView;
    /**
     * Holds RoomManager's notice and queued message objects as well as each incoming Message, so
     * its items are typed as Object.
     */
    private final RoomMessageAdapter messageAdapter = new RoomMessageAdapter();
    /**
     * Null until the first showRoom. It is replaced only when the room's mode needs a different
     * fragment class.
     */
    private RoomSeatsFragment seatsFragment;
    /**
     * A second presenter for the cover upload. It is attached in initView and answers through
     * onBindSuccess, onBindCancelled and showError.
     */
    private final RoomCoverPresenter coverPresenter = new RoomCoverPresenter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_room;
    }

    @Override
    protected LiveTimerPresenter createPresenter() {
        return new LiveTimerPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_live_room);
        coverPresenter.attachView(this);
        noticeView = findViewById(R.id.live_room_notice);
        micButton = findViewById(R.id.live_room_mic);
        input = findViewById(R.id.live_room_input);
        messageList = findViewById(R.id.live_room_messages);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        messageList.setAdapter(messageAdapter);
        giftView = findViewById(R.id.live_room_gifts);
        giftView.init();
        input.setOnClickListener(v -> showInput());
        micButton.setOnClickListener(v -> switchMic());
        // Opens the gift dialog for sending inside the live room, with the V1 gift list.
        findViewById(R.id.live_room_gift).setOnClickListener(v -> DialogHolder.getDialog().giftDialog()
                .sendType(SendType.SEND_LIVE).giftVersion(GiftVersion.V1).fromLive(true).show(this));
        findViewById(R.id.live_room_exit).setOnClickListener(v -> handleBack());
        findViewById(R.id.live_room_online).setOnClickListener(v -> DialogHolder.getDialog().showRoomUserListDialog(getSupportFragmentManager(), MemberTab.IN_ROOM));
        findViewById(R.id.live_room_settings).setOnClickListener(v -> DialogHolder.getDialog().showRoomSettingsDialog(getSupportFragmentManager()));
        findViewById(R.id.live_room_toolkit).setOnClickListener(v -> new RoomToolkitDialog().show(getSupportFragmentManager(), "RoomToolkitDialog"));
        findViewById(R.id.live_room_party_task).setOnClickListener(v -> DialogHolder.getDialog().showPartyDailyTaskDialog(this));
        findViewById(R.id.live_room_reserve_price).setOnClickListener(v -> DialogHolder.getDialog().showReservePriceDialog(this));
        findViewById(R.id.live_room_activities).setOnClickListener(v -> DialogHolder.getDialog().showZQActivitiesDialog(getSupportFragmentManager()));
        findViewById(R.id.live_room_award_center).setOnClickListener(v -> DialogHolder.getDialog().showAwardCenterDialog(this));
        findViewById(R.id.live_room_sign_in).setOnClickListener(v -> DialogHolder.getDialog().showUserSignInDialog(this, null));
        findViewById(R.id.live_room_rank).setOnClickListener(v -> DialogHolder.getDialog().showRoomRankUserListDialog(getSupportFragmentManager()));
        findViewById(R.id.live_room_red_envelope).setOnClickListener(v -> DialogHolder.getDialog().showPublishRoomRedPackDialog(getSupportFragmentManager()));
        // The turntable and egg buttons read the room id from RoomManager's current room at tap
        // time. updateMicButton shows them only in voice rooms.
        findViewById(R.id.live_room_turntable).setOnClickListener(v -> DialogHolder.getDialog().showLuckyTurntableDialog(this, RoomManager.getInstance().getRoomInfo2().getId()));
        findViewById(R.id.live_room_egg).setOnClickListener(v -> DialogHolder.getDialog().showTwistedEggMachineDialog(getSupportFragmentManager(), RoomManager.getInstance().getRoomInfo2().getId()));
    }

    @Override
    public void initData() {
        // Registered before the join starts. realOnDestroy clears the registration only while it
        // still points at this screen, so a later room screen's registration is left alone.
        RoomManager.getInstance().setSettings(this);
        String roomId = getIntent().getStringExtra("roomId");
        String inviteId = getIntent().getStringExtra("inviteId");
        ChatRoomCallback<RoomInfoResponse> callback = new AbstractRequestCallback<RoomInfoResponse>() {
            @Override
            public void onSuccess(RoomInfoResponse room) {
                showRoom(room);
            }

            @Override
            public void onError(String message) {
                // A failed join or accept shows the reason and closes the screen.
                DialogHolder.getToaster().showToast(LiveRoomActivity.this, message);
                finish();
            }
        };
        // Only after a room transfer. The previous room's data is fetched alongside the join and
        // arrives in showLiveEndInfo.
        if (getIntent().getBooleanExtra("displayPreRoomLiveData", false)) {
            presenter.fetchLiveEndInfo();
        }
        // A null or empty inviteId means a plain join; otherwise the date invite is accepted, with
        // true as the fourth argument. Both paths end in the same callback.
        if (TextUtils.isEmpty(inviteId)) {
            RoomManager.getInstance().joinRoom(this, roomId, callback);
        } else {
            RoomManager.getInstance().acceptDateInvite(this, roomId, inviteId, true, callback);
        }
    }

    @Override
    protected void registerEvents() {
        // The bus event runs the same application as the mic button does when the user is off a
        // mic.
        EventBus.subscribe(this, ApplyMicUpEvent.class, event -> applyMic());
    }

    /** Leaving asks first; confirming leaves the room and closes the screen. */
    @Override
    public void handleBack() {
        RoomInfoResponse room = RoomManager.getInstance().getRoomInfo2();
        // Without a room or its creator the exit dialog has nothing to show, so the screen just
        // closes without going through leave.
        if (room == null || room.getCreator() == null) {
            finish();
            return;
        }
        DialogHolder.getDialog().showExitRoomDialog(getSupportFragmentManager(), 0, room.getCreator().getId(),
                room.getCreator().getAvatar(), room.getCreator().getNickname(), room.getId(), false, this::leave);
    }

    private void leave() {
        // Role and mic state are both read before closeRoom and leaveRoom are called.
        boolean owner = RoomManager.getInstance().getRoleState() instanceof OwnerRole;
        boolean onMic = RoomManager.getInstance().isOnMic();
        if (owner) {
            // Only the host closes the room, and it does so before leaving it.
            RoomManager.getInstance().closeRoom(null, null);
        }
        RoomManager.getInstance().leaveRoom(null, null);
        // A host gets the live-end summary (owner true gives leaveMic false). A guest on a mic
        // gets the leave-mic summary (owner false gives leaveMic true). A plain listener gets no
        // summary.
        if (owner || onMic) {
            LiveEndActivity.start(this, !owner);
        }
        finish();
    }

    /** A picked cover is uploaded and set as the room's cover. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's result list is read only for the cover request with RESULT_OK and non-null
        // data; anything else leaves photos null.
        ArrayList<Photo> photos = requestCode == PICK_COVER && resultCode == RESULT_OK && data != null
                ? data.getParcelableArrayListExtra("keyOfEasyPhotosResult") : null;
        if (photos != null && !photos.isEmpty()) {
            // Only the first picked photo is uploaded, from its file path.
            coverPresenter.uploadRoomCover(new File(photos.get(0).path));
        }
    }

    /** The cover's upload started. */
    @Override
    public void onBindSuccess() {
        showLoading(R.string.screen_status_loading);
    }

    /** The room took the new cover. */
    @Override
    public void onBindCancelled() {
        hideLoading();
        DialogHolder.getToaster().showToast(this, R.string.room_cover_changed);
    }

    @Override
    protected void realOnDestroy() {
        // The presenter's countdown is cancelled first, so no later tick redraws the seats of a
        // finished screen.
        presenter.cancelCountdown();
        EventBus.unsubscribe(this);
        if (RoomManager.getInstance().getSettings() == this) {
            RoomManager.getInstance().setSettings(null);
        }
    }

    private void showRoom(RoomInfoResponse room) {
        Class<? extends RoomSeatsFragment> type = seatsFragmentOf(room.getMode());
        // The fragment is rebuilt only when the mode maps to a different class. The same class
        // keeps its instance and just redraws with true as the third argument.
        if (seatsFragment == null || seatsFragment.getClass() != type) {
            try {
                // newInstance needs a public no-argument constructor. Any failure here is rethrown
                // as an IllegalStateException.
                seatsFragment = type.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // commitAllowingStateLoss lets the swap go through even after the activity's state has
            // been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.live_room_seats, seatsFragment).commitAllowingStateLoss();
        } else {
            seatsFragment.showMics(null, null, true);
        }
        // initStashData runs on every room load, before the envelope listener, notice, messages
        // and mic controls are rebuilt.
        RoomManager.getInstance().initStashData();
        // A room envelope that RoomManager queues is offered for grabbing as it comes up.
        RedEnvelopeManager.getInstance().setListener((envelope, needShow) -> {
            if (envelope != null && needShow) {
                DialogHolder.getDialog().showGrabRedPackageDialog(getSupportFragmentManager(), envelope);
            }
        });
        showNotice(room.getRoomNotice());
        showMessages();
        updateMicButton();
    }

    /** The room body of a mode, as ActivityRegistry names them. */
    private static Class<? extends RoomSeatsFragment> seatsFragmentOf(RoomMode mode) {
        // OPEN_3P and LOCK_3P share the three-seat video body, while LIVE_1P and CHAT_7P each have
        // their own. Every other mode, AUCTION among them, falls to the nine-seat audio body.
        switch (mode) {
            case LIVE_1P:
                return VideoP1RoomFragment.class;
            case OPEN_3P:
            case LOCK_3P:
                return VideoP3RoomFragment.class;
            case CHAT_7P:
                return VideoP7RoomFragment.class;
            default:
                return AudioP9RoomFragment.class;
        }
    }

    private void showNotice(String notice) {
        noticeView.setText(notice);
    }

    /** The room's notices first, then the messages the room has kept. */
    private void showMessages() {
        // Copied into a new list, so items added to the adapter later never change RoomManager's
        // message queue.
        List<Object> messages = new ArrayList<>(RoomManager.getInstance().getImRoomManager().buildNoticeMessages());
        messages.addAll(RoomManager.getInstance().getMessageQueue());
        messageAdapter.setList(messages);
        // Scrolls to the last item; with five items that is position 4.
        messageList.scrollToPosition(messages.size() - 1);
    }

    private void updateMicButton() {
        micButton.setText(RoomManager.getInstance().isOnMic() ? R.string.room_mic_down : R.string.apply_mic_up);
        // The settings are shown to the owner or a manager, the toolkit to the owner only.
        findViewById(R.id.live_room_settings).setVisibility(RoomManager.getInstance().isOwnerOrManager() ? View.VISIBLE : View.GONE);
        findViewById(R.id.live_room_toolkit).setVisibility(RoomManager.getInstance().getRoleState() instanceof OwnerRole ? View.VISIBLE : View.GONE);
        RoomInfoResponse room = RoomManager.getInstance().getRoomInfo2();
        // The party widgets show only in rooms whose mode is of the VOICE type. With no room
        // loaded they are hidden.
        boolean party = room != null && room.getMode().getType() == RoomType.VOICE;
        for (int id : new int[]{R.id.live_room_party_task, R.id.live_room_red_envelope, R.id.live_room_turntable, R.id.live_room_egg}) {
            findViewById(id).setVisibility(party ? View.VISIBLE : View.GONE);
        }
        // The reserve price needs both an AUCTION room and an owner or manager.
        findViewById(R.id.live_room_reserve_price).setVisibility(room != null && room.getMode() == RoomMode.AUCTION
                && RoomManager.getInstance().isOwnerOrManager() ? View.VISIBLE : View.GONE);
    }

    /** The input popup, filled with the field's text; what it sends goes to the room. */
    private void showInput() {
        InputPopupWindow popup = new InputPopupWindow(this);
        popup.setSendListener(this::sendText);
        // The popup opens with the field's current text.
        popup.showAtBottom(input, input.getText().toString());
    }

    private void sendText(String text) {
        // The sent text goes through the IM room manager's updateRoomNotice, and the field is then
        // cleared.
        RoomManager.getInstance().getImRoomManager().updateRoomNotice(text);
        input.setText(null);
    }

    /**
     * On a mic: leave it (in a voice room, through the own seat's dialog; a private room's guest
     * through the link mic's dialog). Else apply for one.
     */
    private void switchMic() {
        RoomInfoResponse room = RoomManager.getInstance().getRoomInfo2();
        // This branch must come first, because such a guest is also on a mic and would otherwise
        // reach the later on-mic branches.
        if (RoomManager.getInstance().isOnMic() && room.getMode() == RoomMode.LOCK_3P && !(RoomManager.getInstance().getRoleState() instanceof OwnerRole)) {
            DialogHolder.getDialog().showPrivateRoomLinkMicDialog(this);
        } else if (RoomManager.getInstance().isOnMicInVoiceMode()) {
            DialogHolder.getDialog().showAudioRoomSelfMicDialog(getSupportFragmentManager(), RoomManager.getInstance().getMyMicVO());
        } else if (RoomManager.getInstance().isOnMic()) {
            // Outside voice mode, leaving a mic happens at once, and the callback only redraws the
            // mic button.
            RoomManager.getInstance().leaveMic(micCallback(false));
        } else {
            applyMic();
        }
    }

    /**
     * In a private (LOCK_3P) room: applies for the private date at the room's price. Else applies
     * for the first free seat after the host's, then shows the applications.
     */
    private void applyMic() {
        Integer freeSeat = null;
        RoomInfoResponse room = RoomManager.getInstance().getRoomInfo2();
        // A private room skips seat choice entirely.
        if (room != null && room.getMode() == RoomMode.LOCK_3P) {
            RoomManager.getInstance().applyPrivateDate(this, this, room.getId(), room.getJoinMikePrice());
            return;
        }
        List<MicVO> mics = room != null && room.getMicList() != null ? room.getMicList() : new ArrayList<>();
        // Index 0 is skipped as the host's seat, and the loop stops at the first empty seat: for
        // host, taken, empty, empty it picks 2. With no empty seat, freeSeat stays null and is
        // passed on as is.
        for (int i = 1; i < mics.size() && freeSeat == null; i++) {
            if (mics.get(i).getUser() == null) {
                freeSeat = i;
            }
        }
        // true asks to apply for the chosen seat. On success the callback opens the applications
        // dialog.
        RoomManager.getInstance().applyOrCancelMic(this, freeSeat, true, micCallback(true));
    }

    private ChatRoomCallback<Object> micCallback(boolean applying) {
        return new AbstractRequestCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // After a successful application the applications dialog opens with the user's
                // gender. In both cases the mic button is redrawn.
                if (applying) {
                    DialogHolder.getDialog().showRoomOnWheatApplyDialog(getSupportFragmentManager(),
                            UserSession.getInstance().getUserInfo().getGender(), true);
                }
                updateMicButton();
            }

            @Override
            public void onError(String message) {
                DialogHolder.getToaster().showToast(LiveRoomActivity.this, message);
            }
        };
    }

    @Override
    public void onMessageEvent(Message msg) {
        // A gift message is both played on the gift view and listed. Every message is appended and
        // the list scrolls down to it.
        if (msg.getContent() instanceof RoomGiftMessage) {
            giftView.showGift((RoomGiftMessage) msg.getContent());
        }
        messageAdapter.addData(msg);
        messageList.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    @Override
    public void onMicPositionControl(RoomMicPositionControlMessage msg) {
        if (seatsFragment != null) {
            // Passes the control message's target user and command, with false as the third
            // argument.
            seatsFragment.showMics(msg.getTargetUserId(), msg.getCmd(), false);
        }
        updateMicButton();
    }

    @Override
    public void onRoomInfoChanged(RoomInfoChangedMessage msg) {
        // The notice is read from RoomManager's room, not from the message.
        showNotice(RoomManager.getInstance().getRoomInfo2().getRoomNotice());
    }

    @Override
    public void onRoomInfoLoaded(RoomInfoResponse response) {
        showRoom(response);
    }

    /** A failed room text: the server's reason. */
    @Override
    public void onMessage(Message message, String code) {
        // Only a null message is treated as a failure here, with the code shown as the text. A
        // non-null message is ignored.
        if (message == null) {
            DialogHolder.getToaster().showToast(this, code);
        }
    }

    /** Kicked out of the room (RoomManager has left it). */
    @Override
    public void onRoomUnmuted() {
        DialogHolder.getToaster().showToast(this, R.string.room_kicked);
        RoomManager.getInstance().closeLiveRoomActivity();
    }

    /** The room was destroyed (RoomManager has left it). */
    @Override
    public void onRoomReset() {
        DialogHolder.getToaster().showToast(this, R.string.room_closed);
        RoomManager.getInstance().closeLiveRoomActivity();
    }

    /** Kicked off the mic. */
    @Override
    public void onRoomMuted() {
        DialogHolder.getToaster().showToast(this, R.string.room_mic_kicked);
    }

    /** The screen was cleared: the message list is what the room now keeps. */
    @Override
    public void onRoomKicked() {
        showMessages();
    }

    /** This user's role changed: the seats' controls follow it. */
    @Override
    public void onRoomClosed() {
        if (seatsFragment != null) {
            seatsFragment.showMics(null, null, false);
        }
        updateMicButton();
    }

    /** The live data of the room the host came from. */
    @Override
    public void showLiveEndInfo(LiveEndInfoResponse response) {
        // Reached through fetchLiveEndInfo in initData when displayPreRoomLiveData was set.
        DialogHolder.getDialog().showTransRoomPreLiveDialog(this, response);
    }

    /** A countdown of the timer ended: the seats show the mics as they are now. */
    @Override
    public void showMicInfo(MicVO micVO) {
        if (seatsFragment != null) {
            seatsFragment.showMics(null, null, false);
        }
    }

    @Override
    public void showError(String message) {
        // Closes any loading dialog, such as the cover upload's, before showing the message.
        hideLoading();
        DialogHolder.getToaster().showToast(this, message);
    }

    @Override
    public void showWarning(String message) {
        showError(message);
    }

    @Override
    public void onRedEnvelope(RedEnvelopeMsg msg) {
        // Queued with true as the second argument. The grab dialog comes from the listener set in
        // showRoom.
        RedEnvelopeManager.getInstance().addRedEnvelope(msg, true);
    }

    @Override
    public void onAngelEffect(AngelEffectMsg msg) {
    }

    @Override
    public void onBeAngel(RoomBeAngelMessage msg) {
    }

    @Override
    public void onBecomeGuard(RoomBecomeGuardMessage msg) {
    }

    @Override
    public void onGameAnimation(RoomGameAnimationMsg msg) {
    }

    @Override
    public void onGameWindowChange(RoomGameWindowChangeMsg msg) {
    }

    @Override
    public void onMessage(RoomKtvChangeSongMessage msg) {
    }

    @Override
    public void onLuckRedPacket(RoomLuckRedPacketMessage msg) {
    }

    @Override
    public void onMemberCountInfo(RoomMemberCountInfoMessage msg) {
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
    }
}
