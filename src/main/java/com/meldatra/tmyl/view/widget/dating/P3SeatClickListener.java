/*
 * Routes a tap on a P3VideoLayout seat to its onRoleClick, applying SingleClickAspect's throttling
 * by hand in clickAdvice. onClick wraps the call in a join point built from the shared static
 * part. clickAdvice reads the interval and the exception lists from @SingleClick on the resolved
 * method, looks for the clicked View among the join point's arguments, and calls handleClick when
 * the click is allowed. Every path that lets a click through first stamps the aspect's last click
 * time through the ajc$ setter.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.content.res.Resources;
import android.view.View;

import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Whole-seat click listener installed by P3VideoLayout.initView. After throttling it calls
 * onRoleClick.
 */
class P3SeatClickListener implements View.OnClickListener {
    /**
     * Describes onClick; it is shared by all instances and filled by the static initializer.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final P3VideoLayout layout;

    static {
        // The static part must exist before the first onClick builds a join point.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("P3VideoLayout.java", P3SeatClickListener.class);
        // The signature strings must keep matching onClick's declaration, or the annotation lookup
        // in clickAdvice will not find the method.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.meldatra.tmyl.view.widget.dating.P3SeatClickListener", "android.view.View", "view", "", "void"), 133);
    }

    P3SeatClickListener(P3VideoLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is the only argument, which is where findViewInMethodArgs looks for it.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        clickAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click body only when the @SingleClick throttling allows it
    private static void clickAdvice(P3SeatClickListener listener, View view, JoinPoint joinPoint,
                                    SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Method method = ((org.aspectj.lang.reflect.MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            // onClick in this class carries no @SingleClick, so as it stands the 500 ms default
            // applies and the except lists are never read.
            boolean hasAnnotation = method != null && method.isAnnotationPresent(SingleClick.class);
            // Same rules as the layout's own click advice: 500 ms by default and a @SingleClick
            // value overrides it. Ids in except pass through but still stamp the click time.
            int interval = 500;
            if (hasAnnotation) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            View clickedView = singleClickAspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (hasAnnotation) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    int[] except = singleClick.except();
                    for (int exceptId : except) {
                        if (exceptId == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            handleClick(listener, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    String[] exceptIdName = singleClick.exceptIdName();
                    Resources resources = clickedView.getResources();
                    for (String idName : exceptIdName) {
                        // exceptIdName entries are id names resolved against the app's package; a
                        // name with no matching id resolves to 0.
                        if (resources.getIdentifier(idName, "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            handleClick(listener, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // A click refused here is dropped silently, with no onRoleClick.
                if (singleClickAspect.canClick(interval)) {
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                    handleClick(listener, view, proceedingJoinPoint);
                    return;
                }
            }
            // Also covers a click with no View among its arguments, which is then throttled by
            // time alone.
            if (singleClickAspect.canClick(interval)) {
                SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                handleClick(listener, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // If the throttle lookup throws, the tap still reaches onRoleClick, unthrottled.
            handleClick(listener, view, proceedingJoinPoint);
        }
    }

    /**
     * Every allowed click ends here in the layout's onRoleClick, whichever view was tapped.
     */
    private static void handleClick(P3SeatClickListener listener, View view, JoinPoint joinPoint) {
        listener.layout.onRoleClick();
    }
}
