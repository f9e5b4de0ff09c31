/*
 * Message tab page that shows a tab strip over a ViewPager2 with pages for messages, an optional
 * friend-session page and call records, plus a banner asking for notification permission.
 * onViewCreated builds the titles and pages from the same session switch, so the tab labels and
 * the pages line up. Clicks from the ButterKnife binding reach onBindClick, which routes through
 * the SingleClickAspect interval gate before the per-view switch in onBindClickBody. A
 * MessagePageResetEvent sends the pager back to its first page. The visibility callbacks report
 * the page state to ActivityStack, and onInvisible also refreshes the permission banner.
 */
package com.meldatra.tmyl.view.fragment.message;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.comm.lib.app.ActivityStack;
import com.comm.lib.bus.EventBus;
import com.comm.lib.data.PreferenceHelper;
import com.comm.lib.view.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout2;
import com.permissions.request.PermissionChecker;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.SessionTag;
import com.meldatra.tmyl.bean.rxbus.MessagePageResetEvent;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.remote.AppStartupHelper;
import com.meldatra.tmyl.view.activity.message.FloatMessageActivity;
import com.meldatra.tmyl.view.activity.message.FollowCloselyActivity;
import com.meldatra.tmyl.view.adapter.MessagePagerAdapter;
import com.meldatra.tmyl.view.fragment.user.VoiceFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import top.androidman.SuperButton;
import top.androidman.SuperConstraintLayout;

//我的消息
public class MessageFragment extends BaseFragment {

    /**
     * Join-point description for onBindClick, built once in the static block and shared by every
     * click so that each click only needs Factory.makeJP.
     */
    private static JoinPoint.StaticPart onBindClickStaticPart;

    @BindView(R.id.message_tablelayout)
    SlidingTabLayout2 messageTablelayout;
    @BindView(R.id.message_viewpager)
    ViewPager2 messageViewpager;
    @BindView(R.id.message_contact)
    ImageView messageContact;
    @BindView(R.id.message_user_short_id)
    TextView messageUserShortId;
    @BindView(R.id.iv_notify_tip)
    ImageView ivNotifyTip;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.btn_open_notify)
    SuperButton btnOpenNotify;
    @BindView(R.id.ctl_layout)
    SuperConstraintLayout ctlLayout;
    @BindView(R.id.tv_notify_title)
    TextView tvNotifyTitle;
    @BindView(R.id.tv_notify_desc)
    TextView tvNotifyDesc;

    /**
     * Built in initView and holds the page fragments from createFragments; its item count also
     * sets the offscreen limit.
     */
    private MessagePagerAdapter pagerAdapter;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MessageFragment.java", MessageFragment.class);
        onBindClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBindClick", "com.meldatra.tmyl.view.fragment.message.MessageFragment", "android.view.View", "view", "", "void"), 95);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void registerEvents() {
        // Events can arrive after unbind has cleared the bound views, which is why the handler
        // checks for null.
        EventBus.subscribe(this, MessagePageResetEvent.class, event -> onMessagePageReset(event));
    }

    private void onMessagePageReset(MessagePageResetEvent event) throws Exception {
        if (messageViewpager != null) {
            // Page 0 is always the MessageRCFragment page, because createFragments adds it first.
            messageViewpager.setCurrentItem(0);
        }
    }

    private void initView() {
        final List<String> mTitles = new ArrayList<>();
        mTitles.add(getString(R.string.message));
        // The same switch is read again in createFragments. If the two reads ever disagreed, the
        // titles and the pages would no longer have the same count and order.
        if (UserSession.getInstance().getUserInfo().getSwitchConfig().isShowCloseFriendSessionTag()) {
            mTitles.add(getString(R.string.friend_mi));
        }
        mTitles.add(getString(R.string.call_record));
        pagerAdapter = new MessagePagerAdapter(getActivity(), createFragments());
        // Swiping is turned off, so the page only changes through the tabs or setCurrentItem.
        messageViewpager.setUserInputEnabled(false);
        // The limit equals the page count (2 without the friend page, 3 with it), so every page
        // stays alive when the user switches tabs.
        messageViewpager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        messageViewpager.setAdapter(pagerAdapter);
        messageTablelayout.a(messageViewpager, mTitles);
        if (UserSession.getInstance().isLoggedIn()) {
            // Appending "" turns the short id into a String, so setText gets text; for a numeric
            // value this avoids the int overload that would read it as a resource id.
            messageUserShortId.setText(UserSession.getInstance().getUserInfo().getShortId() + "");
        }
    }

    protected List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MessageRCFragment());
        // The friend page gets SessionTag.FRIEND under the "tag" argument key, which tells
        // FriendSessionFragment which sessions to show.
        if (UserSession.getInstance().getUserInfo().getSwitchConfig().isShowCloseFriendSessionTag()) {
            FriendSessionFragment friendSessionFragment = new FriendSessionFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("tag", SessionTag.FRIEND);
            friendSessionFragment.setArguments(bundle);
            fragments.add(friendSessionFragment);
        }

        // The call-record page is always last, matching the last title added in initView.
        fragments.add(new VoiceFragment());
        return fragments;
    }

    @OnClick({R.id.message_contact, R.id.btn_open_notify, R.id.btn_close, R.id.ctl_layout})
    public void onBindClick(View view) {
        // Wraps this call as a join point and hands it to the interval gate instead of running the
        // click body directly.
        JoinPoint joinPoint = Factory.makeJP(onBindClickStaticPart, this, this, view);
        onBindClickAround(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when SingleClickAspect allows it, or when the view is listed as an exception
    private static final void onBindClickAround(MessageFragment fragment, View view, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // The method is found by reflection from the join-point signature so that its
            // annotations can be read. As declared here, onBindClick carries only @OnClick, so
            // hasSingleClick is false and the interval stays at 500 ms.
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean hasSingleClick = method != null && method.isAnnotationPresent(SingleClick.class);
            int interval = 500;
            if (hasSingleClick) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            // The View argument is taken from the join-point arguments; when none is found, only
            // the final canClick check below applies.
            View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (hasSingleClick) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    // Ids listed in the annotation's except array skip the interval check
                    // entirely, but they still stamp the last click time.
                    for (int exceptId : annotation.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            onBindClickBody(fragment, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    String[] exceptIdNames = annotation.exceptIdName();
                    Resources resources = clickedView.getResources();
                    for (String exceptIdName : exceptIdNames) {
                        // Each exceptIdName is resolved to an id in the app package and compared
                        // with the clicked view's id, which lets exceptions be named without R
                        // constants.
                        if (resources.getIdentifier(exceptIdName, "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                            onBindClickBody(fragment, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // When the aspect allows the click, the last click time is stamped before the body
                // runs and the method returns.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                    onBindClickBody(fragment, view, proceedingJoinPoint);
                    return;
                }
            }
            // Reached when no view argument was found, or when the check above refused the click.
            // The aspect is asked again before anything runs.
            if (aspect.canClick(interval)) {
                SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(System.currentTimeMillis());
                onBindClickBody(fragment, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // If any step of the gate throws, the body still runs, so a failure in the check does
            // not swallow the click.
            onBindClickBody(fragment, view, proceedingJoinPoint);
        }
    }

    private static final void onBindClickBody(MessageFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.btn_close: {
                fragment.ctlLayout.setVisibility(View.GONE);
                // The close time saved here is what updateNotifyTip reads to keep the banner
                // hidden for the rest of the same calendar day.
                PreferenceHelper.getInstance().putLong("sp.permission.notify.tip.close.time", System.currentTimeMillis());
                break;
            }
            case R.id.btn_open_notify: {
                PermissionChecker.with(fragment).permission("android.permission.NOTIFICATION_SERVICE").request(null);
                break;
            }
            case R.id.message_contact: {
                // The second argument tells FollowCloselyActivity whether a FloatMessageActivity
                // is already on the activity stack.
                FollowCloselyActivity.start(fragment.getActivity(), ActivityStack.getInstance().contains(FloatMessageActivity.class));
                AppStartupHelper.getInstance().ignoreText("MSG-FRIEND");
                break;
            }
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Publishes visibility through ActivityStack so code outside this fragment can tell
        // whether the message page is showing.
        ActivityStack.getInstance().setMessagePageVisible(true);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        ActivityStack.getInstance().setMessagePageVisible(false);
        // The banner state is recomputed each time the page becomes invisible.
        updateNotifyTip();
    }

    /**
     * Without the permission, the banner is hidden only if it was closed earlier today; otherwise
     * it is shown and its image loaded. With the permission granted, it is always hidden.
     */
    private void updateNotifyTip() {
        boolean hasPermission = PermissionChecker.isGranted(getActivity(), "android.permission.NOTIFICATION_SERVICE");
        if (!hasPermission) {
            long closeTime = PreferenceHelper.getInstance().getLong("sp.permission.notify.tip.close.time", 0);
            // A closeTime of 0 means the banner was never closed, so the preference default keeps
            // the banner visible.
            if (closeTime > 0 && isToday(closeTime)) {
                ctlLayout.setVisibility(View.GONE);
            } else {
                ctlLayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.drawable.ic_notify_tip).into(ivNotifyTip);
            }
        } else {
            ctlLayout.setVisibility(View.GONE);
        }
    }

    private boolean isToday(long dateTime) {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date(System.currentTimeMillis()));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(dateTime));
        // Both the year and the day-of-year must match in the default time zone. For example, a
        // close at 23:30 on day 120 and a check at 08:00 on day 121 give false, so the banner
        // shows again. Dec 31 against Jan 1 also gives false, because the years differ.
        return calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR) == 0;
    }
}
