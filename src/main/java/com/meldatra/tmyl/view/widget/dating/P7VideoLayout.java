/*
 * One seat tile in a multi-seat video chat room. It shows the occupant's name, role label,
 * love-point count, guard list, mute icon and a locked-video cover, and it hosts that user's RTC
 * render view. Room code calls setMicIndex once and then updateMic on every seat change. updateMic
 * keeps the seat's MicVO in currentMic, redraws through updateMicView, and adds or removes render
 * views depending on the command, the stream mode and whether the local user is on a mic. Clicks
 * go through onSlotClick and onViewClicked to dialogs or RoomManager mic commands, all of which
 * read the shared currentMic and micIndex.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.bus.EventBus;
import com.comm.lib.util.DisplayUtils;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.bean.other.MicUser;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.rxbus.ApplyMicUpEvent;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.chatroom.role.LinkerRole;
import com.meldatra.tmyl.chatroom.role.ManagerRole;
import com.meldatra.tmyl.chatroom.role.OwnerRole;
import com.meldatra.tmyl.chatroom.role.Role2;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.view.widget.others.FrameAnimationDrawable;

import io.rong.callkit.util.CallKitUtils;

import top.androidman.SuperFrameLayout;

public class P7VideoLayout extends FrameLayout {

    @BindView(R.id.video_child_views)
    RelativeLayout videoChildViews;
    @BindView(R.id.micStateView)
    ImageView micStateView;

    @BindView(R.id.video_add)
    TextView videoAdd;

    @BindView(R.id.video_mic_index)
    TextView videoMicIndex;

    @BindView(R.id.video_surfaceview_fl)
    FrameLayout videoSurfaceviewFl;

    @BindView(R.id.video_connecting)
    TextView videoConnecting;

    @BindView(R.id.video_lock_video)
    TextView videoLockVideo;

    @BindView(R.id.video_mic)
    ImageView videoMic;

    @BindView(R.id.video_name)
    TextView videoName;

    @BindView(R.id.video_anchor_level)
    TextView videoAnchorLevel;

    @BindView(R.id.video_lock_bg)
    ImageView videoLockBg;

    @BindView(R.id.video_lock_head)
    ImageView videoLockHead;

    @BindView(R.id.video_lock_layout)
    SuperFrameLayout videoLockLayout;

    @BindView(R.id.video_rose_cnt)
    TextView videoRoseCnt;

    @BindView(R.id.son_guard)
    Guard3View videoGuard;

    @BindView(R.id.video_redpkg)
    VideoRedPkgView videoRedpkg;

    @BindView(R.id.video_sfl)
    FrameLayout videoSfl;

    @BindView(R.id.expressionView)
    ExpressionView expressionView;

    @BindView(R.id.video_mic_down)
    TextView videoMicDown;

    /**
     * Seat number for this tile. Seat 0 gets rounded corners, clipped video, a role label and a
     * hidden index label. updateMic only applies a command whose index equals this value.
     */
    private int micIndex;
    /**
     * Last measured size, passed to createRenderView in attachUserStream; both are zero until the
     * first measure pass.
     */
    private int width, height;

    /**
     * Tag put on every render view this tile adds; removeAllVideoViews removes only tagged
     * children, so untagged children of videoSurfaceviewFl stay in place.
     */
    private String videoTag = "video";

    /**
     * Last MicVO that had a user; it is null before the first occupant and after DOWN, KICK or
     * reset. hasMicUser, getUserId and the mic commands all read it.
     */
    private MicVO currentMic;

    public P7VideoLayout(Context context) {
        super(context);
        initView(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size is cached so later render views are created at the tile's current
        // dimensions.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    private void initView(Context context) {
        // The layout is inflated with this view as parent, so the bound views become children of
        // this tile.
        ButterKnife.bind(this,
                LayoutInflater.from(context).inflate(R.layout.view_p7video, this));
        // A tap anywhere on the tile outside the bound buttons is routed to onSlotClick.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSlotClick();
            }
        });
    }


    final void onSlotClick() {
        // Taps do nothing when the local user is not in a room.
        if (!RoomManager.getInstance().isInRoom()) {
            return;
        }
        if (hasMicUser()) {
            String userId = getUserId();
            // A tap on the local user's own seat does nothing; only another occupant opens a user
            // card dialog for this room and user.
            if (!TextUtils.equals(userId, UserSession.getInstance().getUserInfo().getId())) {
                // 对方
                Activity topActivity = ActivityStack.getInstance().currentActivity();
                if (topActivity instanceof FragmentActivity) {
                    DialogHolder.getDialog().userCardDialog()
                            .roomId(currentMic.getRoomId())
                            .userId(currentMic.getUserId())
                            .show(((FragmentActivity) topActivity).getSupportFragmentManager());
                }
            }
        }
        else {
            // An empty seat opens the mic dialog for this seat index, but only for the owner role.
            if (RoomManager.getInstance().getRoleState() instanceof OwnerRole) {
                Activity topActivity = ActivityStack.getInstance().currentActivity();
                if (topActivity instanceof FragmentActivity) {
                    DialogHolder.getDialog().showMicDialog(((FragmentActivity) getContext()).getSupportFragmentManager(), RoomManager.getInstance().getRoomInfo2().getId(), micIndex);
                }
            }
        }
    }

    @OnClick({R.id.video_add, R.id.video_lock_video, R.id.video_mic, R.id.video_mic_down})
    public void onViewClicked(View view) {
        // On an empty seat the add button lets the owner open the seat dialog, while every other
        // role posts ApplyMicUpEvent to ask for the mic.
        if (view.getId() == R.id.video_add && !hasMicUser()) {
            if (RoomManager.getInstance().getRoleState() instanceof OwnerRole) {
                onSlotClick();
            }
            else {
                EventBus.post(new ApplyMicUpEvent()); //自己上麦
            }
        }
        // The remaining buttons all act on an occupant, so an empty seat stops here, including
        // after the add branch above.
        if (!hasMicUser()) {
            return;
        }
        if (view.getId() == R.id.video_mic) {//禁麦
            onMicClicked(view);
            return;
        }
        if (view.getId() == R.id.video_lock_video) {
            //锁视频
            openLockedVideo();
            return;
        }

        if (view.getId() == R.id.video_mic_down) {
            if (hasMicUser()) {
                // The kick runs only after the confirm button; cancel has no listener and does
                // nothing.
                DialogHolder.getDialog().showConfirmDialog(getContext(),
                        null,
                        getContext().getString(R.string.hint_mic_down),
                        getContext().getString(R.string.cancel),
                        getContext().getString(R.string.confirm),
                        null,
                        v -> kickMicUser(v));
            }

            return;
        }
    }


    private void kickMicUser(View v) {
        // KICK is sent for this seat's index and current occupant with a null callback, so no
        // loading dialog or result toast appears.
        RoomManager.getInstance().controlMic(null, micIndex, getUserId(), MicCmd.KICK, null);
    }

    public void showLockedMicAnimation() {

        // The speaking animation plays only when the seat's video is locked and the occupant is
        // someone other than the local user. currentMic must already be set when this is called.
        if (micStateView == null) {
            return;
        }

        if (!currentMic.isLockVideo()) {
            return;
        }

        if (TextUtils.equals(getUserId(), UserSession.getInstance().getUserInfo().getId())) {
            return;
        }

        micStateView.setVisibility(View.VISIBLE);
        // The resource must be an animation-list, because it is cast to AnimationDrawable.
        AnimationDrawable micStateDrawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.mic_state_speaking);
        if (micStateDrawable != null) {
            FrameAnimationDrawable animationDrawable = new FrameAnimationDrawable(micStateDrawable) {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationEnd() {
                    // The state view is hidden when the animation ends, so the indicator
                    // disappears after each play.
                    if (micStateView != null) {
                        micStateView.setVisibility(View.GONE);
                    }
                }
            };
            micStateView.setImageDrawable(animationDrawable);
            animationDrawable.start();
        }
    }

    public void setExpression(String path) {
        if (expressionView != null) {
            expressionView.load(path);
        }
    }

    public void setMicIndex(int index) {
        // Example: index 0 gives rounded backgrounds and hides the number label; index 3 gives
        // square backgrounds and shows "3".
        this.micIndex = index;
        if (videoSfl != null) {
            videoSfl.setBackgroundResource(index == 0 ? R.drawable.bg_bframelayout_round : R.drawable.bg_bframelayout);
        }
        if (videoConnecting != null) {
            videoConnecting.setBackgroundResource(index == 0 ? R.drawable.bg_rect_black_rad10 : R.drawable.bg_rect_black);
        }
        if (videoMicIndex != null) {
            videoMicIndex.setText(index + "");
            videoMicIndex.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * @param userId        哪个用户发生了麦位变化
     * @param cmd           什么命令
     * @param forceUpdateUi 强制更新麦位ui
     */
    public void updateMic(MicVO mic, int micIndex, String userId, MicCmd cmd, boolean forceUpdateUi) {
        // The ids are read once per call: the local user's id, whether they are on a mic, and
        // whether stream mode is on. These decide which branch attaches or removes render views.
        if (!RoomManager.getInstance().isInRoom()) {
            return;
        }
        String myselfId = UserSession.getInstance().getUserInfo().getId();
        boolean isOnMic = RoomManager.getInstance().isOnMic();
        boolean enableStream = RoomManager.getInstance().isEnableStream();
        // True when stream mode is on and the local user has just taken a seat through UP or
        // INVITE; the new stream must then be attached whatever the index.
        boolean micUpForMeAndStream = enableStream && TextUtils.equals(userId, myselfId) &&
                (cmd == MicCmd.UP || cmd == MicCmd.INVITE);

        // An occupied seat is stored and redrawn. An empty seat only hides the overlay; currentMic
        // is left unchanged here and is cleared only by DOWN, KICK or reset.
        if (mic.getUser() != null) {
            currentMic = mic;
            updateMicView(mic, myselfId);
        }
        else {
            videoChildViews.setVisibility(View.GONE);
        }

        // A forced or own-up-in-stream update attaches the stream when occupied and returns early.
        // It skips the per-index command handling and the audience removal below.
        if (forceUpdateUi || micUpForMeAndStream) {
            if (mic.getUser() != null) {
                if (forceUpdateUi) {
                    Logger.e("forceUpdateUi");
                }
                else {
                    Logger.e("micUpForMeInStreamMode");
                }
                attachUserStream(mic, myselfId);
            }
            updateAddButton();
            return;
        }

        // A command is handled only by the tile whose index matches. For example, DOWN for seat 2
        // releases video only on the tile with micIndex 2.
        if (cmd != null && this.micIndex == micIndex) {
            Logger.e(cmd.name());
            switch (cmd) {
                case UP:
                case INVITE:
                    // The stream is attached when the local user is on a mic or stream mode is
                    // off; an audience member in stream mode attaches nothing.
                    if (isOnMic || !enableStream) { // 自己在麦上或未开启推流
                        attachUserStream(mic, myselfId);
                    }
                    break;
                case DOWN:
                case KICK:
                    // Video is released before currentMic is nulled, because removeAllVideoViews
                    // uses currentMic's user id to remove the RTC render view.
                    releaseMicVideo(myselfId);
                    currentMic = null;
                    break;
            }
        }
        // In stream mode a local user who is not on a mic sees no render views in any seat, so
        // they are stripped after each update.
        if (!isOnMic && enableStream) {
            removeAllVideoViews(myselfId);  // 开启推流且自己不在麦上时,移除麦上的视频
        }
        updateAddButton();
    }

    private void updateAddButton() {
        // The "虚位以待" placeholder appears only while the seat has no occupant.
        if (hasMicUser()) {
            videoAdd.setVisibility(View.GONE);
        } else {
            videoAdd.setVisibility(View.VISIBLE);
            videoAdd.setText("虚位以待");
        }
    }

    private void attachUserStream(MicVO mic, String myselfId) {
        if (mic.getUser() != null) {
            // Old views are removed first, so a render view is not attached twice.
            removeAllVideoViews(myselfId);
        }
        String userId = mic.getUser().getId();
        // The user id is parsed as an integer RTC uid, so it must be numeric. The last flag marks
        // the local user's own preview.
        addVideoView(RoomManager.getInstance().getRtcManager().createRenderView(getContext(), Integer.parseInt(userId), width, height, TextUtils.equals(userId,myselfId)));
        updateMicView(mic, myselfId);
    }

    private void releaseMicVideo(String myselfId) {
        // The overlay is hidden and the tagged render views are removed, but currentMic stays set;
        // the caller clears it.
        videoChildViews.setVisibility(View.GONE);
        removeAllVideoViews(myselfId);
    }

    public String getUserId() {
        // Returns null for an empty or never-filled seat; callers compare the result with
        // TextUtils.equals, which accepts null.
        if (currentMic == null) {
            return null;
        }
        if (currentMic.getUser() == null) {
            return null;
        }
        return currentMic.getUser().getId();
    }

    public void updateMicView(MicVO mic, String myselfId) {
        videoChildViews.setVisibility(View.VISIBLE);
        MicUser micUser = mic.getUser();
        // The lock-video button appears only on the seat the local user occupies, checked through
        // RoomManager's index for the local id.
        videoLockVideo.setVisibility(
                RoomManager.getInstance().isOnMic() &&
                RoomManager.getInstance().getMicIndex(myselfId) == micIndex ?
                View.VISIBLE : View.GONE);

        // A locked seat shows the avatar as a blurred background and a round head, with corner
        // radius 10 on seat 0. The button text switches between open and lock to match.
        if (mic.isLockVideo() && micUser != null) {
            videoLockLayout.setVisibility(View.VISIBLE);
            videoLockVideo.setText(R.string.open_video);
            videoLockLayout.setCorners(micIndex == 0 ? 10 : 0);
            ImageLoadUtils.loadBackground(mic.getUser().getAvatar(), videoLockBg); // 背景图片
            ImageLoadUtils.loadCircleImage(mic.getUser().getAvatar(), videoLockHead); // 头像
        } else {
            videoLockLayout.setVisibility(View.GONE);
            videoLockVideo.setText(R.string.lock_video);
        }

        //设置主播等级
        String roleName;
        // The role label appears only on seat 0 and only when the role name is non-empty.
        if (micIndex == 0 && !TextUtils.isEmpty(micUser.getRoleName())) {
            roleName = micUser.getRoleName();
            videoAnchorLevel.setVisibility(View.VISIBLE);
            videoAnchorLevel.setText(roleName);
        } else {
            videoAnchorLevel.setVisibility(View.GONE);
        }

        // The nickname is shortened by CallKitUtils.textRestrict before display.
        videoName.setText(CallKitUtils.textRestrict(micUser.getNickname()));
        videoRoseCnt.setText(mic.getLovePoint() + "");

        // The guard list gets the occupant's id and nickname along with the seat's rank list.
        videoGuard.showGuards(micUser.getId(), micUser.getNickname(), mic.getRankList());// 守护榜

        // Each state sets the icon and the RTC mute flag: FORBID and CLOSE mute the user, HOLD
        // unmutes. The open icon under HOLD is shown only to users who are on a mic.
        MicState micState = MicState.valueOf(mic.getState());
        switch (micState) {

            case FORBID:
                videoMic.setVisibility(View.VISIBLE);
                videoMic.setImageResource(R.drawable.ic_room_mic_forbid); // 禁麦
                RoomManager.getInstance().getRtcManager().setUserMuted(mic.getUser().getId(), true);
                break;
            case HOLD:
                videoMic.setVisibility(RoomManager.getInstance().isOnMic() ? View.VISIBLE : View.GONE);
                videoMic.setImageResource(R.drawable.ic_room_mic_open); // 正常
                RoomManager.getInstance().getRtcManager().setUserMuted(mic.getUser().getId(), false);
                break;

            case CLOSE: // 麦位关闭
                videoMic.setVisibility(View.VISIBLE);
                videoMic.setImageResource(R.drawable.ic_room_mic_close);
                RoomManager.getInstance().getRtcManager().setUserMuted(mic.getUser().getId(), true);
                break;

        }

        // 房主,并且麦上不是自己
        boolean isOwner = RoomManager.getInstance().getRoleState() instanceof OwnerRole;
        // The kick button shows only for the owner role on a seat held by someone else.
        boolean isSelf = TextUtils.equals(micUser.getId(), myselfId);
        videoMicDown.setVisibility(isOwner && !isSelf ? View.VISIBLE : View.GONE);
    }


    private void openLockedVideo() { // 麦上点击锁视频

        // The loading dialog is shown in onStart and dismissed on both success and error; an error
        // also shows the server message as a toast.
        Dialog dialog = DialogHolder.getDialogFactory().createLoadingDialog(getContext(), getContext().getString(R.string.waitting));
        RoomManager.getInstance().lockVideoSwitch2(new ChatRoomCallback<Object>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(Object o) {
                dialog.dismiss();
            }

            @Override
            public void onError(String error) {
                dialog.dismiss();
                DialogHolder.getToaster().showToast(getContext(), error);
            }
        });
    }


    /**
     * 麦位点击
     */
    private void onMicClicked(View view) {
        // Picks a mic command from role and seat state. The owner on their own seat toggles at
        // once: FORBID or CLOSE becomes UN_FORBID, and HOLD becomes FORBID. On another user's seat
        // the owner goes through a confirm dialog. A linker or manager may act only on their own
        // seat.
        String myselfId = UserSession.getInstance().getUserInfo().getId();
        Role2 roleState = RoomManager.getInstance().getRoleState();

        MicCmd cmd = null;
        MicState micState = MicState.valueOf(currentMic.getState());

        if (roleState instanceof OwnerRole) { // 房主
            if (TextUtils.equals(currentMic.getUser().getId(), myselfId)) {//自己
                switch (micState) {
                    // 当前自己是锁麦/闭麦,点解禁
                    case FORBID:
                    case CLOSE:
                        cmd = MicCmd.UN_FORBID;
                        break;
                    // 当前自己没有锁麦/闭麦,点锁麦
                    case HOLD:
                        cmd = MicCmd.FORBID;
                        break;
                    default:
                        break;
                }
                if (cmd != null) {
                    sendMicCmd(cmd, false);
                }
            }
            else {
                // On another user's seat FORBID maps to UN_FORBID, while HOLD and CLOSE both map
                // to FORBID. The dialog title names the occupant and the confirm button shows
                // cmd.getDesc().
                String title = null;
                switch (micState) {
                    // 其他人被锁麦,点解禁
                    case FORBID:
                        cmd = MicCmd.UN_FORBID;
                        title = getContext().getString(R.string.title_mic_unforbid, currentMic.getUser().getNickname());
                        break;
                    // 其他人没有锁麦或已闭麦,点锁麦
                    case HOLD:
                    case CLOSE:
                        cmd = MicCmd.FORBID;
                        title = getContext().getString(R.string.title_mic_forbid, currentMic.getUser().getNickname());
                        break;
                    default:
                        break;
                }
                if (cmd != null) {
                    // The lambda needs an effectively final copy of cmd.
                    MicCmd fcmd = cmd;
                    DialogHolder.getDialog().showConfirmDialog(getContext(), null,
                            title,
                            getContext().getString(R.string.cancel),
                            cmd.getDesc(), null, v -> sendMicCmdFromView(fcmd, v));
                }
            }
        }
        else if (roleState instanceof LinkerRole || roleState instanceof ManagerRole) {
            if (TextUtils.equals(currentMic.getUser().getId(), myselfId)) {//自己才可以操作
                switch (micState) {
                    // A non-owner who was forbidden cannot lift it themselves; they get a toast
                    // and no command is sent.
                    case FORBID:
                        DialogHolder.getToaster().showToast(getContext(), R.string.hint_mic_be_forbid);
                        return;
                    case CLOSE:
                        cmd = MicCmd.UN_FORBID;
                        break;
                    case HOLD:
                        cmd = MicCmd.FORBID;
                        break;
                    default:
                        break;
                }
                if (cmd != null) {
                    sendMicCmd(cmd, true);
                }
            }
        }
    }

    private void sendMicCmdFromView(MicCmd cmd, View v) {
        // Adapts the confirm-dialog click to sendMicCmd and always asks for the result toast.
        sendMicCmd(cmd, true);
    }

    private void sendMicCmd(MicCmd cmd, boolean showResult) {
        Dialog dialog = DialogHolder.getDialogFactory().createLoadingDialog(getContext(), getContext().getString(R.string.waitting));
        // The occupant id is read from currentMic when the command is sent, not when the dialog
        // opened.
        RoomManager.getInstance().controlMic(null, micIndex, currentMic.getUser().getId(), cmd, new ChatRoomCallback<Object>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(Object o) {
                dialog.dismiss();
                if (showResult) {
                    // Any command other than FORBID reports the unforbid success text.
                    DialogHolder.getToaster().showToast(getContext(), cmd == MicCmd.FORBID ? R.string.forbid_succ : R.string.unforbid_succ);
                }
            }

            @Override
            public void onError(String error) {
                dialog.dismiss();
                DialogHolder.getToaster().showToast(getContext(), error);
            }
        });
    }


    public boolean hasMicUser() {
        return currentMic != null && currentMic.getUser() != null;
    }

    public void addVideoView(View view) {
        // On seat 0 the render view is clipped to a rounded rect of 10dp radius. Its size comes
        // from the view's global visible rect, so the outline follows the on-screen bounds.
        if (micIndex == 0) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);
                    int paddingLeft = 0, paddingBottom = 0;
                    outline.setRoundRect(
                            new Rect(0, 0, rect.right - rect.left - paddingLeft, rect.bottom - rect.top - paddingBottom),
                            DisplayUtils.dp2px(getContext(), 10f));
                }
            });
            view.setClipToOutline(true);
        }

        videoAdd.setVisibility(View.GONE);
        videoConnecting.setVisibility(View.VISIBLE);
        view.setTag(videoTag);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Inserting at child index 0 puts the video beneath the other children of
        // videoSurfaceviewFl, since a FrameLayout draws its children in order.
        videoSurfaceviewFl.addView(view, 0, layoutParams);
    }

    /**
     * 移除视频View
     *
     * @param myselfId 用户ID
     */
    public void removeAllVideoViews(String myselfId) {
        // The loop runs backwards so that removing a child does not shift the indices still to be
        // visited.
        for (int i = videoSurfaceviewFl.getChildCount() - 1; i >= 0; i--) {
            View childAt = videoSurfaceviewFl.getChildAt(i);
            if (childAt.getTag() != null) {
                if (currentMic != null && currentMic.getUser() != null && currentMic.getUser().getId() != null) {
                    // The RTC render view is released once for every tagged child found, using the
                    // current occupant's id; with no occupant only the views are detached.
                    RoomManager.getInstance().getRtcManager().removeRenderView(Integer.parseInt(currentMic.getUser().getId()), TextUtils.equals(currentMic.getUser().getId(), myselfId));
                }
                videoAdd.setVisibility(View.VISIBLE);
                videoConnecting.setVisibility(View.GONE);
                videoSurfaceviewFl.removeView(childAt);
            }
        }
    }

    public void reset() {
        // currentMic is cleared first, so removeAllVideoViews skips the RTC release and only
        // detaches the tagged views and restores the add button.
        currentMic = null;
        removeAllVideoViews(null);
    }
}
