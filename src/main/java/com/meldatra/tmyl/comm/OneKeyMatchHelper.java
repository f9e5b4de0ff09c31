/*
 * Drives one-tap matching. It checks the network and the camera permission set, refuses while a
 * call or room is active, and asks the server to start a match. It then runs two timers for the
 * server-given countdown: one posts tick events and one ends the match when time runs out.
 * isMatching is the shared state; startMatching and stopMatching flip it and post a status refresh
 * event. It also attaches a floating match view to an activity's content layout once, carrying its
 * layout params across detach and attach so the view reappears where it was left.
 */
package com.meldatra.tmyl.comm;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.bus.EventBus;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.utils.NetworkUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.OneKeyMatchResponse;
import com.meldatra.tmyl.bean.rxbus.OneKeyMatchCountDownEvent;
import com.meldatra.tmyl.bean.rxbus.OneKeyStatusRefreshEvent;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.helper.CountDownTimer;
import com.meldatra.tmyl.comm.helper.PermissionHelper;
import com.meldatra.tmyl.comm.helper.TimerHelper;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.remote.MatchRepository;
import com.meldatra.tmyl.view.widget.floatview.OnekeyMatchView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OneKeyMatchHelper {

    /**
     * Runs the timeout action once the countdown ends; cancelled before each new request and on a
     * confirmed cancel or reset.
     */
    private static TimerHelper delayTimer = new TimerHelper();
    /**
     * Turns the remaining time into OneKeyMatchCountDownEvent posts.
     */
    private static CountDownTimer countDownTimer = new CountDownTimer();
    /**
     * True from a successful match request until cancelMatch is confirmed or reset runs.
     */
    public static boolean isMatching;
    /**
     * Starts as the bottom-right default and is replaced by the view's current params on detach,
     * so the next attach keeps the position the view was left in.
     */
    private static ViewGroup.LayoutParams layoutParams = createDefaultLayoutParams();

    /**
     * Repeat calls on the same activity add nothing until detachFloatingView clears the tag. If
     * the content layout can't be found, nothing is attached.
     */
    public static void attachFloatingView(Activity activity) {
        if (activity == null) return;

        FrameLayout contentLayout = findContentLayout(activity);
        // 通过tag标记内容布局已添加过悬浮窗
        if (contentLayout != null && contentLayout.getTag() == null) {
            com.imuxuan.floatingview.FloatingView.get()
                    .customView(new OnekeyMatchView(activity))
                    .layoutParams(layoutParams)
                    .attach(activity);

            contentLayout.setTag("FLOATING_ATTACHED");
        }
    }

    public static void detachFloatingView(Activity activity) {
        if (activity == null) return;

        // Params are read before detaching, while FloatingView still holds the view.
        if (com.imuxuan.floatingview.FloatingView.get().getView() != null) {
            layoutParams = com.imuxuan.floatingview.FloatingView.get().getView().getLayoutParams();
            com.imuxuan.floatingview.FloatingView.get().detach(activity);
        }
        // The tag is cleared even when no view was attached, so the next attach is allowed.
        FrameLayout contentLayout = findContentLayout(activity);
        if (contentLayout != null) {
            contentLayout.setTag(null);
        }
    }

    /**
     * Returns the window's android.R.id.content frame, or null for a null activity or for any
     * exception during the lookup.
     */
    private static FrameLayout findContentLayout(Activity activity) {
        if (activity == null) return null;

        FrameLayout contentFrameLayout;
        try {
            contentFrameLayout = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            contentFrameLayout = null;
            e.printStackTrace();
        }
        return contentFrameLayout;
    }

    public static void startOneKeyMatch(View view) {
        MatchRepository.getInstance().prepare();
        final Activity currentActivity = ActivityStack.getInstance().currentActivity();
        // Without a connection it returns with no message.
        if (!NetworkUtils.isNetworkConnected(currentActivity)) return;
        com.hjq.permissions.XXPermissions
                .with(currentActivity)
                .permission(ActivityRegistry.cameraPermissions)
                .request(new com.hjq.permissions.OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> deniedPermissions, boolean doNotShowWithAsk) {
                        // Matching goes on only when this flag is true and no call or room is
                        // active; each refusal shows its own toast and stops there.
                        if (!doNotShowWithAsk) {
                            DialogHolder.getInstance().showToast(currentActivity, R.string.open_permission_camera_audia);
                            return;
                        } else if (CallManager.getInstance().isInCall()) {
                            DialogHolder.getInstance().showToast(currentActivity, R.string.hint_calling_of_matching);
                            return;
                        } else if (RoomManager.getInstance().isInRoom()) {
                            DialogHolder.getInstance().showToast(currentActivity, R.string.hint_inroom_of_matching);
                            return;
                        }
                        // Both timers are cancelled before the new request, so a previous match's
                        // timeout can't end this one.
                        delayTimer.cancel();
                        countDownTimer.cancel();

                        ApiRepository.getInstance().oneKeyMatch(new ApiCallback<OneKeyMatchResponse>() {
                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                // The view is unclickable while the request is in flight and is
                                // made clickable again on either outcome, so a second tap can't
                                // send another request meanwhile.
                                if (view != null) {
                                    view.setClickable(false);
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                if (view != null) {
                                    view.setClickable(true);
                                }
                                DialogHolder.getInstance().showToast(DialogHolder.getAppContext(), e.getErrorMessage());
                            }

                            @Override
                            public void onSuccess(OneKeyMatchResponse oneKeyMatchResponse) {
                                if (view != null) {
                                    view.setClickable(true);
                                }
                                // Both timers get the same countdown value, which delayTimer
                                // treats as seconds.
                                startMatching();
                                countDownTimer.start(oneKeyMatchResponse.getCountdown(), new CountDownTimer.CountDownListener() {
                                    @Override
                                    public void onTick(Long resultTime) {
                                        // resultTime is narrowed to int for the event.
                                        EventBus.post(new OneKeyMatchCountDownEvent(resultTime.intValue()));
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                                // When the countdown ends, the failure toast shows only if still
                                // matching; cancelMatch then does nothing unless isMatching is
                                // true.
                                delayTimer.startCountdownOn(oneKeyMatchResponse.getCountdown(), TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), aLong ->
                                {
                                    if (isMatching) {
                                        DialogHolder.getInstance().showToast(DialogHolder.getAppContext(), R.string.hint_match_fail);
                                    }
                                    cancelMatch();
                                });
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean doNotShowWithAsk) {
                        // Denial opens the permission dialog for the same permission set.
                        PermissionHelper.showPermissionDialog(currentActivity, ActivityRegistry.cameraPermissions, false);
                    }
                });
    }

    /**
     * isMatching stays true and the timers keep running until the server confirms. On error, only
     * a toast is shown and the local match remains active.
     */
    public static void cancelMatch() {
        if (isMatching) {
            ApiRepository.getInstance().cancelOneKeyMatch(new ApiCallback<Object>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                }

                @Override
                public void onError(ApiException e) {
                    DialogHolder.getInstance().showToast(DialogHolder.getAppContext(), e.getErrorMessage());
                }

                @Override
                public void onSuccess(Object responseBody) {
                    stopMatching();
                    countDownTimer.cancel();
                    delayTimer.cancel();
                }
            });
        }
    }

    /**
     * Clears local state only: it makes no server call and posts no refresh event, unlike
     * stopMatching.
     */
    public static void reset() {
        isMatching = false;
        countDownTimer.cancel();
        delayTimer.cancel();
    }

    private static void stopMatching() {
        isMatching = false;
        EventBus.post(new OneKeyStatusRefreshEvent());
    }

    private static void startMatching() {
        isMatching = true;
        EventBus.post(new OneKeyStatusRefreshEvent());
    }

    /**
     * Wraps content at the bottom-right, with right and bottom margins of 13 and 500 pixels; left
     * and top keep the new params' zero defaults.
     */
    private static FrameLayout.LayoutParams createDefaultLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.END | Gravity.BOTTOM;
        params.setMargins(params.leftMargin, params.topMargin, 13, 500);
        return params;
    }


}
