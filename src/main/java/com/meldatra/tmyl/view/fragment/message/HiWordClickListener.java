package com.meldatra.tmyl.view.fragment.message;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.meldatra.tmyl.bean.aop.OnItemSingleClick;
import com.meldatra.tmyl.bean.aop.OnItemSingleClickVerifyAspect;
import com.meldatra.tmyl.view.adapter.HiWordAdapter;

import org.a.a.d_2;

/**
 * Sends a tapped quick-reply word as text through the fragment's normal send path, then hides the
 * quick-reply list.
 */
class HiWordClickListener implements OnItemClickListener {
    private static org.a.a.a_2.a_3 itemClickStaticPart;
    final SConversationFragment fragment;
    final HiWordAdapter hiWordAdapter;

    HiWordClickListener(SConversationFragment fragment, HiWordAdapter hiWordAdapter) {
        this.fragment = fragment;
        this.hiWordAdapter = hiWordAdapter;
    }

    @Override
    @OnItemSingleClick
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The position is boxed into the argument array alongside the adapter and the view.
        org.a.a.a_2 joinPoint = org.a.b.b.b_2.a(itemClickStaticPart, this, this,
                new Object[]{baseQuickAdapter, view, org.a.b.a.b_2.xY(i)});
        guardItemClick(this, baseQuickAdapter, view, i, joinPoint, OnItemSingleClickVerifyAspect.aspectOf(), (org.a.a.c_2) joinPoint);
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.a.b.b.b_2 factory = new org.a.b.b.b_2("SConversationFragment.java", HiWordClickListener.class);
        itemClickStaticPart = factory.a("method-execution", factory.b("1", "onItemClick", "com.meldatra.tmyl.view.fragment.message.SConversationFragment$8", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 882);
    }

    // Runs the click only when the throttling aspect allows it
    private static void guardItemClick(HiWordClickListener hiWordClickListener, BaseQuickAdapter baseQuickAdapter, View view, int i, org.a.a.a_2 joinPoint, OnItemSingleClickVerifyAspect onItemSingleClickVerifyAspect, org.a.a.c_2 proceedingJoinPoint) {
        // Non-method signatures and exceptions let the click through. Otherwise it runs only when
        // @OnItemSingleClick is present and the throttle allows it; all other clicks are dropped.
        try {
            d_2 signature = proceedingJoinPoint.bfg();
            if (!(signature instanceof org.a.a.a.c_2)) {
                com.j.a.e_2.i("method is no MethodSignature, so proceed it");
                onHiWordClick(hiWordClickListener, baseQuickAdapter, view, i, proceedingJoinPoint);
                return;
            }
            if (((org.a.a.a.c_2) signature).bfi().isAnnotationPresent(OnItemSingleClick.class) && onItemSingleClickVerifyAspect.isAllowClick()) {
                onHiWordClick(hiWordClickListener, baseQuickAdapter, view, i, proceedingJoinPoint);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            onHiWordClick(hiWordClickListener, baseQuickAdapter, view, i, proceedingJoinPoint);
        }
    }

    private static void onHiWordClick(HiWordClickListener hiWordClickListener, BaseQuickAdapter baseQuickAdapter, View view, int i, org.a.a.a_2 joinPoint) {
        // The view argument is null, and the item must be a String.
        hiWordClickListener.fragment.onSendToggleClick(null, (String) hiWordClickListener.hiWordAdapter.getItem(i));
        // 8 is View.GONE, so the list disappears after one word is sent.
        hiWordClickListener.fragment.fastMsgList.setVisibility(8);
    }
}
