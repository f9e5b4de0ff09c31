/*
 * Chat extension plugin whose click shows a fixed "not open yet" toast, but only after a
 * click-throttling check that runs inline. onClick wraps its arguments in a JoinPoint built from
 * the static part prepared at class load. It passes that JoinPoint, together with the
 * SingleClickAspect instance, to onClickAroundAdvice, which decides whether showNotOpenToast runs.
 * The throttle timing is kept in SingleClickAspect, which every plugin in this package calls.
 */
package com.meldatra.tmyl.message.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.comm.DialogHolder;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

public class DefaultPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_ad_love_fund);
    }

    @Override
    public String obtainTitle(Context context) {
        return "默认插件";
    }

    @Override
    public String obtainImageUrl() {
        return "";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // Boxes index and packs all three arguments into a JoinPoint whose this and target are
        // both this plugin; the advice reads the signature and the arguments back from it.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, new Object[]{currentFragment, extension, Conversions.intObject(index)});
        // The cast holds because Factory.makeJP returns an object that also implements
        // ProceedingJoinPoint.
        onClickAroundAdvice(this, currentFragment, extension, index, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static final void showNotOpenToast(DefaultPlugin plugin, Fragment currentFragment, RongExtension extension, int index, JoinPoint joinPoint) {
        // getActivity() is null once the fragment is detached, and it is passed to the toaster
        // unchecked.
        DialogHolder.getToaster().showToast(currentFragment.getActivity(), "默认插件暂未开放功能");
    }

    // Single-click throttling: ids listed in @SingleClick always pass, other clicks need canClick(interval).
    private static final void onClickAroundAdvice(DefaultPlugin plugin, Fragment currentFragment, RongExtension extension, int index, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Each path in the try ends either in one call to the action or in dropping the click.
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean annotated = method != null && method.isAnnotationPresent(SingleClick.class);
            // 500 applies when the resolved method is null or has no @SingleClick; otherwise the
            // annotation's value() replaces it.
            int interval = 500;
            if (annotated) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            // The arguments are a Fragment, a RongExtension and a boxed int, so the id-based
            // branch runs only if findViewInMethodArgs yields a View from them.
            View view = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (view != null) {
                int id = view.getId();
                if (annotated) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    for (int exceptId : annotation.except()) {
                        if (exceptId == id) {
                            // Excepted ids still pass the current time to SingleClickAspect before
                            // the action, the same step the throttled paths take.
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            showNotOpenToast(plugin, currentFragment, extension, index, proceedingJoinPoint);
                            return;
                        }
                    }
                    Resources resources = view.getResources();
                    for (String exceptIdName : annotation.exceptIdName()) {
                        // Each name is looked up as an id resource in the app's own package;
                        // getIdentifier returns 0 for an unknown name, so such a name can only
                        // match a view whose id is 0.
                        if (resources.getIdentifier(exceptIdName, "id", view.getContext().getPackageName()) == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            showNotOpenToast(plugin, currentFragment, extension, index, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // If canClick declines here, control falls to the check below, which asks canClick
                // again with the same interval.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                    showNotOpenToast(plugin, currentFragment, extension, index, proceedingJoinPoint);
                    return;
                }
            }
            if (aspect.canClick(interval)) {
                SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                showNotOpenToast(plugin, currentFragment, extension, index, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // An exception from the signature cast, the annotation lookup, the view search or the
            // action itself ends up here, and the action then runs with no throttle check.
            showNotOpenToast(plugin, currentFragment, extension, index, proceedingJoinPoint);
        }
    }


    /**
     * This field must stay above the static block: static initializers run in textual order, so
     * moving this "= null" below the block would reset what initJoinPoints assigns.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jpfacFactory = new Factory("DefaultPlguin.java", DefaultPlugin.class);
        // Describes onClick as a public (modifier 1) method-execution that takes a Fragment, a
        // RongExtension and an int and returns void; every click reuses this one static part.
        clickJoinPoint = jpfacFactory.makeSJP("method-execution", jpfacFactory.makeMethodSig("1", "onClick", "com.meldatra.tmyl.message.plugin.DefaultPlguin", "androidx.fragment.app.Fragment:io.rong.imkit.conversation.extension.RongExtension:int", "currentFragment:extension:index", "", "void"), 40);

    }

}
