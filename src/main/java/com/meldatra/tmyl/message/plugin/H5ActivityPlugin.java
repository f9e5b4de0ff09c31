/*
 * Chat extension plugin that shows a remote ad image and, when clicked, opens the ad's hybrid
 * page, after an inline click-throttling check. The AdsPictureVO given to the constructor feeds
 * both obtainImageUrl and openH5Page. onClick builds a JoinPoint from the static part made at
 * class load and hands it, with SingleClickAspect's instance, to onClickAroundAdvice, which
 * decides whether openH5Page runs. The throttle state sits in SingleClickAspect and is shared with
 * the sibling plugins.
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
import com.meldatra.tmyl.bean.vo.AdsPictureVO;
import com.meldatra.tmyl.hybrid.HybridNavigator;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

public class H5ActivityPlugin implements IPluginModule {

    /**
     * The ad this plugin stands for; it must be non-null, because obtainImageUrl and openH5Page
     * both dereference it.
     */
    private AdsPictureVO adsPicture;

    public H5ActivityPlugin(AdsPictureVO adsPicture) {
        this.adsPicture = adsPicture;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        // Uses the same egg drawable as EggSmashingPlugin; the ad picture itself comes through
        // obtainImageUrl.
        return ContextCompat.getDrawable(context, R.drawable.ic_ad_egg);
    }

    @Override
    public String obtainTitle(Context context) {
        return "";
    }

    @Override
    public String obtainImageUrl() {
        // Returns the URL of the stored ad, so each instance shows the image of the AdsPictureVO
        // it was built with.
        return adsPicture.getImageUrl();
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // Packs the fragment, the extension and the boxed index into a JoinPoint whose this and
        // target are this plugin.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, new Object[]{currentFragment, extension, Conversions.intObject(index)});
        // The ProceedingJoinPoint cast depends on makeJP returning an object that implements that
        // interface; aspectOf() returns the aspect instance.
        onClickAroundAdvice(this, currentFragment, extension, index, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private static final void openH5Page(H5ActivityPlugin plugin, Fragment currentFragment, RongExtension extension, int index, JoinPoint joinPoint) {
        // Being static, this method reaches the stored ad through the plugin argument; the
        // activity comes from getActivity(), which is null after a detach and is not checked.
        HybridNavigator.openAdJump(currentFragment.getActivity(), null, plugin.adsPicture, true, true);
    }

    // Single-click throttling: ids listed in @SingleClick always pass, other clicks need canClick(interval).
    private static final void onClickAroundAdvice(H5ActivityPlugin plugin, Fragment currentFragment, RongExtension extension, int index, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean annotated = method != null && method.isAnnotationPresent(SingleClick.class);
            // 500 is used unless the resolved onClick carries @SingleClick, in which case value()
            // sets the interval.
            int interval = 500;
            if (annotated) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            // The argument list holds no View of its own, so the id-based checks run only when
            // findViewInMethodArgs returns one.
            View view = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (view != null) {
                int id = view.getId();
                if (annotated) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    // A view whose id is in except() opens the page at once, skipping canClick,
                    // but the time is still recorded first.
                    for (int exceptId : annotation.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            openH5Page(plugin, currentFragment, extension, index, proceedingJoinPoint);
                            return;
                        }
                    }
                    Resources resources = view.getResources();
                    // Each name becomes an id through getIdentifier in the app's package; an
                    // unknown name gives 0, which no real view id equals.
                    for (String exceptIdName : annotation.exceptIdName()) {
                        if (resources.getIdentifier(exceptIdName, "id", view.getContext().getPackageName()) == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            openH5Page(plugin, currentFragment, extension, index, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // A failed check here does not return; it leads to the closing check, which calls
                // canClick again.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                    openH5Page(plugin, currentFragment, extension, index, proceedingJoinPoint);
                    return;
                }
            }
            // Clicks that carry no View are decided by this interval check alone.
            if (aspect.canClick(interval)) {
                SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                openH5Page(plugin, currentFragment, extension, index, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // A failure in the checks, or in openH5Page inside the try, lands here and opens the
            // page with no throttling.
            openH5Page(plugin, currentFragment, extension, index, proceedingJoinPoint);
        }
    }



    /**
     * Keep this above the static block: initializers run top to bottom, so a "= null" placed after
     * it would undo initJoinPoints.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {

        Factory jpfacFactory = new Factory("H5ActivityPlugin.java", H5ActivityPlugin.class);
        // Records onClick as a public method-execution with Fragment, RongExtension and int
        // parameters and a void return; a single static part serves every click.
        clickJoinPoint = jpfacFactory.makeSJP("method-execution",     jpfacFactory.makeMethodSig("1", "onClick", "com.meldatra.tmyl.message.plugin.H5ActivityPlugin", "androidx.fragment.app.Fragment:io.rong.imkit.conversation.extension.RongExtension:int", "currentFragment:extension:index", "", "void"), 51);
    }

}
