/*
 * Shows one seat of a three-seat live video room: an anchor seat, a male seat or a female seat,
 * picked by role. The room pushes seat changes into onMicUpdate, which stores the occupant in
 * micVo, fills in the avatar, name, mic and gift controls, and adds or removes the RTC render view
 * in the surface container. updateInviteButtons then shows either the invite or the apply-to-join
 * prompts for an empty seat. Taps on the seat go to onRoleClick, while taps on child buttons pass
 * through the SingleClickAspect throttle in onViewClickedAdvice before handleViewClicked acts on
 * them. Mic commands go out through RoomManager.controlMic, either at once or after a confirm
 * dialog.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.other.MicUser;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.rxbus.ApplyMicUpEvent;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.chatroom.role.LinkerRole;
import com.meldatra.tmyl.chatroom.role.ManagerRole;
import com.meldatra.tmyl.chatroom.role.OwnerRole;
import com.meldatra.tmyl.chatroom.role.Role2;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.remote.AppStartupHelper;

import io.rong.callkit.util.CallKitUtils;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A frame layout for one seat whose state lives in role, micVo and the measured size, all of which
 * are read when render views are created or removed.
 */
public class P3VideoLayout extends FrameLayout {

    /**
     * Describes the execution of onViewClicked for AspectJ; the static initializer builds it once,
     * before any click, and each click wraps it in a fresh JoinPoint.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;

    @BindView(R.id.video_head)
    ImageView videoHead;
    @BindView(R.id.video_name)
    TextView videoName;
    @BindView(R.id.video_info)
    TextView videoInfo;
    @BindView(R.id.video_mic)
    ImageView videoMic;
    @BindView(R.id.video_rose)
    ImageView videoRose;
    @BindView(R.id.son_guard)
    Guard3View videoGuard;
    /**
     * Seat index: 0 is the anchor seat, 1 the male seat and 2 the female seat, as updateBackground
     * and onRoleClick read it. It is also the seat position passed to controlMic, and onMicUpdate
     * compares it with the incoming role to decide whether a mic command is meant for this seat.
     */
    private int role;

    /**
     * A compile-time constant, so it can serve as a case label in updateBackground.
     */
    private final int roleFemale = 2;
    private final int roleGuest = 3;
    @BindView(R.id.video_surfaceview_fl)
    FrameLayout videoSurfaceviewFl;
    @BindView(R.id.video_btn_right_bottom)
    TextView videoBtn;
    @BindView(R.id.video_child_views)
    RelativeLayout videoChildViews;
    @BindView(R.id.video_connecting)
    TextView videoConnecting;
    @BindView(R.id.video_invite)
    TextView videoInvite;
    @BindView(R.id.video_auto_invite)
    TextView videoAutoInvite;

    @BindView(R.id.video_anchor_level)
    TextView videoAnchorLevel;
    @BindView(R.id.video_mic_down)
    TextView videoMicDown;

    /**
     * Marks every render view added by addVideoView; removeVideoViews only detaches children that
     * carry a non-null tag, so other children of the container stay in place.
     */
    private String videoTag = "video";

    /**
     * The current occupant; null or a null user means the seat is empty. onMicUpdate sets it only
     * when the incoming user is non-null, and it is cleared only by a DOWN or KICK command or by
     * clearMic.
     */
    private MicVO micVo;

    public P3VideoLayout(Context context) {
        super(context);
        initView(context);
    }

    public P3VideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The last measured size, passed to createRenderView so the render view is built at seat size;
     * both stay 0 until the first measure pass.
     */
    private int width;
    private int height;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size is read only after super.onMeasure has set it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    /**
     * Should be set before the first onMicUpdate, because the background, the invite prompts and
     * the seat position sent with mic commands all depend on it.
     */
    public void setRole(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }

    private void initView(Context context) {
        // Inflates the layout straight into this frame, then binds the @BindView fields and
        // @OnClick handler to the inflated children.
        ButterKnife.bind(this,
                LayoutInflater.from(context)
                        .inflate(R.layout.view_p3video, this));
        // A tap anywhere on the seat goes through the listener in P3SeatClickListener. After
        // throttling, that listener calls onRoleClick.
        setOnClickListener(new P3SeatClickListener(this));
    }

    /**
     * On an occupied seat, shows the occupant's user card, unless the occupant is the current
     * user, in which case nothing happens. On an empty seat, only the room owner gets the invite
     * dialog. Its gender comes from role: 1 gives MALE and any other value gives FEMALE, so the
     * female seat 2 invites women. The seat role is passed as well.
     */
    final void onRoleClick() {

        if (hasMicUser()) {

            if (TextUtils.equals(getUserId(), UserSession.getInstance().getUserInfo().getId())) {
                return;
            }
            // The user card needs a FragmentManager, so it is shown only when the top activity is
            // a FragmentActivity.
            Activity activity = ActivityStack.getInstance().currentActivity();
            if (activity instanceof FragmentActivity) {
                DialogHolder.getDialog().userCardDialog()
                        .roomId(micVo.getRoomId())
                        .userId(micVo.getUserId())
                        .show(((FragmentActivity) activity).getSupportFragmentManager());
            }
            return;
        }

        if (RoomManager.getInstance().getRoleState() instanceof OwnerRole) {
            DialogHolder.getDialog().showInviteDialog(
                    ((FragmentActivity) getContext()).getSupportFragmentManager(),
                    RoomManager.getInstance().getRoomInfo2().getId(),
                    role == 1 ? Gender.MALE : Gender.FEMALE,
                    role,
                    0
            );
        }
    }

    private void updateBackground() {
        // The placeholder art is drawn only when streams are not available to listeners off the
        // mic; otherwise the seat is transparent, so video can show through.
        boolean showBackground = !RoomManager.getInstance().isStreamAvailableOffMic();
        // Roles other than 0, 1 and 2 leave the current background unchanged.
        switch (role) {
            case 0:
                setBackgroundResource(showBackground ? R.drawable.img_room_anchor : R.drawable.bg_rect_transparent);
                break;
            case roleFemale:
                setBackgroundResource(showBackground ? R.drawable.img_invite_female : R.drawable.bg_rect_transparent);
                break;
            case 1:
                setBackgroundResource(showBackground ? R.drawable.img_invite_male : R.drawable.bg_rect_transparent);
                break;
        }
    }

    /**
     * Bound by ButterKnife to the six child buttons. It builds a JoinPoint from the static part
     * and hands it to the throttle advice along with the single SingleClickAspect instance.
     */
    @OnClick({R.id.video_mic, R.id.video_rose, R.id.video_btn_right_bottom, R.id.video_head, R.id.video_mic_down, R.id.video_invite})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click body only when the @SingleClick throttling allows it
    private static void onViewClickedAdvice(P3VideoLayout layout, View view, JoinPoint joinPoint,
                                            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Throttling rules: the default gap is 500 ms, and a @SingleClick value replaces it. Ids
        // listed in except or exceptIdName skip the gap check but still reset the last click time.
        // Any other click runs only when aspect.canClick allows it, and each accepted click
        // records the current time.
        try {
            Method method = ((org.aspectj.lang.reflect.MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean hasAnnotation = method != null && method.isAnnotationPresent(SingleClick.class);
            int interval = 500;
            if (hasAnnotation) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            // Picks the View out of the intercepted call's arguments, which here is the tapped
            // button.
            View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (hasAnnotation) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    int[] exceptIds = annotation.except();
                    for (int exceptId : exceptIds) {
                        if (exceptId == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            handleViewClicked(layout, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    String[] exceptIdNames = annotation.exceptIdName();
                    Resources resources = clickedView.getResources();
                    for (String exceptIdName : exceptIdNames) {
                        // Names in exceptIdName are turned into numeric ids within the app's
                        // package before they are compared; a name that does not resolve gives 0
                        // and does not match.
                        if (resources.getIdentifier(exceptIdName, "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            handleViewClicked(layout, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                if (aspect.canClick(interval)) {
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                    handleViewClicked(layout, view, proceedingJoinPoint);
                    return;
                }
            }
            if (aspect.canClick(interval)) {
                SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                handleViewClicked(layout, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // If the reflection or throttle lookup throws, the click still runs unthrottled, so a
            // failure in the aspect never swallows a tap.
            handleViewClicked(layout, view, proceedingJoinPoint);
        }
    }

    private static void handleViewClicked(P3VideoLayout layout, View view, JoinPoint joinPoint) {
        // The invite button on an empty seat acts by role: the owner gets the invite dialog
        // through onRoleClick, and anyone else posts ApplyMicUpEvent for another component to
        // handle.
        if (view.getId() == R.id.video_invite && !layout.hasMicUser()) {
            if (RoomManager.getInstance().getRoleState() instanceof OwnerRole) {
                layout.onRoleClick();
            } else {
                EventBus.post(new ApplyMicUpEvent());
            }
        }
        // Every branch below needs an occupant, so taps on an empty seat stop here once the invite
        // case above is handled.
        if (!layout.hasMicUser()) {
            return;
        }
        switch (view.getId()) {
            case R.id.video_mic:
                layout.onMicClick(view);
                break;

            case R.id.video_rose:
                if (layout.hasMicUser()) {
                    // Sends a gift straight from the rose icon to the occupant in the occupant's
                    // room.
                    ApiRepository.getInstance().sendGift(layout.getContext(), layout.getUserId(), layout.micVo.getRoomId(), view);
                }
                break;
            case R.id.video_btn_right_bottom:
                // Reads the tag that updateMicUi puts on this button; the code shown only sets 3,
                // the send-gift mode, for seats held by someone else. Both branches open the same
                // live gift dialog aimed at the occupant. The key passed to ignoreText is picked
                // by whether the room mode is LOCK_3P.
                switch ((Integer) view.getTag()) {
                    case 2:
                        if (RoomManager.getInstance().getRoomInfo2().getMode() == RoomMode.LOCK_3P) {
                            AppStartupHelper.getInstance().ignoreText("LIVE_3P_FRIEND");
                        } else {
                            AppStartupHelper.getInstance().ignoreText("LIVE_3_FRIEND");

                        }


                        DialogHolder.getDialog().giftDialog().sendType(SendType.SEND_LIVE).giftVersion(GiftVersion.V1).fromLive(true)
                                .targetUserId(layout.micVo.getUser().getId()).show(ActivityStack.getInstance().currentActivity());
                        break;
                    case 3:
                        if (RoomManager.getInstance().getRoomInfo2().getMode() == RoomMode.LOCK_3P) {
                            AppStartupHelper.getInstance().ignoreText("LIVE_3P_GIFT");
                        } else {
                            AppStartupHelper.getInstance().ignoreText("LIVE_3_GIFT");

                        }

                        DialogHolder.getDialog().giftDialog().sendType(SendType.SEND_LIVE).giftVersion(GiftVersion.V1).fromLive(true)
                                .targetUserId(layout.micVo.getUser().getId()).show(ActivityStack.getInstance().currentActivity());
                        break;
                }
                break;
            case R.id.video_head:
                // Same user-card path as onRoleClick, but reached from the avatar and without the
                // self check.
                Activity activity = ActivityStack.getInstance().currentActivity();
                if (activity instanceof FragmentActivity) {
                    DialogHolder.getDialog().userCardDialog()
                            .roomId(layout.micVo.getRoomId())
                            .userId(layout.micVo.getUserId())
                            .show(((FragmentActivity) activity).getSupportFragmentManager());
                }
                break;
            case R.id.video_mic_down:
                if(layout.hasMicUser()){
                    // Kicking needs a confirm; only the confirm button's listener calls kickUser,
                    // and cancel does nothing.
                    DialogHolder.getDialog().showConfirmDialog(
                            layout.getContext(),
                            null,
                            layout.getContext().getString(R.string.hint_mic_down),
                            layout.getContext().getString(R.string.cancel),
                            layout.getContext().getString(R.string.confirm),
                            null,
                            clickView -> layout.kickUser(clickView));
                }
                break;
        }
    }

    /**
     * Sends KICK for this seat's position and occupant with no callback, so no loading dialog or
     * toast is shown; the seat clears when the room later pushes the update.
     */
    private void kickUser(View view) {
        RoomManager.getInstance().controlMic(null, role, getUserId(), MicCmd.KICK, null);
    }

    private static void initJoinPoints() {
        // Describes the public method onViewClicked(View) returning void as a method-execution
        // join point; it must run before the first click, which the static block below ensures.
        Factory factory = new Factory("P3VideoLayout.java", P3VideoLayout.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.widget.dating.P3VideoLayout", "android.view.View", "view", "", "void"), 178);
    }

    static {
        initJoinPoints();
    }

    /**
     * Synchronized so updates for this seat cannot interleave. It does nothing outside a room.
     * Each call redraws the background, then either stores and renders the occupant or hides the
     * child views. Next, a forced refresh, or the current user being brought up in stream mode,
     * rebinds the video and returns early. Otherwise a command for this seat's role binds or
     * clears the video. Listeners in stream mode always have their render views removed. The
     * invite prompts are refreshed at the end of every path except the not-in-room return.
     */
    public synchronized void onMicUpdate(MicVO micVO, int role, String targetUserId, MicCmd cmd, boolean forceUpdateUi) {
        if (!RoomManager.getInstance().isInRoom()) {
            return;
        }

        String selfUserId = UserSession.getInstance().getUserInfo().getId();
        boolean isOnMic = RoomManager.getInstance().isOnMic();
        boolean isStreamMode = RoomManager.getInstance().isEnableStream();
        updateBackground();

        // For example, in stream mode with targetUserId equal to the current user's id and cmd UP
        // or INVITE, this is true even when cmd is meant for another seat, so the current user's
        // own seat starts rendering right away.
        boolean micUpForMeInStreamMode = isStreamMode && TextUtils.equals(targetUserId, selfUserId)
                && (cmd == MicCmd.UP || cmd == MicCmd.INVITE);

        if (micVO.getUser() != null) {
            this.micVo = micVO;
            updateMicUi(micVO, isOnMic, selfUserId);
        } else {
            // An empty seat in the update only hides the child views; micVo and any render view
            // stay as they were until a DOWN or KICK command arrives.
            videoChildViews.setVisibility(GONE);
        }

        if (forceUpdateUi || micUpForMeInStreamMode) {
            if (micVO.getUser() != null) {
                if (forceUpdateUi) {
                    AppLogger.logInfo("forceUpdateUi");
                } else {
                    AppLogger.logInfo("micUpForMeInStreamMode");
                }
                bindMicVideo(micVO, selfUserId);
            }
            updateInviteButtons();
            // Returning here skips the command switch and the stream-mode removal below, so a
            // forced refresh never strips the views it just bound.
            return;
        }
        // Commands are meant for one seat: an UP with role 2 is ignored by the layouts for seats 0
        // and 1.
        if (cmd != null && this.role == role) {
            AppLogger.logInfo("mic change ,mic cmd = " + cmd.name());
            switch (cmd) {
                case UP:
                case INVITE:
                    // In stream mode a listener does not render seat video, so UP or INVITE binds
                    // only when the current user is on the mic or stream mode is off.
                    if (isOnMic || !isStreamMode) {
                        bindMicVideo(micVO, selfUserId);
                    }
                    break;

                case DOWN:
                case KICK:
                    // Runs before micVo is nulled, because removeVideoViews reads the occupant id
                    // from micVo to remove the RTC render view; in the other order the views would
                    // be detached without that call.
                    clearMicVideo(selfUserId);
                    this.micVo = null;
                    break;
            }
        }
        // Listeners in stream mode do not render seat videos
        if (!isOnMic && isStreamMode) {
            removeVideoViews(selfUserId);
        }
        updateInviteButtons();
    }

    public void updateInviteButtons() {
        Role2 roleState = RoomManager.getInstance().getRoleState();
        // Resets the color on every call, because the free-join branches below switch it to a
        // highlight and the view is reused across updates.
        videoAutoInvite.setTextColor(Color.parseColor("#72FFFFFF"));
        // An occupied seat never shows the prompts, whatever the role.
        if (hasMicUser()) {
            videoInvite.setVisibility(GONE);
            videoAutoInvite.setVisibility(GONE);
        } else {
            switch (role) {
                case 0:
                    videoInvite.setVisibility(GONE);
                    videoAutoInvite.setVisibility(GONE);
                    break;
                case 1:
                    // On the male seat, the owner sees invite and auto-invite. A male viewer sees
                    // apply plus the join price, and a female viewer sees only a notice. A viewer
                    // whose gender is neither keeps the previous visibility.
                    if (roleState instanceof OwnerRole) {
                        videoInvite.setVisibility(VISIBLE);
                        videoAutoInvite.setVisibility(VISIBLE);
                        videoAutoInvite.setText(getContext().getString(R.string.autoinviteing));
                        videoInvite.setText(getContext().getString(R.string.invite_mic_up));
                    } else {

                        if (UserSession.getInstance().getUserInfo().getGender() == Gender.MALE) {
                            videoInvite.setVisibility(VISIBLE);
                            videoAutoInvite.setVisibility(VISIBLE);
                            videoInvite.setText(getContext().getString(R.string.apply_mic_up));
                            // A null join price means joining is free, shown highlighted;
                            // otherwise the price is formatted into the gift_coin string.
                            if (RoomManager.getInstance().getRoomInfo2().getJoinMikePrice() == null) {
                                videoAutoInvite.setText(getContext().getString(R.string.micup_date_free));
                                videoAutoInvite.setTextColor(Color.parseColor("#FFE357"));
                            } else {
                                videoAutoInvite.setText(getContext().getString(R.string.gift_coin, RoomManager.getInstance().getRoomInfo2().getJoinMikePrice()));
                            }

                        } else if (UserSession.getInstance().getUserInfo().getGender() == Gender.FEMALE) {
                            videoInvite.setVisibility(GONE);
                            videoAutoInvite.setVisibility(VISIBLE);
                            videoAutoInvite.setText(getContext().getString(R.string.mic_of_male));
                        }
                    }
                    break;
                case 2:
                    videoAutoInvite.setTextColor(Color.parseColor("#72FFFFFF"));
                    // Mirrors the male-seat case with the genders swapped: here a female viewer
                    // may apply and a male viewer sees only a notice.
                    if (roleState instanceof OwnerRole) {
                        videoInvite.setVisibility(VISIBLE);
                        videoAutoInvite.setVisibility(VISIBLE);
                        videoAutoInvite.setText(getContext().getString(R.string.autoinviteing));
                        videoInvite.setText(getContext().getString(R.string.invite_mic_up));
                    } else {
                        if (UserSession.getInstance().getUserInfo().getGender() == Gender.MALE) {
                            videoInvite.setVisibility(GONE);
                            videoAutoInvite.setVisibility(VISIBLE);
                            videoAutoInvite.setText(getContext().getString(R.string.mic_of_female));

                        } else if (UserSession.getInstance().getUserInfo().getGender() == Gender.FEMALE) {
                            videoInvite.setVisibility(VISIBLE);
                            videoAutoInvite.setVisibility(VISIBLE);
                            videoInvite.setText(getContext().getString(R.string.apply_mic_up));
                            if (RoomManager.getInstance().getRoomInfo2().getJoinMikePrice() == null) {
                                videoAutoInvite.setText(getContext().getString(R.string.micup_date_free));
                                videoAutoInvite.setTextColor(Color.parseColor("#FFE357"));
                            } else {
                                videoAutoInvite.setText(getContext().getString(R.string.gift_coin, RoomManager.getInstance().getRoomInfo2().getJoinMikePrice()));
                            }
                        }
                    }
                    break;
            }
        }
    }

    private void bindMicVideo(MicVO vo, String selfId) {
        // Clears old render views first, so the container holds one render view per seat.
        removeVideoViews(selfId);
        String userId = vo.getUser().getId();
        // The user id is parsed as an int for the RTC layer, so it must be numeric or parseInt
        // throws NumberFormatException. The last argument is true when the occupant is the current
        // user.
        View secondUserRenderSurfaceView = RoomManager.getInstance().getRtcManager().createRenderView(getContext(), Integer.parseInt(userId), width, height, TextUtils.equals(userId, selfId));
        addVideoView(secondUserRenderSurfaceView);
    }

    private void clearMicVideo(String selfId) {
        // Hides the child views and detaches the video, but leaves micVo for the caller to clear.
        videoChildViews.setVisibility(GONE);
        removeVideoViews(selfId);
    }

    public String getUserId() {
        // Null on an empty seat, which onRoleClick and kickUser compare or send as they are.
        return micVo != null && micVo.getUser() != null?micVo.getUser().getId():null;
    }

    /**
     * Shows the child views and fills them from micVO. It also sets the RTC mute state to match
     * the mic state, so the view and the audio agree.
     */
    public void updateMicUi(MicVO micVO, boolean isOnMic, String selfId) {
        videoChildViews.setVisibility(VISIBLE);

        MicUser user = micVO.getUser();

        // The anchor seat hides avatar, name and description and shows only the role badge, and
        // the badge only when the role name is non-empty.
        if (role == 0) {
            videoHead.setVisibility(GONE);
            videoName.setVisibility(GONE);
            videoInfo.setVisibility(GONE);
            String anchorRoleName = user.getRoleName();
            if (!TextUtils.isEmpty(anchorRoleName)) {
                videoAnchorLevel.setVisibility(VISIBLE);
                videoAnchorLevel.setText(anchorRoleName);
            } else {
                videoAnchorLevel.setVisibility(GONE);
            }
        } else {
            videoAnchorLevel.setVisibility(GONE);
            videoHead.setVisibility(VISIBLE);
            videoName.setVisibility(VISIBLE);
            videoInfo.setVisibility(VISIBLE);
            ImageLoadUtils.loadCircleImage(user.getAvatar(), videoHead);
            videoName.setText(CallKitUtils.textRestrict(user.getNickname()));
            videoInfo.setText(user.getDesc());


        }

        videoGuard.showGuards(user.getId(), user.getNickname(), micVO.getRankList());

        DatabaseManager.getInstance().getFriendDao().isFriend(micVO.getUser().getId());
        boolean isMyself = TextUtils.equals(micVO.getUser().getId(), selfId);
        // No rose or gift button on one's own seat.
        videoRose.setVisibility(isMyself ? GONE : VISIBLE);

        // The take-down button appears only for the room owner and never on the owner's own seat.
        boolean canControlMic = false;
        Role2 role = RoomManager.getInstance().getRoleState();

        if (role instanceof OwnerRole) {
            canControlMic = true;
        }

        canControlMic = canControlMic && !TextUtils.equals(user.getId(), UserSession.getInstance().getUserInfo().getId());
        videoMicDown.setVisibility(canControlMic ? VISIBLE : GONE);

        MicState micState = MicState.valueOf(micVO.getState());
        switch (micState) {
            // HOLD is an open mic: its icon shows only to viewers who are on the mic, and the
            // occupant is unmuted. FORBID and CLOSE always show their icon and mute the occupant.
            case HOLD:
                videoMic.setVisibility(isOnMic ? VISIBLE : GONE);
                videoMic.setImageResource(R.drawable.ic_room_mic_open);
                RoomManager.getInstance().getRtcManager().setUserMuted(micVO.getUser().getId(), false);
                break;
            case FORBID:
                videoMic.setVisibility(VISIBLE);
                videoMic.setImageResource(R.drawable.ic_room_mic_forbid);
                RoomManager.getInstance().getRtcManager().setUserMuted(micVO.getUser().getId(), true);
                break;
            case CLOSE:
                videoMic.setVisibility(VISIBLE);
                videoMic.setImageResource(R.drawable.ic_room_mic_close);
                RoomManager.getInstance().getRtcManager().setUserMuted(micVO.getUser().getId(), true);
                break;
        }
        if (isMyself) {
            videoBtn.setVisibility(GONE);
        } else {
            videoBtn.setVisibility(VISIBLE);
            videoBtn.setBackgroundResource(R.drawable.btn_half_comm_purple);
            videoBtn.setText(R.string.sendgift);
            // Tag 3 selects the send-gift branch in handleViewClicked.
            videoBtn.setTag(3);
        }
    }

    /**
     * Chooses a mic command from the viewer's room role and the seat's mic state. The owner on
     * their own seat toggles at once with no toast: HOLD gives FORBID, and FORBID or CLOSE gives
     * UN_FORBID. The owner on another seat must confirm first: HOLD or CLOSE gives FORBID, and
     * FORBID gives UN_FORBID. Linker and manager roles may act only on their own seat: HOLD gives
     * FORBID, CLOSE gives UN_FORBID, and FORBID only shows a hint. Any other role does nothing.
     */
    private void onMicClick(View view) {
        String selfId = UserSession.getInstance().getUserInfo().getId();
        Role2 roleState = RoomManager.getInstance().getRoleState();
        MicState micState = MicState.valueOf(micVo.getState());
        MicCmd cmd = null;
        if (roleState instanceof OwnerRole) {
            if (TextUtils.equals(micVo.getUser().getId(), selfId)) {
                switch (micState) {
                    case HOLD:
                        cmd = MicCmd.FORBID;
                        break;
                    case FORBID:
                    case CLOSE:
                        cmd = MicCmd.UN_FORBID;
                        break;
                }
                if (cmd != null) {
                    sendMicCmd(cmd, false);
                }
            } else {
                String title = null;
                switch (micState) {
                    case HOLD:
                    case CLOSE:
                        title = getContext().getString(R.string.title_mic_forbid, micVo.getUser().getNickname());
                        cmd = MicCmd.FORBID;
                        break;
                    case FORBID:
                        title = getContext().getString(R.string.title_mic_unforbid, micVo.getUser().getNickname());
                        cmd = MicCmd.UN_FORBID;
                        break;
                }
                if (cmd != null) {
                    MicCmd finalCmd = cmd;
                    DialogHolder.getDialog().showConfirmDialog(
                            getContext(),
                            null,
                            title,
                            getContext().getString(R.string.cancel),
                            cmd.getDesc(),
                            null,
                            clickView -> onMicCmdClick(finalCmd, clickView));
                    return;
                }
            }

        } else if (roleState instanceof LinkerRole) {
            if (!TextUtils.equals(micVo.getUser().getId(), selfId)) {
                return;
            }
            switch (micState) {
                case HOLD:
                    cmd = MicCmd.FORBID;
                    break;
                case FORBID:
                    DialogHolder.getToaster().showToast(getContext(), R.string.hint_mic_be_forbid);
                    return;
                case CLOSE:
                    cmd = MicCmd.UN_FORBID;
                    break;
            }
            if (cmd != null) {
                sendMicCmd(cmd, false);
            }
        } else if (roleState instanceof ManagerRole) {
            if (!TextUtils.equals(micVo.getUser().getId(), selfId)) {
                return;
            }
            switch (micState) {
                case HOLD:
                    cmd = MicCmd.FORBID;
                    break;
                case FORBID:
                    DialogHolder.getToaster().showToast(getContext(), R.string.hint_mic_be_forbid);
                    return;
                case CLOSE:
                    cmd = MicCmd.UN_FORBID;
                    break;
            }
            if (cmd != null) {
                sendMicCmd(cmd, false);
            }
        }
    }

    /**
     * The confirmed path sends with a toast, so the owner sees that the change went through on
     * someone else's seat.
     */
    private void onMicCmdClick(MicCmd cmd, View clickView) {
        sendMicCmd(cmd, true);
    }

    /**
     * The loading dialog is created up front, shown when the request starts, and dismissed on both
     * success and error. Errors always show the server message; the success toast is shown only on
     * request, forbid_succ for FORBID and unforbid_succ for any other command.
     */
    private void sendMicCmd(final MicCmd cmd, final boolean showToast) {
        final Dialog dialog = DialogHolder.getDialogFactory().createLoadingDialog(getContext(), getContext().getString(R.string.waitting));
        RoomManager.getInstance().controlMic(null, role, micVo.getUser().getId(), cmd,
                new ChatRoomCallback<Object>() {
                    @Override
                    public void onStart() {
                        dialog.show();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        dialog.dismiss();
                        if (showToast) {
                            DialogHolder.getToaster().showToast(getContext(),
                                    cmd == MicCmd.FORBID ? R.string.forbid_succ : R.string.unforbid_succ);
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        dialog.dismiss();
                        DialogHolder.getToaster().showToast(getContext(), errMsg);
                    }
                });
    }

    /**
     * The single test for an occupied seat used across clicks and prompts.
     */
    public boolean hasMicUser() {
        return micVo != null && micVo.getUser() != null;
    }

    public void addVideoView(View view) {
        // The connecting label stays until removeVideoViews takes the view away. The tag lets that
        // removal find the view later, and the view fills the container.
        videoConnecting.setVisibility(VISIBLE);
        view.setTag(videoTag);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoSurfaceviewFl.addView(view, layoutParams);
    }


    /**
     * For each tagged child, it tells the RTC layer to drop the current occupant's render view and
     * then detaches the child. A null selfId makes the equals check false, so the occupant is
     * treated as a remote user.
     */
    public void removeVideoViews(String selfId) {
        for (int i = 0; i < videoSurfaceviewFl.getChildCount(); i++) {
            View childAt = videoSurfaceviewFl.getChildAt(i);
            if (childAt.getTag() != null) {
                if (micVo != null && micVo.getUser() != null && micVo.getUser().getId() != null) {
                    RoomManager.getInstance().getRtcManager().removeRenderView(Integer.parseInt(micVo.getUser().getId()), TextUtils.equals(micVo.getUser().getId(), selfId));
                }

                videoConnecting.setVisibility(GONE);
                videoSurfaceviewFl.removeView(childAt);
            }
        }
    }

    public void clearMic() {
        // micVo is cleared first, so removeVideoViews skips the RTC removeRenderView call and only
        // detaches the tagged views and hides the connecting label.
        micVo = null;
        removeVideoViews(null);
    }
}
