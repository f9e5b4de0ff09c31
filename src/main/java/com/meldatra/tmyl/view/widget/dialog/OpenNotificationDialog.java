/*
 * Shows a notification prompt with a go button and a close icon, and screens their clicks through
 * the SingleClick aspect before acting on them. ButterKnife binding routes each click to
 * onViewClicked, which builds an AspectJ join point and hands it to handleSingleClick. That method
 * decides from the SingleClick settings and SingleClickAspect's shared last-click time whether to
 * run onDialogButtonClick. Both buttons dismiss the dialog, and the go button then calls the
 * listener given to the constructor.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

public class OpenNotificationDialog extends Dialog {

    @BindView(R.id.dialog_notification_go)
    Button dialogNotificationGo;
    @BindView(R.id.dialog_notification_close)
    ImageView dialogNotificationClose;
    @BindView(R.id.dialog_notification_title)
    TextView dialogNotificationTitle;


    /**
     * Set once in the public constructor and may be null, in which case the go button only
     * dismisses.
     */
    private View.OnClickListener goClickListener;

    @OnClick({R.id.dialog_notification_go, R.id.dialog_notification_close})
    public void onViewClicked(View view) {
        // Each click gets its own join point carrying this dialog and the clicked view as its
        // argument, so the aspect can find the view through getArgs.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        handleSingleClick(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Built once per class in the static block below and shared by the clicks of every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("OpenNotificationDialog.java", OpenNotificationDialog.class);
        // The signature describes onViewClicked(View), so handleSingleClick can read its Method
        // and any SingleClick annotation on it.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.widget.dialog.OpenNotificationDialog", "android.view.View", "view", "", "void"), 63);
    }

    // Woven SingleClick advice: lets the click through unless it follows the previous one too closely,
    // views listed as exceptions always pass.
    private static final void handleSingleClick(OpenNotificationDialog openNotificationDialog, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
            Method method = signature.getMethod();
            // This window applies when the method has no SingleClick annotation; an annotation
            // such as SingleClick(1000) widens it to 1000 ms.
            int timeInterval = 500; // default 500ms
            boolean isAnnotated = method != null && method.isAnnotationPresent(SingleClick.class);
            if (isAnnotated) {
                SingleClick singleClick = method.getAnnotation(SingleClick.class);
                timeInterval = singleClick.value();
            }
            // If no View is found among the arguments, the id exceptions are skipped and only the
            // time window below applies.
            View clickedView = singleClickAspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int viewId = clickedView.getId();
                if (isAnnotated) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    int[] exceptIds = singleClick.except();
                    // An id listed in except passes regardless of timing, yet still stamps the
                    // shared last-click time, so the next ordinary click is measured from it.
                    for (int id : exceptIds) {
                        if (id == viewId) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            onDialogButtonClick(openNotificationDialog, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    String[] exceptIdNames = singleClick.exceptIdName();
                    Resources res = clickedView.getResources();
                    for (String name : exceptIdNames) {
                        // Names in exceptIdName are resolved in the app's package at click time; a
                        // name with no id resource resolves to 0.
                        int id = res.getIdentifier(name, "id", clickedView.getContext().getPackageName());
                        if (id == viewId) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            onDialogButtonClick(openNotificationDialog, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // The last-click time is stamped before the handler runs, so a quick second tap on
                // either button falls inside the window; the stamp lives in SingleClickAspect, so
                // it is shared with other clicks the aspect screens.
                if (singleClickAspect.canClick(timeInterval)) {
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                    onDialogButtonClick(openNotificationDialog, view, proceedingJoinPoint);
                    return;
                }
            }
            if (singleClickAspect.canClick(timeInterval)) {
                SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                onDialogButtonClick(openNotificationDialog, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // Any exception while reading the annotation or resources still runs the click,
            // without the time check.
            onDialogButtonClick(openNotificationDialog, view, proceedingJoinPoint);
        }
    }

    /**
     * Dismissal comes before the listener call, so the listener runs with the dialog already
     * closed; any other id does nothing.
     */
    private static final void onDialogButtonClick(OpenNotificationDialog dialog, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.dialog_notification_go: {
                dialog.dismiss();
                if (dialog.goClickListener != null) {
                    dialog.goClickListener.onClick(view);
                }
                break;
            }
            case R.id.dialog_notification_close: {
                dialog.dismiss();
                break;
            }
            default:
                break;
        }
    }

    protected OpenNotificationDialog() {
        super(null);
    }

    /**
     * goClickListener runs when the go button closes the dialog.
     */
    public OpenNotificationDialog(Context context, View.OnClickListener goClickListener) {
        // The layout must be set before ButterKnife.bind, because binding looks up the buttons and
        // title inside the content view.
        super(context, R.style.ACPLDialog);
        setContentView(R.layout.dialog_open_notification);
        ButterKnife.bind(this);
        this.goClickListener = goClickListener;
    }
}
