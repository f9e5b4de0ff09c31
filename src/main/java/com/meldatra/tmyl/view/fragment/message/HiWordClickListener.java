/*
 * Turns a tap on one quick-reply phrase into a sent text message, after a click-throttling check.
 * `onItemClick` wraps the adapter, view and position in an AspectJ join point and hands it to
 * `guardItemClick`. That method asks `OnItemSingleClickVerifyAspect` whether the click may run,
 * and only then calls `onHiWordClick`. `onHiWordClick` sends the phrase through the fragment's
 * normal send path and hides the phrase strip. The static part the join point needs is built once,
 * in the class's static initializer, before any click can arrive.
 */
package com.meldatra.tmyl.view.fragment.message;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.meldatra.tmyl.bean.aop.OnItemSingleClick;
import com.meldatra.tmyl.bean.aop.OnItemSingleClickVerifyAspect;
import com.meldatra.tmyl.view.adapter.HiWordAdapter;

import org.aspectj.lang.Signature;

class HiWordClickListener implements OnItemClickListener {
    /**
     * Shared by every instance; it describes the intercepted method and is reused for each click.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart itemClickStaticPart;
    final SConversationFragment fragment;
    final HiWordAdapter hiWordAdapter;

    HiWordClickListener(SConversationFragment fragment, HiWordAdapter hiWordAdapter) {
        this.fragment = fragment;
        this.hiWordAdapter = hiWordAdapter;
    }

    @Override
    @OnItemSingleClick
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The int position is boxed through `Conversions.intObject`, so the join point's argument
        // array holds only objects.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(itemClickStaticPart, this, this,
                new Object[]{baseQuickAdapter, view, org.aspectj.runtime.internal.Conversions.intObject(i)});
        // The same join point is passed both as a plain and as a proceeding join point, so the
        // guard can read its signature and run the click from one object.
        guardItemClick(this, baseQuickAdapter, view, i, joinPoint, OnItemSingleClickVerifyAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Run from the static block, so `itemClickStaticPart` is set before `onItemClick` can read
        // it.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("SConversationFragment.java", HiWordClickListener.class);
        itemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.meldatra.tmyl.view.fragment.message.SConversationFragment$8", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 882);
    }

    // Runs the click only when the throttling aspect allows it
    private static void guardItemClick(HiWordClickListener hiWordClickListener, BaseQuickAdapter baseQuickAdapter, View view, int i, org.aspectj.lang.JoinPoint joinPoint, OnItemSingleClickVerifyAspect onItemSingleClickVerifyAspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            // Without a method signature there is no annotation to inspect, so the click proceeds
            // unthrottled.
            if (!(signature instanceof org.aspectj.lang.reflect.MethodSignature)) {
                com.orhanobut.logger.Logger.i("method is no MethodSignature, so proceed it");
                onHiWordClick(hiWordClickListener, baseQuickAdapter, view, i, proceedingJoinPoint);
                return;
            }
            // A click is dropped when the method lacks `@OnItemSingleClick` or when the aspect
            // reports that clicks are not allowed yet.
            if (((org.aspectj.lang.reflect.MethodSignature) signature).getMethod().isAnnotationPresent(OnItemSingleClick.class) && onItemSingleClickVerifyAspect.isAllowClick()) {
                onHiWordClick(hiWordClickListener, baseQuickAdapter, view, i, proceedingJoinPoint);
            }
        } catch (Throwable th) {
            // A failure inside the check still delivers the click, so an error in the guard does
            // not swallow a tap.
            th.printStackTrace();
            onHiWordClick(hiWordClickListener, baseQuickAdapter, view, i, proceedingJoinPoint);
        }
    }

    private static void onHiWordClick(HiWordClickListener hiWordClickListener, BaseQuickAdapter baseQuickAdapter, View view, int i, org.aspectj.lang.JoinPoint joinPoint) {
        // The cast to String holds because `updateSwitchConfig` builds the adapter from the split
        // phrase list. A null view goes through the same pre-send check as a typed message.
        hiWordClickListener.fragment.onSendToggleClick(null, (String) hiWordClickListener.hiWordAdapter.getItem(i));
        // The value 8 is `View.GONE`, so the strip disappears once a phrase has been sent.
        hiWordClickListener.fragment.fastMsgList.setVisibility(8);
    }
}
