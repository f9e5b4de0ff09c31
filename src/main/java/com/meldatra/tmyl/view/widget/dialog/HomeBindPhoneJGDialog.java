/*
 * Shows a dialog that binds a phone number to the account before a countdown runs out, either from
 * a prefilled number with a verify token or from a number and SMS code the user types. setupData
 * must run after construction: it stores the listener, phone and token, picks which panel is
 * visible and starts the countdown that dismisses the dialog when it ends. Clicks enter through
 * onViewClicked, pass the single-click throttle in handleSingleClick and reach dispatchClick,
 * which validates input and calls requestSmsCode or bindMobile. Both requests show the shared
 * loading dialog on subscribe and hide it on result; a successful bind swaps in the success panel
 * and relabels the receive view, whose text decides whether a later click reports onDone.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.util.TimeFormatUtils;
import com.comm.lib.validation.core.Validator;
import com.comm.lib.validation.rule.PhoneRule;
import com.comm.lib.validation.rule.RequiredRule;
import com.comm.lib.view.widgets.ButtonCountDown;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.SmsVerType;
import com.meldatra.tmyl.bean.request.MobileBindingGuideRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.CountDownTimer;
import com.meldatra.tmyl.comm.helper.SapiProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

public class HomeBindPhoneJGDialog extends Dialog {
    /**
     * Static join point for onViewClicked, built once by initStaticParts in the static initializer
     * and reused for every click.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;
    /**
     * Prefilled number from setupData; shown in phoneTv but not sent, since bindMobile receives
     * null as the mobile in prefilled mode.
     */
    String phone;
    Context context;
    /**
     * Created in setupData; cancelled on close and on bind success to stop the countdown.
     */
    private CountDownTimer countDownTimer;
    private DialogActionListener listener;
    /**
     * Created once in initView and shared by both network calls, shown on subscribe and hidden on
     * result.
     */
    private Dialog loadingDialog;
    /**
     * Remaining time handed to the countdown timer; stored as long but narrowed to int when the
     * timer starts.
     */
    private long countdown;

    @BindView(R.id.bind_phone_receive)
    TextView bindPhoneReceive;

    @BindView(R.id.bind_phone_shengyushijain)
    TextView bindPhoneShengyushijain;

    @BindView(R.id.bind_phone_switch)
    TextView bindPhoneSwitch;

    @BindView(R.id.bind_ok_phone)
    LinearLayout bind_ok_phone;

    @BindView(R.id.bindphone_authcode)
    EditText bindphoneAuthcode;

    @BindView(R.id.bindphone_send_authcode)
    Button bindphoneSendAuthcode;

    @BindView(R.id.desc1)
    TextView desc1;

    @BindView(R.id.dialog_common_close)
    ImageView dialogCommonClose;

    @BindView(R.id.edit_phone)
    EditText editPhone;

    @BindView(R.id.edittext_phone)
    LinearLayout edittextPhone;

    @BindView(R.id.jgbindphone)
    LinearLayout jgbindphone;

    @BindView(R.id.phone)
    TextView phoneTv;

    @BindView(R.id.title1)
    TextView title1;
    /**
     * Verify token for the prefilled path; set to null by the switch click so a later bind sends
     * the typed number and code without it.
     */
    String token;

    /**
     * The layout is inflated and bound here, but no data is set and no timer runs until setupData
     * is called.
     */
    public HomeBindPhoneJGDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    static {
        // Runs before any instance exists, so onViewClickedStaticPart is ready for the first
        // click.
        initStaticParts();
    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_home_bind_phone_jg, null);
        setContentView(inflate);
        this.loadingDialog = DialogHolder.getDialogFactory().createLoadingDialog(getContext(), getContext().getString(R.string.waitting));
        // Binding comes after setContentView and after the loading dialog is made; every view
        // field stays null until this line.
        ButterKnife.bind(this, inflate);
    }

    public void setupData(Context context, long countdown, String phone, String token, DialogActionListener listener) {
        this.listener = listener;
        this.context = context;
        this.countdown = countdown;
        this.phone = phone;
        this.token = token;
        // Manual mode only when both phone and token are empty; for example a token with an empty
        // phone still takes the prefilled branch and shows an empty number. Visibility 0 is
        // VISIBLE and 8 is GONE.
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(token)) {
            this.edittextPhone.setVisibility(0);
            this.jgbindphone.setVisibility(8);
            this.bindPhoneSwitch.setVisibility(8);
        } else {
            this.jgbindphone.setVisibility(0);
            this.edittextPhone.setVisibility(8);
            this.bindPhoneSwitch.setVisibility(0);
            this.phoneTv.setText(phone);
        }
        this.countDownTimer = new CountDownTimer();
        this.countDownTimer.start((int) this.countdown, new CountDownTimer.CountDownListener() {
            @Override
            public void onTick(Long l) {
                // Ticks may arrive after the bound field has been cleared, so a null view is
                // skipped rather than written to.
                if (HomeBindPhoneJGDialog.this.bindPhoneShengyushijain != null) {
                    HomeBindPhoneJGDialog.this.bindPhoneShengyushijain.setText(HomeBindPhoneJGDialog.this.getContext().getResources().getString(R.string.bind_phone_shengyushijain, TimeFormatUtils.formatSeconds(l)));
                }
            }

            @Override
            public void onComplete() {
                // Toasts through the application context, then dismisses only while still showing,
                // so a dialog already closed is left alone.
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), R.string.failed_to_get_instructions);
                if (HomeBindPhoneJGDialog.this.isShowing()) {
                    HomeBindPhoneJGDialog.this.dismiss();
                }
            }
        });
    }

    @OnClick({R.id.dialog_common_close, R.id.bind_phone_receive, R.id.bind_phone_switch, R.id.bindphone_send_authcode})
    public void onViewClicked(View view) {
        // Builds the join point from the static part with this dialog as both this and target and
        // the clicked view as the only argument, then hands it to the throttle.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        handleSingleClick(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Woven @SingleClick advice: lets excepted views through and throttles the rest by the annotation's interval.
    private static final void handleSingleClick(HomeBindPhoneJGDialog dialog, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean annotated = method != null && method.isAnnotationPresent(SingleClick.class);
            // Default interval when the method has no @SingleClick; onViewClicked above carries
            // only @OnClick, so this default applies and the except lists below are skipped.
            int interval = 500;
            if (annotated) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            // The clicked view is pulled from the join point's arguments; if none is found, only
            // the interval check at the end applies.
            View clickedView = singleClickAspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (annotated) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    int[] except = singleClick.except();
                    int length = except.length;
                    // An id listed in except bypasses throttling but still records the click time,
                    // so the next non-excepted click is measured from it.
                    for (int i = 0; i < length; i++) {
                        if (except[i] == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            dispatchClick(dialog, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    String[] exceptIdName = singleClick.exceptIdName();
                    Resources resources = clickedView.getResources();
                    int nameCount = exceptIdName.length;
                    for (int j = 0; j < nameCount; j++) {
                        // Names in exceptIdName are resolved to ids in the clicked view's package
                        // at click time; a name with no matching resource resolves to 0.
                        if (resources.getIdentifier(exceptIdName[j], "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            dispatchClick(dialog, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // Each dispatched click stores the current time in the aspect's last-click field
                // just before the handler runs; canClick is given the interval to compare against
                // it.
                if (singleClickAspect.canClick(interval)) {
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                    dispatchClick(dialog, view, proceedingJoinPoint);
                    return;
                }
            }
            // Reached when no view was found in the arguments, or when the check just above
            // refused the click.
            if (singleClickAspect.canClick(interval)) {
                SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                dispatchClick(dialog, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // Any exception in the throttle logic still delivers the click, so a failure here
            // never swallows user input.
            dispatchClick(dialog, view, proceedingJoinPoint);
        }
    }

    private static final void dispatchClick(HomeBindPhoneJGDialog homeBindPhoneJGDialog, View view, JoinPoint joinPoint) {
        // Routes by view id: receive confirms or binds, switch moves to manual entry, the send
        // button requests a code, and close ends the dialog; other ids do nothing.
        int id = view.getId();
        if (id != R.id.bind_phone_receive) {
            if (id != R.id.bind_phone_switch) {
                if (id != R.id.bindphone_send_authcode) {
                    if (id == R.id.dialog_common_close) {
                        // Comparing the receive label against the i_known string decides between
                        // reporting completion and cancelling; unlike the cancel branch, this path
                        // reads listener without a null check, so setupData must have supplied
                        // one.
                        if (homeBindPhoneJGDialog.bindPhoneReceive.getText().toString().equals(homeBindPhoneJGDialog.getContext().getResources().getString(R.string.i_known))) {
                            homeBindPhoneJGDialog.listener.onDone(homeBindPhoneJGDialog);
                        } else {
                            DialogActionListener dialogActionListener = homeBindPhoneJGDialog.listener;
                            if (dialogActionListener != null) {
                                dialogActionListener.onCancel(homeBindPhoneJGDialog);
                            }
                            CountDownTimer countDownTimer = homeBindPhoneJGDialog.countDownTimer;
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                        }
                        // Dismissal happens in both branches, after the listener call.
                        homeBindPhoneJGDialog.dismiss();
                    }
                } else {
                    // Only the phone number is checked before requesting a code; the code field is
                    // not needed yet.
                    Validator.validate(() -> homeBindPhoneJGDialog.validatePhone(), valid -> homeBindPhoneJGDialog.onPhoneValid(valid));
                }
            } else {
                homeBindPhoneJGDialog.edittextPhone.setVisibility(0);
                homeBindPhoneJGDialog.jgbindphone.setVisibility(8);
                homeBindPhoneJGDialog.bindPhoneSwitch.setVisibility(8);
                homeBindPhoneJGDialog.token = null;
            }
        } else if (homeBindPhoneJGDialog.bindPhoneReceive.getText().toString().equals(homeBindPhoneJGDialog.getContext().getResources().getString(R.string.i_known))) {
            homeBindPhoneJGDialog.listener.onDone(homeBindPhoneJGDialog);
        } else if (homeBindPhoneJGDialog.edittextPhone.getVisibility() == 0) {
            Validator.validate(() -> homeBindPhoneJGDialog.validateBindInput(), valid -> homeBindPhoneJGDialog.onBindInputValid(valid));
        } else {
            // Prefilled mode sends no number or code; the request carries only the stored token.
            homeBindPhoneJGDialog.bindMobile(null, null);
        }
    }

    private void validatePhone() throws Exception {
        // The check is given the string resource to report when its rule fails.
        PhoneRule.of(this.editPhone, true).check(R.string.error_phone_invalid);
    }

    /**
     * The number is checked before the code, so an invalid number is reported first.
     */
    private void validateBindInput() throws Exception {
        PhoneRule.of(this.editPhone, true).check(R.string.hint_input_phone);
        RequiredRule.of(this.bindphoneAuthcode, true).check(R.string.hint_please_input_authcode);
    }

    private void onBindInputValid(Boolean valid) throws Exception {
        // Both values are trimmed before sending; valid is not consulted here.
        bindMobile(this.editPhone.getText().toString().trim(), this.bindphoneAuthcode.getText().toString().trim());
    }

    private void onPhoneValid(Boolean valid) throws Exception {
        requestSmsCode(new SmsCodeRequest(this.editPhone.getText().toString().trim(), SmsVerType.BIND_MOBILE));
    }

    /**
     * Either argument may be null: the prefilled path passes both as null and relies on token,
     * while the manual path passes the typed values alongside a token that is empty or null
     * whenever manual entry was chosen.
     */
    private void bindMobile(String mobile, String code) {
        MobileBindingGuideRequest request = new MobileBindingGuideRequest();
        request.setCode(code);
        request.setMobile(mobile);
        request.setVerifyToken(this.token);
        SapiProvider.getSapi().getMobileBinding(request).compose(LifecycleTransformer.applySchedulers()).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                // The countdown is stopped before the user info refresh, so it does not toast and
                // dismiss the dialog while the success panel is shown.
                if (HomeBindPhoneJGDialog.this.countDownTimer != null) {
                    HomeBindPhoneJGDialog.this.countDownTimer.cancel();
                }
                // The loading dialog stays up until the refreshed user info arrives; this callback
                // then swaps to the success panel.
                UserSession.getInstance().fetchUserInfo(null, new AbstractRequestCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        onBindSuccess((UserInfoBean) o);
                    }

                    public void onBindSuccess(UserInfoBean userInfoBean) {
                        HomeBindPhoneJGDialog.this.bind_ok_phone.setVisibility(0);
                        HomeBindPhoneJGDialog.this.edittextPhone.setVisibility(8);
                        HomeBindPhoneJGDialog.this.jgbindphone.setVisibility(8);
                        // This label replaces the receive text; the receive and close handlers
                        // compare the label with the i_known string to decide on onDone.
                        HomeBindPhoneJGDialog.this.bindPhoneReceive.setText("我知道了");
                        HomeBindPhoneJGDialog.this.loadingDialog.dismiss();
                    }
                });
            }

            @Override
            public void onError(ApiException apiException) {
                HomeBindPhoneJGDialog.this.loadingDialog.dismiss();
                // On failure the panels are left unchanged, so the user can retry from the same
                // state.
                DialogHolder.getToaster().showToast(HomeBindPhoneJGDialog.this.getContext(), apiException.getErrorMessage());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                HomeBindPhoneJGDialog.this.loadingDialog.show();
            }
        });
    }

    private void requestSmsCode(SmsCodeRequest smsCodeRequest) {
        SapiProvider.getSapi().getSmsCode(smsCodeRequest).compose(LifecycleTransformer.applySchedulers()).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                HomeBindPhoneJGDialog.this.loadingDialog.dismiss();
                // The code field is cleared and focused so the new code goes into an empty field.
                HomeBindPhoneJGDialog.this.bindphoneAuthcode.setText("");
                HomeBindPhoneJGDialog.this.bindphoneAuthcode.requestFocus();
                // The send button runs its own countdown after each code is sent; its finish
                // listener restores the button label.
                ButtonCountDown buttonCountDown = new ButtonCountDown(HomeBindPhoneJGDialog.this.bindphoneSendAuthcode, 60, 1);
                buttonCountDown.setOnFinishListener(() -> resetSendButton());
                buttonCountDown.start();
            }

            private void resetSendButton() {
                HomeBindPhoneJGDialog.this.bindphoneSendAuthcode.setText("获取验证码");
            }

            @Override
            public void onError(ApiException apiException) {
                HomeBindPhoneJGDialog.this.loadingDialog.dismiss();
                DialogHolder.getToaster().showToast(HomeBindPhoneJGDialog.this.getContext(), apiException.getErrorMessage());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                HomeBindPhoneJGDialog.this.loadingDialog.show();
            }
        });
    }

    private static void initStaticParts() {
        // The static part records onViewClicked's signature, which handleSingleClick reads back
        // through MethodSignature.getMethod to look for @SingleClick.
        Factory factory = new Factory("HomeBindPhoneJGDialog.java", HomeBindPhoneJGDialog.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.widget.dialog.HomeBindPhoneJGDialog", "android.view.View", "view", "", "void"), 140);
    }

    /**
     * Reported by dispatchClick: onDone when the receive or close view is clicked while the
     * receive label equals the i_known string, onCancel when close is clicked otherwise.
     */
    public interface DialogActionListener {
        void onDone(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}
