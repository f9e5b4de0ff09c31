/*
 * Chat extension plugin that opens the lucky turntable dialog on click, gated by an inline
 * click-throttling check. onClick wraps its arguments in a JoinPoint from the static part set up
 * at class load and passes it, along with SingleClickAspect's instance, to onClickAroundAdvice.
 * The advice then either calls openTurntableDialog or drops the click. The timing it relies on is
 * held in SingleClickAspect, which every plugin in this package uses.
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

public class LuckyTurntablePlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_ad_luck_turntable);
    }

    @Override
    public String obtainTitle(Context context) {
        // The title is a literal rather than a string resource, so it stays the same in every
        // locale.
        return "幸运转盘";
    }

    @Override
    public String obtainImageUrl() {
        return "";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // The plugin serves as both this and target, and index is boxed so that all three
        // arguments fit in one Object array.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, new Object[]{currentFragment, extension, Conversions.intObject(index)});
        // aspectOf() gives the aspect instance; the cast is valid because Factory.makeJP returns
        // an object that also implements ProceedingJoinPoint.
        onClickAroundAdvice(this, currentFragment, extension, index, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private static final void openTurntableDialog(LuckyTurntablePlugin plugin, Fragment currentFragment, RongExtension extension, int index, JoinPoint joinPoint) {
        // Unlike the egg dialog, this one is opened with the hosting activity, which getActivity()
        // returns as null after a detach.
        DialogHolder.getDialog().showLuckyTurntableDialog(currentFragment.getActivity(), null);
    }

    // Single-click throttling: ids listed in @SingleClick always pass, other clicks need canClick(interval).
    private static final void onClickAroundAdvice(LuckyTurntablePlugin plugin, Fragment currentFragment, RongExtension extension, int index, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean annotated = method != null && method.isAnnotationPresent(SingleClick.class);
            // Without @SingleClick on the resolved method, or when getMethod() is null, the
            // interval stays at 500.
            int interval = 500;
            if (annotated) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            // With a Fragment, a RongExtension and an Integer as arguments, the id branch runs
            // only if findViewInMethodArgs finds a View among them.
            View view = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (view != null) {
                int id = view.getId();
                if (annotated) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    // A listed id runs the dialog straight away and returns, so canClick is never
                    // consulted for it.
                    for (int exceptId : annotation.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            openTurntableDialog(plugin, currentFragment, extension, index, proceedingJoinPoint);
                            return;
                        }
                    }
                    Resources resources = view.getResources();
                    for (String exceptIdName : annotation.exceptIdName()) {
                        // The lookup uses the id resource type in the app's package, and an
                        // unknown name gives 0, which matches no ordinary view id.
                        if (resources.getIdentifier(exceptIdName, "id", view.getContext().getPackageName()) == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            openTurntableDialog(plugin, currentFragment, extension, index, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // If canClick refuses here, control goes on to the last check, which asks canClick
                // once more with the same interval.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                    openTurntableDialog(plugin, currentFragment, extension, index, proceedingJoinPoint);
                    return;
                }
            }
            // For clicks without a View argument, this is the only gate.
            if (aspect.canClick(interval)) {
                SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                openTurntableDialog(plugin, currentFragment, extension, index, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // Exceptions from the checks or from openTurntableDialog inside the try come here, and
            // the dialog opens without throttling.
            openTurntableDialog(plugin, currentFragment, extension, index, proceedingJoinPoint);
        }
    }



    /**
     * This must precede the static block, since static initializers run in source order and a
     * later "= null" would erase the assigned join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {

        Factory jpfacFactory = new Factory("LuckyTurntablePlugin.java", LuckyTurntablePlugin.class);
        // Describes onClick, with modifier 1 (public), its three parameter types and names, and a
        // void return; the result is built once and reused for each click.
        clickJoinPoint = jpfacFactory.makeSJP("method-execution",     jpfacFactory.makeMethodSig("1", "onClick", "com.meldatra.tmyl.message.plugin.LuckyTurntablePlugin", "androidx.fragment.app.Fragment:io.rong.imkit.conversation.extension.RongExtension:int", "currentFragment:extension:index", "", "void"), 40);

    }
}
