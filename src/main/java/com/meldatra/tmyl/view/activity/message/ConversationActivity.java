/*
 * Hosts one chat screen for a RongCloud conversation chosen by the "targetId" and
 * "ConversationType" intent extras. initView parses those extras, builds the header, then attaches
 * or re-shows the SConversationFragment. The header shows the title, a right-side button and, for
 * group chats, a ranking banner. Header clicks go through onViewClicked: group chats open family
 * details, and other chats show a remark/report/block menu whose block changes go to
 * ToggleSettingPresenterImpl. The shared blocked flag is updated through setBlocked and the View2
 * callback setRefreshing. Event-bus subscriptions show award messages for this target and close
 * group chats when a family is closed.
 */
package com.meldatra.tmyl.view.activity.message;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.comm.lib.app.ActivityStack;
import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.MainThreadHandler;
import com.comm.lib.view.base.BaseActivity;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.FamilyRankType;
import com.meldatra.tmyl.bean.emums.GroupRank;
import com.meldatra.tmyl.bean.rxbus.FamilyCloseEvent;
import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.RefreshContract;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.remote.AppStartupHelper;
import com.meldatra.tmyl.presenter.ToggleSettingPresenterImpl;
import com.meldatra.tmyl.message.content.AccostExtraAwardMessage;
import com.meldatra.tmyl.view.activity.family.FamilyDetailActivity;
import com.meldatra.tmyl.view.activity.family.FamilyRankingActivity;
import com.meldatra.tmyl.view.activity.family.OfferUpAndIntimacyActivity;
import com.meldatra.tmyl.view.activity.user.ReportActivity;
import com.meldatra.tmyl.view.fragment.message.SConversationFragment;
import com.meldatra.tmyl.view.widget.chat.RedpkgAwardView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ConversationActivity extends BaseActivity implements RefreshContract.View2 {
    @BindView(R.id.conversation_actionbar)
    RelativeLayout conversationActionbar;
    @BindView(R.id.conversation_rightimg)
    ImageView conversationRightimg;
    @BindView(R.id.conversation_ranking)
    Banner conversationRanking;
    @BindView(R.id.conversation_intimacy)
    TextView conversationIntimacy;
    @BindView(R.id.conversation_intimacy_ll)
    LinearLayout conversationIntimacyLl;
    @BindView(R.id.conversation_info)
    TextView conversationInfo;
    @BindView(R.id.conversation_title)
    TextView conversationTitle;
    @BindView(R.id.conversation_back)
    ImageView conversationBack;
    @BindView(R.id.conversation_rl)
    RoundKornerRelativeLayout conversation_Rl;
    @BindView(R.id.conversation_redpkgaward)
    RedpkgAwardView conversationRedpkgaward;
    @BindView(R.id.conversation_user_self_id)
    TextView conversationUserSelfId;


    /**
     * Peer or group id from the intent, used as the key for remarks, reports, block settings,
     * dialogs and award filtering.
     */
    private String targetId;
    private SConversationFragment messageFragment;
    /**
     * Stays null if initView finishes early because the type extra is missing, which is why
     * onFamilyClose checks for null.
     */
    private Conversation.ConversationType conversationType;
    /**
     * Block state for targetId, starting false. It picks the third menu label and the
     * block/unblock branch, and is changed by setBlocked and setRefreshing.
     */
    private boolean blocked;

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    /** Shows the screen as a sheet over the one below (set before onCreate). */
    protected void applyFloatStyle() {
        setTheme(R.style.FloatActivityTheme);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates here, and the casts of presenter in the block actions rely on this
     * returning a ToggleSettingPresenterImpl.
     */
    public ToggleSettingPresenterImpl newPresenter() {
        return new ToggleSettingPresenterImpl();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Disabled for the life of this screen; realOnDestroy turns it back on.
        ActivityStack.getInstance().setEnabled(false);
        targetId = getIntent().getStringExtra("targetId");
        String type = getIntent().getStringExtra("ConversationType");
        // Without a type there is nothing to open, so the screen shows a toast and closes before
        // any header or fragment is set up.
        if (TextUtils.isEmpty(type)) {
            AppLogger.logError("conversation type is null,finish");
            DialogHolder.getToaster().showToast(this, "缺少会话参数");
            finish();
            return;
        }
        // Upper-casing with Locale.US maps an extra such as "private" to PRIVATE whatever the
        // device locale is. A name with no matching constant makes valueOf throw
        // IllegalArgumentException.
        conversationType = Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
        // setupHeader reads conversationType and targetId, so both must be assigned first.
        setupHeader();
        showConversationFragment();
        AppStartupHelper.getInstance().loadMsg();
        RongCloudManager.getInstance().setCurrentUser();
    }

    /**
     * Looks the fragment up by its canonical class name tag, so a fragment restored by the
     * FragmentManager is reused and shown instead of being added a second time.
     * commitAllowingStateLoss lets the commit go through even if state has already been saved.
     */
    private void showConversationFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment conversationFragment = fragmentManager.findFragmentByTag(SConversationFragment.class.getCanonicalName());

        if (conversationFragment != null) {
            messageFragment = (SConversationFragment) conversationFragment;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(messageFragment);
            transaction.commitAllowingStateLoss();
        } else {
            messageFragment = new SConversationFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.conversation, messageFragment, SConversationFragment.class.getCanonicalName());
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void registerEvents() {
        EventBus.subscribe(this, AccostExtraAwardMessage.class, message -> {
            onAccostAward(message);
        });

        EventBus.subscribe(this, FamilyCloseEvent.class, event -> {
            onFamilyClose(event);
        });
    }

    private void onAccostAward(AccostExtraAwardMessage message) throws Exception {
        // Awards addressed to other conversations are ignored.
        if (TextUtils.equals(targetId, message.getTargetId()))
            conversationRedpkgaward.showAward(message);
    }

    private void onFamilyClose(FamilyCloseEvent event) throws Exception {
        // Any FamilyCloseEvent closes a group conversation, with no id comparison; private chats
        // ignore it.
        if (conversationType != null && conversationType == Conversation.ConversationType.GROUP)
            finish();
    }

    @OnClick({R.id.conversation_back, R.id.conversation_intimacy_ll, R.id.conversation_rightimg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.conversation_back:
                handleBack();
                break;
            case R.id.conversation_intimacy_ll:
                DialogHolder.getDialog().showIntimacyDialog(getSupportFragmentManager(), targetId);
                break;
            case R.id.conversation_rightimg:
                onRightMenuClick(view);
                break;
        }
    }

    /**
     * Matches setupHeader: the two ids that show the setting icon open a setting dialog for that
     * id. Every other private chat gets the chat options menu, and groups open the family detail
     * page.
     */
    private void onRightMenuClick(View view) {
        if (conversationType == Conversation.ConversationType.GROUP) {
            FamilyDetailActivity.start(this, targetId, null);
        } else {
            switch (targetId) {
                case "20000":
                    DialogHolder.getDialog().showSettingDialog(getSupportFragmentManager(), "20000");
                    break;
                case "40000":
                    DialogHolder.getDialog().showSettingDialog(getSupportFragmentManager(), "40000");
                    break;
                default:
                    showChatOptions();
            }
        }
    }

    private void showChatOptions() {
        // Item order must match onChatOptionSelected: position 0 is remark, 1 is report, 2 is
        // block or unblock. The third label depends on blocked.
        String[] items = {"备注", "举报", blocked ? "解除拉黑" : "拉黑"};
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.items(Arrays.asList(items)).
                itemsCallback((materialDialog, view, position, text) -> {
                    onChatOptionSelected(materialDialog, view, position, text);
                }).show();
    }

    private void onChatOptionSelected(MaterialDialog materialDialog, View view, int position, CharSequence charSequence) {
        switch (position) {
            case 0:
                showRemarkDialog();
                break;
            case 1:
                ReportActivity.start(this, targetId, null);
                break;
            case 2:
                // Blocking first asks for confirmation, naming the peer by the header title, or
                // "Ta" when the title is empty. Unblocking calls the presenter directly with
                // false.
                if (!blocked) {
                    String nickname = "Ta";
                    if (conversationTitle != null && !TextUtils.isEmpty(conversationTitle.getText()))
                        nickname = conversationTitle.getText().toString();
                    showBlockDialog(nickname);
                } else {
                    ((ToggleSettingPresenterImpl) presenter).updateSetting(targetId, false);
                }
                break;
            default:
                break;
        }
    }

    private void showBlockDialog(String to) {
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.block_who, to))
                .content(R.string.hint_block_desc)
                .onPositive((materialDialog, dialogAction) -> {
                    onBlockConfirmed(materialDialog, dialogAction);
                })
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm).show();
    }

    /**
     * Runs only on the positive button; cancel just dismisses the dialog.
     */
    private void onBlockConfirmed(MaterialDialog materialDialog, DialogAction dialogAction) {
        ((ToggleSettingPresenterImpl) presenter).updateSetting(targetId, true);
    }

    private void showRemarkDialog() {
        // The remark must be 1 to 8 characters and may not be empty (allowEmptyInput is false)
        // before submit is accepted.
        new MaterialDialog.Builder(this)
                .title(R.string.remark)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputRange(1, 8)
                .positiveText(R.string.submit)
                .input(getString(R.string.hint_input_remark), "", false, (materialDialog, charSequence) -> {
                    onRemarkInput(materialDialog, charSequence);
                }).show();
    }

    private void onRemarkInput(MaterialDialog materialDialog, CharSequence charSequence) {
        // Saved locally under targetId and shown at once in the info line through setInfo.
        String remark = charSequence.toString();
        DatabaseManager.getInstance().getRemarkDao().saveRemark(targetId, remark);
        setInfo(remark);
    }

    /**
     * For a group, the title comes from the cached group info and the ranking banner is shown. For
     * a private chat, the title comes from the cached user info and the right button depends on
     * targetId. Either title falls back to the raw id when nothing is cached.
     */
    private void setupHeader() {
        if (conversationType == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(targetId);
            conversationTitle.setText(group != null ? group.getName() : targetId);
            conversationRightimg.setImageResource(R.drawable.ic_more_black);
            conversationRightimg.setVisibility(View.VISIBLE);
            conversationRanking.setVisibility(View.VISIBLE);
            // The same list feeds the adapter and onRankItemClick, so a banner position indexes
            // straight into it.
            final List rankList = Arrays.asList(GroupRank.FAMILY, GroupRank.OFFER_UP, GroupRank.INTIMACY);
            BannerImageAdapter bannerImageAdapter = new BannerImageAdapter<GroupRank>(rankList) {
                @Override
                public void onBindView(BannerImageHolder holder, GroupRank data, int position, int size) {
                    holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    holder.imageView.setImageResource(data.getResId());
                }
            };
            // onRankItemClick resolves the item from rankList by position. For example, position 1
            // gives OFFER_UP and opens OfferUpAndIntimacyActivity in that mode.
            bannerImageAdapter.setOnBannerListener((OnBannerListener<GroupRank>) (data, position) -> {
                onRankItemClick(rankList, data, position);
            });
            conversationRanking.setAdapter(bannerImageAdapter).addBannerLifecycleObserver(this);
        } else {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
            conversationTitle.setText(userInfo != null ? userInfo.getName() : targetId);
            conversationRanking.setVisibility(View.GONE);

            // The first four ids hide the button with INVISIBLE, which keeps its layout space. The
            // next two show the setting icon, and every other id shows the more icon.
            switch (targetId) {
                case "10000":
                case "20001":
                case "30000":
                case "60000":
                    conversationRightimg.setVisibility(View.INVISIBLE);
                    break;
                case "20000":
                case "40000":
                    conversationRightimg.setImageResource(R.drawable.ic_conversation_setting);
                    conversationRightimg.setVisibility(View.VISIBLE);
                    break;
                default:
                    conversationRightimg.setImageResource(R.drawable.ic_more_black);
                    conversationRightimg.setVisibility(View.VISIBLE);
            }
        }
        // The user's own short id is written only when it is non-empty; otherwise the view keeps
        // its layout text.
        String id = UserSession.getInstance().getUserInfo().getShortId();
        if (!TextUtils.isEmpty(id)) {
            conversationUserSelfId.setText(id);
        }
    }

    private void onRankItemClick(List rankList, GroupRank data, int position) {
        switch ((GroupRank) rankList.get(position)) {
            case FAMILY:
                FamilyRankingActivity.start(this, targetId, FamilyRankType.RANK_DAY);
                break;
            case OFFER_UP:
                OfferUpAndIntimacyActivity.start(this, targetId, GroupRank.OFFER_UP);
                break;
            case INTIMACY:
                OfferUpAndIntimacyActivity.start(this, targetId, GroupRank.INTIMACY);
                break;
            default:
                break;
        }
    }

    /**
     * Posts to the main thread so it can be called from any thread. The private setTitle then
     * skips empty titles and an unbound title view.
     */
    public void setTitleSafe(String title) {
        MainThreadHandler.getInstance().post(() -> {
            setTitle(title);
        });
    }

    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title) && null != conversationTitle) {
            conversationTitle.setText(title);
        }
    }

    /**
     * An empty or null info hides the line instead of showing blank text; the null-view check
     * covers calls after unbinding.
     */
    public void setInfo(String info) {
        if (conversationInfo == null) return;
        if (!TextUtils.isEmpty(info)) {
            conversationInfo.setVisibility(View.VISIBLE);
            conversationInfo.setText(info);
        } else {
            conversationInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the whole intimacy row, not just the text, depending on whether the value is
     * empty.
     */
    public void setIntimacy(String intimacy) {
        if (conversationIntimacyLl == null) return;
        if (!TextUtils.isEmpty(intimacy)) {
            conversationIntimacyLl.setVisibility(View.VISIBLE);
            conversationIntimacy.setText(intimacy);
        } else {
            conversationIntimacyLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleBack() {
        super.handleBack();
        // reopen the main page when it is no longer in the activity stack
        if (!ActivityStack.getInstance().contains(HybridNavigator.getMainActivityClass())) {
            openActivity(HybridNavigator.getMainActivityClass());
        }
    }

    /**
     * Undoes the setEnabled(false) from initView, clears the client-wide typing status listener
     * and stops any audio that is still playing.
     */
    @Override
    protected void realOnDestroy() {
        super.realOnDestroy();
        ActivityStack.getInstance().setEnabled(true);
        RongIMClient.setTypingStatusListener(null);
        AudioPlayManager.getInstance().stopPlay();
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    @Override
    public void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public void showError(String error) {
        // Dismisses the loading dialog before the toast so the error is not hidden behind it.
        hideLoading();
        DialogHolder.getToaster().showToast(this, error);
    }

    /**
     * The refreshing flag is taken as the new block state: true gives the block success toast and
     * sets blocked, false gives the unblock toast.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, refreshing ? "拉黑成功" : "解除拉黑成功");
        this.blocked = refreshing;
    }
}
