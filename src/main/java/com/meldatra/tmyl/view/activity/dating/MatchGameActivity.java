/*
 * Drives the one-key match screen. It shows whether OneKeyMatchHelper is matching, and lets the
 * user start, leave or cancel a match, with the choices differing by the user's sex. refreshState
 * redraws hint, buttons, animations and ring sound from OneKeyMatchHelper.isMatching and the
 * stored mute preference. It runs on every resume and on each OneKeyStatusRefreshEvent. Clicks on
 * call, back and stop go from the binding's listeners to onViewClicked. That builds a join point
 * and passes it through SingleClickAspect's interval check before onViewClickedBody acts on the
 * view id. ActivityStack is disabled while this screen exists and re-enabled in realOnDestroy.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.comm.lib.app.ActivityStack;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.bus.EventBus;
import com.comm.lib.data.PreferenceHelper;
import com.comm.lib.view.base.BaseActivity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.rxbus.OneKeyStatusRefreshEvent;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.OneKeyMatchHelper;
import com.meldatra.tmyl.comm.SoundPlayer;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.SimpleActionContract;
import com.meldatra.tmyl.presenter.MatchGamePresenter;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class MatchGameActivity extends BaseActivity implements SimpleActionContract.View2 {
    /**
     * Built once in the static block and shared by every click, so each onViewClicked call only
     * needs a new dynamic join point.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;
    /**
     * Read from the "autoMatch" intent extra set by start(); when true, initView begins a match
     * unless one is already running.
     */
    private boolean autoMatch;
    /**
     * Set from the session in initView. Male users get a confirmation dialog before a running
     * match is stopped, and get no call button while matching.
     */
    private boolean isMale = false;
    @BindView(R.id.matchgame_anim)
    LottieAnimationView matchgameAnim;
    @BindView(R.id.matchgame_back)
    ImageView matchgameBack;
    @BindView(R.id.matchgame_call)
    ImageView matchgameCall;
    @BindView(R.id.matchgame_hint)
    TextView matchgameHint;
    @BindView(R.id.matchgame_music)
    CheckBox matchgameMusic;
    @BindView(R.id.matchgame_stop)
    ImageView matchgameStop;
    @BindView(R.id.matchgame_svga)
    SVGAImageView matchgameSvga;
    @BindView(R.id.metchgame_desc)
    TextView metchgameDesc;

    @Override
    public int getLayoutId() {
        // Runs ImmersionBar setup as a side effect of the base class asking for the layout, so it
        // happens before the layout is inflated.
        ImmersionBar.with(this).init();
        return R.layout.activity_matchgame;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes onViewClicked(View) as a method-execution join point for SingleClickAspect;
        // the trailing number is passed through as given.
        Factory factory = new Factory("MatchGameActivity.java", MatchGameActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.activity.dating.MatchGameActivity", "android.view.View", "view", "", "void"), 107);
    }

    @OnClick
    public void onViewClicked(View view) {
        // A fresh join point carries this activity and the clicked view. The around method needs
        // both to read the target method's annotation and to find the view among the arguments.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        onViewClickedAround(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public BasePresenter initPresenter() {
        return createPresenter();
    }

    // Woven SingleClick advice: clicks on excluded ids always pass, others only once the interval has elapsed
    private static final void onViewClickedAround(MatchGameActivity activity, View view, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // Any exception in this lookup or in the checks below falls to the catch, which runs
            // the click body with no interval check.
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            int index = 0;
            boolean hasSingleClick = method != null && method.isAnnotationPresent(SingleClick.class);
            // Without a @SingleClick annotation on the method, the interval stays 500 and both
            // except lists are skipped, so only canClick decides.
            int interval = 500;
            if (hasSingleClick) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (hasSingleClick) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    int[] exceptIds = annotation.except();
                    // An id in except runs the body at once, even inside the interval, and still
                    // records the current time in the aspect.
                    for (int exceptId : exceptIds) {
                        if (exceptId == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            onViewClickedBody(activity, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    String[] exceptIdNames = annotation.exceptIdName();
                    Resources resources = clickedView.getResources();
                    int length = exceptIdNames.length;
                    for (; index < length; index++) {
                        // Names in exceptIdName are resolved to ids in the app's own package at
                        // click time, then matched like except; a name with no resource resolves
                        // to 0.
                        if (resources.getIdentifier(exceptIdNames[index], "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            onViewClickedBody(activity, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // In the normal case the current time is handed to the aspect's setter before the
                // body runs, and only when canClick(interval) allows it.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                    onViewClickedBody(activity, view, proceedingJoinPoint);
                    return;
                }
            }
            // Reached when no View is found in the arguments, or when the check just above
            // returned false; canClick is then asked again.
            if (aspect.canClick(interval)) {
                SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                onViewClickedBody(activity, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            onViewClickedBody(activity, view, proceedingJoinPoint);
        }
    }

    public MatchGamePresenter createPresenter() {
        return new MatchGamePresenter();
    }

    @Override
    public void initView(Bundle bundle) {
        ActivityStack.getInstance().setEnabled(false);
        this.autoMatch = getIntent().getBooleanExtra("autoMatch", false);
        this.isMale = UserSession.getInstance().getUserInfo().isMale();
        // The listener is a static method and uses only the new checked state: checked means sound
        // on, so the stored mute flag is its inverse.
        this.matchgameMusic.setOnCheckedChangeListener((compoundButton, isChecked) -> onMusicCheckedChanged(compoundButton, isChecked));
        ((MatchGamePresenter) this.presenter).init(this);
        // The match is not started twice: a screen opened with autoMatch while a match is already
        // running just shows its state.
        if (this.autoMatch && !OneKeyMatchHelper.isMatching) {
            OneKeyMatchHelper.startOneKeyMatch(null);
        }
    }

    private static void onMusicCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The preference is written first so that refreshState, which reads it on the next resume,
        // agrees with the sound player.
        PreferenceHelper.getInstance().putBoolean("sp.match.sound.mute", !z);
        SoundPlayer.getInstance().mute(!z);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshState();
    }

    @Override
    protected void registerEvents() {
        // Match state can change from outside this screen, so every status event redraws the whole
        // screen through refreshState.
        EventBus.subscribe(this, OneKeyStatusRefreshEvent.class, new Consumer() {
            @Override
            public void accept(Object obj) throws Exception {
                onStatusRefreshed((OneKeyStatusRefreshEvent) obj);
            }

            public void onStatusRefreshed(OneKeyStatusRefreshEvent oneKeyStatusRefreshEvent) throws Exception {
                MatchGameActivity.this.refreshState();
            }
        });
    }

    private static final void onViewClickedBody(MatchGameActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            // Back behaves like the system back key through handleBack, including the confirmation
            // dialog for male users.
            case R.id.matchgame_back:
                activity.handleBack();
                return;
            case R.id.matchgame_call:
                // During a match the call button leaves this screen without cancelling. Otherwise
                // it starts a match, passing the tapped view to the helper.
                if (OneKeyMatchHelper.isMatching) {
                    activity.finish();
                    return;
                } else {
                    OneKeyMatchHelper.startOneKeyMatch(view);
                    return;
                }
            default:
                return;
            case R.id.matchgame_stop:
                // For male users stop goes through handleBack and its dialog. Female users cancel
                // the match and close at once.
                if (activity.isMale) {
                    activity.handleBack();
                    return;
                } else {
                    OneKeyMatchHelper.cancelMatch();
                    activity.finish();
                    return;
                }
        }
    }

    @Override
    public void handleBack() {
        // Three outcomes: not matching closes the screen; matching as male asks before cancelling
        // through clearAndFinish; matching as female closes and leaves the match running.
        if (!OneKeyMatchHelper.isMatching) {
            finish();
        } else if (this.isMale) {
            DialogHolder.getDialog().getStopMatchDialog().show(this, () -> clearAndFinish());
        } else {
            finish();
        }
    }

    private void clearAndFinish() {
        OneKeyMatchHelper.cancelMatch();
        finish();
    }

    private void refreshState() {
        // setChecked below fires the music listener only if the state changes, and that listener
        // writes back the same mute value read here.
        boolean z = PreferenceHelper.getInstance().getBoolean("sp.match.sound.mute", false);
        this.matchgameMusic.setChecked(!z);
        if (OneKeyMatchHelper.isMatching) {
            SoundPlayer.getInstance().mute(z);
            SoundPlayer.getInstance().playRing();
            // While matching, the Lottie view is GONE (8), and the SVGA radar is shown instead
            // with the ring playing at the stored mute level.
            this.matchgameAnim.setVisibility(8);
            if (this.isMale) {
                this.matchgameHint.setText(R.string.match_game_des_male);
                // 4 is INVISIBLE: the call button keeps its space in the layout but cannot be seen
                // or tapped for male users.
                this.matchgameCall.setVisibility(4);
            } else {
                this.matchgameHint.setText(R.string.match_game_des);
                this.matchgameCall.setVisibility(0);
                this.matchgameCall.setImageResource(R.drawable.ic_matchcall_float);
            }
            this.matchgameSvga.setVisibility(0);
            // The radar asset is parsed again on each refresh while matching; the result arrives
            // later through the callback.
            new com.opensource.svgaplayer.SVGAParser(this).decodeFromAssets("anim_wave_radar.svga", new com.opensource.svgaplayer.SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity jVar) {
                    // The field may have been cleared by the binding's unbind before parsing
                    // finishes, so the result is only applied while the view is still bound.
                    if (MatchGameActivity.this.matchgameSvga != null) {
                        MatchGameActivity.this.matchgameSvga.setVideoItem(jVar);
                        MatchGameActivity.this.matchgameSvga.stepToFrame(0, true);
                    }
                }

                @Override
                public void onError() {
                }
            });
            return;
        }
        // When not matching, the ring stops and the screen returns to its idle look, with the
        // start icon on a visible call button and the radar hidden.
        SoundPlayer.getInstance().stop();
        this.matchgameAnim.setVisibility(0);
        if (this.isMale) {
            this.matchgameHint.setText(R.string.match_game_des2_male);
        } else {
            this.matchgameHint.setText(R.string.match_game_des2);
        }
        this.matchgameCall.setImageResource(R.drawable.ic_matchcall_start);
        this.matchgameCall.setVisibility(0);
        this.matchgameSvga.setVisibility(8);
        this.matchgameSvga.stopAnimation();
    }

    @Override
    public void onActionError(String str) {
        TextView textView = this.metchgameDesc;
        // Errors can arrive after the views are unbound, so a null field drops the message.
        if (textView == null) {
            return;
        }
        textView.setText(str);
    }

    @Override
    protected void realOnDestroy() {
        // This restores the ActivityStack flag turned off in initView, then releases the presenter
        // that init received this activity.
        ActivityStack.getInstance().setEnabled(true);
        ((MatchGamePresenter) this.presenter).release();
        SVGAImageView sVGAImageView = this.matchgameSvga;
        if (sVGAImageView != null && sVGAImageView.isAnimating()) {
            this.matchgameSvga.stopAnimation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sound stops whenever the screen is hidden; onResume's refreshState starts the ring again
        // if a match is still running.
        SoundPlayer.getInstance().stop();
    }

    /**
     * The boolean becomes the "autoMatch" extra read in initView.
     */
    public static void start(Context context, boolean z) {
        Intent intent = new Intent(context, MatchGameActivity.class);
        intent.putExtra("autoMatch", z);
        context.startActivity(intent);
    }
}
