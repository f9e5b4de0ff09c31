/*
 * Chat extension plugin that opens the twisted-egg machine dialog when clicked, after a
 * click-throttling check that runs inline. onClick turns its arguments into a JoinPoint based on
 * the static part created in the class initializer. It then calls onClickAroundAdvice with that
 * JoinPoint and the SingleClickAspect instance, and the advice alone decides whether showEggDialog
 * runs. Throttle timing is held in SingleClickAspect and shared with the other plugins in this
 * package.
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

public class EggSmashingPlugin implements IPluginModule {


    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_ad_egg);
    }

    @Override
    public String obtainTitle(Context context) {
        return "砸蛋";
    }

    @Override
    public String obtainImageUrl() {
        return "";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // Both this and target are the plugin itself; index is boxed so that all three arguments
        // fit the Object array the advice reads back.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, new Object[]{currentFragment, extension, Conversions.intObject(index)});
        // aspectOf() supplies the aspect instance whose view lookup and canClick the advice relies
        // on; the cast works because makeJP returns an object that implements ProceedingJoinPoint.
        onClickAroundAdvice(this, currentFragment, extension, index, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private static final void showEggDialog(EggSmashingPlugin plugin, Fragment currentFragment, RongExtension extension, int index, JoinPoint joinPoint) {
        // The dialog goes through the fragment's child fragment manager, so it belongs to that
        // fragment rather than to the activity; the null second argument is passed through as is.
        DialogHolder.getDialog().showTwistedEggMachineDialog(currentFragment.getChildFragmentManager(), null);
    }

    // Single-click throttling: ids listed in @SingleClick always pass, other clicks need canClick(interval).
    private static final void onClickAroundAdvice(EggSmashingPlugin plugin, Fragment currentFragment, RongExtension extension, int index, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean annotated = method != null && method.isAnnotationPresent(SingleClick.class);
            // The default of 500 holds whenever getMethod() gives null or the method has no
            // @SingleClick, for example the plain onClick above.
            int interval = 500;
            if (annotated) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            // Among a Fragment, a RongExtension and an Integer, a View is found only if
            // findViewInMethodArgs picks one out; otherwise the id checks are skipped.
            View view = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (view != null) {
                int id = view.getId();
                if (annotated) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    // An id listed in except() returns right after the action, so its clicks never
                    // reach canClick.
                    for (int exceptId : annotation.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            showEggDialog(plugin, currentFragment, extension, index, proceedingJoinPoint);
                            return;
                        }
                    }
                    Resources resources = view.getResources();
                    for (String exceptIdName : annotation.exceptIdName()) {
                        // Names resolve against id resources in the app package; an unknown name
                        // gives 0 and cannot match a view that has a real id.
                        if (resources.getIdentifier(exceptIdName, "id", view.getContext().getPackageName()) == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            showEggDialog(plugin, currentFragment, extension, index, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // When this check fails, execution continues to the final check, so canClick is
                // called a second time for the same click.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                    showEggDialog(plugin, currentFragment, extension, index, proceedingJoinPoint);
                    return;
                }
            }
            // This is the only check for clicks whose arguments hold no View.
            if (aspect.canClick(interval)) {
                SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                showEggDialog(plugin, currentFragment, extension, index, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // Any exception in the checks or in showEggDialog lands here, and the dialog is then
            // shown with no throttling.
            showEggDialog(plugin, currentFragment, extension, index, proceedingJoinPoint);
        }
    }



    /**
     * The field is kept above the static block because the "= null" initializer and the block run
     * in source order; reversing them would clear the join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {

        Factory jpfacFactory = new Factory("EggSmashingPlugin.java", EggSmashingPlugin.class);
        // Builds the static part once per class load, naming this class, onClick, its parameter
        // types and names, and a void return.
        clickJoinPoint = jpfacFactory.makeSJP("method-execution",     jpfacFactory.makeMethodSig("1", "onClick", "com.meldatra.tmyl.message.plugin.EggSmashingPlugin", "androidx.fragment.app.Fragment:io.rong.imkit.conversation.extension.RongExtension:int", "currentFragment:extension:index", "", "void"), 40);

    }
}
