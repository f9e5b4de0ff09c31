/*
 * Shows an in-app floating banner for incoming chat messages over the current activity.
 * showFloatMessage first filters each message: the app is in the foreground, the message was sent
 * within a minute, and it is not a chatroom or group message. It also drops the user's own
 * messages, senders listed in ActivityRegistry.codes and unsupported content types. It then takes
 * the activity's decor view as a FrameLayout, installs a new LayoutTransition built from the
 * animator factories below, and passes the message to one FloatMsgView kept under
 * R.id.float_msg_view.
 */
package com.meldatra.tmyl.comm;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.util.DisplayUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.ImGiftMessage;
import com.meldatra.tmyl.message.content.MomentAndGiftMessage;
import com.meldatra.tmyl.utils.AppLifecycleMonitor;
import com.meldatra.tmyl.view.widget.floatview.FloatMsgView;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class FloatMessageHelper {

    public static void showFloatMessage(Message value) {
        MessageContent content = value.getContent();
        // Every condition must hold. The time check uses the absolute difference, so a sent time
        // 61 s in the past or 61 s in the future both fail the 60 000 ms limit. Content must be
        // text, image, voice, MomentAndGiftMessage or ImGiftMessage.
        boolean enable = !AppLifecycleMonitor.getInstance().isBackground() &&
                Math.abs(System.currentTimeMillis() - value.getSentTime()) <= 60 * 1000 &&
                !ActivityRegistry.codes.contains(value.getSenderUserId()) &&
                value.getConversationType() != Conversation.ConversationType.CHATROOM &&
                value.getConversationType() != Conversation.ConversationType.GROUP &&
                !TextUtils.equals(value.getSenderUserId(), UserSession.getInstance().getUserInfo().getId()) &&
                ActivityStack.getInstance().isActive() &&
                (content instanceof TextMessage ||
                        content instanceof ImageMessage ||
                        content instanceof VoiceMessage
                        || content instanceof MomentAndGiftMessage
                        || content instanceof ImGiftMessage);
        if (!enable) {
            return;
        }
        // currentActivity can return null, in which case nothing is shown.
        Activity activity = ActivityStack.getInstance()
                .currentActivity();
        if(activity != null) {
            if (ActivityRegistry.stubActivities.contains(activity.getClass())) {
                // 在 stub activity 中不显示 im 消息
                return;
            }
            FrameLayout rootLayout = getRootLayout(activity);
            // A new LayoutTransition is built and set on every call, replacing whatever transition
            // the decor view had before.
            setupLayoutTransition(rootLayout);
            if (rootLayout != null) {
                // Looking the view up by id reuses one banner per activity window. Only the first
                // message adds a FloatMsgView, which fires the APPEARING animation, and later
                // messages go through show on the existing view.
                FloatMsgView floatMsgView = rootLayout.findViewById(R.id.float_msg_view);
                if (floatMsgView == null) {
                    floatMsgView = new FloatMsgView(activity);
                    floatMsgView.setId(R.id.float_msg_view);
                    // Full width and wrap-content height, so the banner spans the window
                    // horizontally.
                    rootLayout.addView(floatMsgView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                floatMsgView.show(rootLayout, value);
            }
        }
    }

    /**
     * APPEARING and DISAPPEARING animate the banner itself. CHANGE_APPEARING and
     * CHANGE_DISAPPEARING animate the other children of the decor view that shift when the banner
     * is added or removed.
     */
    private static void setupLayoutTransition(FrameLayout rootLayout) {
        LayoutTransition transition = new LayoutTransition();
        transition.setAnimator(LayoutTransition.APPEARING, createEnterAnimator(rootLayout.getContext()));
        transition.setDuration(LayoutTransition.APPEARING, 200L);
        transition.setStartDelay(LayoutTransition.APPEARING, 0L);

        transition.setAnimator(LayoutTransition.DISAPPEARING, createExitAnimator(rootLayout.getContext()));
        transition.setDuration(LayoutTransition.DISAPPEARING, 200L);


        transition.setAnimator(LayoutTransition.CHANGE_APPEARING, createAppearAnimator());
        // setDuration without a transition type applies 200 ms to every transition type, not just
        // the change animator set above.
        transition.setDuration(200L);
        transition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, createDisappearAnimator());
        transition.setDuration(200L);
        // enableTransitionType makes sure CHANGE_DISAPPEARING runs when the banner is removed.
        transition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        transition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0L);

        rootLayout.setLayoutTransition(transition);
    }

    /**
     * Returns null for a null activity, or when the decor view is not a FrameLayout, because the
     * ClassCastException is caught and logged.
     */
    private static FrameLayout getRootLayout(Activity activity) {
        if(activity == null){
            return null;
        }
        FrameLayout rootLayout = null;
        try {
            rootLayout = (FrameLayout) activity.getWindow().getDecorView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootLayout;
    }

    /**
     * The animators use a null target. LayoutTransition sets the target to each view it animates,
     * so one set serves any child.
     */
    private static Animator createEnterAnimator(Context context) {
        AnimatorSet container = new AnimatorSet();
        Animator v1 = ObjectAnimator.ofFloat(null, "ScaleX", 1, 1);
        Animator v2 = ObjectAnimator.ofFloat(null, "ScaleY", 1, 1);
        Animator v3 = ObjectAnimator.ofFloat(null, "Alpha", 0, 1);
        // The view starts one full screen height below its place, for example 1920 px on a 1920 px
        // screen, and rises to 0 while alpha goes from 0 to 1.
        Animator v4 = ObjectAnimator.ofFloat(null, "translationY", DisplayUtils.getScreenHeight(context), 0);
        container.playTogether(v1, v2, v3, v4);
        return container;
    }

    /**
     * Mirror of the enter animation: the view fades out while sliding down by the screen height.
     */
    private static Animator createExitAnimator(Context context) {
        AnimatorSet container = new AnimatorSet();
        Animator v1 = ObjectAnimator.ofFloat(null, "ScaleX", 1, 1);
        Animator v2 = ObjectAnimator.ofFloat(null, "ScaleY", 1, 1);
        Animator v3 = ObjectAnimator.ofFloat(null, "Alpha", 1, 0);
        Animator v4 = ObjectAnimator.ofFloat(null, "translationY", 0, DisplayUtils.getScreenHeight(context));
        container.playTogether(v1, v2, v3, v4);
        return container;
    }

    @SuppressLint("ObjectAnimatorBinding")
    private static Animator createDisappearAnimator() {

        PropertyValuesHolder pvhLeft =
                PropertyValuesHolder.ofInt("left", 0, 1);
        PropertyValuesHolder pvhTop =
                PropertyValuesHolder.ofInt("top", 0, 1);
        PropertyValuesHolder pvhRight =
                PropertyValuesHolder.ofInt("right", 0, 1);
        PropertyValuesHolder pvhBottom =
                PropertyValuesHolder.ofInt("bottom", 0, 0);

        PropertyValuesHolder pvhScaleX =
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0f, 1f);
        PropertyValuesHolder pvhScaleY =
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0f, 1f);

        PropertyValuesHolder pvhRotation =
                PropertyValuesHolder.ofFloat("rotation", 0f, 0, 0);

        return ObjectAnimator.ofPropertyValuesHolder((Object) null,
                pvhLeft, pvhTop, pvhRight, pvhBottom, pvhScaleX, pvhScaleY,
                pvhRotation);
    }

    @SuppressLint("ObjectAnimatorBinding")
    private static Animator createAppearAnimator() {
        PropertyValuesHolder pvhLeft =
                PropertyValuesHolder.ofInt("left", 0, 1);
        PropertyValuesHolder pvhTop =
                PropertyValuesHolder.ofInt("top", 0, 1);
        PropertyValuesHolder pvhRight =
                PropertyValuesHolder.ofInt("right", 0, 1);
        PropertyValuesHolder pvhBottom =
                PropertyValuesHolder.ofInt("bottom", 0, 1);

        PropertyValuesHolder pvhScaleX =
                PropertyValuesHolder.ofFloat("scaleX", 1f, 3f, 1f);
        PropertyValuesHolder pvhScaleY =
                PropertyValuesHolder.ofFloat("scaleY", 1f, 3f, 1f);

        return ObjectAnimator.ofPropertyValuesHolder(
                (Object) null,
                pvhLeft,
                pvhTop,
                pvhRight,
                pvhBottom,
                pvhScaleX,
                pvhScaleY);
    }

}
