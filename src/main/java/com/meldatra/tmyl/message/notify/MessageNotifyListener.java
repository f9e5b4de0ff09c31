/*
 * Receives instant-messaging messages and acts on their content type. It updates the cached user's
 * wallet, gender or friend states, shows invite, warning and upload prompts over the top activity,
 * and drives room-mode transfers and room changes. onReceived only hands each message to the main
 * thread. There, handleNotification tests the content against each known type in turn and runs the
 * first branch that matches. All state goes through shared singletons (UserSession, RoomManager,
 * ActivityStack, the event bus), so dialogs appear over whichever activity is current when the
 * message is handled, and content of other types is ignored.
 */
package com.meldatra.tmyl.message.notify;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.bus.EventBus;
import com.comm.lib.util.MainThreadHandler;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.InviteHandle;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.rxbus.DismissDateInviteDialogEvent;
import com.meldatra.tmyl.bean.rxbus.RoomUpdateEvent;
import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.message.content.FriendStateChangeMessage;
import com.meldatra.tmyl.message.content.GenderChangeMessage;
import com.meldatra.tmyl.message.content.GuestInviteDatePopupMessage;
import com.meldatra.tmyl.message.content.RoomInvitePopupMessage;
import com.meldatra.tmyl.message.content.RoomTransferModeHandleMessage;
import com.meldatra.tmyl.message.content.RoomTransferModeInviteMessage;
import com.meldatra.tmyl.message.content.RoomTransferModeSucMessage;
import com.meldatra.tmyl.message.content.SystemWarningPopMessage;
import com.meldatra.tmyl.message.content.UploadAvatarMessage;
import com.meldatra.tmyl.message.content.UserWalletChangeMessage;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.view.activity.dating.AssessAnchorActivity;
import com.meldatra.tmyl.view.activity.dating.LiveEndActivity;
import com.meldatra.tmyl.view.activity.user.UploadHeadPicActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view7.activity.V7BuyCoinActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class MessageNotifyListener implements RongIMClient.OnReceiveMessageListener {

    @Override
    public boolean onReceived(final Message message, int i) {
        try {
            // The work is posted so dialogs and activity changes run on the main thread, whatever
            // thread calls this; the catch only covers a failure to post, not errors raised later
            // while handling.
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    postHandleNotification(message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true for every message, before the posted handling has run.
        return true;
    }

    private void postHandleNotification(Message message) {
        handleNotification(message);
    }

    public void handleNotification(Message message) {
        // A null message is logged and dropped.
        if (message == null) {
            AppLogger.logError("handleNotification null");
            return;
        }

        // Chatroom messages are not passed to Logger.i.
        if (message.getConversationType() != Conversation.ConversationType.CHATROOM) {
            Logger.i(message.getObjectName() + "---" + message.getContent().toString());
        }

        if (message.getContent() instanceof UserWalletChangeMessage) {
            UserWalletChangeMessage changeMessage = (UserWalletChangeMessage) message.getContent();
            // Coins and point are overwritten every time, while the super-VIP value changes only
            // when the message carries one; saveUser then persists the updated user.
            UserSession.getInstance().getUserInfo().getWallet().setCoins(changeMessage.getCoins());
            UserSession.getInstance().getUserInfo().getWallet().setPoint(changeMessage.getPoint());
            if (changeMessage.getSuperVip() != null) {
                UserSession.getInstance().getUserInfo().setSuperVip(changeMessage.getSuperVip());
            }
            UserSession.getInstance().saveUser();
        } else if (message.getContent() instanceof UploadAvatarMessage) {
            // This activity hosts the dialog and supplies its strings; the upload screen is
            // started later from whichever activity is current at click time.
            Activity activity = ActivityStack.getInstance().currentActivity();
            DialogHolder.getDialog().showConfirmDialog(activity, null,
                    activity.getString(R.string.hint_upload_head_notice),
                    activity.getString(R.string.cancel),
                    activity.getString(R.string.upload_header), null,
                    v -> openUploadHeadPic(activity, v));
        } else if (message.getContent() instanceof RoomInvitePopupMessage && canShowInvitePopup()) {
            RoomInvitePopupMessage inviteMessage = (RoomInvitePopupMessage) message.getContent();
            // A null mode, or any mode not listed below, shows nothing.
            if (inviteMessage.getMode() != null) {
                switch (inviteMessage.getMode()) {
                    case OPEN_3P:
                    case CHAT_9P:
                    case CHAT_7P:
                        DialogHolder.getDialog().showRoomInviteNormalDialog(ActivityStack.getInstance().currentActivity(), inviteMessage);
                        break;
                    case LOCK_3P:
                        DialogHolder.getDialog().showRoomInvitePrivateDialog(ActivityStack.getInstance().currentActivity(), inviteMessage);
                        break;
                    case CHAT_VOICE_8P:
                    case KTV:
                    case AUCTION:
                    case BECKONING:
                        DialogHolder.getDialog().showGameInviteDialog(ActivityStack.getInstance().currentActivity(), inviteMessage);
                        break;
                }
            }
        } else if (message.getContent() instanceof GuestInviteDatePopupMessage && canShowInvitePopup()) {
            GuestInviteDatePopupMessage guestInviteDate = (GuestInviteDatePopupMessage) message.getContent();
            // A non-empty error message is shown as a toast on the application context and ends
            // handling, whatever the handle type.
            if (!TextUtils.isEmpty(guestInviteDate.getErrMsg())) {
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), guestInviteDate.getErrMsg());
                return;
            }
            InviteHandle inviteHandle = InviteHandle.getValueOf(guestInviteDate.getHandleType());
            switch (inviteHandle) {
                case INVITE:
                    DialogHolder.getDialog().showInviteDateDialog(ActivityStack.getInstance().currentActivity(), guestInviteDate);
                    break;
                // Accepting first closes any open date-invite dialog, then enters the given room
                // with false as the last argument.
                case ACCETP:
                    EventBus.post(new DismissDateInviteDialogEvent());
                    RoomManager.getInstance().enterRoom(ActivityStack.getInstance().currentActivity(),
                            guestInviteDate.getRoomId(), null, false);
                    break;
                case REFUSE:
                    // Only the user who sent the invite sees the refusal toast. There is no break,
                    // so REFUSE continues into CANCEL and also dismisses the dialog.
                    if (TextUtils.equals(UserSession.getInstance().getUserInfo().getId(), guestInviteDate.getFrom().getId())) {
                        DialogHolder.getToaster().showToast(ActivityStack.getInstance().currentActivity(), R.string.invite_refuse_by_receiver);
                    }
                case CANCEL:
                    EventBus.post(new DismissDateInviteDialogEvent());
                    break;
            }
        } else if (message.getContent() instanceof RoomTransferModeInviteMessage) {
            RoomTransferModeInviteMessage transferInvite = (RoomTransferModeInviteMessage) message.getContent();
            Activity activity = ActivityStack.getInstance().currentActivity();
            // The first callback calls handleModeTransfer2 with false and the second with true;
            // both use the same activity that hosts the dialog.
            DialogHolder.getDialog().showTransferModeInvite(activity, transferInvite.getContent(), transferInvite.getPrice(),
                    activity.getString(R.string.say_later),
                    activity.getString(R.string.agree),
                    R.color.color_00CEBF,
                    R.color.color_00CEBF,
                    v -> onTransferAccept(activity, v), v -> onTransferDecline(activity, v));
        } else if (message.getContent() instanceof RoomTransferModeHandleMessage) {
            Activity activity = ActivityStack.getInstance().currentActivity();
            RoomTransferModeHandleMessage transferHandle = (RoomTransferModeHandleMessage) message.getContent();
            // An accepted transfer makes this side run executeModeTransfer2; a refusal only shows
            // a toast.
            if (transferHandle.isAccept()) {
                ApiRepository.getInstance().executeModeTransfer2(activity);
            } else {
                DialogHolder.getToaster().showToast(activity, activity.getString(R.string.hint_trans_roommode_refuse_male));
            }
        } else if (message.getContent() instanceof RoomTransferModeSucMessage) {
            // The old room's screens are closed and the stashed transferred room id is refreshed
            // before the delayed entry below runs.
            RoomManager.getInstance().closeLiveRoomActivity();
            ActivityStack.getInstance().finishActivity(AssessAnchorActivity.class);
            ActivityStack.getInstance().finishActivity(LiveEndActivity.class);

            final RoomTransferModeSucMessage transferSuc = (RoomTransferModeSucMessage) message.getContent();
            RoomManager.getInstance().getStashData().refreshTransedRoomId();
            //延迟 1 秒后进入转换后的房间
            MainThreadHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If still in a room after the delay, the old room is left first. Entry
                    // happens only in the leave callback's onSuccess, so a failed leave shows its
                    // message and no room is entered.
                    if (RoomManager.getInstance().isInRoom()) {
                        RoomManager.getInstance().leaveRoomWithoutNotice(new ChatRoomCallback<Boolean>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(Boolean data) {
                                // Owner status and the current activity are read when this entry
                                // runs, not when the message arrived.
                                RoomManager.getInstance().enterRoom(ActivityStack.getInstance().currentActivity(),
                                        transferSuc.getRoomId(), null, RoomManager.getInstance().getStashData().isOwner());
                            }

                            @Override
                            public void onError(String msg) {
                                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), msg);
                            }
                        });
                    } else {
                        RoomManager.getInstance().enterRoom(ActivityStack.getInstance().currentActivity(),
                                transferSuc.getRoomId(), null, RoomManager.getInstance().getStashData().isOwner());
                    }
                }
            }, 1000);
        } else if (message.getContent() instanceof SystemWarningPopMessage) {
            SystemWarningPopMessage warningMsg = (SystemWarningPopMessage) message.getContent();
            DialogHolder.getDialog().showSystemWarningDialog(ActivityStack.getInstance().currentActivity(), warningMsg);
        } else if (message.getContent() instanceof FriendStateChangeMessage) {
            FriendStateChangeMessage friendMsg = (FriendStateChangeMessage) message.getContent();
            // The stored friend state is updated first, then the message itself is posted on the
            // bus.
            DatabaseManager.getInstance().getFriendDao().updateState(friendMsg);
            EventBus.post(friendMsg);
        } else if (message.getContent() instanceof GenderChangeMessage) {
            GenderChangeMessage genderMsg = (GenderChangeMessage) message.getContent();
            // Only a change for the signed-in user with a non-null gender is applied; anything
            // else is ignored.
            if (TextUtils.equals(genderMsg.getUserId(), UserSession.getInstance().getUserInfo().getId())
                    && genderMsg.getGender() != null) {
                UserSession.getInstance().getUserInfo().setGender(genderMsg.getGender());
                UserSession.getInstance().saveUser();
                // After saving, the room info is refreshed, and on success the result is cast to
                // RoomInfoResponse and posted as a RoomUpdateEvent.
                RoomManager.getInstance().refreshRoomInfo(null, new AbstractRequestCallback() {
                    @Override
                    public void onSuccess(Object successMsg) {
                        onRoomInfoLoaded((RoomInfoResponse) successMsg);
                    }

                    public void onRoomInfoLoaded(RoomInfoResponse response) {
                        EventBus.post(new RoomUpdateEvent(response));
                    }
                });
            }
        }
    }

    /**
     * Starts the upload screen from the activity on top at click time, using the captured activity
     * only as the intent's context.
     */
    private static void openUploadHeadPic(Activity activity, View v) {
        ActivityStack.getInstance().currentActivity().startActivity(new Intent(activity, UploadHeadPicActivity.class));
    }

    private static void onTransferAccept(Activity activity, View v) {
        ApiRepository.getInstance().handleModeTransfer2(activity, false);
    }

    private static void onTransferDecline(Activity activity, View v) {
        ApiRepository.getInstance().handleModeTransfer2(activity, true);
    }

    /**
     * Invite popups are held back while either coin-purchase screen is on top or a call is in
     * progress; an invite that arrives during a call, for example, is dropped, not queued.
     */
    private boolean canShowInvitePopup() {
        Activity activity = ActivityStack.getInstance().currentActivity();
        return !(activity instanceof BuyCoinActivity)
                && !(activity instanceof V7BuyCoinActivity)
                && !CallManager.getInstance().isInCall();
    }

}
