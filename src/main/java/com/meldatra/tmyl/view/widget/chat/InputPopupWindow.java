/*
 * Pops up an input bar at the bottom of the screen with a text box, a send button, a row of quick
 * greetings and a grid of room expressions. Typed text goes to the registered InputSendListener,
 * greeting and expression items act through their own click listeners, and the expression panel
 * takes turns with the soft keyboard. Clicks on the send, more-greetings and expression buttons
 * pass through onViewClicked, which wraps them in an AspectJ join point and applies the
 * SingleClickAspect click-interval checks before dispatchViewClick runs the action. Server calls
 * for expressions use the current room id from RoomManager.
 */
package com.meldatra.tmyl.view.widget.chat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.util.DisplayUtils;
import com.comm.lib.util.KeyboardUtils;
import com.faceunity.ui.adapter.SpaceItemDecoration;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.RoomType;
import com.meldatra.tmyl.bean.request.ExpressionMsgRequest;
import com.meldatra.tmyl.bean.request.SendExpressionMsgRequest;
import com.meldatra.tmyl.bean.response.ExpressionMsgResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.RoomWordsHelper;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.adapter.BigExpressionAdapter;
import com.meldatra.tmyl.view.adapter.HiWordAdapter;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.widget.BEditText;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import top.androidman.SuperButton;

public class InputPopupWindow extends PopupWindow {

    /**
     * Static description of the onViewClicked execution, built once in the static block so each
     * click only has to create a join point from it.
     */
    private static JoinPoint.StaticPart viewClickedJoinPoint;

    static {
        initJoinPoints();
    }

    @BindView(R.id.popup_input_et)
    BEditText popupInputEt;
    @BindView(R.id.popup_expression)
    ImageView popupExpression;
    @BindView(R.id.popup_input_send)
    SuperButton popupInputSend;
    @BindView(R.id.popup_quick_greet_ll)
    LinearLayout popupQuickGreetLl;
    @BindView(R.id.popup_quick_greet_more)
    TextView popupQuickGreetMore;
    @BindView(R.id.popup_quick_greet)
    RecyclerView popupQuickGreet;
    @BindView(R.id.fl_expression_layout)
    FrameLayout flExpressionLayout;
    @BindView(R.id.rcv_expression_layout)
    RecyclerView rcvExpressionLayout;
    /**
     * Used for the navigation bar offset, the soft keyboard calls and the quick-greeting dialog.
     */
    private Context context;

    public interface InputSendListener {
        void onClick(String content);
    }

    private InputSendListener sendListener;

    /**
     * Holds the loaded expressions; while it is empty, the expression button fetches them from the
     * server.
     */
    private BigExpressionAdapter expressionAdapter = new BigExpressionAdapter();

    private static void initJoinPoints() {
        Factory factory = new Factory("InputPopupWindow.java", InputPopupWindow.class);
        viewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.widget.chat.InputPopupWindow",
                        "android.view.View", "view", "", "void"), 188);
    }

    public InputPopupWindow(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflated with no parent because the popup window itself hosts the content view.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_input, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Adjust-resize and input-method-needed let the soft keyboard open with the popup and
        // resize around it, and focusable lets the text box take typed input.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setFocusable(true);
        popupInputEt.setOnClickListener(this::onPopupInputClicked);
        String hiWords = RoomWordsHelper.getVoiceRoomHiWords();
        // 计算是否需要显示整个layout
        if (!TextUtils.isEmpty(hiWords)) {
            popupQuickGreetLl.setVisibility(View.VISIBLE);

            // split takes a regular expression, so the bar is escaped: "hi|hello" gives ["hi",
            // "hello"]; the list from Arrays.asList is fixed-size but still allows shuffle.
            List<String> hiWordList = Arrays.asList(hiWords.split("\\|"));
            // Greetings are shuffled only while the user is in a voice room; otherwise they keep
            // their stored order.
            if (hiWordList != null && hiWordList.size() > 0 && RoomManager.getInstance().isInRoom()
                    && RoomManager.getInstance().getRoomInfo2().getMode().getType() == RoomType.VOICE) {
                Collections.shuffle(hiWordList);
            }
            HiWordAdapter hiWordAdapter = new HiWordAdapter(R.layout.item_hiwords_hor, hiWordList);
            hiWordAdapter.setOnItemClickListener(new QuickGreetClickListener(this, hiWordAdapter));
            // 0 is the horizontal orientation, so the greetings scroll sideways in a single row.
            popupQuickGreet.setLayoutManager(new LinearLayoutManager(context, 0, false));
            popupQuickGreet.setAdapter(hiWordAdapter);
        } else {
            popupQuickGreetLl.setVisibility(View.GONE);
        }

        rcvExpressionLayout.setLayoutManager(new GridLayoutManager(context, 4));
        // Adding the spacing only when none exists keeps repeated setup from stacking the gaps.
        if (rcvExpressionLayout.getItemDecorationCount() == 0) {
            rcvExpressionLayout.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dp2px(context, 12.0f), DisplayUtils.dp2px
                    (context, 8.0f), 0, 0));
        }
        rcvExpressionLayout.setAdapter(expressionAdapter);
        // Tapping an expression sends it to the room straight away.
        expressionAdapter.setOnItemClickListener((adapter, view1, position) -> sendExpressionMessage(adapter, view1, position));
    }


    /**
     * Tapping the text box closes the expression panel so the keyboard has the space to itself.
     */
    private void onPopupInputClicked(View view) {
        flExpressionLayout.setVisibility(View.GONE);
    }

    /**
     * Only the position is used, to read the expression id from expressionAdapter; outside a room
     * nothing is sent. Success closes the popup and an error shows the server message as a toast.
     */
    private void sendExpressionMessage(BaseQuickAdapter adapter1, View view, int position) {
        if (RoomManager.getInstance().isInRoom()) {
            SapiProvider.getSapi().sendExpressionMsg(new SendExpressionMsgRequest(RoomManager.getInstance().getRoomInfo2().getId(), expressionAdapter.getItem
                    (position).getId())).compose(LifecycleTransformer.applySchedulers()).subscribe(new ApiCallback<Object>() {
                @Override
                public void onError(ApiException e) {
                    DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), e.getErrorMessage());
                }

                @Override
                public void onSuccess(Object o) {
                    dismiss();
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });

        }
    }

    public void showAtBottom(View parent, String input) {
        // Anchored at the bottom centre and lifted by the navigation bar height so it sits above
        // that bar.
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DisplayUtils.getNavigationBarHeight(context));
        // The prefill, focus and keyboard request are posted to run 200 ms later rather than
        // inside this call.
        popupInputEt.postDelayed(() -> fillInput(input), 200);
        // The expression button appears only for a user on the mic in voice mode, and the panel
        // always opens closed.
        if (RoomManager.getInstance().isOnMicInVoiceMode()) {
            popupExpression.setVisibility(View.VISIBLE);
        } else {
            popupExpression.setVisibility(View.GONE);
        }
        flExpressionLayout.setVisibility(View.GONE);
    }

    private void fillInput(String input) {
        // Non-empty input is appended with a trailing space, so "Tom" on an empty box leaves "Tom
        // "; empty input clears the box.
        if (!TextUtils.isEmpty(input)) {
            popupInputEt.append(input + " ");
        } else {
            popupInputEt.setText("");
        }
        popupInputEt.requestFocus();
        KeyboardUtils.showSoftInput(context, popupInputEt);
    }

    @Override
    public void dismiss() {
        // Hiding the keyboard here means every way of closing the popup, including a send or a
        // greeting, also closes the keyboard.
        KeyboardUtils.hideSoftInput(context, popupInputEt);
        super.dismiss();
    }

    @OnClick({R.id.popup_input_send, R.id.popup_quick_greet_more, R.id.popup_expression})
    public void onViewClicked(View view) {
        // Builds the join point for this call and hands it to handleViewClickAspect instead of
        // running the action directly.
        JoinPoint joinPoint = Factory.makeJP(viewClickedJoinPoint, this, this, view);
        handleViewClickAspect(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void handleViewClickAspect(InputPopupWindow window, View view, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // Reads the SingleClick annotation, if any, from the method the join point describes;
            // without one the interval stays 500 and no id is exempt.
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean hasSingleClick = method != null && method.isAnnotationPresent(SingleClick.class);
            int interval = 500;
            if (hasSingleClick) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (hasSingleClick) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    // 例外的id不做点击间隔限制
                    for (int exceptId : annotation.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            dispatchViewClick(window, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    String[] exceptIdNames = annotation.exceptIdName();
                    Resources resources = clickedView.getResources();
                    for (String exceptIdName : exceptIdNames) {
                        // Names are turned into ids through the app's resources; a name with no
                        // matching resource gives 0.
                        if (resources.getIdentifier(exceptIdName, "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            dispatchViewClick(window, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // Otherwise the click runs only if canClick accepts the interval, and the time is
                // stored before dispatch so the next click is measured from this one.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                    dispatchViewClick(window, view, proceedingJoinPoint);
                    return;
                }
            }
            // Reached when no view is found among the arguments; the same interval check applies.
            if (aspect.canClick(interval)) {
                SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                dispatchViewClick(window, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // Any failure in the checks still runs the click, just without throttling.
            dispatchViewClick(window, view, proceedingJoinPoint);
        }
    }

    private static final void dispatchViewClick(InputPopupWindow window, View view, JoinPoint joinPoint) {
        // Routes by the clicked view's id; ids other than these three do nothing.
        switch (view.getId()) {
            case R.id.popup_input_send:
                // Hands the empty-text check and the send action to the Validator.
                com.comm.lib.validation.core.Validator.validate(
                        () -> window.checkInputNotEmpty(),
                        aBoolean -> window.onSendClicked(aBoolean)
                );
                break;
            case R.id.popup_quick_greet_more:
                // Opens the full quick-greeting dialog and closes this popup.
                DialogHolder.getDialog().showRoomQuickGreetDialog(window.context);
                window.dismiss();
                break;
            case R.id.popup_expression:
                // 必须已在房间中
                if (RoomManager.getInstance().isInRoom()) {
                    // 如果表情未在展示中
                    if (window.flExpressionLayout.getVisibility() == View.GONE) {
                        // Expressions already loaded are shown 200 ms after the keyboard is told
                        // to hide; with none loaded the list is fetched, and the panel opens only
                        // when that returns a non-empty list.
                        if (window.expressionAdapter.getItemCount() > 0) {
                            KeyboardUtils.hideSoftInput(window.context, window.popupInputEt);
                            window.flExpressionLayout.postDelayed(window::showExpressionLayout, 200);
                        } else {
                            window.loadExpressions();
                        }
                    } else {
                        // Closing the panel reopens the keyboard 200 ms later.
                        window.flExpressionLayout.setVisibility(View.GONE);
                        window.flExpressionLayout.postDelayed(window::showSoftKeyboard, 200);
                    }

                }
                break;
        }
    }

    private void checkInputNotEmpty() throws Exception {
        // Applies a required rule to the text box, with the hint string passed to check as its
        // message.
        com.comm.lib.validation.rule.RequiredRule.of(popupInputEt, true)
                .check(R.string.hint_please_input_msg_content);
    }

    private void onSendClicked(Boolean aBoolean) throws Exception {
        if (sendListener != null) {
            // The listener gets the text with leading and trailing spaces trimmed; the box is
            // cleared and the popup closed whether or not a listener is set.
            sendListener.onClick(popupInputEt.getText().toString().trim());
        }
        popupInputEt.setText("");
        dismiss();
    }

    private void showExpressionLayout() {
        flExpressionLayout.setVisibility(View.VISIBLE);
    }

    private void showSoftKeyboard() {
        KeyboardUtils.showSoftInput(context, popupInputEt);
    }


    public void setSendListener(InputSendListener listener) {
        this.sendListener = listener;
    }

    private void loadExpressions() {
        // Only called from the in-room branch, so getRoomInfo2 refers to the room the user is in.
        SapiProvider.getSapi().getExpressionMsg(new ExpressionMsgRequest(RoomManager.getInstance().getRoomInfo2().getId()))
                .compose(LifecycleTransformer.applySchedulers())
                .subscribe(new ApiCallback<ExpressionMsgResponse>() {
                    @Override
                    public void onError(ApiException e) {
                        DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(ExpressionMsgResponse expressionMsgResponse) {
                        // An empty or missing list leaves the panel closed and the adapter empty,
                        // so the next tap on the expression button fetches again.
                        if (flExpressionLayout != null && expressionMsgResponse.getExpressionMsgList() != null && !expressionMsgResponse
                                .getExpressionMsgList().isEmpty()) {
                            KeyboardUtils.hideSoftInput(context, popupInputEt);
                            expressionAdapter.setList(expressionMsgResponse.getExpressionMsgList());
                            // Shows the panel 200 ms after hiding the keyboard, matching the path
                            // for an already loaded list.
                            flExpressionLayout.postDelayed(this::showLayout, 200);
                        }
                    }

                    private void showLayout() {
                        flExpressionLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
