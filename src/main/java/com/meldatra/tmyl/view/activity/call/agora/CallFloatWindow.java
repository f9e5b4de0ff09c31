/*
 * Keeps a single floating overlay window for an ongoing call, held in static state so any screen
 * can show or hide it. For video calls, show attaches the remote participant's video surface
 * wrapped in a CallBlurFrameLayout. For other calls it inflates a voice box whose timer updates
 * the call duration once a second, and isShown stops a second window from being added.
 * hideFloatBox detaches the surface from its parent, removes whichever view was added and stops
 * the timer. The shared touch listener drags the window and treats a touch that barely moves as a
 * tap, which passes the current call details to AgoraCallActivity.a and then hides the window.
 */
package com.meldatra.tmyl.view.activity.call.agora;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.TimerHelper;

import io.rong.callkit.util.CallKitUtils;
import io.rong.callkit.view.CallBlurFrameLayout;

import java.util.concurrent.TimeUnit;

/**
 * Function: 语音、视频通话 悬浮窗 <br/>
 */
public class CallFloatWindow {

    /**
     * Largest change in vertical window offset, in pixels, that still counts as a tap in the touch
     * listener.
     */
    private final static int MOVE_OFFSET = 20;

    /**
     * Used by show, hideFloatBox and the touch listener, so removals and layout updates go through
     * the same manager that added the view.
     */
    private static WindowManager windowManager;
    /**
     * 语音通话
     */
    private static View mView;
    /**
     * Kept across shows and cancelled before each new countdown; hideFloatBox cancels it and sets
     * it to null.
     */
    private static TimerHelper callTimer;
    /**
     * 视频通话
     */
    private static FrameLayout remoteVideoContainer = null;

    /**
     * Set before any view is attached, and reset when no video surface is available so a later
     * show can try again.
     */
    public static Boolean isShown = false;

    public static void show() {
        if (isShown) {
            return;
        }

        // The application context is used so the window is not tied to the lifetime of any one
        // activity.
        Context context = DialogHolder.getAppContext();

        isShown = true;

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = createLayoutParams();

        if (CallManager.getInstance().getCallInfo().getCallType() == CallType.VIDEO_CALL) {

            // The target id string is parsed into the int that getRemoteVideoView takes.
            int targetId = Integer.parseInt(CallManager.getInstance().getCallInfo().getTargetId());
            SurfaceView remoteVideoView = RoomManager.getInstance().getRtcManager().getRemoteVideoView(
                    context,  targetId, false);


            if (remoteVideoView != null) {
                // A view that already has a parent cannot be added elsewhere, so the surface is
                // first removed from its current parent.
                ViewGroup parent = (ViewGroup) remoteVideoView.getParent();
                if (parent != null) {
                    parent.removeView(remoteVideoView);
                }

                Resources resources = context.getResources();

                // Video mode uses a fixed size from the callkit dimensions instead of the
                // wrap-content size set in createLayoutParams.
                params.width = resources.getDimensionPixelSize(R.dimen.callkit_dimen_size_60);
                params.height = resources.getDimensionPixelSize(R.dimen.callkit_dimen_size_80);

                remoteVideoContainer = new FrameLayout(context);
                // The two -1 arguments are MATCH_PARENT for width and height, so the blur layout
                // fills the container.
                remoteVideoContainer.addView(new CallBlurFrameLayout(context, remoteVideoView, false, true), -1, -1);
                remoteVideoContainer.setOnTouchListener(createTouchListener());
                windowManager.addView(remoteVideoContainer, params);

            } else {
                // With no remote surface nothing is added, and isShown is cleared so a later show
                // can try again.
                isShown = false;
            }

        } else {
            mView = LayoutInflater.from(context).inflate(R.layout.rc_voip_float_box, null);
            mView.setOnTouchListener(createTouchListener());
            windowManager.addView(mView, params);


            TextView time = mView.findViewById(R.id.rc_time);
            ImageView mediaType = mView.findViewById(R.id.rc_voip_media_type);
            mediaType.setImageResource(R.drawable.rc_voip_float_audio);

            if (callTimer == null) {
                callTimer = new TimerHelper();
            }
            // Cancelling first stops any countdown left over from an earlier show before a new one
            // starts.
            callTimer.cancel();
            callTimer.startCountdown(1, TimeUnit.SECONDS, aLong -> {
                updateCallTime(time, aLong);
            });
        }
    }

    static void updateCallTime(TextView time, Long aLong) {
        // The text comes from CallManager's call time in seconds, not from the tick count aLong;
        // for example 3725 shows as 1:02:05 and 125 as 02:05, while zero or less leaves the text
        // unchanged.
        int mTime = CallManager.getInstance().getCallInfo().getCallTime();
        if (mTime > 0) {
            if (time != null) {
                if (mTime >= 3600) {// 如果联系时间满足一小时
                    time.setText(String.format("%d:%02d:%02d", mTime / 3600, (mTime % 3600) / 60, mTime % 60));
                } else {
                    time.setText(String.format("%02d:%02d", (mTime % 3600) / 60, mTime % 60));
                }
            }
        }
    }

    public static void hideFloatBox() {
        if (isShown) {

            // The surface is looked up and detached in both modes; in voice mode it may have no
            // parent, and then nothing is removed.
            int targetId = Integer.parseInt(CallManager.getInstance().getCallInfo().getTargetId());
            SurfaceView remoteVideoView = RoomManager.getInstance().getRtcManager().getRemoteVideoView(
                    DialogHolder.getAppContext(),  targetId, false);
            if (remoteVideoView != null) {
                if (remoteVideoView.getParent() != null && remoteVideoView.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) remoteVideoView.getParent();
                    parent.removeView(remoteVideoView);
                }
            }
            // show sets only one of mView and remoteVideoContainer, so only that view is removed
            // from the window manager.
            if (mView != null) {
                windowManager.removeView(mView);
            }
            if (remoteVideoContainer != null) {
                windowManager.removeView(remoteVideoContainer);
            }
            remoteVideoContainer = null;
            mView = null;
            isShown = false;
            mView=null;
        }
        // The timer is stopped even when isShown is false.
        if (callTimer!=null){
            callTimer.cancel();
            callTimer=null;
        }
    }

    public static void updateCameraEnableStatus() {
        if (!isShown) {
            return;
        }

        // The container's first child is the CallBlurFrameLayout added in show; with no video
        // window there is nothing to update.
        if (remoteVideoContainer == null || remoteVideoContainer.getChildCount() <= 0) {
            return;
        }

        CallBlurFrameLayout callView = (CallBlurFrameLayout) remoteVideoContainer.getChildAt(0);
        callView.updateCameraEnable();
    }


    private static WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // The window type follows the API level: TYPE_TOAST on 19 to 23, TYPE_APPLICATION_OVERLAY
        // from 26, and TYPE_PHONE below 19 and on 24 to 25.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // The overlay takes no focus and lets touches outside it reach the windows below, so the
        // screen underneath stays usable.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        // With Gravity.END, x is measured from the right edge, which is why a drag to the right
        // decreases params.x in the listener.
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        return params;
    }

    /**
     * 移动View
     */
    private static View.OnTouchListener createTouchListener() {
        return new View.OnTouchListener() {
            // tag stays 0 until a move happens; while it is 0, each event records the window's
            // current offset as the start point for the tap test.
            int tag = 0;
            int oldOffsetX;
            int oldOffsetY;
            float lastX;
            float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                float x = event.getX();
                float y = event.getY();

                WindowManager.LayoutParams params = (WindowManager.LayoutParams) v.getLayoutParams();
                if (params == null) {
                    return true;
                }
                if (tag == 0) {
                    oldOffsetX = params.x;
                    oldOffsetY = params.y;
                }
                if (action == MotionEvent.ACTION_DOWN) {
                    lastX = x;
                    lastY = y;
                } else if (action == MotionEvent.ACTION_MOVE) {
                    // Each move shifts the window by a third of the finger's travel from the down
                    // point, because lastX and lastY are set only on ACTION_DOWN; for example, 30
                    // px to the right gives x -= 10.
                    params.x -= (int) (x - lastX) / 3;
                    params.y += (int) (y - lastY) / 3;
                    tag = 1;
                    windowManager.updateViewLayout(v, params);
                } else if (action == MotionEvent.ACTION_UP) {
                    int newOffsetX = params.x;
                    int newOffsetY = params.y;
                    // A total offset change of at most 20 px on each axis since the start point
                    // counts as a tap rather than a drag.
                    boolean zero = Math.abs(oldOffsetX - newOffsetX) <= 20 && Math.abs(oldOffsetY - newOffsetY) <= MOVE_OFFSET;
                    if (zero) {
                        // isFastDoubleClick keeps quick repeated taps from passing the call
                        // details on twice.
                        if (!CallKitUtils.isFastDoubleClick()) {
                            AgoraCallActivity.a(v.getContext(),
                                    CallManager.getInstance().getCallInfo().getTargetId(),
                                    CallManager.getInstance().getCallInfo().getCallType(),
                                    CallManager.getInstance().getCallId(),
                                    CallManager.getInstance().getCallInfo().isCaller(),
                                    true,
                                    CallManager.getInstance().getCallInfo().getCallSource(),
                                    CallManager.getInstance().getCallInfo().getSwCallInfo().getToken());
                            // The floating window is removed once the call details have been
                            // passed on.
                            CallFloatWindow.hideFloatBox();
                        }
                    } else {
                        // After a drag, tag goes back to 0 so the next gesture takes the new
                        // position as its start point.
                        tag = 0;
                    }
                }
                return true;
            }
        };
    }
}
