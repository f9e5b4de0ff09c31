/*
 * Handles a tap on a quick-greeting phrase by running OnItemSingleClickVerifyAspect's check by
 * hand before the real work. onItemClick builds a join point from the static part prepared once in
 * the static initializer, then passes it with the aspect singleton to handleItemClickAspect. That
 * method decides whether dispatchItemClick runs, and dispatchItemClick sends the phrase at that
 * position through RoomManager's IM room manager and dismisses the popup. A click the aspect
 * refuses does nothing. A missing method signature or any thrown Throwable still sends the phrase.
 */
package com.meldatra.tmyl.view.widget.chat;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.logger.core.ErrorLogger;
import com.meldatra.tmyl.bean.aop.OnItemSingleClick;
import com.meldatra.tmyl.bean.aop.OnItemSingleClickVerifyAspect;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.view.adapter.HiWordAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * Quick greeting item click listener. It sends the tapped phrase as a text message to the current
 * room and closes the popup, limited by OnItemSingleClickVerifyAspect.
 */
class QuickGreetClickListener implements OnItemClickListener {

	/**
	 * Shared by every instance and filled once by the static initializer; each onItemClick pairs
	 * it with that call's own arguments.
	 */
	private static JoinPoint.StaticPart clickJoinPoint;

	final HiWordAdapter adapter;
	/**
	 * The popup that owns this listener; it is dismissed after every phrase that is sent.
	 */
	final InputPopupWindow outer;

	QuickGreetClickListener(InputPopupWindow outer, HiWordAdapter hiWordAdapter) {
		this.outer = outer;
		this.adapter = hiWordAdapter;
	}

	static {
		QuickGreetClickListener.initJoinPoints();
	}

	@Override
	@OnItemSingleClick
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// position is boxed so it can sit in the join point's argument array.
		JoinPoint joinPoint = Factory
				.makeJP(
						QuickGreetClickListener.clickJoinPoint,
						this,
						this,
						new Object[]{adapter, view, org.aspectj.runtime.internal.Conversions.intObject(position)});
		// The same join point is passed twice, once cast to ProceedingJoinPoint, together with the
		// aspect singleton; whether the click body runs is decided only inside
		// handleItemClickAspect.
		QuickGreetClickListener.handleItemClickAspect(
				this,
				adapter,
				view,
				position,
				joinPoint,
				OnItemSingleClickVerifyAspect.aspectOf(),
				(ProceedingJoinPoint) joinPoint);
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("InputPopupWindow.java", QuickGreetClickListener.class);
		String modifiers = "1";
		String methodName = "onItemClick";
		String declaringType = "com.meldatra.tmyl.view.widget.chat.QuickGreetClickListener";
		String paramTypes = "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int";
		String paramNames = "adapter:view:position";
		String exceptionTypes = "";
		String returnType = "void";
		QuickGreetClickListener.clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(modifiers, methodName, declaringType, paramTypes, paramNames, exceptionTypes, returnType), 119);
	}

	private static final void dispatchItemClick(QuickGreetClickListener listener, BaseQuickAdapter adapter, View view, int position,
			JoinPoint joinPoint) {
		// The phrase comes from the greeting adapter held by this listener, not from the adapter
		// argument.
		RoomManager.getInstance().getImRoomManager().sendTextMessage(listener.adapter.getItem(position));
		listener.outer.dismiss();
	}

	private static final void handleItemClickAspect(QuickGreetClickListener listener, BaseQuickAdapter adapter, View view, int position,
			JoinPoint joinPoint, OnItemSingleClickVerifyAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
		try {
			Signature signature = proceedingJoinPoint.getSignature();
			// Without a method signature the click is sent without the rate check.
			if (!(signature instanceof MethodSignature)) {
				ErrorLogger.i("method is no MethodSignature, so proceed it");
				QuickGreetClickListener.dispatchItemClick(listener, adapter, view, position, proceedingJoinPoint);
				return;
			}
			// Otherwise the click is sent only if the method carries @OnItemSingleClick and the
			// aspect allows it. A refused click is dropped.
			if (((MethodSignature) signature).getMethod().isAnnotationPresent(OnItemSingleClick.class) && aspect.isAllowClick()) {
				QuickGreetClickListener.dispatchItemClick(listener, adapter, view, position, proceedingJoinPoint);
			}
		} catch (Throwable throwable) {
			// Any failure in the check, including one from isAllowClick, falls back to sending the
			// phrase, so an error in the check does not swallow the tap.
			throwable.printStackTrace();
			QuickGreetClickListener.dispatchItemClick(listener, adapter, view, position, proceedingJoinPoint);
		}
	}
}
