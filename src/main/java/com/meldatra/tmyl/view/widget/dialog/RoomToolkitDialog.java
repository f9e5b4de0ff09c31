/*
 * Shows a bottom sheet of room tools whose entries depend on the current room's mode, and hands a
 * tapped entry to another dialog or to a server call. roomMode is read once from RoomManager when
 * the fragment is built. Both the entry list made in onViewCreated and the switch in onItemClick
 * branch on it. onCreateView binds the views and makes the loading dialog, onViewCreated then
 * fills the four-column grid, and onStart sizes the window. The wish check and the birthday-room
 * switch show waitingDialog on subscribe and dismiss it on success or error.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.app.ActivityStack;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.util.DisplayUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.RoomToolType;
import com.meldatra.tmyl.bean.emums.SwitchType;
import com.meldatra.tmyl.bean.request.BirthRoomSwitchRequest;
import com.meldatra.tmyl.bean.response.RoomToolkBean;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.view.adapter.RoomToolkListAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RoomToolkitDialog extends DialogFragment implements OnItemClickListener {
    protected Unbinder unbinder;
    private View contentView;
    @BindView(R.id.dialog_singleteam_close)
    ImageView dialogSingleteamClose;
    @BindView(R.id.dialog_singleteam_ll)
    LinearLayout dialogSingleteamLl;
    @BindView(R.id.dialog_singleteam_ll2)
    LinearLayout dialogSingleteamLl2;
    @BindView(R.id.roomToolkList)
    RecyclerView roomToolkList;
    /**
     * Made in onCreateView; the request callbacks below call show and dismiss on it, so they rely
     * on that having run.
     */
    private Dialog waitingDialog;
    private RoomToolkListAdapter toolkitAdapter;
    /**
     * Not reassigned in this class; it is handed unchanged to showAddWishDialog.
     */
    private String userId = "";
    /**
     * Read at construction, so RoomManager must already hold room info when this fragment is
     * created. A mode change while the dialog is open is not reflected here, which is why
     * TRANS_ROOM re-reads the live mode.
     */
    private RoomMode roomMode = RoomManager.getInstance().getRoomInfo2().getMode();

    @OnClick({R.id.dialog_singleteam_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_singleteam_close:
                dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the window gets its content, which
        // happens after this view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = inflater.inflate(R.layout.dialog_room_tookit, container);
        // Fills the @BindView fields and the close-click handler; the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        waitingDialog = DialogHolder.getDialogFactory().createLoadingDialog(getContext(), getContext().getString(R.string.waitting));
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent window background drops the default dialog frame, so only the inflated
        // layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The sheet is anchored to the bottom at full screen width. For example, a 1920px-tall
        // screen at density 3 gives a height of 1920 - 450 = 1470px.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = DisplayUtils.getScreenWidth(getContext());
        //高度为屏幕高度减去150dp
        wlp.height = DisplayUtils.getScreenHeight(getContext()) - DisplayUtils.dp2px(getActivity(), 150);
        window.setAttributes(wlp);
    }

    @Override
    public void onDestroyView() {
        // The unbinder is null if onCreateView never bound the views, so the check avoids a
        // NullPointerException.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    private void addRepeatWish() {
        // Asks the server whether a repeat wish may be added. The Boolean reply chooses between
        // opening the add-wish dialog and the once-a-day toast.
        SapiProvider.getSapi().getIsRepeatWishes()
                .compose(LifecycleTransformer.applySchedulers())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onError(ApiException apiException) {
                        waitingDialog.dismiss();
                        DialogHolder.getToaster().showToast(getContext(), apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        waitingDialog.show();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        waitingDialog.dismiss();
                        // This unboxing cast throws ClassCastException on a non-Boolean payload
                        // and NullPointerException on a null one.
                        boolean isRepeat = (boolean) o;
                        if (isRepeat) {
                            //打开添加心愿界面
                            DialogHolder.getDialog().showAddWishDialog(getFragmentManager(),
                                    userId);
                        } else {
                            //每天只能添加一次重复心愿
                            DialogHolder.getToaster().showToast(getActivity(), R.string.you_can_only_add_wishes_once_day);
                        }
                    }
                });
    }

    private void showTransferRoomConfirm() {
        // The cancel action is null, so only confirm leads to doBirthRoomSwitch.
        DialogHolder.getDialog().showConfirmDialog(getActivity(), getString(R.string.hint), getString(R.string.hint_trans), getString(R.string.cancel), getString(R.string.confirm), null, view -> doBirthRoomSwitch(view));
    }

    private void doBirthRoomSwitch(View view) {
        String roomId = RoomManager.getInstance().getRoomInfo2().getId();
        // Toggles the birthday state: a room that is already a birthday room is sent CLOSE, and
        // any other room is sent OPEN.
        SwitchType type = RoomManager.getInstance().getRoomInfo2().isBirthRoom() ? SwitchType.CLOSE : SwitchType.OPEN;
        BirthRoomSwitchRequest birthRoomSwitchRequest = new BirthRoomSwitchRequest(roomId, type);
        SapiProvider.getSapi().birthRoomSwitch(birthRoomSwitchRequest)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onError(ApiException apiException) {
                        waitingDialog.dismiss();
                        DialogHolder.getToaster().showToast(getContext(), apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        waitingDialog.show();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        waitingDialog.dismiss();
                        DialogHolder.getToaster().showToast(getActivity(), R.string.transfer_succ);
                        // The toolkit closes only on success; after an error it stays open, so the
                        // user can try again.
                        dismissAllowingStateLoss();
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from toolkitAdapter, which is the adapter this fragment registered on
        // in onViewCreated.
        RoomToolkBean toolkBean = (RoomToolkBean) toolkitAdapter.getItem(position);
        RoomToolType type = toolkBean.getType();
        // A null type would throw NullPointerException here, because Java switches on an enum
        // dereference it.
        switch (type) {
            case BEAUTY:
                // BEAUTY closes the toolkit before opening the filter dialog. MANAGEMENT, MUSIC
                // and WISH_LIST leave it open beneath their own dialogs.
                dismissAllowingStateLoss();
                DialogHolder.getDialog().showBeautyFilterDialog(getFragmentManager());
                break;
            case MANAGEMENT:
                DialogHolder.getDialog().showRoomManagementDialog(getFragmentManager(), RoomManager.getInstance().getRoomInfo2().getId(), roomMode);
                break;
            case MUSIC:
                DialogHolder.getDialog().showLocalMusicDialog(getActivity());
                break;
            case TRANS_ROOM:
                // onViewCreated adds TRANS_ROOM in two cases: as the exclusive-room transfer for
                // OPEN_3P or LOCK_3P, and as the birthday toggle for CHAT_7P.
                if (roomMode == RoomMode.OPEN_3P || roomMode == RoomMode.LOCK_3P) {
                    // If the user has left the room, the tap is ignored without feedback.
                    if (!RoomManager.getInstance().isInRoom()) {
                        return;
                    }
                    // This checks the live mode rather than the cached roomMode, so a room that
                    // switched to LOCK_3P after the dialog opened gets the private-mode toast.
                    if (RoomManager.getInstance()
                            .getRoomInfo2().getMode() == RoomMode.LOCK_3P) {
                        DialogHolder.getToaster().showToast(getContext(), R.string.hint_current_room_mode_private);
                        return;
                    }
                    // Confirm runs openRoomEntryPage. The toolkit is dismissed right after the
                    // confirm dialog appears, without waiting for the answer.
                    DialogHolder.getDialog().showConfirmColorDialog(getContext(), "", getString(R.string.hint_trans_roommode), getString(R.string.cancel), getString(R.string.confirm), R.color.color_00CEBF, R.color.color_00CEBF, null, view1 -> openRoomEntryPage(view1));
                    dismissAllowingStateLoss();
                } else {
                    // Every mode other than OPEN_3P and LOCK_3P takes the birthday-toggle confirmation.
                    showTransferRoomConfirm();
                }
                break;
            case WISH_LIST:
                addRepeatWish();
                break;
            case INVITE:
                // Both 3P modes pass 0 as the fourth argument, and CHAT_9P and CHAT_7P pass -1.
                // Any other mode opens no invite dialog, but the toolkit is still dismissed below.
                switch (roomMode) {
                    case OPEN_3P:
                    case LOCK_3P:
                        DialogHolder.getDialog().showInviteDialog(getFragmentManager(), RoomManager.getInstance().getRoomInfo2().getId(), Gender.MALE, 0, 0);
                        break;
                    case CHAT_9P:
                    case CHAT_7P:
                        DialogHolder.getDialog().showInviteDialog(getFragmentManager(), RoomManager.getInstance().getRoomInfo2().getId(), Gender.MALE, -1, 0);
                        break;
                    default:
                        break;
                }
                dismissAllowingStateLoss();
                break;
            default:
        }
    }

    /**
     * Static, and it takes the activity from ActivityStack rather than from this fragment. By the
     * time confirm is tapped the toolkit has already been dismissed, and getActivity() would no
     * longer be usable. If the second mic seat has a user, the transfer goes through the invite
     * call; otherwise it runs directly.
     */
    private static void openRoomEntryPage(View view) {
        // getSecondMicVO() must not return null here, or this line throws.
        if (RoomManager.getInstance().getSecondMicVO().getUser() != null) {
            ApiRepository.getInstance().inviteModeTransfer2(ActivityStack.getInstance().currentActivity());
        } else {
            ApiRepository.getInstance().executeModeTransfer2(ActivityStack.getInstance().currentActivity());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Entries are added in display order, and the four-column grid wraps every four. For
        // example, CHAT_7P yields INVITE, BEAUTY, WISH_LIST, TRANS_ROOM and MUSIC, so MUSIC starts
        // a second row. CHAT_9P yields exactly four entries: INVITE, WISH_LIST, MUSIC and
        // MANAGEMENT.
        List<RoomToolkBean> roomToolkBeanList = new ArrayList<>();
        // This first bean is added only for INVITE. Each later block allocates a new bean before
        // filling it, so every added entry is a distinct object.
        RoomToolkBean toolkBean = new RoomToolkBean();
        if (roomMode != RoomMode.LIVE_1P) {
            //Live模式没有邀请
            toolkBean.setRes(R.drawable.ic_invitation);
            toolkBean.setTitle(getString(R.string.invitation));
            toolkBean.setType(RoomToolType.INVITE);
            roomToolkBeanList.add(toolkBean);
        }
        if (roomMode == RoomMode.OPEN_3P
                || roomMode == RoomMode.LOCK_3P) {
            toolkBean = new RoomToolkBean();
            toolkBean.setRes(R.drawable.ic_transfer_to_exclusive_room);
            toolkBean.setTitle(getString(R.string.transfer_to_exclusive_room));
            toolkBean.setType(RoomToolType.TRANS_ROOM);
            roomToolkBeanList.add(toolkBean);
        }
        if (roomMode != RoomMode.CHAT_9P) {
            //CHAT_9P模式没有美颜
            toolkBean = new RoomToolkBean();
            toolkBean.setRes(R.drawable.ic_skin_care);
            toolkBean.setTitle(getString(R.string.Skin_care));
            toolkBean.setType(RoomToolType.BEAUTY);
            roomToolkBeanList.add(toolkBean);
        }
        toolkBean = new RoomToolkBean();
        toolkBean.setRes(R.drawable.ic_wish_gift);
        toolkBean.setTitle(getString(R.string.Wish_gift));
        toolkBean.setType(RoomToolType.WISH_LIST);
        roomToolkBeanList.add(toolkBean);
        if (roomMode == RoomMode.CHAT_7P) {
            toolkBean = new RoomToolkBean();
            toolkBean.setRes(R.drawable.ic_turn_birthday_room);
            // The title follows the current birthday state, matching the OPEN or CLOSE choice in
            // doBirthRoomSwitch.
            toolkBean.setTitle(getString(RoomManager.getInstance().getRoomInfo2().isBirthRoom() ? R.string.turn_friend_room : R.string.turn_birthday_room));
            toolkBean.setType(RoomToolType.TRANS_ROOM);
            roomToolkBeanList.add(toolkBean);
        }
        toolkBean = new RoomToolkBean();
        toolkBean.setRes(R.drawable.ic_music);
        toolkBean.setTitle(getString(R.string.music));
        toolkBean.setType(RoomToolType.MUSIC);
        roomToolkBeanList.add(toolkBean);
        if (roomMode == RoomMode.CHAT_9P) {
            toolkBean = new RoomToolkBean();
            toolkBean.setRes(R.drawable.ic_management);
            toolkBean.setTitle(getString(R.string.housingManagement));
            toolkBean.setType(RoomToolType.MANAGEMENT);
            roomToolkBeanList.add(toolkBean);
        }
        roomToolkList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        toolkitAdapter = new RoomToolkListAdapter(R.layout.item_roomtoolklist, roomToolkBeanList);
        // Taps are handled by this fragment's onItemClick, which reads the item back by position.
        toolkitAdapter.setOnItemClickListener(this);
        roomToolkList.setAdapter(toolkitAdapter);
    }
}
