/*
 * First page of the message tab: it hosts a conversation list as a child fragment and adds
 * controls and a tip banner around it. The user's role decides whether a customer-service link or
 * a clear-unreceived-messages button is shown. If the session sets a history period, one delayed
 * job passes it to RongCloudManager to remove older messages; the timer is cancelled in onDestroy.
 * Refresh events are forwarded to the child list, and the MVP presenter supplies the top tip
 * through showTopTip. Clicks pass through the same SingleClickAspect interval gate as
 * MessageFragment before the per-view switch runs.
 */
package com.meldatra.tmyl.view.fragment.message;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseMvpFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.rxbus.ConversationListRefreshEvent;
import com.meldatra.tmyl.bean.vo.MsgListTopTipVO;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.TimerHelper;
import com.meldatra.tmyl.contract.MessageContract;
import com.meldatra.tmyl.presenter.MessageRCPresenter;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.view.activity.mine.HeadAuth1Activity;
import com.meldatra.tmyl.view.widget.dialog.CountDownDialog;
import com.comm.lib.bus.EventBus;

import io.rong.imkit.config.DataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imlib.model.Conversation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MessageRCFragment extends BaseMvpFragment implements MessageContract.MessageContractView {

    @BindView(R.id.messagerc_clear_unreceived_msg)
    ImageView messagercClearUnreceivedMsg;

    @BindView(R.id.messagerc_customphone)
    TextView messagercCustomphone;

    @BindView(R.id.messagerc_toptip)
    LinearLayout messagercToptip;
    @BindView(R.id.messagerc_toptip_title)
    TextView messagercToptipTitle;
    @BindView(R.id.messagerc_toptip_btn)
    TextView messagercToptipBtn;
    /**
     * One-shot countdown for the history cleanup, started in onViewCreated and cancelled in
     * onDestroy.
     */
    private TimerHelper stayHistoryTimer = new TimerHelper();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_messagerc;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Goes through the overridable factory so that a subclass can supply its own
        // MessageRCPresenter.
        return newMessageRCPresenter();
    }

    protected MessageRCPresenter newMessageRCPresenter() {
        return new MessageRCPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // NORMAL users see the customer-service link; every other role sees the clear-unreceived
        // button instead. Exactly one of the two is visible.
        if (UserSession.getInstance().getUserInfo().getRole() == Role.NORMAL) {
            messagercCustomphone.setVisibility(View.VISIBLE);
            messagercClearUnreceivedMsg.setVisibility(View.GONE);
        } else {
            messagercCustomphone.setVisibility(View.GONE);
            messagercClearUnreceivedMsg.setVisibility(View.VISIBLE);
        }
        addContentFragment();

        long stayHistoryDoActionDelayMs = UserSession.getInstance().getUserInfo().getStayHistoryDoActionDelayMs();
        long stayHistoryMs = UserSession.getInstance().getUserInfo().getStayHistoryMs();
        // A stayHistoryMs of 0 means no cleanup. Otherwise the job runs once on the io scheduler
        // after stayHistoryDoActionDelayMs; with a delay of 3000 ms, for example, it runs about 3
        // s after the view is created.
        if (stayHistoryMs != 0) {
            stayHistoryTimer.startCountdownOn(stayHistoryDoActionDelayMs, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.io(), aLong -> sendStayHistory(stayHistoryMs, aLong));
        }
    }

    /**
     * The countdown's emitted value is ignored, and the login check skips the deletion if the user
     * logged out during the delay.
     */
    private static void sendStayHistory(long stayHistoryMs, long aLong) {
        if (UserSession.getInstance().isLoggedIn()) {
            RongCloudManager.getInstance().deleteMessagesOlderThan(stayHistoryMs);
        }
    }

    /**
     * Set by createConversationFragment during onViewCreated; refresh events are forwarded to it.
     */
    private ConversationListHeaderFragment conversationFragment;

    private void onConversationListRefresh(ConversationListRefreshEvent event) throws Exception {
        conversationFragment.refreshConversationList();
    }

    @Override
    protected void registerEvents() {
        // Every ConversationListRefreshEvent is passed straight to the child list's
        // refreshConversationList.
        EventBus.subscribe(this, ConversationListRefreshEvent.class, t -> onConversationListRefresh(t));
    }

    private void addContentFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.messagerc_content, createConversationFragment());
        // commitAllowingStateLoss does not throw if the host state is already saved, but the added
        // fragment may then be missing after a restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private static JoinPoint.StaticPart onViewClickedStaticPart;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MessageRCFragment.java", MessageRCFragment.class);
        // Built once for every instance; each click then only needs Factory.makeJP.
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.fragment.message.MessageRCFragment", "android.view.View", "view", "", "void"), 164);
    }

    @OnClick({R.id.messagerc_clear_unreceived_msg, R.id.messagerc_customphone, R.id.messagerc_toptip_btn})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        onViewClickedAround(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when SingleClickAspect allows it, or when the view is listed as an exception
    private static final void onViewClickedAround(MessageRCFragment fragment, View view, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // onViewClicked as declared here carries only @OnClick, so hasSingleClick is false and
            // the 500 ms default interval applies. The except lists are consulted only when the
            // annotation is present.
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
                    for (int exceptId : annotation.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            onViewClickedBody(fragment, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    String[] exceptIdNames = annotation.exceptIdName();
                    Resources resources = clickedView.getResources();
                    for (String exceptIdName : exceptIdNames) {
                        if (resources.getIdentifier(exceptIdName, "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            onViewClickedBody(fragment, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // An allowed click stamps the aspect's last click time before the body runs, then
                // the method returns.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                    onViewClickedBody(fragment, view, proceedingJoinPoint);
                    return;
                }
            }
            // Reached when there is no view argument or the check above refused; the aspect is
            // asked once more.
            if (aspect.canClick(interval)) {
                SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                onViewClickedBody(fragment, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // An exception anywhere in the gate still runs the body, so the click is not lost.
            onViewClickedBody(fragment, view, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(MessageRCFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.messagerc_clear_unreceived_msg: {
                // Confirming the countdown dialog clears unreceived messages through
                // RongCloudManager; cancelling does nothing.
                DialogHolder.getInstance().showCountDownDialog(fragment.getActivity(), fragment.getString(R.string.notice),
                        fragment.getString(R.string.hint3_del_msg_record), 3L, true, new CountDownDialog.OnClickListener() {
                            @Override
                            public void onConfirm(View v) {
                                RongCloudManager.getInstance().clearUnreceivedMessages();
                            }

                            @Override
                            public void onCancel(View v) {}
                        });
                break;
            }
            case R.id.messagerc_customphone: {
                ApiRepository.getInstance().openCustomerService(fragment.getActivity(), true);
                break;
            }
            case R.id.messagerc_toptip_btn: {
                // The tip stored by showTopTip decides the action: only REAL_VERIFY opens
                // HeadAuth1Activity. A null tip or a null type does nothing.
                MsgListTopTipVO topTip = fragment.topTip;
                if (topTip != null && topTip.getType() != null) {
                    switch (fragment.topTip.getType()) {
                        case REAL_VERIFY: {
                            HeadAuth1Activity.start(fragment.getActivity());
                            break;
                        }
                        default:
                            break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Exposes the bound view to callers; it is null once the bindings are cleared.
     */
    public TextView getCustomPhoneView() {
        return messagercCustomphone;
    }

    public ImageView getClearUnreceivedView() {
        return messagercClearUnreceivedMsg;
    }

    protected Fragment createConversationFragment() {
        conversationFragment = new ConversationListHeaderFragment();
        // The data processor is set on RongConfigCenter's shared conversation-list config, not on
        // this child fragment. It limits the list to RongCloudManager.conversationTypes, leaves
        // the list unfiltered, and reports no type as gathered.
        RongConfigCenter.conversationListConfig().setDataProcessor(new DataProcessor<Conversation>() {
            @Override
            public Conversation.ConversationType[] supportedTypes() {
                return RongCloudManager.conversationTypes;
            }

            @Override
            public List<Conversation> filtered(List<Conversation> list) {
                return list;
            }

            @Override
            public boolean isGathered(Conversation.ConversationType type) {
                return false;
            }
        });
        return conversationFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a female guest who is not yet authenticated gets the presenter's auth tip; everyone
        // else has the banner hidden on every resume.
        if (UserSession.getInstance().getUserInfo().isFemaleGuest() && !UserSession.getInstance().getUserInfo().isAuth()) {
            ((MessageRCPresenter) presenter).showAuthTip();
        } else {
            messagercToptip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stayHistoryTimer.cancel();
    }

    private MsgListTopTipVO topTip;

    @Override
    public void showTopTip(MsgListTopTipVO msgListTopTipVO) {
        // The tip is stored even when it is not shown, and the click handler reads it later.
        topTip = msgListTopTipVO;
        if (msgListTopTipVO.isEnableShow()) {
            messagercToptip.setVisibility(View.VISIBLE);
            messagercToptipTitle.setText(msgListTopTipVO.getContent());
            // REAL_VERIFY relabels the button to the go-auth text. Other types keep the existing
            // label, and a null type shows an error toast while the banner stays visible.
            if (msgListTopTipVO.getType() != null) {
                switch (msgListTopTipVO.getType()) {
                    case REAL_VERIFY: {
                        messagercToptipBtn.setText(R.string.go_auth);
                        break;
                    }
                    default:
                        break;
                }
            } else {
                DialogHolder.getToaster().showToast(getActivity(), "error MsgListTopTipVO type");
            }
        } else {
            messagercToptip.setVisibility(View.GONE);
        }
    }

}
