/*
 * Collects the app's dialog entry points in one class: each show method builds one dialog, hands
 * it its data or callback, and shows it. A dialog appears in one of three forms: a plain Dialog
 * window sized through its WindowManager.LayoutParams, a DialogFragment committed to a
 * FragmentManager under a string tag, or an Activity started by an Intent with extras. Several
 * methods pick a variant from RegConfigManager's global UI version. The payment path first fetches
 * the coin list and then starts one of four pay screens. The only state kept across calls is
 * loginExpireDialog, which stops the login-expiry prompt from stacking; every other method builds
 * a fresh dialog on each call.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.comm.lib.app.ActivityStack;
import com.comm.lib.app.BaseApp;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.util.DisplayUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.FamilyRole;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.GlobalUIVersion;
import com.meldatra.tmyl.bean.emums.InviteScenes;
import com.meldatra.tmyl.bean.emums.MemberRankExplain;
import com.meldatra.tmyl.bean.emums.MemberTab;
import com.meldatra.tmyl.bean.emums.MyGradesShowType;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.PayEnums;
import com.meldatra.tmyl.bean.emums.PayScene;
import com.meldatra.tmyl.bean.emums.PrivilegeEnum;
import com.meldatra.tmyl.bean.emums.RangeType;
import com.meldatra.tmyl.bean.emums.RedEnvelopeType;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.ShareEntry;
import com.meldatra.tmyl.bean.other.GoodImpressionPopConfig;
import com.meldatra.tmyl.bean.other.JsonBean;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.other.WishInfo;
import com.meldatra.tmyl.bean.request.ListCoinsRequest;
import com.meldatra.tmyl.bean.response.CallChargeTip;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.CoinNotEnoughResponse;
import com.meldatra.tmyl.bean.response.FamilyJumpSetResponse;
import com.meldatra.tmyl.bean.response.FamilyRankExplainResponse;
import com.meldatra.tmyl.bean.response.FamilyRecommend;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.FirstGiftPackResponse;
import com.meldatra.tmyl.bean.response.GetCallInfoResponse;
import com.meldatra.tmyl.bean.response.GetRedEnvelopeResponse;
import com.meldatra.tmyl.bean.response.GetRoomTypesResponseV2;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.bean.response.PaymentRetentionVO;
import com.meldatra.tmyl.bean.response.PropAttribute;
import com.meldatra.tmyl.bean.response.PropDetailResponse;
import com.meldatra.tmyl.bean.response.PropInfo;
import com.meldatra.tmyl.bean.response.PropVO;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.bean.response.SVipPayItem;
import com.meldatra.tmyl.bean.response.SuperChargeVO;
import com.meldatra.tmyl.bean.response.ToFamilyResponse;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.bean.vo.CoinProductVO;
import com.meldatra.tmyl.bean.vo.FamilyMemberVO;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.bean.vo.LuckyDrawGiftVO;
import com.meldatra.tmyl.bean.vo.ProductVO;
import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.callback.CommBtnListener;
import com.meldatra.tmyl.callback.ExitCallback;
import com.meldatra.tmyl.callback.WheelSelectListener;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.RegConfigManager;
import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.message.content.CallInvitationPopupMsg;
import com.meldatra.tmyl.message.content.FirstRechargeAwardMsg;
import com.meldatra.tmyl.message.content.GroupGiftMsg;
import com.meldatra.tmyl.message.content.GuestInviteDatePopupMessage;
import com.meldatra.tmyl.message.content.MiniInviteMessage;
import com.meldatra.tmyl.message.content.PopupNoticeMessage;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;
import com.meldatra.tmyl.message.content.RoomInvitePopupMessage;
import com.meldatra.tmyl.message.content.SystemWarningPopMessage;
import com.meldatra.tmyl.message.content.TaskRewardMessage;
import com.meldatra.tmyl.view.activity.mine.TaskRedpkgActivityDialog;
import com.meldatra.tmyl.view.activity.other.PermissionActivity;
import com.meldatra.tmyl.view5.dialog.V5BindPhoneDialog;
import com.meldatra.tmyl.view6.dialog.V6PrivacyAgreeDialog;
import com.meldatra.tmyl.view7.dialog.V7PrivacyAgreeDialog;
import com.meldatra.tmyl.view8.dialog.V8PrivacyAgreeDialog;
import com.meldatra.tmyl.view9.activity.V9TaskRedpkgActivityDialog;
import com.meldatra.tmyl.view9.dialog.V9InviteFriendDialog;
import com.meldatra.tmyl.view9.dialog.V9LeaveAppHasMsgUnreadDialog;
import com.meldatra.tmyl.view9.dialog.V9LeaveAppShareDialog;
import com.meldatra.tmyl.view9.dialog.V9MsgUIWithdrawDialog;
import com.meldatra.tmyl.view9.dialog.V9PayDetainmentDialog;
import com.meldatra.tmyl.view9.dialog.V9PrivacyAgreeDialog;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DialogHelper extends BaseApp {
    /**
     * Last login-expiry prompt built by showLoginExpireDialog, kept so a later call can tell
     * whether it is still on screen. It is overwritten whenever a new prompt is built and is never
     * set back to null.
     */
    private DialogFragment loginExpireDialog;

    /**
     * Forced-logout prompt that neither back nor an outside touch can close. mContext must be a
     * FragmentActivity, because the CircleDialog fragment is committed on its support
     * FragmentManager. Nothing is shown while ActivityStack has no current activity.
     */
    public void showLoginExpireDialog(Context mContext) {
        if (ActivityStack.getInstance().currentActivity() == null) {
            return;
        }
        // A new prompt is built only when none was made before, its Dialog no longer exists, or it
        // is not showing. While one is visible, repeat calls return without stacking a second
        // prompt over it.
        if (null == loginExpireDialog || loginExpireDialog.getDialog() == null || !loginExpireDialog.getDialog().isShowing()) {
            // The CircleDialog builder gets title, text and a single confirm button; the three
            // config callbacks adjust width and text sizes before show commits the fragment.
            loginExpireDialog = new CircleDialog.Builder()
                    .setTitle(mContext.getString(R.string.hint))
                    .setText(mContext.getString(R.string.user_login_expire_or_otherlogin))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .configDialog(new ConfigDialog() {
                        @Override
                        public void onConfig(DialogParams params) {
                            params.width = 0.7f; //宽度设置(0.7f:屏幕宽度*0.7)
                        }
                    })
                    .configTitle(new ConfigTitle() {
                        @Override
                        public void onConfig(TitleParams params) {
                            // Title size 50 and text size 45 are CircleDialog parameter values,
                            // not Android sp values set on a TextView.
                            params.textSize = 50;
                        }
                    })
                    .configText(new ConfigText() {
                        @Override
                        public void onConfig(TextParams params) {
                            params.textSize = 45;
                        }
                    })
                    .setPositive(mContext.getString(R.string.confirm), view -> {
                        // The confirm steps run in order: leave the room, log out, open the login
                        // screen, finish the rest. An exception at any step skips the steps after
                        // it and is only printed.
                        try {
                            // The null argument is cast so that the ChatRoomCallback overload of
                            // leaveRoomWithoutNotice is the one chosen. The room is left before
                            // the session is cleared.
                            RoomManager.getInstance().leaveRoomWithoutNotice((ChatRoomCallback) null);
                            //切换到登录界面
                            UserSession.getInstance().logout2(mContext);
                            // The login screen is started from whichever activity is current at
                            // click time, not from mContext. That activity may itself be finished
                            // on the next line.
                            ActivityStack.getInstance().currentActivity().startActivity(new Intent(ActivityStack.getInstance().currentActivity(), HybridNavigator.getLoginActivityClass()));
                            // Every tracked activity except the login class is finished, so back
                            // cannot return to screens of the logged-out session.
                            ActivityStack.getInstance().finishAllExcept(HybridNavigator.getLoginActivityClass());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .show(((FragmentActivity) mContext).getSupportFragmentManager());
        }

    }

    /**
     * Plain Dialog subclass built on mContext with the bottom-in style. Unlike the DialogFragment
     * helpers it needs no FragmentManager, but mContext must be able to host a window, which in
     * practice means an Activity.
     */
    public void showPayListDialog(Context mContext, PayEntry payEntry) {
        PayListDialog dialog = new PayListDialog(mContext, R.style.BottomInDialog);
        // payEntry is handed over before show, so it is in place by the time the dialog appears.
        dialog.setPayEntry(payEntry);
        dialog.show();
    }

    /**
     * Same bottom-in plain Dialog pattern as showPayListDialog. callback is registered before show
     * and reaches the caller through AddGreetingDialog's SuccessCallback.
     */
    public void showAddGreetingDialog(Context mContext, AddGreetingDialog.SuccessCallback callback) {
        AddGreetingDialog dialog = new AddGreetingDialog(mContext, R.style.BottomInDialog);
        dialog.setSuccessListener(callback);
        dialog.show();
    }

    /**
     * Bottom-in plain Dialog for a voice greeting. callback is set before show.
     */
    public void showAddVoiceGreetingDialog(Context mContext, AddVoiceGreetingDialog.Callback callback) {
        AddVoiceGreetingDialog dialog = new AddVoiceGreetingDialog(mContext, R.style.BottomInDialog);
        dialog.setCallback(callback);
        dialog.show();
    }

    /**
     * Only a FragmentActivity can host this DialogFragment. For any other Activity the call does
     * nothing and callback never fires.
     */
    public void showAddPicGreetingDialog(Activity mContext, AddPicGreetingDialog.Callback callback) {
        if (mContext instanceof FragmentActivity) {
            AddPicGreetingDialog addPicGreetingDialog = new AddPicGreetingDialog();
            addPicGreetingDialog.setCallback(callback);
            // Committed under the tag "add_pic_greeting" on the activity's support
            // FragmentManager.
            addPicGreetingDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "add_pic_greeting");
        }
    }

    /**
     * Returns the shown dialog, or null without showing anything when no activity is current. The
     * OnCancelListener goes to UpdateDialog's constructor and is not set on the Dialog here.
     */
    public Dialog showUpdateDialog(Context mContext, UpdateBean updateBean, DialogInterface.OnCancelListener onDismissListener) {
        if (ActivityStack.getInstance().currentActivity() == null) {
            return null;
        }
        // The window is sized before show: centred, with a width of 270 passed through
        // DisplayUtils.dp2px.
        UpdateDialog dialog = new UpdateDialog(mContext, R.style.ACPLDialog, updateBean, onDismissListener);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        lay.width = DisplayUtils.dp2px(mContext, 270);
        dialog.getWindow().setAttributes(lay);
        // A forced update cannot be closed with back, an optional one can. Outside touches never
        // close it in either case.
        dialog.setCancelable(!updateBean.isForceUpdate());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * The FragmentActivity check gates the call even though RegisterFemaleDialog is a plain Dialog
     * built directly on context.
     */
    public void showRegisterFemaleDialog(Activity context, RegisterFemaleDialog.Callback callback) {
        if (context instanceof FragmentActivity) {
            RegisterFemaleDialog dialog = new RegisterFemaleDialog(context, R.style.ACPLDialog);
            dialog.setCallback(callback);
            dialog.show();
        }
    }

    /**
     * Same FragmentActivity gate; lastWeekRecordDialog takes no data and no callback here.
     */
    public void showLastWeekRecordDialog(Activity mContext) {
        if (mContext instanceof FragmentActivity) {
            lastWeekRecordDialog dialog = new lastWeekRecordDialog(mContext, R.style.ACPLDialog);
            dialog.show();
        }
    }

    /**
     * One-button DialogFragment. isCancel decides whether back and outside touches may close it;
     * title, content, button text and callback travel together through setData.
     */
    public void showCommBtnContentDialog(Activity mContext, String title, String content, String btn, boolean isCancel, CommBtnListener callback) {
        if (mContext instanceof FragmentActivity) {
            CommBtnContentDialog dialog = new CommBtnContentDialog();
            dialog.setCancelable(isCancel);
            dialog.setData(title, content, btn, callback);
            // The tag "comm_btn" identifies this fragment in the activity's support
            // FragmentManager.
            dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "comm_btn");
        }
    }

    /**
     * Two-button DialogFragment. contentCenter and colorContent are handed to
     * CommBtnLeftAndRightDialog unchanged, and isCancel governs back and outside-touch cancelling.
     * Non-FragmentActivity callers get nothing.
     */
    public void showCommBtnLeftAndRightDialog(Activity mContext, String title, String content, String colorContent, String leftBtn, String rightBtn, boolean contentCenter, boolean isCancel, CommBtnLeftAndRightDialog.ConfirmClickListener callback) {
        if (mContext instanceof FragmentActivity) {
            CommBtnLeftAndRightDialog dialog = new CommBtnLeftAndRightDialog();
            dialog.setData(title, content, colorContent, leftBtn, rightBtn, contentCenter, callback);
            dialog.setCancelable(isCancel);
            dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "comm_btn_2");
        }
    }

    /**
     * Like showCommBtnLeftAndRightDialog but with a caller-built contentView as the body. It is
     * always cancelable.
     */
    public void showCommBtnLeftAndRightViewDialog(Activity mContext, String title, View contentView, String leftBtn, String rightBtn, CommBtnLeftAndRightViewDialog.ConfirmClickListener callback) {
        if (mContext instanceof FragmentActivity) {
            CommBtnLeftAndRightViewDialog dialog = new CommBtnLeftAndRightViewDialog();
            dialog.setData(title, contentView, leftBtn, rightBtn, callback);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "comm_btn_view");
        }
    }

    /**
     * Shown without a FragmentActivity check and without window sizing, so the ACPLDialog style
     * decides its size. The Dialog is returned so the caller can dismiss it later.
     */
    public Dialog showResonateWithManyDialog(Activity context, HundredResponseVO hundredResponseVO, boolean isFemale) {
        ResonateWithManyDialog dialog = new ResonateWithManyDialog(context, R.style.ACPLDialog);
        dialog.setData(hundredResponseVO, isFemale);
        dialog.show();
        return dialog;
    }

    /**
     * Both branches use the same window setup: centred, width 270 through dp2px, closable by back
     * but not by an outside touch. A null mContext returns at once.
     */
    public void showBindPhoneDialog(Context mContext) {

        if (null == mContext) {
            return;
        }

        // The V5 UI version gets V5BindPhoneDialog; every other version, including a null one,
        // takes the else branch.
        if (RegConfigManager.getInstance().getGlobalUIVersion() == GlobalUIVersion.V5) {

            V5BindPhoneDialog dialog = new V5BindPhoneDialog(mContext, R.style.ACPLDialog);
            WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
            lay.gravity = Gravity.CENTER;
            lay.width = DisplayUtils.dp2px(mContext, 270);
            dialog.getWindow().setAttributes(lay);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        } else {

            // Default bind-phone dialog for every UI version other than V5.
            BindPhoneDialog dialog = new BindPhoneDialog(mContext, R.style.ACPLDialog);
            WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
            lay.gravity = Gravity.CENTER;
            lay.width = DisplayUtils.dp2px(mContext, 270);
            dialog.getWindow().setAttributes(lay);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        }
    }

    /**
     * sk and callback go to LogOutDialog before the window is sized. The dialog is centred, 270
     * wide, back-cancelable, and not closed by an outside touch.
     */
    public void showLogOutDialog(Context mContext, String sk, LogOutDialog.LogOutListener callback) {

        LogOutDialog logOutDialog = new LogOutDialog(mContext, R.style.ACPLDialog);
        logOutDialog.setData(callback, sk);
        WindowManager.LayoutParams lay = logOutDialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        lay.width = DisplayUtils.dp2px(mContext, 270);
        logOutDialog.getWindow().setAttributes(lay);
        logOutDialog.setCancelable(true);
        logOutDialog.setCanceledOnTouchOutside(false);
        logOutDialog.show();

    }

    /**
     * One of three phone-binding dialogs with the same 300-wide centred window that back can close
     * and an outside touch cannot.
     */
    public void showLogoutBindphoneDialog(Context mContext) {

        LogoutBindphoneDialog dialog = new LogoutBindphoneDialog(mContext, R.style.ACPLDialog);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        lay.width = DisplayUtils.dp2px(mContext, 300);
        dialog.getWindow().setAttributes(lay);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Same 300-wide window setup as showLogoutBindphoneDialog; no data or callback is passed.
     */
    public void showAuthBindphoneDialog(Context mContext) {

        AuthBindphoneDialog dialog = new AuthBindphoneDialog(mContext, R.style.ACPLDialog);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        lay.width = DisplayUtils.dp2px(mContext, 300);
        dialog.getWindow().setAttributes(lay);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Confirmation step of the same family of dialogs, with the same 300-wide, back-cancelable
     * window.
     */
    public void showLogoutBindphoneConfirmDialog(Context mContext) {

        LogoutBindphoneConfirmDialog dialog = new LogoutBindphoneConfirmDialog(mContext, R.style.ACPLDialog);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        lay.width = DisplayUtils.dp2px(mContext, 300);
        dialog.getWindow().setAttributes(lay);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Hint dialog with the common 270-wide centred window; back closes it, an outside touch does
     * not.
     */
    public void showAibeiPayHintDialog(Context mContext) {

        AibeiPayHintDialog dialog = new AibeiPayHintDialog(mContext, R.style.ACPLDialog);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        lay.width = DisplayUtils.dp2px(mContext, 270);
        dialog.getWindow().setAttributes(lay);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Not cancelable, so back and outside touches leave it open. Closing it is left to
     * PermissionHomeDialog and the callback it receives.
     */
    public void showPermissionHomeDialog(FragmentManager fragmentManager, PermissionHomeDialog.Listener callback) {
        PermissionHomeDialog dialog = new PermissionHomeDialog();
        dialog.setCancelable(false);
        dialog.setCallback(callback);
        dialog.show(fragmentManager, "permission_home");
    }

    /**
     * Two-column picker built with the pickerview library. options2Items.get(i) is the second
     * column shown when options1Items.get(i) is selected, so the two lists should have the same
     * length. The title and submit colours 0xFF000000 are opaque black in ARGB.
     */
    public void showAddressPickerDialog(Context context, String title, List<JsonBean> options1Items, List<List<String>> options2Items, OnOptionsSelectListener listener) {
        OptionsPickerView inviteAddressPicker = new OptionsPickerBuilder(context, listener)
                .setTitleText(title)
                .setTitleColor(0xFF000000)
                .setSubmitColor(0xFF000000)
                .setContentTextSize(20)
                .build();
        // The picker gets its data after build and before show; the selection reaches listener
        // from the builder.
        inviteAddressPicker.setPicker(options1Items, options2Items);
        inviteAddressPicker.show();
    }

    /**
     * Returns the fragment so the caller can dismiss it or check whether it is still added.
     */
    public DialogFragment showZQActivitiesDialog(FragmentManager fragmentManager) {
        ZQActivitiesDialog dialog = new ZQActivitiesDialog();
        dialog.show(fragmentManager, "ZQActivitiesDialog");
        return dialog;
    }

    /**
     * index and noticeTitle go to ListEveryWeekDialog through setRankParams together with the
     * success listener.
     */
    public void showEveryWeekDialog(FragmentManager fragmentManager, int index, String noticeTitle, ListEveryWeekDialog.SuccessListener listener) {
        ListEveryWeekDialog dialog = new ListEveryWeekDialog();
        dialog.setRankParams(index, noticeTitle, listener);
        dialog.show(fragmentManager, "everyweek");
    }

    /**
     * Title and description of an activity rule shown as a DialogFragment tagged "ruleDesc".
     */
    public void showRuleDescriptionDialog(FragmentManager fragmentManager, String activityTitle, String activityDesc) {
        RuleDescriptionDialog dialog = new RuleDescriptionDialog();
        dialog.setData(activityTitle, activityDesc);
        dialog.show(fragmentManager, "ruleDesc");
    }

    /**
     * Unlike most plain dialogs here, this one has a fixed height as well as width (310 by 460
     * through dp2px) and closes on an outside touch.
     */
    public void showLocalMusicDialog(Context mContext) {

        LocalMusicDialog dialog = new LocalMusicDialog(mContext, R.style.ACPLDialog);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        lay.width = DisplayUtils.dp2px(mContext, 310);
        lay.height = DisplayUtils.dp2px(mContext, 460);
        dialog.getWindow().setAttributes(lay);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * Beauty-filter fragment, back-cancelable. It is returned so the caller can close it.
     */
    public DialogFragment showBeautyFilterDialog(FragmentManager fragmentManager) {
        BeautyFilterDialog dialog = new BeautyFilterDialog();
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "room_beauty");
        return dialog;
    }

    /**
     * roomManagerId and roomMode are set before the fragment is committed under
     * "RoomToolkitDialog".
     */
    public void showRoomManagementDialog(FragmentManager fragmentManager, String roomManagerId, RoomMode roomMode) {
        RoomManagementDialog roomManagementDialog = new RoomManagementDialog();
        roomManagementDialog.setData(roomManagerId, roomMode);
        roomManagementDialog.show(fragmentManager, "RoomToolkitDialog");
    }

    /**
     * inviteScenes tells InviteFriendsDialog which scene started the invite; it is set before
     * show.
     */
    public void showInviteDialog(FragmentManager fragmentManager, InviteScenes inviteScenes) {
        InviteFriendsDialog inviteFriendsDialog = new InviteFriendsDialog();
        inviteFriendsDialog.setInviteScenes(inviteScenes);
        inviteFriendsDialog.show(fragmentManager, "InviteFriendsDialog");
    }

    /**
     * invite and clickType go to ShareDialog through setData.
     */
    public void showShareDialog(FragmentManager fragmentManager, ShareEntry invite, int clickType) {
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setData(invite, clickType);
        shareDialog.show(fragmentManager, "invite-share");
    }

    /**
     * privilegeEnum, propId and userId are passed through to AristocraticDialog unchanged.
     */
    public void showAristocraticDialog(FragmentManager fragmentManager, PrivilegeEnum privilegeEnum, String propId, String userId) {
        AristocraticDialog aristocraticDialog = new AristocraticDialog();
        aristocraticDialog.setData(privilegeEnum, propId, userId);
        aristocraticDialog.show(fragmentManager, "AristocraticDialog");
    }

    /**
     * Pay fragment for aristocratic products. Every argument reaches AristocraticPayDialog through
     * setData, and the fragment is returned so the caller can dismiss it once payment ends.
     */
    public DialogFragment showAristocraticPayDialog(FragmentManager fragmentManager, PayEntry entry, List<ProductVO> productDatas, PayEnums payEnums, String rid, String pid, boolean giveAwayMode, boolean outRoom, String operaType) {
        AristocraticPayDialog dialog = new AristocraticPayDialog();
        dialog.setData(entry, productDatas, payEnums, rid, pid, giveAwayMode, outRoom, operaType);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "pay");
        return dialog;
    }

    /**
     * userId and operaType go to AnchorWishListDialog before show.
     */
    public void showAnchorWishListDialog(FragmentManager fragmentManager, String userId, String operaType) {
        AnchorWishListDialog anchorWishListDialog = new AnchorWishListDialog();
        anchorWishListDialog.setData(userId, operaType);
        anchorWishListDialog.show(fragmentManager, "AnchorWishListDialog");
    }

    /**
     * Completed-wish view; anchorId, operaType, item, myUserId and pid are handed over in one
     * setData call.
     */
    public void showAnchorWishCompleteDialog(FragmentManager fragmentManager, String anchorId, String operaType, WishInfo item, String myUserId, String pid) {
        AnchorWishCompleteDialog dialog = new AnchorWishCompleteDialog();
        dialog.setData(anchorId, operaType, item, myUserId, pid);
        dialog.show(fragmentManager, "AnchorWishCompleteDialog");
    }

    /**
     * Returns the RoseRankDialog itself rather than a DialogFragment, so callers can reach its own
     * methods.
     */
    public RoseRankDialog showRoseRankDialog(FragmentManager fragmentManager, String day, String week, String month) {
        RoseRankDialog dialog = new RoseRankDialog();
        dialog.setData(month, day, week);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "rose_rank");
        return dialog;
    }

    /**
     * Team fragment for a room, back-cancelable, returned to the caller. callback travels with rid
     * and pid through setData.
     */
    public DialogFragment showSingleTeamDialog(FragmentManager fragmentManager, String rid, String pid, SingleTeamDialog.Callback callback) {
        SingleTeamDialog singleTeamDialog = new SingleTeamDialog();
        singleTeamDialog.setData(rid, pid, callback);
        singleTeamDialog.setCancelable(true);
        singleTeamDialog.show(fragmentManager, "single_team");
        return singleTeamDialog;
    }

    /**
     * Data goes in as fragment arguments, which the FragmentManager keeps when it recreates the
     * fragment. The boolean lookMine is boxed to a Boolean to fit putSerializable.
     */
    public void showRoomOnWheatApplyDialog(FragmentManager fragmentManager, Gender gender, boolean lookMine) {
        RoomOnWheatApplyV2Dialog dialog = new RoomOnWheatApplyV2Dialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("gender", gender);
        bundle.putSerializable("lookMine", lookMine);
        dialog.setArguments(bundle);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "room_on_wheat_apply");
    }

    /**
     * Not cancelable: back and outside touches leave the egg-machine fragment open. rid is set
     * after setCancelable and before show.
     */
    public DialogFragment showTwistedEggMachineDialog(FragmentManager fragmentManager, String rid) {
        TwistedEggMachineDialog dialog = new TwistedEggMachineDialog();
        dialog.setCancelable(false);
        dialog.setData(rid);
        dialog.show(fragmentManager, "SmashingTheEggAwardDialog");
        return dialog;
    }

    /**
     * list must really be an ArrayList of Parcelable elements, or the cast throws
     * ClassCastException. The gifts travel as arguments under the key "data".
     */
    public DialogFragment showObtainGiftsDialog(FragmentManager fragmentManager, List<LuckyDrawGiftVO> list) {
        ShowToObtainGifsDialog dialog = new ShowToObtainGifsDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) list);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "ShowToObtainGifsDialog");
        return dialog;
    }

    /**
     * Award fragment for rid; cancelable and returned to the caller.
     */
    public DialogFragment showSmashingEggAwardDialog(FragmentManager fragmentManager, String rid) {
        SmashingTheEggAwardDialog dialog = new SmashingTheEggAwardDialog();
        dialog.setData(rid);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "SmashingTheEggAwardDialog");
        return dialog;
    }

    /**
     * userId, loveId and rid go to CouplesDialog through setData.
     */
    public void showCouplesDialog(FragmentManager fragmentManager, String userId, String loveId, String rid) {
        CouplesDialog couplesDialog = new CouplesDialog();
        couplesDialog.setData(userId, loveId, rid);
        couplesDialog.show(fragmentManager, "CouplesDialog");
    }

    /**
     * All room and user details plus callback are handed to ExitRoomDialog in one setData call
     * before show.
     */
    public void showExitRoomDialog(FragmentManager fragmentManager, int type, String userId, String avatar, String name, String roomId, boolean isPrivateReservation, ExitRoomDialog.Callback callback) {
        ExitRoomDialog dialog = new ExitRoomDialog();
        dialog.setData(type, userId, avatar, name, roomId, isPrivateReservation, callback);
        dialog.show(fragmentManager, "ExitRoomDialog");
    }

    /**
     * myGradesShowType chooses what MyGradesDialog displays; the other arguments pass through with
     * it.
     */
    public void showMyGradesDialog(FragmentManager fragmentManager, MyGradesShowType myGradesShowType, String roomId, int level, String userId, String operaType) {
        MyGradesDialog dialog = new MyGradesDialog();
        dialog.setData(myGradesShowType, roomId, level, userId, operaType);
        dialog.show(fragmentManager, "MyGradesDialog");
    }

    /**
     * Cancelable list of online users in room rid. It is returned so showInviteDialog can set a
     * seat on it after creating it.
     */
    public DialogFragment showRoomOnlineUserDialog(FragmentManager fragmentManager, String rid, int onlineCount) {
        RoomOnlineUserDialog dialog = new RoomOnlineUserDialog();
        dialog.setData(rid, onlineCount);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "RoomOnlineUserDialog");
        return dialog;
    }

    /**
     * avatar and callback go to AddMyWishGifListDialog. showAddWishDialog builds on this method.
     */
    public void showAddMyWishGifListDialog(FragmentManager fragmentManager, String avatar, AddMyWishGifDialog.Callback callback) {
        AddMyWishGifListDialog dialog = new AddMyWishGifListDialog();
        dialog.setData(avatar, callback);
        dialog.show(fragmentManager, "AddMyWishGifListDialog");
    }

    /**
     * wishId and wishType say which wish the gift is added to; callback reports back.
     */
    public void showAddMyWishGifDialog(FragmentManager fragmentManager, String wishId, int wishType, MyWishGifDialog.Callback callback) {
        AddMyWishGifDialog dialog = new AddMyWishGifDialog();
        dialog.setData(wishId, wishType, callback);
        dialog.show(fragmentManager, "AddMyWishGifDialog");
    }

    /**
     * data is handed to MyWishGifDialog as is.
     */
    public void showMyWishGifDialog(FragmentManager fragmentManager, String data) {
        MyWishGifDialog dialog = new MyWishGifDialog();
        dialog.setData(data);
        dialog.show(fragmentManager, "AnchorWishCompleteDialog");
    }

    /**
     * Per-user control fragment. isAdmin and wheat travel with the user id and gender; the
     * fragment is returned.
     */
    public DialogFragment showRoomUserListControlDialog(FragmentManager fragmentManager, String userId, Gender mBroadcaster, Integer wheat, int isAdmin) {
        RoomUserListControlDialog dialog = new RoomUserListControlDialog();
        dialog.setData(userId, wheat, mBroadcaster, isAdmin);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "room_userlist_control");
        return dialog;
    }

    /**
     * The starting tab goes in as a Serializable argument under "memberTab".
     */
    public DialogFragment showRoomUserListDialog(FragmentManager fragmentManager, MemberTab position) {
        RoomUserListDialog dialog = new RoomUserListDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("memberTab", position);
        dialog.setArguments(bundle);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "room_userlist");
        return dialog;
    }

    /**
     * Rank list fragment with no data, cancelable, returned to the caller.
     */
    public DialogFragment showRoomRankUserListDialog(FragmentManager fragmentManager) {
        RoomRankUserListDialog dialog = new RoomRankUserListDialog();
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "room_rank_userlist");
        return dialog;
    }
    /**
     * Check-in result dialog, 350 wide through dp2px. response is set before the window is sized
     * and shown.
     */
    public void showSignSuccessDialog(Context mContext, CheckInResponse response) {

        SignSuccessfullyDialog signSuccessfullyDialog = new SignSuccessfullyDialog(mContext, R.style.ACPLDialog);
        signSuccessfullyDialog.setData(response);
        WindowManager.LayoutParams lay = signSuccessfullyDialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        lay.width = DisplayUtils.dp2px(mContext, 350);
        signSuccessfullyDialog.getWindow().setAttributes(lay);
        signSuccessfullyDialog.setCancelable(true);
        signSuccessfullyDialog.setCanceledOnTouchOutside(false);
        signSuccessfullyDialog.show();

    }
    /**
     * Fetches the coin list for payEntry on the schedulers from LifecycleTransformer, then starts
     * one pay screen from the response. The screen is launched from ActivityStack's current
     * activity at the time the response arrives, not from any caller context.
     */
    public void requestCoinsAndShowPay(PayEntry payEntry, String targetUserAvatar) {
        SapiProvider.getSapi()
                .getCoinsList(new ListCoinsRequest(payEntry))
                .compose(LifecycleTransformer.applySchedulers())
                .subscribe(new ApiCallback<ListCoinsResponse>() {
                    // A failed request shows nothing and reports nothing to the user.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(ListCoinsResponse t) {

                        // The branches are tried in order and only the first match runs. With both
                        // isShowFirstGiftPack and isShowFirstCharge true, only the gift-pack
                        // screen starts.
                        if (t.isShowFirstGiftPack()) { //首充礼包
                            DialogHolder.getDialog().startFirstFlush2Activity(ActivityStack.getInstance().currentActivity(), PayEntry.FIRST_PAY, t.getFirstChargeProduct(), t.getPaymentRetentionVO(), t.getGiftPackResponse(),t.isShowBankCardPay(),t.isBoundBankCard());
                        } else if (t.isShowFirstCharge()) { //首冲送币
                            // The only branch that passes targetUserAvatar, and the only one that
                            // calls this class's own start method directly instead of going
                            // through DialogHolder.getDialog().
                            startFirstFlushActivity(ActivityStack.getInstance().currentActivity(), PayEntry.FIRST_PAY, t.getFirstChargeProduct(), t.getPaymentRetentionVO(), targetUserAvatar,t.isShowBankCardPay(),t.isBoundBankCard());
                        } else if (t.getSuperChargeVO() != null) {//超级首充
                            DialogHolder.getDialog().startSuperFirstRechargeActivity(ActivityStack.getInstance().currentActivity(), PayEntry.FIRST_PAY, t.getSuperChargeVO(),t.isShowBankCardPay(),t.isBoundBankCard());
                        } else { //充值列表
                            // Fallback when no first-charge offer applies. It passes the caller's
                            // payEntry and the whole response, whereas the three branches above
                            // always use PayEntry.FIRST_PAY.
                            DialogHolder.getDialog().startRechargeCenterDiamondActivity(ActivityStack.getInstance().currentActivity(), payEntry, t);
                        }
                    }


                });
    }

    /**
     * Starts TheFirstFlushAndPoliteDialog, which is an Activity, with each value as its own Intent
     * extra. The receiving screen reads these same keys. Any exception, such as a failed start, is
     * printed and logged through AppLogger rather than thrown.
     */
    public void startFirstFlushActivity(Context mContext, PayEntry payEntry, CoinProductVO coinProductVO, PaymentRetentionVO paymentRetentionVO, String targetUserAvatar, boolean showBankCardPay,boolean boundBankCard) {
        try {
            Intent intent = new Intent(mContext, TheFirstFlushAndPoliteDialog.class);
            intent.putExtra("coinProductVO", coinProductVO);
            intent.putExtra("paymentRetentionVO", paymentRetentionVO);
            intent.putExtra("payEntry", payEntry);
            intent.putExtra("targetUserAvatar", targetUserAvatar);
            intent.putExtra("showBankCardPay", showBankCardPay);
            intent.putExtra("boundBankCard", boundBankCard);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage());
        }
    }

    /**
     * Starts SuperFirstRechargeDialog with a Bundle of extras; the values go in through
     * putSerializable and putBoolean. Failures are printed and logged instead of propagating.
     */
    public void startSuperFirstRechargeActivity(Context mContext, PayEntry payEntry, SuperChargeVO coinProductVO,boolean showBankCardPay,boolean boundBankCard) {
        try {
            Intent intent = new Intent(mContext, SuperFirstRechargeDialog.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("superChargeVO",coinProductVO);
            bundle.putSerializable("payEntry", payEntry);
            bundle.putBoolean("showBankCardPay", showBankCardPay);
            bundle.putBoolean("boundBankCard", boundBankCard);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage());
        }
    }

    /**
     * Gift-pack variant of the first-charge screen. It adds giftPackResponse to the extras, and
     * failures are caught and logged like the other first-charge starters.
     */
    public void startFirstFlush2Activity(Context mContext, PayEntry payEntry, CoinProductVO coinProductVO, PaymentRetentionVO paymentRetentionVO, FirstGiftPackResponse giftPackResponse,boolean showBankCardPay,boolean boundBankCard) {
        try {
            Intent intent = new Intent(mContext, TheFirstFlushAndPolite2Dialog.class);
            intent.putExtra("coinProductVO", coinProductVO);
            intent.putExtra("paymentRetentionVO", paymentRetentionVO);
            intent.putExtra("giftPackResponse", giftPackResponse);
            intent.putExtra("payEntry", payEntry);
            intent.putExtra("showBankCardPay", showBankCardPay);
            intent.putExtra("boundBankCard", boundBankCard);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage());
        }
    }

    /**
     * Unlike the first-charge starters, this one has no try/catch, so an exception from
     * startActivity reaches the caller, which for requestCoinsAndShowPay is the ApiCallback.
     */
    public void startRechargeCenterDiamondActivity(Context mContext, PayEntry payEntry,ListCoinsResponse listCoinsResponse) {
        Intent intent = new Intent(mContext, RechargeCenterDiamondDialog.class);
        intent.putExtra("listCoinsResponse",listCoinsResponse);
        intent.putExtra("payEntry", payEntry);
        mContext.startActivity(intent);
    }

    /**
     * Starts PayDialog with pid and rid as strings, showProtocol as a boolean, and payEntry and
     * scene as Serializable extras. There is no exception handling here either.
     */
    public void startPayActivity(Context mContext, String pid, String rid, boolean showProtocol, PayEntry payEntry, PayScene scene) {
        Intent intent = new Intent(mContext, PayDialog.class);
        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        bundle.putString("rid", rid);
        bundle.putBoolean("showProtocol", showProtocol);
        bundle.putSerializable("payEntry", payEntry);
        bundle.putSerializable("payScene", scene);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Width is the full screen width from DisplayUtils.getScreenWidth. level goes to the
     * constructor, and the Dialog is returned to the caller.
     */
    public Dialog showVideoRingerVipDialog(Activity activity, int level, VideoRingerVipDialog.Callback callback) {
        VideoRingerVipDialog dialog = new VideoRingerVipDialog(activity, R.style.ACPLDialog, level);
        dialog.setCallback(callback);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        lay.width = DisplayUtils.getScreenWidth(activity);
        dialog.getWindow().setAttributes(lay);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * Neither back nor an outside touch closes it. cancelBtn decides whether CountDownDialog shows
     * a cancel button, and time is passed on without conversion.
     */
    public void showCountDownDialog(Context mContext, String title, String desc, long time, boolean cancelBtn, CountDownDialog.OnClickListener callback) {

        CountDownDialog countDownDialog = new CountDownDialog(mContext, R.style.ACPLDialog);
        countDownDialog.setTitle(title);
        countDownDialog.setContent(desc);
        countDownDialog.setTime(time);
        countDownDialog.setShowCancelButton(cancelBtn);
        countDownDialog.setCallback(callback);

        WindowManager.LayoutParams lay = countDownDialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        lay.width = DisplayUtils.dp2px(mContext, 270);
        countDownDialog.getWindow().setAttributes(lay);
        countDownDialog.setCancelable(false);
        countDownDialog.setCanceledOnTouchOutside(false);
        countDownDialog.show();

    }

    /**
     * Not cancelable, so the notice stays until clickListener or the dialog dismisses it.
     * popupNoticeMessage reaches both the constructor and setMessage.
     */
    public void showPopupNoticeDialog(Context mContext, PopupNoticeMessage popupNoticeMessage, View.OnClickListener clickListener) {

        PopupNoticeDialog noticeDialog = new PopupNoticeDialog(mContext, R.style.ACPLDialog, popupNoticeMessage);
        noticeDialog.setMessage(popupNoticeMessage);
        noticeDialog.setClickListener(clickListener);

        WindowManager.LayoutParams lay = noticeDialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        lay.width = DisplayUtils.dp2px(mContext, 270);
        noticeDialog.getWindow().setAttributes(lay);
        noticeDialog.setCancelable(false);
        noticeDialog.setCanceledOnTouchOutside(false);
        noticeDialog.show();

    }

    /**
     * gold is set before the 270-wide window is sized. Back closes it, an outside touch does not.
     */
    public void showCallEndGoldDialog(Context mContext, int gold) {

        CallEndGoldDialog callEndGoldDialog = new CallEndGoldDialog(mContext, R.style.ACPLDialog);
        callEndGoldDialog.setGold(gold);
        WindowManager.LayoutParams lay = callEndGoldDialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        lay.width = DisplayUtils.dp2px(mContext, 270);
        callEndGoldDialog.getWindow().setAttributes(lay);
        callEndGoldDialog.setCancelable(true);
        callEndGoldDialog.setCanceledOnTouchOutside(false);
        callEndGoldDialog.show();

    }

    /**
     * Lets the user choose a call type for userId from getCallInfoResponse; listener receives the
     * choice. It needs a FragmentActivity.
     */
    public void showCallChooseDialog(Activity context, String userId, GetCallInfoResponse getCallInfoResponse, CallChooseDialog.OnCallChosenListener listener) {
        if (context instanceof FragmentActivity) {
            CallChooseDialog dialog = new CallChooseDialog();
            dialog.setCancelable(true);
            dialog.setData(userId, getCallInfoResponse, listener);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "call_choose");
        }
    }

    /**
     * Single-column wheel picker with a custom layout. A defaultCheck of -1 starts at the middle:
     * 7 options select index 3, 4 options select index 2, and an empty list selects 0. Any other
     * value is used as the index itself. The picker is returned so the caller can dismiss it.
     */
    public OptionsPickerView showWheelDialog(Context context, String title, List options, int defaultCheck, OnOptionsSelectListener listener, View.OnClickListener onClickListener) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, listener)
                .setLayoutRes(R.layout.dialog_wheel, (View v) -> {
                    TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                    TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                    tvTitle.setText(title);
                    tvAdd.setOnClickListener(onClickListener);
                })
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(5)
                .setOutSideCancelable(true)
                .isDialog(true)
                .setSelectOptions(defaultCheck == -1 ? options.size() / 2 : defaultCheck)
                .build();
        // options is passed as the only column; its elements are what the wheel renders.
        pvOptions.setPicker(options);
        pvOptions.show();
        return pvOptions;
    }

    /**
     * Same wheel as showWheelDialog on R.layout.dialog_wheel2, with cancel and confirm views
     * instead of an add button. A defaultCheck of -1 again starts at the middle.
     */
    public OptionsPickerView showWheelDialog2(Context context, String title, List options, int defaultCheck, OnOptionsSelectListener listener, WheelSelectListener onSelectListener) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, listener)
                .setLayoutRes(R.layout.dialog_wheel2, (View v) -> {
                    TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                    TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
                    tvTitle.setText(title);
                    // Both buttons only forward the view to onSelectListener when it is non-null.
                    // Neither closes or submits the picker here, so the caller does that through
                    // the returned OptionsPickerView.
                    tvCancel.setOnClickListener((View vv) -> {
                        if (null != onSelectListener)
                            onSelectListener.onCancel(vv);
                    });
                    tvConfirm.setOnClickListener((View vv) -> {
                        if (null != onSelectListener)
                            onSelectListener.onConfirm(vv);
                    });
                })
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(5)
                .setOutSideCancelable(true)
                .isDialog(true)
                .setSelectOptions(defaultCheck == -1 ? options.size() / 2 : defaultCheck)
                .build();
        pvOptions.setPicker(options);
        pvOptions.show();
        return pvOptions;
    }

    /**
     * Two-button confirm dialog on R.layout.dialog_confirm, 300 wide through dp2px. Each piece of
     * text hides its view when null or empty, except the confirm button, which is always shown.
     */
    public void showConfirmDialog(Context mContext, String title, String content, String cancel, String confirm, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        View view = View.inflate(mContext, R.layout.dialog_confirm, null);
        Dialog dialog = new Dialog(mContext, R.style.ACPLDialog);
        dialog.setContentView(view);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.width = DisplayUtils.dp2px(mContext, 300);
        dialog.getWindow().setAttributes(lay);

        TextView tvTitle = view.findViewById(R.id.dialog_confirm_title);
        TextView tvContent = view.findViewById(R.id.dialog_confirm_content);
        TextView tvCancel = view.findViewById(R.id.dialog_confirm_cancel);
        TextView tvConfirm = view.findViewById(R.id.dialog_confirm_confirm);

        // A null or empty content or cancel hides its view. With cancel empty, only the confirm
        // button remains.
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tvCancel.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        // Only text containing "<br" goes through Html.fromHtml: "a<br>b" shows on two lines,
        // while "a\nb" is set as plain text.
        if (!TextUtils.isEmpty(content) && content.contains("<br"))
            tvContent.setText(Html.fromHtml(content));
        else
            tvContent.setText(content);
        tvCancel.setText(cancel);
        tvConfirm.setText(confirm);

        // Either button closes the dialog first, then hands the clicked view to its listener if
        // one was given.
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != cancelListener)
                cancelListener.onClick(v);
        });
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != confirmListener)
                confirmListener.onClick(v);
        });

        dialog.show();
    }

    /**
     * Single-button rule dialog on R.layout.dialog_rule, 300 wide. Title and content hide when
     * empty, and content with "<br" is rendered as HTML.
     */
    public void showRuleDialog(Context mContext, String title, String content, String confirm, View.OnClickListener confirmListener) {
        View view = View.inflate(mContext, R.layout.dialog_rule, null);
        Dialog dialog = new Dialog(mContext, R.style.ACPLDialog);
        dialog.setContentView(view);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.width = DisplayUtils.dp2px(mContext, 300);
        dialog.getWindow().setAttributes(lay);

        TextView tvTitle = view.findViewById(R.id.dialog_rule_title);
        TextView tvContent = view.findViewById(R.id.dialog_rule_content);
        TextView tvConfirm = view.findViewById(R.id.dialog_rule_confirm);

        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        if (!TextUtils.isEmpty(content) && content.contains("<br"))
            tvContent.setText(Html.fromHtml(content));
        else
            tvContent.setText(content);
        tvConfirm.setText(confirm);

        // The confirm button dismisses before calling confirmListener, which may be null.
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != confirmListener)
                confirmListener.onClick(v);
        });

        dialog.show();
    }

    /**
     * Confirm dialog whose title, content and cancel colours are colour resource ids. A value of 0
     * keeps the layout's own colour.
     */
    public void showConfirmWithIconDialog(Context mContext, String title, @ColorRes int titleTX, String content, @ColorRes int contentTX, String cancel, @ColorRes int cancelTX, String confirm, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        View view = View.inflate(mContext, R.layout.dialog_confirm, null);
        Dialog dialog = new Dialog(mContext, R.style.ACPLDialog);
        dialog.setContentView(view);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.width = DisplayUtils.dp2px(mContext, 300);
        dialog.getWindow().setAttributes(lay);

        TextView tvTitle = view.findViewById(R.id.dialog_confirm_title);
        ImageView titleImg = view.findViewById(R.id.titleImg);
        // Colour ids are resolved through mContext's resources, so they must be ids from R.color
        // rather than ARGB values.
        if (titleTX != 0)
            tvTitle.setTextColor(mContext.getResources().getColor(titleTX));
        TextView tvContent = view.findViewById(R.id.dialog_confirm_content);
        if (contentTX != 0)
            tvContent.setTextColor(mContext.getResources().getColor(contentTX));
        // TextView.setTextSize with a plain number uses sp, so content is 12sp whatever the layout
        // says.
        tvContent.setTextSize(12);
        TextView tvCancel = view.findViewById(R.id.dialog_confirm_cancel);
        TextView tvConfirm = view.findViewById(R.id.dialog_confirm_confirm);

        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tvCancel.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
        // A custom cancel colour also switches the cancel background to bg_bubble_left2; with 0,
        // both keep the layout defaults.
        if (cancelTX != 0) {
            tvCancel.setTextColor(mContext.getResources().getColor(cancelTX));
            tvCancel.setBackgroundResource(R.drawable.bg_bubble_left2);
        }
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        if (!TextUtils.isEmpty(content) && content.contains("<br"))
            tvContent.setText(Html.fromHtml(content));
        else
            tvContent.setText(content);
        tvCancel.setText(cancel);
        tvConfirm.setText(confirm);

        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != cancelListener)
                cancelListener.onClick(v);
        });
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != confirmListener)
                confirmListener.onClick(v);
        });

        dialog.show();
    }

    /**
     * leftBtn and rightBtn act only as flags: any non-zero value applies a fixed colour or
     * background, and the numbers themselves are never used as resources.
     */
    public void showConfirmColorDialog(Context mContext, String title, String content, String cancel, String confirm, int leftBtn, int rightBtn, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        View view = View.inflate(mContext, R.layout.dialog_confirm, null);
        Dialog dialog = new Dialog(mContext, R.style.ACPLDialog);
        dialog.setContentView(view);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.width = DisplayUtils.dp2px(mContext, 300);
        dialog.getWindow().setAttributes(lay);

        TextView tvTitle = view.findViewById(R.id.dialog_confirm_title);
        TextView tvContent = view.findViewById(R.id.dialog_confirm_content);
        TextView tvCancel = view.findViewById(R.id.dialog_confirm_cancel);
        TextView tvConfirm = view.findViewById(R.id.dialog_confirm_confirm);
        // A non-zero leftBtn gives the cancel button the color_00CEBF text colour and the
        // bg_bubble_left background.
        if (leftBtn != 0) {
            tvCancel.setTextColor(mContext.getResources().getColor(R.color.color_00CEBF));
            tvCancel.setBackgroundResource(R.drawable.bg_bubble_left);
        }
        // A non-zero rightBtn changes only the confirm background, to bg_bubble_right.
        if (rightBtn != 0) {
            tvConfirm.setBackgroundResource(R.drawable.bg_bubble_right);
        }

        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tvCancel.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        if (!TextUtils.isEmpty(content) && content.contains("<br"))
            tvContent.setText(Html.fromHtml(content));
        else
            tvContent.setText(content);
        tvCancel.setText(cancel);
        tvConfirm.setText(confirm);

        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != cancelListener)
                cancelListener.onClick(v);
        });
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != confirmListener)
                confirmListener.onClick(v);
        });

        dialog.show();
    }

    /**
     * Confirm dialog on R.layout.dialog_live_time. It reuses the dialog_confirm_* view ids, so
     * that layout must declare the same ids.
     */
    public void showLiveTimeDialog(Context mContext, String title, String content, String cancel, String confirm, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        View view = View.inflate(mContext, R.layout.dialog_live_time, null);
        Dialog dialog = new Dialog(mContext, R.style.ACPLDialog);
        dialog.setContentView(view);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.width = DisplayUtils.dp2px(mContext, 300);
        dialog.getWindow().setAttributes(lay);

        TextView tvTitle = view.findViewById(R.id.dialog_confirm_title);
        TextView tvContent = view.findViewById(R.id.dialog_confirm_content);
        TextView tvCancel = view.findViewById(R.id.dialog_confirm_cancel);
        TextView tvConfirm = view.findViewById(R.id.dialog_confirm_confirm);

        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tvCancel.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // The title colour is always set to black_333333, whether or not a title is shown.
        tvTitle.setTextColor(mContext.getResources().getColor(R.color.black_333333));
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        if (!TextUtils.isEmpty(content) && content.contains("<br"))
            tvContent.setText(Html.fromHtml(content));
        else
            tvContent.setText(content);
        tvCancel.setText(cancel);
        tvConfirm.setText(confirm);

        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != cancelListener)
                cancelListener.onClick(v);
        });
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != confirmListener)
                confirmListener.onClick(v);
        });

        dialog.show();
    }

    /**
     * inviteCode and inviteContent go to BindingTeacherDialog with the callback.
     */
    public void showBindingTeacherDialog(FragmentManager fragmentManager, String inviteCode, String inviteContent, BindingTeacherDialog.Callback callback) {
        BindingTeacherDialog bindingTeacherDialog = new BindingTeacherDialog();
        bindingTeacherDialog.setData(inviteCode, inviteContent, callback);
        bindingTeacherDialog.show(fragmentManager, "openBindingTeacherDialog");
    }

    /**
     * Same as showConfirmDialog except that the confirm button gets the btn_comm_live background.
     */
    public void showConfirmButtonDialog(Context mContext, String title, String content, String cancel, String confirm, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        View view = View.inflate(mContext, R.layout.dialog_confirm, null);
        Dialog dialog = new Dialog(mContext, R.style.ACPLDialog);
        dialog.setContentView(view);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.width = DisplayUtils.dp2px(mContext, 300);
        dialog.getWindow().setAttributes(lay);

        TextView tvTitle = view.findViewById(R.id.dialog_confirm_title);
        TextView tvContent = view.findViewById(R.id.dialog_confirm_content);
        TextView tvCancel = view.findViewById(R.id.dialog_confirm_cancel);
        TextView tvConfirm = view.findViewById(R.id.dialog_confirm_confirm);

        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tvCancel.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        if (!TextUtils.isEmpty(content) && content.contains("<br"))
            tvContent.setText(Html.fromHtml(content));
        else
            tvContent.setText(content);
        tvCancel.setText(cancel);
        tvConfirm.setBackgroundResource(R.drawable.btn_comm_live);
        tvConfirm.setText(confirm);

        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != cancelListener)
                cancelListener.onClick(v);
        });
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != confirmListener)
                confirmListener.onClick(v);
        });

        dialog.show();
    }

    /**
     * Returns a new builder on each call; nothing is shown until the caller uses the builder.
     */
    public SendGiftV2Dialog.Builder giftDialog() {
        return new SendGiftV2Dialog.Builder();
    }

    /**
     * Shows the previous live's data from liveEndInfoResponse as a cancelable fragment. It needs a
     * FragmentActivity.
     */
    public void showTransRoomPreLiveDialog(Activity activity, LiveEndInfoResponse liveEndInfoResponse) {
        if (activity instanceof FragmentActivity) {
            TransRoomPreLiveDataDialog dialog = new TransRoomPreLiveDataDialog();
            dialog.setData(liveEndInfoResponse);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "trans_room_pre_livedata");
        }
    }

    /**
     * roomId, userId, goodImpressionPopConfig and callback go to FemaleCardDialog in one setData
     * call.
     */
    public void showFemaleCardDialog(FragmentManager fragmentManager, String roomId, String userId, GoodImpressionPopConfig goodImpressionPopConfig, FemaleCardDialog.Callback callback) {
        FemaleCardDialog dialog = new FemaleCardDialog();
        dialog.setData(roomId, userId, goodImpressionPopConfig, callback);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "FemaleCardDialog");
    }

    /**
     * Bottom-anchored, full-width plain dialog that back and outside touches can close. It is
     * returned for the caller to control.
     */
    public PrivateRoomLinkMicDialog showPrivateRoomLinkMicDialog(Context mContext) {
        PrivateRoomLinkMicDialog dialog = new PrivateRoomLinkMicDialog(mContext, R.style.BottomInDialog);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.gravity = Gravity.BOTTOM;
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lay);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Bottom sheet of full width and fixed height 280 through dp2px. It closes on an outside touch
     * and is returned.
     */
    public RoomQuickGreetDialog showRoomQuickGreetDialog(Context mContext) {
        RoomQuickGreetDialog dialog = new RoomQuickGreetDialog(mContext, R.style.BottomInDialog);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.gravity = Gravity.BOTTOM;
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.height = DisplayUtils.dp2px(mContext, 280);
        dialog.getWindow().setAttributes(lay);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Shows the family profile card for another user. It needs a FragmentActivity.
     */
    public void showFamilyUserProfileDialog(Activity activity, String userId, String myFamilyId, Conversation.ConversationType conversationType) {
        if (activity instanceof FragmentActivity) {
            // Tapping your own profile shows nothing. UserSession must hold user info here, and
            // TextUtils.equals treats two nulls as equal, so a null userId with a null own id also
            // returns.
            if (TextUtils.equals(userId, UserSession.getInstance().getUserInfo().getId())) {
                return;
            }
            FamilyUserProfileCardDialog dialog = new FamilyUserProfileCardDialog();
            dialog.setData(userId, myFamilyId, conversationType);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "family_userinfo");
        }
    }

    /**
     * Null mContext returns. Otherwise this is a centred 310-wide dialog that back can close and
     * an outside touch cannot.
     */
    public void showBindUpdatePhoneDialog(Context mContext) {
        if (null == mContext) {
            return;
        }
        BindUpdatePhoneDialog dialog = new BindUpdatePhoneDialog(mContext, R.style.ACPLDialog);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        lay.width = DisplayUtils.dp2px(mContext, 310);
        dialog.getWindow().setAttributes(lay);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * level and callback are set between reading and writing the window attributes; the order does
     * not matter because setData does not touch the window here.
     */
    public void showMessageBindPhoneDialog(Context mContext, int level, MessageBindPhoneDialog.Callback callback) {
        if (null == mContext) {
            return;
        }
        MessageBindPhoneDialog dialog = new MessageBindPhoneDialog(mContext, R.style.ACPLDialog);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        dialog.setData(level,callback);
        lay.width = DisplayUtils.dp2px(mContext, 310);
        dialog.getWindow().setAttributes(lay);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * callback goes in through the constructor rather than a setter. The window is the same
     * 310-wide, back-cancelable setup.
     */
    public void showAuthUpdatePhoneDialog(Context mContext, AuthUpdatePhoneDialog.Callback callback) {
        if (null == mContext) {
            return;
        }
        AuthUpdatePhoneDialog dialog = new AuthUpdatePhoneDialog(mContext, R.style.ACPLDialog,callback);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        lay.width = DisplayUtils.dp2px(mContext, 310);
        dialog.getWindow().setAttributes(lay);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Mute-choice fragment returned to the caller; callback is set before show.
     */
    public DialogFragment showShutupDialog(FragmentManager fragmentManager, ShutupDialog.Callback callback) {
        ShutupDialog dialog = new ShutupDialog();
        dialog.setCallback(callback);
        dialog.show(fragmentManager, "shutup");
        return dialog;
    }

    /**
     * callback and type go to ShutupOKDialog together, and the fragment is returned.
     */
    public DialogFragment showShutupOkDialog(FragmentManager fragmentManager, ShutupOKDialog.Callback callback, int type) {
        ShutupOKDialog okDialog = new ShutupOKDialog();
        okDialog.setData(callback, type);
        okDialog.show(fragmentManager, "shutupOk");
        return okDialog;
    }

    /**
     * Cancelable link-assistant fragment for roomId.
     */
    public void showLinkAssistantDialog(FragmentManager fragmentManager, String roomId) {
        LinkAssistantdialog dialog = new LinkAssistantdialog();
        dialog.setCancelable(true);
        dialog.setRoomId(roomId);
        dialog.show(fragmentManager, "link_assistant");
    }

    /**
     * All prompt texts, the checkbox switch, position and callback pass through one setData call.
     */
    public void showCheckBoxPromptDialog(FragmentManager fragmentManager, String content, String title, boolean showCbTip, String rightBtnText, String cbTip, String position, CheckBoxPromptDialog.Callback callback) {
        CheckBoxPromptDialog dialog = new CheckBoxPromptDialog();
        dialog.setData(content, title, showCbTip, rightBtnText, cbTip, position, callback);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "cb_prompt");
    }

    /**
     * fateDayResponse and callback go to TodayFateDialog, which is cancelable.
     */
    public void showTodayFateDialog(FragmentManager fragmentManager, FateDayResponse fateDayResponse, TodayFateDialog.Listener callback) {
        TodayFateDialog dialog = new TodayFateDialog();
        dialog.setData(fateDayResponse, callback);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "leave_app_share");
    }

    /**
     * Task reward shown as an Activity rather than a dialog. The V9 UI version gets
     * V9TaskRedpkgActivityDialog, every other version TaskRedpkgActivityDialog. The message
     * travels as a Serializable extra under "task_reward".
     */
    public void showTaskRewardDialog(Context mContext, TaskRewardMessage taskRewardMessage) {
        Intent intent;
        if (RegConfigManager.getInstance().getGlobalUIVersion() == GlobalUIVersion.V9) {
            intent = new Intent(mContext, V9TaskRedpkgActivityDialog.class);
        } else {
            intent = new Intent(mContext, TaskRedpkgActivityDialog.class);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("task_reward", taskRewardMessage);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * The UI version picks the privacy dialog. The switch on the enum throws NullPointerException
     * if getGlobalUIVersion returns null.
     */
    public void showPrivacyAgreeDialog(FragmentActivity mContext, PermissionActivity.Callback callback) {
        switch (RegConfigManager.getInstance().getGlobalUIVersion()) {

            // V9, V8 and the default are plain Dialogs: centred, 310 wide through dp2px,
            // wrap-content height, and closed by neither back nor an outside touch.
            case V9:
                V9PrivacyAgreeDialog mV9PrivacyAgreeDialog = new V9PrivacyAgreeDialog(mContext, R.style.ACPLDialog);
                mV9PrivacyAgreeDialog.setCallback(callback);
                WindowManager.LayoutParams wl = mV9PrivacyAgreeDialog.getWindow().getAttributes();
                wl.gravity = Gravity.CENTER;
                wl.width = DisplayUtils.dp2px(mContext, 310);
                wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mV9PrivacyAgreeDialog.getWindow().setAttributes(wl);
                mV9PrivacyAgreeDialog.setCancelable(false);
                mV9PrivacyAgreeDialog.setCanceledOnTouchOutside(false);
                mV9PrivacyAgreeDialog.show();
                break;

            case V8:
                V8PrivacyAgreeDialog privacyAgreeDialog = new V8PrivacyAgreeDialog(mContext, R.style.ACPLDialog);
                privacyAgreeDialog.setCallback(callback);
                WindowManager.LayoutParams wl6 = privacyAgreeDialog.getWindow().getAttributes();
                wl6.gravity = Gravity.CENTER;
                wl6.width = DisplayUtils.dp2px(mContext, 310);
                wl6.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                privacyAgreeDialog.getWindow().setAttributes(wl6);
                privacyAgreeDialog.setCancelable(false);
                privacyAgreeDialog.setCanceledOnTouchOutside(false);
                privacyAgreeDialog.show();
                break;

            // V7 and V6 are DialogFragments on mContext's support FragmentManager. Their
            // cancelability is left to the fragments themselves.
            case V7:
                V7PrivacyAgreeDialog mV7PrivacyAgreeDialog = new V7PrivacyAgreeDialog();
                mV7PrivacyAgreeDialog.setCallback(callback);
                mV7PrivacyAgreeDialog.show(mContext.getSupportFragmentManager(), "V7PrivacyAgreeDialog");
                break;

            case V6:
                V6PrivacyAgreeDialog mPrivacyAgreeDialog = new V6PrivacyAgreeDialog();
                mPrivacyAgreeDialog.setCallback(callback);
                mPrivacyAgreeDialog.show(mContext.getSupportFragmentManager(), "V6PrivacyAgreeDialog");
                break;
            // Every version without its own case, V5 included, falls back to PrivacyAgreeDialog.
            default:
                PrivacyAgreeDialog privacyAgreeDialogV1 = new PrivacyAgreeDialog(mContext, R.style.ACPLDialog);
                privacyAgreeDialogV1.setCallback(callback);
                WindowManager.LayoutParams wl1 = privacyAgreeDialogV1.getWindow().getAttributes();
                wl1.gravity = Gravity.CENTER;
                wl1.width = DisplayUtils.dp2px(mContext, 310);
                wl1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                privacyAgreeDialogV1.getWindow().setAttributes(wl1);
                privacyAgreeDialogV1.setCancelable(false);
                privacyAgreeDialogV1.setCanceledOnTouchOutside(false);
                privacyAgreeDialogV1.show();
            }
    }


    /**
     * setupData receives mContext again along with the login details and listener. The window is
     * centred and 270 wide, and the dialog cannot be closed by back or an outside touch.
     */
    public void showHomeBindPhoneDialog(Context mContext, long miniId, String myRole, String loginMethod, HomeBindPhoneJGDialog.DialogActionListener listener) {
        HomeBindPhoneJGDialog dialog = new HomeBindPhoneJGDialog(mContext,R.style.ACPLDialog);
        dialog.setupData(mContext, miniId, myRole, loginMethod, listener);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        lay.width = DisplayUtils.dp2px(mContext, 270);
        dialog.getWindow().setAttributes(lay);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * startPos and the texts go to CommonDialog through setData. It is not cancelable, so the
     * listener path is the way out.
     */
    public void showCommonDialog(Context mContext, int startPos, String title, String massage, String massage2, String btntext, CommonDialog.CommonDialogListener listener) {
        CommonDialog dialog = new CommonDialog(mContext,R.style.ACPLDialog);
        dialog.setData(startPos, title, massage, massage2, btntext, listener);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        lay.width = DisplayUtils.dp2px(mContext, 270);
        dialog.getWindow().setAttributes(lay);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Not cancelable, 330 wide. title, response and callback go in through setData.
     */
    public void showAuthCancellationDialog(Context mContext, String title, RealPersonVerResponse response, AuthCancellationDialog.Callback callback) {
        AuthCancellationDialog dialog = new AuthCancellationDialog(mContext, R.style.ACPLDialog);
        dialog.setData(title, response, callback);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        lay.width = DisplayUtils.dp2px(mContext, 330);
        dialog.getWindow().setAttributes(lay);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * mContext is cast to FragmentActivity without a check, so another Activity type throws
     * ClassCastException. The fragment is not cancelable and is tagged "account_lock".
     */
    public void showImageAuthenticationDialog(Activity mContext,int code,String url) {
        ImageAuthenticationDialog dialog = new ImageAuthenticationDialog();
        dialog.setCode(code);
        dialog.setCancelable(false);
        dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "account_lock");
    }

    /**
     * code is set before the 270-wide, non-cancelable window is shown.
     */
    public void showWithDrawAuthenticationDialog(Context mContext,String code) {
        WithDrawAuthenticationDialog dialog = new WithDrawAuthenticationDialog(mContext,R.style.ACPLDialog);
        dialog.setCode(code);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        lay.width = DisplayUtils.dp2px(mContext, 270);
        dialog.getWindow().setAttributes(lay);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Same CommonDialog as showCommonDialog but filled through setTextData with five texts. It is
     * likewise not cancelable.
     */
    public void showCommonDialogWithFiveTexts(Context mContext, String title, String title2, String confirm, String cancel, String content, CommonDialog.CommonDialogListener listener) {
        CommonDialog dialog = new CommonDialog(mContext,R.style.ACPLDialog);
        dialog.setTextData(title, title2, confirm, cancel, content,listener);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        lay.width = DisplayUtils.dp2px(mContext, 270);
        dialog.getWindow().setAttributes(lay);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Three-button fragment: startPos, title, the three button texts and listener go through
     * setData. It is cancelable.
     */
    public void showCommon2Dialog(Activity context, int startPos, String title, String btn_1, String btn_2, String btn_3, Common2Dialog.Common2DialogListener listener) {
        if (context instanceof FragmentActivity) {
            Common2Dialog dialog = new Common2Dialog();
            dialog.setData(startPos, title, btn_1, btn_2, btn_3,listener);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "doalog_commone2");
        }
    }

    /**
     * Not cancelable. accid, roomId and micMode are passed to CommWebDialog.
     */
    public void showCommWebDialog(Activity context, String accid, String roomId, String micMode) {
        if (context instanceof FragmentActivity) {
            CommWebDialog dialog = new CommWebDialog();
            dialog.setData(accid, roomId, micMode);
            dialog.setCancelable(false);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "doalog_commone_web");
        }
    }

    /**
     * Cancelable turntable fragment for roomId; it needs a FragmentActivity.
     */
    public void showLuckyTurntableDialog(Activity context,String roomId) {
        if (context instanceof FragmentActivity) {
            LuckyTurntableDialog dialog = new LuckyTurntableDialog();
            dialog.setRoomId(roomId);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "lucky_turntable");
        }
    }

    /**
     * Room notice editor with no data passed; cancelable.
     */
    public void showEditRoomNoticeDialog(Activity context) {
        if (context instanceof FragmentActivity) {
            EditRoomNoticeDialog dialog = new EditRoomNoticeDialog();
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "room_notice_edit");
        }
    }

    /**
     * Award centre fragment with no data passed; cancelable.
     */
    public void showAwardCenterDialog(Activity context) {
        if (context instanceof FragmentActivity) {
            AwardCenterDialog dialog = new AwardCenterDialog();
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "award_center");
        }
    }

    /**
     * Room invite in its normal form. The message is set on the fragment before show.
     */
    public void showRoomInviteNormalDialog(Activity context, RoomInvitePopupMessage roomInvitePopupMessage) {
        if (context instanceof FragmentActivity) {
            RoomInviteNormalDialog dialog = new RoomInviteNormalDialog();
            dialog.setMessage(roomInvitePopupMessage);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "live_invite_normal");
        }
    }

    /**
     * Same invite message as showRoomInviteNormalDialog, shown by RoomInvitePrivateDialog under
     * its own tag.
     */
    public void showRoomInvitePrivateDialog(Activity context, RoomInvitePopupMessage roomInvitePopupMessage) {
        if (context instanceof FragmentActivity) {
            RoomInvitePrivateDialog dialog = new RoomInvitePrivateDialog();
            dialog.setMessage(roomInvitePopupMessage);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "live_invite_private");
        }
    }

    /**
     * Game invite built with CommTipDialog. Its text comes from the message's game role when
     * present, otherwise a fixed fallback.
     */
    public void showGameInviteDialog(Activity context, RoomInvitePopupMessage roomInvitePopupMessage) {
        if (context instanceof FragmentActivity) {
            String desc;
            // getGameRole may be null, so the fallback keeps the dialog from having no text.
            if (roomInvitePopupMessage.getGameRole() != null) {
                desc = roomInvitePopupMessage.getGameRole().getInviteDesc();
            } else {
                desc = "连麦邀请";
            }
            newCommTipBuilder()
                    .setContent(desc)
                    .setIcon(R.drawable.ic_face_auction_invite)
                    .setCancelText("取消")
                    .setConfirmText("确认")
                    .show(context, ()->{
                        // Only confirming enters the room, using the message's rid and id;
                        // cancelling needs no action.
                        RoomManager.getInstance().enterRoom(context,roomInvitePopupMessage.getRid(),roomInvitePopupMessage.getId(),false);
                    });
        }
    }

    /**
     * Invite-date dialog that back and outside touches cannot close. The message is set before the
     * 270-wide window is shown.
     */
    public void showInviteDateDialog(Context mContext, GuestInviteDatePopupMessage guestInviteDatePopupMessage) {
        InviteDateDialog dialog = new InviteDateDialog(mContext, R.style.ACPLDialog);
        dialog.setMessage(guestInviteDatePopupMessage);
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.gravity = Gravity.CENTER;
        lay.width = DisplayUtils.dp2px(mContext, 270);
        dialog.getWindow().setAttributes(lay);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Warning fragment that back cannot close. The message is set before show.
     */
    public void showSystemWarningDialog(Activity context, SystemWarningPopMessage systemWarningPopMessage) {
        if (context instanceof FragmentActivity) {
            SystemWarningDialog dialog = new SystemWarningDialog();
            dialog.setMessage(systemWarningPopMessage);
            dialog.setCancelable(false);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "system_warning");
        }
    }

    /**
     * data is handed to AccountLockDialog. Not cancelable.
     */
    public void showAccountLockDialog(Activity context, String data) {
        if (context instanceof FragmentActivity) {
            AccountLockDialog dialog = new AccountLockDialog();
            dialog.setData(data);
            dialog.setCancelable(false);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "account_lock");
        }
    }

    /**
     * data goes in as the fragment argument "detail" instead of a setter. Not cancelable.
     */
    public void showAccountLockDetailDialog(Activity context, String data) {
        if (context instanceof FragmentActivity) {
            AccountLockDetailDialog dialog = new AccountLockDetailDialog();
            Bundle bundle = new Bundle();
            bundle.putString("detail", data);
            dialog.setCancelable(false);
            dialog.setArguments(bundle);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "account_lock_detail");
        }
    }

    /**
     * VIP pay fragment, cancelable and returned. payEntry and listVipsResponse pass through
     * setData.
     */
    public DialogFragment showVipPayDialog(FragmentManager fragmentManager, PayEntry payEntry, ListVipsResponse listVipsResponse) {
        VipPayDialog dialog = new VipPayDialog();
        dialog.setData(payEntry, listVipsResponse);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "pay");
        return dialog;
    }

    /**
     * nonageModeStateResponse goes to TeenageModeDialog. The fragment is returned.
     */
    public DialogFragment showTeenageModeDialog(FragmentManager fragmentManager, NonageModeStateResponse nonageModeStateResponse) {
        TeenageModeDialog dialog = new TeenageModeDialog();
        dialog.setData(nonageModeStateResponse);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "teenage_mode");
        return dialog;
    }

    /**
     * Takes no Activity argument: the current one from ActivityStack hosts it, and nothing shows
     * when there is none or it is not a FragmentActivity. Not cancelable.
     */
    public void showMiniInviteDialog(MiniInviteMessage miniInviteMessage) {
        Activity context = ActivityStack.getInstance().currentActivity();
        if (context != null && context instanceof FragmentActivity) {
            MiniInviteDialog
                    dialog = new MiniInviteDialog();
            dialog.setMessage(miniInviteMessage);
            dialog.setCancelable(false);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "miniinvite");
        }
    }

    /**
     * mineMic is set before the cancelable fragment is shown.
     */
    public void showAudioRoomSelfMicDialog(FragmentManager fragmentManager, MicVO mineMic){
        AudioRoomSelfMicDialog dialog = new AudioRoomSelfMicDialog();
        dialog.setMineMic(mineMic);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "arselfmic");
    }

    /**
     * The V9 UI version gets V9LeaveAppHasMsgUnreadDialog, every other version the default. Both
     * take the same data and tag "lahmu".
     */
    public void showLeaveAppHasMsgUnreadDialog(FragmentManager fragmentManager, Conversation lastRecentMsg, ExitCallback callback){

        if (RegConfigManager.getInstance().getGlobalUIVersion() == GlobalUIVersion.V9){
            V9LeaveAppHasMsgUnreadDialog dialog = new V9LeaveAppHasMsgUnreadDialog();
            dialog.setData(lastRecentMsg, callback);
            dialog.setCancelable(true);
            dialog.show(fragmentManager, "lahmu");
        }else {
            LeaveAppHasMsgUnreadDialog dialog = new LeaveAppHasMsgUnreadDialog();
            dialog.setData(lastRecentMsg, callback);
            dialog.setCancelable(true);
            dialog.show(fragmentManager, "lahmu");
        }
    }

    /**
     * Version-switched like showLeaveAppHasMsgUnreadDialog; both variants use the tag
     * "leave_app_share".
     */
    public void showLeaveAppShareDialog(FragmentManager fragmentManager,  View.OnClickListener callback){
        if (RegConfigManager.getInstance().getGlobalUIVersion() == GlobalUIVersion.V9){
            V9LeaveAppShareDialog dialog = new V9LeaveAppShareDialog();
            dialog.setClickListener(callback);
            dialog.setCancelable(true);
            dialog.show(fragmentManager, "leave_app_share");
        }else {
            LeaveAppShareDialog dialog = new LeaveAppShareDialog();
            dialog.setClickListener(callback);
            dialog.setCancelable(true);
            dialog.show(fragmentManager, "leave_app_share");
        }
    }

    /**
     * Default gender warning; showGenderWarningDialogV9 is its separate V9 form, chosen by the
     * caller rather than by a version check here.
     */
    public void showGenderWarningDialog(FragmentManager fragmentManager,GenderWarningDialog.Callback callback){
        GenderWarningDialog dialog = new GenderWarningDialog();
        dialog.setCallback(callback);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "gender_warning");
    }

    /**
     * V9 gender warning under its own tag "gender_warning_v9".
     */
    public void showGenderWarningDialogV9(FragmentManager fragmentManager,GenderWarningDialogV9.Callback callback){
        GenderWarningDialogV9 dialog = new GenderWarningDialogV9();
        dialog.setCallback(callback);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "gender_warning_v9");
    }

    /**
     * The V9 UI version gets V9MsgUIWithdrawDialog; both variants are cancelable and use the same
     * tag.
     */
    public void showMsgUIWithdrawDialog(FragmentManager fragmentManager){
        if (RegConfigManager.getInstance().getGlobalUIVersion() == GlobalUIVersion.V9){
            V9MsgUIWithdrawDialog dialog = new V9MsgUIWithdrawDialog();
            dialog.setCancelable(true);
            dialog.show(fragmentManager, "female_f_w_p");
        }else {
            MsgUIWithdrawDialog dialog = new MsgUIWithdrawDialog();
            dialog.setCancelable(true);
            dialog.show(fragmentManager, "female_f_w_p");
        }
    }

    /**
     * Version-switched invite dialog; this overload takes only a FragmentManager, unlike the other
     * showInviteDialog overloads.
     */
    public void showInviteDialog(FragmentManager fragmentManager){
        if (RegConfigManager.getInstance().getGlobalUIVersion() == GlobalUIVersion.V9){
            V9InviteFriendDialog dialog = new V9InviteFriendDialog();
            dialog.setCancelable(true);
            dialog.show(fragmentManager, "invite_friend");
        }else {
            InviteFriendDialog dialog = new InviteFriendDialog();
            dialog.setCancelable(true);
            dialog.show(fragmentManager, "invite_friend");
        }
    }

    /**
     * LocRequireDialog is an Activity started without extras.
     */
    public void startLocRequireActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, LocRequireDialog.class));
    }

    /**
     * Cancelable fragment with no data.
     */
    public void showBecomePartyVipDialog(FragmentManager fragmentManager) {
        BecomePartyVipDialog dialog = new BecomePartyVipDialog();
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "party_vip");
    }

    /**
     * role and recommendPopListener go to RecommendPopDialog through setData.
     */
    public void showRecommendPopDialog(FragmentManager fragmentManager, String role, RecommendPopDialog.RecommendPopListener recommendPopListener) {
        RecommendPopDialog dialog = new RecommendPopDialog();
        dialog.setCancelable(true);
        dialog.setData(role, recommendPopListener);
        dialog.show(fragmentManager, "recommend_pop");
    }

    /**
     * tvWallNewsRecordsResponse goes to HowUpWallDialog. It needs a FragmentActivity.
     */
    public void showHowUpWallDialog(Activity context, TvWallNewsRecordsResponse tvWallNewsRecordsResponse) {
        if (context instanceof FragmentActivity) {
            HowUpWallDialog dialog = new HowUpWallDialog();
            dialog.setCancelable(true);
            dialog.setData(tvWallNewsRecordsResponse);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "how_upwall");
        }
    }

    /**
     * operaType goes to IntimacyDialog before show.
     */
    public void showIntimacyDialog(FragmentManager fragmentManager, String operaType) {
        IntimacyDialog dialog = new IntimacyDialog();
        dialog.setData(operaType);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "intimacy_dialog");
    }

    /**
     * Cancelable notification-permission fragment. showSettingDialog delegates here.
     */
    public void showNotificationPermissionDialog(FragmentManager fragmentManager) {
        NotificationPermissionDialog dialog = new NotificationPermissionDialog();
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "noti_permission");
    }

    /**
     * Not cancelable. response is handed to FamilyRecruitDialog.
     */
    public void showFamilyRecruitDialog(FragmentManager fragmentManager, GetRedEnvelopeResponse response) {
        FamilyRecruitDialog dialog = new FamilyRecruitDialog();
        dialog.setData(response);
        dialog.setCancelable(false);
        dialog.show(fragmentManager, "family_recruit_redpkg");
    }

    /**
     * Not cancelable. toFamilyResponse is handed to RecommendFamilyDialog.
     */
    public void showRecommendFamilyDialog(FragmentManager fragmentManager, ToFamilyResponse toFamilyResponse) {
        RecommendFamilyDialog dialog = new RecommendFamilyDialog();
        dialog.setData(toFamilyResponse);
        dialog.setCancelable(false);
        dialog.show(fragmentManager, "recommend_family");
    }

    /**
     * Cancelable fragment with no data, tagged "privacy_c_f".
     */
    public void showFamilyCreateTipDialog(FragmentManager fragmentManager) {
        FamilyCreateTipDialog dialog = new FamilyCreateTipDialog();
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "privacy_c_f");
    }

    /**
     * response is handed to FamilyRankExplainDialog, which is cancelable.
     */
    public void showFamilyRankExplainDialog(FragmentManager fragmentManager, FamilyRankExplainResponse response) {
        FamilyRankExplainDialog dialog = new FamilyRankExplainDialog();
        dialog.setData(response);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "family_rank_explain");

    }

    /**
     * memberRankExplain goes to OfferUpAndIntimacyExplainDialog.
     */
    public void showOfferUpIntimacyExplainDialog(FragmentManager fragmentManager, MemberRankExplain memberRankExplain) {
        OfferUpAndIntimacyExplainDialog dialog = new OfferUpAndIntimacyExplainDialog();
        dialog.setData(memberRankExplain);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "offup_intimacy_explain");
    }

    /**
     * Sorting choice for family members, returned to the caller through callback.
     */
    public void showFamilyMemberSortingDialog(FragmentManager fragmentManager, FamilyMemberSortingDialog.Callback callback) {
        FamilyMemberSortingDialog dialog = new FamilyMemberSortingDialog();
        dialog.setCallback(callback);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "FamilyMemberSortingDialog");
    }

    /**
     * userId, myRole, familyMemberVO and callback go to FamilyManagementDialog together.
     */
    public void showFamilyManagementDialog(FragmentManager fragmentManager, String userId, FamilyRole myRole, FamilyMemberVO familyMemberVO, FamilyManagementDialog.Callback callback) {
        FamilyManagementDialog dialog = new FamilyManagementDialog();
        dialog.setData(userId, myRole, familyMemberVO, callback);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "FamilyManagementDialog");
    }

    /**
     * isBan and banTimeStr go to the banned dialog with the user and family ids and the callback.
     */
    public void showFamilyManagementBannedDialog(FragmentManager fragmentManager, boolean isBan, String banTimeStr, String userId, String familyId, FamilyManagementBannedDialog.Callback callback) {
        FamilyManagementBannedDialog dialog = new FamilyManagementBannedDialog();
        dialog.setData(isBan, banTimeStr, userId, familyId, callback);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "FamilyManagementBannedDialog");
    }

    /**
     * Both checks run before the FragmentActivity check, so a bad argument shows a toast even when
     * no dialog could be shown.
     */
    public void showPublishRedpkgDialog(Activity context, String coins, RedEnvelopeType redEnvelopeType) {
        if (TextUtils.isEmpty(coins)) {
            // An empty or null coins ends here; the two toasts differ only in their code, so the
            // failing check can be told apart.
            DialogHolder.getToaster().showToast(context, "红包参数错误-1000");
            return;
        }
        if (redEnvelopeType == null) {
            DialogHolder.getToaster().showToast(context, "红包参数错误-1001");
            return;
        }
        if (context instanceof FragmentActivity) {
            PublishRedpkgDialog dialog = new PublishRedpkgDialog();
            dialog.setData(coins, redEnvelopeType);
            // Not cancelable once shown.
            dialog.setCancelable(false);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "redpkg_publish");
        }
    }

    /**
     * Not cancelable; the fragment takes no data.
     */
    public void showPublishRoomRedPackDialog(FragmentManager fragmentManager) {
        PublishRoomRedPackDialog dialog = new PublishRoomRedPackDialog();
        dialog.setCancelable(false);
        dialog.show(fragmentManager, "publish_room_red_pack_dialog");
    }

    /**
     * The red-envelope message, its UiMessage and callback go to RedpkgDialog through setData.
     */
    public void showRedpkgGrabDialog(Activity context, RedEnvelopeMsg redPkgMessage, UiMessage message, RedpkgDialog.Callback callback) {
        if (context instanceof FragmentActivity) {
            RedpkgDialog dialog = new RedpkgDialog();
            dialog.setData(redPkgMessage, message, callback);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "redpkg_grab");
        }
    }

    /**
     * finished and response go to RedpkgDetailDialog.
     */
    public void showRedpkgDetailDialog(Activity context, boolean finished, GrabRedEnvelopesResponse response) {
        if (context instanceof FragmentActivity) {
            RedpkgDetailDialog dialog = new RedpkgDetailDialog();
            dialog.setData(finished, response);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "redpkg_detail");
        }
    }

    /**
     * familyId is set through its own setter before show.
     */
    public void showRedEnvelopesListDialog(FragmentManager fragmentManager, String familyId) {
        RedEnvelopesListDialog dialog = new RedEnvelopesListDialog();
        dialog.setFamilyId(familyId);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "red_envelopes_list");
    }

    /**
     * familyId and familyJumpSetResponse go through setData and callback through setCallback, both
     * before show.
     */
    public void showFamilyApplySettingDialog(FragmentManager fragmentManager, String familyId, FamilyJumpSetResponse familyJumpSetResponse, FamilyApplySettingDialog.Callback callback) {
        FamilyApplySettingDialog dialog = new FamilyApplySettingDialog();
        dialog.setData(familyId, familyJumpSetResponse);
        dialog.setCallback(callback);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "family_apply_set");
    }

    /**
     * msg, type and giftPic go to GroupGiftInfoDialog.
     */
    public void showGroupGiftInfoDialog(Activity context, GroupGiftMsg msg, Conversation.ConversationType type, String giftPic) {
        if (context instanceof FragmentActivity) {
            GroupGiftInfoDialog dialog = new GroupGiftInfoDialog();
            dialog.setData(msg, type, giftPic);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "group_gift_info");
        }
    }

    /**
     * data and operaType go to FamilyGreetDialog.
     */
    public void showFamilyGreetDialog(FragmentManager fragmentManager, String data, String operaType) {
        FamilyGreetDialog dialog = new FamilyGreetDialog();
        dialog.setData(data, operaType);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "family_greet");
    }

    /**
     * The album choice comes back through callback.
     */
    public void showChooseAlbumDialog(FragmentManager fragmentManager, ChooseAlbumDialog.Callback callback) {
        ChooseAlbumDialog dialog = new ChooseAlbumDialog();
        dialog.setCallback(callback);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "choose_album");
    }

    /**
     * familyRecommend goes to FamilyJoinConditionNotEnableDialog.
     */
    public void showFamilyJoinConditionDialog(FragmentManager fragmentManager, FamilyRecommend familyRecommend) {
        FamilyJoinConditionNotEnableDialog dialog = new FamilyJoinConditionNotEnableDialog();
        dialog.setData(familyRecommend);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "family_jcne");
    }

    /**
     * Offered at most three times a day (OnekeyMatchHintStore counts the user's offers).
     */
    public void showHomeOneKeyMatchDialog(FragmentManager fragmentManager, String operaType) {
        // The daily counter for the current user is increased on every call, including calls that
        // then show nothing. The dialog shows only while the returned count is below 3.
        // UserSession must hold user info here.
        if (DatabaseManager.getInstance().getOnekeyMatchHintDao().incrementDailyCount(UserSession.getInstance().getUserInfo().getId()) >= 3) {
            return;
        }
        HomeOneKeyMatchDialog dialog = new HomeOneKeyMatchDialog();
        dialog.setData(operaType);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "home_okm_dialog");
    }

    /**
     * notEnoughResponse and payEntry go to InsufficientBalanceDialog. It needs a FragmentActivity.
     */
    public void showInsufficientBalanceDialog(Activity context, CoinNotEnoughResponse notEnoughResponse, PayEntry payEntry) {
        if (context instanceof FragmentActivity) {
            InsufficientBalanceDialog dialog = new InsufficientBalanceDialog();
            dialog.setData(notEnoughResponse, payEntry);
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "insuff_balance");
        }
    }

    /**
     * Starts the BuyCoinDialog activity with the response under "data" and payEntry under
     * "payEntry". Failures are printed and logged instead of thrown.
     */
    public void startBuyCoinActivity(Context mContext, CoinNotEnoughResponse coinNotEnoughResponse, PayEntry payEntry) {
        try {
            Intent intent = new Intent(mContext, BuyCoinDialog.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", coinNotEnoughResponse);
            bundle.putSerializable("payEntry", payEntry);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage());
        }
    }

    /**
     * Not cancelable. data is set before show.
     */
    public void showInviteCodeConfirmDialog(FragmentManager fragmentManager, String data) {
        InviteCodeConfirmDialog dialog = new InviteCodeConfirmDialog();
        dialog.setCancelable(false);
        dialog.setData(data);
        dialog.show(fragmentManager, "invitecode_confirm");
    }

    public void showChoosePartyModeDialog(FragmentManager fragmentManager, GetRoomTypesResponseV2 infos, AbstractRequestCallback callback) {
        // A fragment already added under "choose_party_mode" makes the call return, so repeat
        // calls do not stack a second chooser.
        ChoosePartyModeDialog chooseFragment = (ChoosePartyModeDialog) fragmentManager.findFragmentByTag("choose_party_mode");
        if (chooseFragment != null) {
            return;
        }
        ChoosePartyModeDialog dialog = new ChoosePartyModeDialog();
        dialog.setCallback(callback);
        Bundle bundle = new Bundle();
        // infos goes in as a Serializable argument under "data"; callback goes through its setter.
        bundle.putSerializable("data", infos);
        dialog.setArguments(bundle);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "choose_party_mode");
    }

    /**
     * Cancelable fragment with no data; it needs a FragmentActivity.
     */
    public void showReservePriceDialog(Activity context) {
        if (context instanceof FragmentActivity) {
            ReservePriceDialog dialog = new ReservePriceDialog();
            dialog.setCancelable(true);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "reserve_price");
        }
    }

    /**
     * Not cancelable; the fragment takes no data.
     */
    public void showSwitchRoomModeDialog(FragmentManager fragmentManager) {
        SwitchRoomModeDialog dialog = new SwitchRoomModeDialog();
        dialog.setCancelable(false);
        dialog.show(fragmentManager, "switch_room_mode");
    }

    /**
     * Returns the MusicListDialog itself so the caller can reach its own methods.
     */
    public MusicListDialog showMusicListDialog(FragmentManager fragmentManager) {
        MusicListDialog dialog = new MusicListDialog();
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "music_list");
        return dialog;
    }

    /**
     * Cancelable room settings fragment with no data.
     */
    public void showRoomSettingsDialog(FragmentManager fragmentManager) {
        RoomSettingsDialog dialog = new RoomSettingsDialog();
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "music_list");
    }

    /**
     * New CommTipDialog builder per call. showGameInviteDialog and getStopMatchDialog build on it.
     */
    public CommTipDialog.Builder newCommTipBuilder() {
        return new CommTipDialog.Builder();
    }

    /**
     * Not cancelable; callback is set before show.
     */
    public void showAddManagerDialog(FragmentManager fragmentManager, AddManagerDialog.Callback callback) {
        AddManagerDialog dialog = new AddManagerDialog();
        dialog.setCancelable(false);
        dialog.setCallback(callback);
        dialog.show(fragmentManager, "add_manager");
    }

    /**
     * Cancelable fragment with no data, tagged "invite_friends".
     */
    public void showInviteFriendsV2Dialog(FragmentManager fragmentManager) {
        InviteFriendsDialogV2 dialog = new InviteFriendsDialogV2();
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "invite_friends");
    }

    /**
     * New builder for the user profile card per call; nothing is shown until the caller uses it.
     */
    public UserProfileCardDialogV2.Builder userCardDialog() {
        return new UserProfileCardDialogV2.Builder();
    }

    /**
     * A grab dialog already added under "grab_red_package" is returned as is, so a second message
     * does not open another one.
     */
    public GrabRedPackageDialog showGrabRedPackageDialog(FragmentManager fragmentManager, RedEnvelopeMsg msg) {
        GrabRedPackageDialog dialog = (GrabRedPackageDialog) fragmentManager.findFragmentByTag("grab_red_package");
        if (dialog != null) {
            return dialog;
        }
        dialog = new GrabRedPackageDialog();
        Bundle bundle = new Bundle();
        // The incoming message is copied field by field into a GetRedEnvelopeResponse, the form
        // the fragment reads from its "redEnvelope" argument.
        GetRedEnvelopeResponse redEnvelopeResponse = new GetRedEnvelopeResponse();
        redEnvelopeResponse.setAvatar(msg.getSenderAvatar());
        redEnvelopeResponse.setCoins(msg.getCoins());
        redEnvelopeResponse.setRoomId(msg.getRoomId());
        redEnvelopeResponse.setName(msg.getSenderName());
        redEnvelopeResponse.setRedEnvelopeId(msg.getRedEnvelopeId());
        redEnvelopeResponse.setRedEnvelopeType(msg.getRedEnvelopeType());
        redEnvelopeResponse.setRedEnvelopeUser(msg.getRedEnvelopeUser());
        redEnvelopeResponse.setSeconds(msg.getSeconds());
        // The message's subtitle becomes the response's text; the title is kept as title.
        redEnvelopeResponse.setText(msg.getSubtitle());
        redEnvelopeResponse.setTitle(msg.getTitle());
        redEnvelopeResponse.setRedEnvelopeTime(msg.getRedEnvelopeTime());
        bundle.putSerializable("redEnvelope", redEnvelopeResponse);
        dialog.setArguments(bundle);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "grab_red_package");
        return dialog;
    }

    /**
     * Cancelable rule fragment with no data.
     */
    public void showRoomRankRuleDialog(FragmentManager fragmentManager) {
        RoomRankRuleDialog dialog = new RoomRankRuleDialog();
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "room_rank_rule");
    }

    /**
     * rangeType goes in as a Serializable argument under "type".
     */
    public void showRoomTotalRankRuleDialog(FragmentManager fragmentManager, RangeType rangeType) {
        RoomTotalRankRuleDialog dialog = new RoomTotalRankRuleDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", rangeType);
        dialog.setArguments(bundle);
        dialog.setCancelable(true);
        dialog.show(fragmentManager, "room_total_rank_rule");
    }

    /**
     * Not cancelable. isVoice, callChargeTip and targetUserId go in as arguments, and callback
     * goes through its setter.
     */
    public void showFeeTipsDialog(Activity activity, boolean isVoice,CallChargeTip callChargeTip, String targetUserId, FeeTipsDialog.Callback callback) {
        if (activity instanceof FragmentActivity) {
            FeeTipsDialog dialog = new FeeTipsDialog();
            dialog.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putSerializable("isVoice",isVoice);
            bundle.putSerializable("data",callChargeTip);
            bundle.putString("targetUserId",targetUserId);
            dialog.setArguments(bundle);
            dialog.setCallback(callback);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "fee_tips");
        }
    }

    /**
     * The chosen quick message comes back through callback. It needs a FragmentActivity.
     */
    public void showQuickMsgChooseDialog(Activity activity, QuickMsgChooseDialog.Callback callback) {
        if (activity instanceof FragmentActivity) {
            QuickMsgChooseDialog dialog = new QuickMsgChooseDialog();
            dialog.setCallback(callback);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "quick_msg_choose");
        }
    }

    /**
     * A single tip text shown as the "tipContent" argument of a fragment that cannot be closed by
     * back. It needs a FragmentActivity.
     */
    public void showCommonTxtTipDialog(Activity activity, String tips) {
        if (activity instanceof FragmentActivity) {
            CommonTxtTipDialog dialog = new CommonTxtTipDialog();
            dialog.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putString("tipContent",tips);
            dialog.setArguments(bundle);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "common_txt_tip");
        }
    }

    /**
     * Fragment with no data and default cancelability.
     */
    public void showVoiceNoticeDialog(Activity activity) {
        if (activity instanceof FragmentActivity) {
            VoiceNoticeDialog dialog = new VoiceNoticeDialog();
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "voice_notice");
        }
    }

    /**
     * New CommRightBlueDialog builder per call.
     */
    public CommRightBlueDialog.Builder newCommRightBlueBuilder() {
        return new CommRightBlueDialog.Builder();
    }

    /**
     * currentPayWay goes in as Serializable and payItems as a Parcelable list, so SVipPayItem must
     * be Parcelable. callback returns the choice.
     */
    public void showChooseSVipPayWayDialog(Activity activity, PayEnums currentPayWay, ArrayList<SVipPayItem> payItems, ChooseSVIPPayWayDialog.Callback callback) {
        if (activity instanceof FragmentActivity) {
            ChooseSVIPPayWayDialog dialog = new ChooseSVIPPayWayDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("currentPayWay", currentPayWay);
            bundle.putParcelableArrayList("payItems", payItems);
            dialog.setArguments(bundle);
            dialog.setCallback(callback);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "choose_svip_pay_way");
        }
    }

    /**
     * callback is the upload listener of ImageLicensingDialog.
     */
    public void showImageLicensingDialog(Activity activity, ImageLicensingDialog.OnUploadListener callback) {
        if (activity instanceof FragmentActivity) {
            ImageLicensingDialog dialog = new ImageLicensingDialog();
            dialog.setCallback(callback);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "image_licensing");
        }
    }

    /**
     * pid is the only argument, under the key "pid".
     */
    public void showBuyPropsDialog(Activity activity, String pid) {
        if (activity instanceof FragmentActivity) {
            BuyPropsDialog dialog = new BuyPropsDialog();
            Bundle bundle = new Bundle();
            bundle.putString("pid", pid);
            dialog.setArguments(bundle);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "buy_props");
        }
    }

    /**
     * Prop detail and attribute go in as Serializable arguments under "propDetail" and "propAttr".
     */
    public void showSendPropsDialog(Activity activity, PropDetailResponse propDetailResponse, PropAttribute propAttribute) {
        if (activity instanceof FragmentActivity) {
            SendPropsDialog dialog = new SendPropsDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("propDetail", propDetailResponse);
            bundle.putSerializable("propAttr", propAttribute);
            dialog.setArguments(bundle);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "send_props");
        }
    }

    /**
     * details is stored under "tipContent" next to isBuy and toUserId.
     */
    public void showBuyOrSendPropsSuccessDialog(Activity activity, boolean isBuy, String details, String toUserId) {
        if (activity instanceof FragmentActivity) {
            BuyOrSendPropsSuccessDialog dialog = new BuyOrSendPropsSuccessDialog();
            Bundle bundle = new Bundle();
            bundle.putString("tipContent", details);
            bundle.putBoolean("isBuy", isBuy);
            bundle.putString("toUserId", toUserId);
            dialog.setArguments(bundle);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "buy_or_send_props_success");
        }
    }

    /**
     * propVO goes in under "data"; callback goes through its setter.
     */
    public void showUsePropsDialog(Activity activity, PropVO propVO, UsePropsDialog.Callback callback) {
        if (activity instanceof FragmentActivity) {
            UsePropsDialog dialog = new UsePropsDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", propVO);
            dialog.setArguments(bundle);
            dialog.setCallback(callback);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "use_props");
        }
    }

    /**
     * The call invitation message is set on the fragment before show.
     */
    public void showCallInvitationPopupDialog(Activity context, CallInvitationPopupMsg callInvitationPopupMsg) {
        if (context instanceof FragmentActivity) {
            CallInvitationPopupDialog dialog = new CallInvitationPopupDialog();
            dialog.setMessage(callInvitationPopupMsg);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "call_invitation_popup");
        }
    }

    /**
     * Fragment with no data; it needs a FragmentActivity.
     */
    public void showPartyDailyTaskDialog(Activity activity) {
        if (activity instanceof FragmentActivity) {
            PartyDailyTaskDialog dialog = new PartyDailyTaskDialog();
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "party_daily_task");
        }
    }

    /**
     * The chosen topic comes back through callback.
     */
    public void showChooseMomentTopicDialog(FragmentManager fragmentManager, ChooseMomentTopicDialog.Callback callback) {
        ChooseMomentTopicDialog dialog = new ChooseMomentTopicDialog();
        dialog.setCallback(callback);
        dialog.show(fragmentManager, "choose_moment_topic");
    }

    public void showSelectRedEnvelopeDialog(Activity activity,String operaType, SelectRedEnvelopeDialog.Callback callback) {
        if (activity instanceof FragmentActivity) {
            SelectRedEnvelopeDialog dialog = new SelectRedEnvelopeDialog();
            Bundle bundle = new Bundle();
            // operaType travels under the argument key "pId".
            bundle.putString("pId", operaType);
            dialog.setArguments(bundle);
            dialog.setCallback(callback);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "select_red_envelope");
        }
    }



    /**
     * Not cancelable. callType and listener go through setData.
     */
    public void showInComeCallDialog(Activity context, String callType, View.OnClickListener listener) {
        if (context instanceof FragmentActivity) {
            InComeCallDialog dialog = new InComeCallDialog();
            dialog.setCancelable(false);
            dialog.setData(callType, listener);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "call_income");
        }
    }

    /**
     * The award message is set on the fragment before show.
     */
    public void showFirstRechargeAwardDialog(Activity activity,FirstRechargeAwardMsg message){
        if (activity instanceof FragmentActivity) {
            FirstRechargeAwardDialog dialog = new FirstRechargeAwardDialog();
            dialog.setMessage(message);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "first_recharge_award");
        }
    }

    /**
     * The V9 UI version gets V9PayDetainmentDialog; both variants take the same retention data and
     * click listener under the tag "pay_detainment".
     */
    public void showPayDetainmentDialog(Activity activity, PaymentRetentionVO paymentRetentionVO1,View.OnClickListener onClickListener) {
        if (activity instanceof FragmentActivity) {
            if (RegConfigManager.getInstance().getGlobalUIVersion() == GlobalUIVersion.V9){
                V9PayDetainmentDialog dialog = new V9PayDetainmentDialog();
                dialog.setPaymentRetention(paymentRetentionVO1);
                dialog.setClickListener(onClickListener);
                dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "pay_detainment");
            }else {
                PayDetainmentDialog dialog = new PayDetainmentDialog();
                dialog.setPaymentRetention(paymentRetentionVO1);
                dialog.setClickListener(onClickListener);
                dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "pay_detainment");
            }
        }
    }

    /**
     * listener receives the sign-in result.
     */
    public void showUserSignInDialog(Activity activity, UserSignInDialog.OnSignInListener listener) {
        if (activity instanceof FragmentActivity) {
            UserSignInDialog dialog = new UserSignInDialog();
            dialog.setListener(listener);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "user_sign_in");
        }
    }

    /**
     * propInfo goes in under "data". The preview cannot be closed by back or an outside touch.
     */
    public void showMountPreviewDialog(Activity activity, PropInfo propInfo) {
        if (activity instanceof FragmentActivity) {
            MountPreviewDialog dialog = new MountPreviewDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", propInfo);
            dialog.setArguments(bundle);
            dialog.setCancelable(false);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "mount_preview");
        }
    }

    /**
     * A payment the server reports as pending (Alipay 8000/6004) is told to the user as a tip.
     */
    public void showPayPendingDialog(Activity activity) {
        // Goes through showCommonTxtTipDialog, so it needs a FragmentActivity and cannot be closed
        // by back.
        showCommonTxtTipDialog(activity, activity.getString(R.string.pay_inhand));
    }

    /**
     * The wish tile of the room toolkit: opens the add-wish screen, where the current user picks
     * the gift of a new wish; once it is saved, the user's wish list shows it.
     */
    public void showAddWishDialog(FragmentManager fragmentManager, String userId) {
        // The avatar is read when this method runs, but the user id for the wish list is read only
        // when the callback fires.
        showAddMyWishGifListDialog(fragmentManager, UserSession.getInstance().getUserInfo().getAvatar(),
                () -> showAnchorWishListDialog(fragmentManager, UserSession.getInstance().getUserInfo().getId(), null));
    }

    /**
     * The owner invites someone to an empty seat: the room's online users are listed to choose
     * from. gender, role and micIndex describe the seat: a three-seat room names it by role, the
     * others (role -1) by micIndex.
     */
    public void showInviteDialog(FragmentManager fragmentManager, String roomId, Gender gender, int role, int micIndex) {
        ((RoomOnlineUserDialog) showRoomOnlineUserDialog(fragmentManager, roomId, 0)).setSeat(role >= 0 ? role : micIndex);
    }

    /**
     * role -1 makes micIndex the seat: showMicDialog(fm, room, 5) sets seat 5. A role of 2 with
     * micIndex 5 would set seat 2.
     */
    public void showMicDialog(FragmentManager fragmentManager, String roomId, int micIndex) {
        showInviteDialog(fragmentManager, roomId, null, -1, micIndex);
    }

    /**
     * The CommBtnLeftAndRightDialog of showCommBtnLeftAndRightDialog, under the name the server
     * status prompts use.
     */
    public void showTwoButtonDialog(Activity mContext, String title, String content, String colorContent, String leftBtn, String rightBtn, boolean contentCenter, boolean isCancel, CommBtnLeftAndRightDialog.ConfirmClickListener callback) {
        // Passes every argument unchanged, so it behaves exactly like
        // showCommBtnLeftAndRightDialog, including the FragmentActivity check.
        showCommBtnLeftAndRightDialog(mContext, title, content, colorContent, leftBtn, rightBtn, contentCenter, isCancel, callback);
    }

    /**
     * One-button tip on CommBtnContentDialog. The button closes it, then calls listener if any.
     */
    public void showTipDialog(Activity mContext, String title, String content, String btn, boolean isCancel, View.OnClickListener listener) {
        // Adapts the View.OnClickListener to the CommBtnListener that CommBtnContentDialog takes;
        // a null listener becomes a no-op.
        showCommBtnContentDialog(mContext, title, content, btn, isCancel, view -> {
            if (listener != null)
                listener.onClick(view);
        });
    }

    /**
     * A notice whose confirm unlocks after waitMillis. CountDownDialog counts in seconds.
     */
    public void showNoticeDialog(Activity mContext, String title, String content, int waitMillis, boolean cancelBtn, CountDownDialog.OnClickListener callback) {
        // Integer division drops the remainder: 2500 ms waits 2 seconds and anything under 1000
        // waits 0.
        showCountDownDialog(mContext, title, content, waitMillis / 1000, cancelBtn, callback);
    }

    /**
     * Status 4 (forced offline) gets the login-expiry prompt. 17 and 117 lock the account, and
     * message is the lock description the server sent.
     */
    public void showStatusDialog(Activity activity, int status, String message) {
        // Every status other than 4 goes to the account-lock dialog with message as its data.
        if (status == 4) {
            showLoginExpireDialog(activity);
        } else {
            showAccountLockDialog(activity, message);
        }
    }

    /**
     * A room's invite to switch mode, on the colour confirm dialog. The price, when set, follows
     * the text. Agreeing runs on the right button, later on the left.
     */
    public void showTransferModeInvite(Activity activity, String content, int price, String cancel, String confirm, int leftBtn, int rightBtn, View.OnClickListener agreeListener, View.OnClickListener laterListener) {
        // A price of 50 with content "X" gives "X（50金币）"; a price of 0 or less leaves content
        // unchanged.
        String text = price > 0 ? content + "（" + price + "金币）" : content;
        // laterListener goes in the cancel slot and agreeListener in the confirm slot, since
        // showConfirmColorDialog takes cancel before confirm. No title is shown.
        showConfirmColorDialog(activity, null, text, cancel, confirm, leftBtn, rightBtn, laterListener, agreeListener);
    }

    /**
     * A titled list. A pick closes it and reaches listener with its position only.
     */
    public void showListDialog(Activity activity, String title, String[] items, AdapterView.OnItemClickListener listener) {
        // listener must be non-null, since the click calls it directly. It receives null for both
        // parent and view, with the picked index as both position and id.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items, (dialog, which) -> listener.onItemClick(null, null, which, which))
                .show();
    }

    /**
     * Returned so the input listener can close it: its confirm button does not.
     */
    public DialogFragment showInputDialog(Activity activity, String title, String text, String hint, String cancel, String confirm, View.OnClickListener cancelListener, OnInputClickListener inputListener) {
        // activity is cast to FragmentActivity without a check, so another type throws
        // ClassCastException. The fragment is committed under the tag "input".
        InputDialog dialog = new InputDialog();
        dialog.setData(title, text, hint, cancel, confirm, cancelListener, inputListener);
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "input");
        return dialog;
    }

    /**
     * An agreement to accept: the left button opens its page at url, the right one (content)
     * closes the dialog.
     */
    public void showDialog(Activity activity, String title, String content, String url) {
        // The body is hidden because content is null. The cancel slot holds a fixed label and
        // opens url in HybridNavigator's browser after the dialog closes; the confirm slot shows
        // content and only closes.
        showConfirmDialog(activity, title, null, "查看协议", content, v -> HybridNavigator.openCommBrowser(activity, title, url, true), null);
    }

    /**
     * A one-action sheet: the action named title, and cancel.
     */
    public void showDialog(Activity activity, String title, View.OnClickListener listener) {
        // Title and body are both null, so only the two buttons show: a localized cancel that just
        // closes, and title as the confirm text.
        showConfirmDialog(activity, null, null, activity.getString(R.string.cancel), title, null, listener);
    }

    /**
     * The settings of a system helper conversation (targetId "20000" or "40000") are its
     * notifications.
     */
    public void showSettingDialog(FragmentManager fragmentManager, String targetId) {
        showNotificationPermissionDialog(fragmentManager);
    }

    /**
     * Same CommonTxtTipDialog and "tipContent" argument as showCommonTxtTipDialog, but on the
     * given FragmentManager, with default cancelability and the tag "home_guide".
     */
    public void showHomeGuideDialog(FragmentManager fragmentManager, String btnSubtitleText) {
        CommonTxtTipDialog dialog = new CommonTxtTipDialog();
        Bundle bundle = new Bundle();
        bundle.putString("tipContent", btnSubtitleText);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "home_guide");
    }

    /**
     * Each call returns a fresh builder; show runs the action when the user confirms stopping.
     */
    public CommTipDialog.Builder getStopMatchDialog() {
        // The builder carries no action; the caller passes one through show(context, action), as
        // showGameInviteDialog does.
        return newCommTipBuilder()
                .setContent("确定要停止匹配吗？")
                .setCancelText("取消")
                .setConfirmText("确定");
    }

    /**
     * Dismisses the DialogFragments shown on activity. Plain Dialogs are not tracked.
     */
    public void dismissDialogs(Activity activity) {
        // Only FragmentActivity hosts are handled. dismissAllowingStateLoss lets this run after
        // the activity has saved its state.
        if (activity instanceof FragmentActivity) {
            // getFragments lists only the fragments added directly to the activity's support
            // FragmentManager, so dialogs on a child fragment's manager stay open.
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismissAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Year, month and day are picked (type asks for no more), between startDate and endDate where
     * given, starting at endDate or today.
     */
    public void showDatePicker(Activity activity, OnTimeSelectListener listener, boolean[] type, Calendar startDate, Calendar endDate) {
        // The picker opens at endDate when given, otherwise at the current day.
        Calendar selected = endDate != null ? endDate : Calendar.getInstance();
        // Calendar and DatePickerDialog both count months from 0, so the picked month passes into
        // date.set unchanged.
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            Calendar date = Calendar.getInstance();
            // Only the date fields are set; the hour, minute and second stay those of the moment
            // the pick is made.
            date.set(year, month, day);
            listener.onTimeSelect(date.getTime(), view);
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        // Each bound is applied only when given, so null leaves that side of the range open.
        if (startDate != null)
            dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        if (endDate != null)
            dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        dialog.show();
    }
}
