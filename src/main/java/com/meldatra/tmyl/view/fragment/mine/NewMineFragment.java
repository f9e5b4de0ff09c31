/*
 * Builds the user's own profile page: a header with avatar, verification badges, age and gender,
 * city, ID and wallet figures, plus a list of grouped menu entries that open other screens. When
 * the view is created the menu list gets its adapter and is filled from the cached session user;
 * each onResume asks the presenter to reload that user. showUserInfo then repaints the header and
 * replaces the menu data, so it needs the adapter already set. Taps on header views go through
 * onViewClicked, and taps on menu entries go through onItemClick, which hands grouped entries to
 * annotated jump methods. On its lazy first show it may pop a bind-phone prompt and a daily
 * invite-friends dialog.
 */
package com.meldatra.tmyl.view.fragment.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.data.PreferenceHelper;
import com.comm.lib.view.base.BaseMvpFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.InteractVerify;
import com.meldatra.tmyl.bean.aop.Live1pVerify;
import com.meldatra.tmyl.bean.aop.Live3pVerify;
import com.meldatra.tmyl.bean.aop.LiveVoiceVerify;
import com.meldatra.tmyl.bean.aop.OnItemSingleClick;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.LiveType;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.other.MineMenu;
import com.meldatra.tmyl.bean.other.MineSubMenu;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.comm.PlayerLoader;
import com.meldatra.tmyl.comm.OneKeyMatchHelper;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.UserProfileContract;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.presenter.MinePresenterImpl;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.utils.ClipboardUtil;
import com.meldatra.tmyl.utils.TimeUtil;
import com.meldatra.tmyl.view.activity.dating.OpenRoomActivity;
import com.meldatra.tmyl.view.activity.host.LiveOneHelpActivity;
import com.meldatra.tmyl.view.activity.host.SingleHostTaskActivity;
import com.meldatra.tmyl.view.activity.mine.AristocraticActivity;
import com.meldatra.tmyl.view.activity.mine.FUBeautyActivity;
import com.meldatra.tmyl.view.activity.mine.GreetingSettingsActivity;
import com.meldatra.tmyl.view.activity.mine.HeadAuth1Activity;
import com.meldatra.tmyl.view.activity.mine.MyFansActivity;
import com.meldatra.tmyl.view.activity.mine.MyFollowActivity;
import com.meldatra.tmyl.view.activity.mine.MyGradesActivity;
import com.meldatra.tmyl.view.activity.mine.MyInfoActivity;
import com.meldatra.tmyl.view.activity.mine.MyLevelActivity;
import com.meldatra.tmyl.view.activity.mine.SettingActivity;
import com.meldatra.tmyl.view.activity.mine.TalentAuthActivity;
import com.meldatra.tmyl.view.activity.mine.TaskCenterV2Activity;
import com.meldatra.tmyl.view.activity.mine.V3BuyVipActivity;
import com.meldatra.tmyl.view.activity.mine.VideoCoverActivity;
import com.meldatra.tmyl.view.activity.moment.MyMomentActivity;
import com.meldatra.tmyl.view.activity.user.CreditScoreActivity;
import com.meldatra.tmyl.view.activity.wallet.ExchangeCoinActivity;
import com.meldatra.tmyl.view.adapter.NewMineMenuAdapter;
import com.meldatra.tmyl.view.widget.others.BTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import top.androidman.SuperButton;

/**
 * Acts as the presenter's view (showUserInfo, showError) and as the menu adapter's click listener;
 * the presenter itself comes from createPresenter and is held by the base fragment.
 */
public class NewMineFragment extends BaseMvpFragment<MinePresenterImpl> implements UserProfileContract.View2, NewMineMenuAdapter.OnItemClickListener {

    /**
     * Created in onViewCreated and used by showUserInfo and onItemClick, so neither may run before
     * the view exists.
     */
    private NewMineMenuAdapter menuAdapter;

    @BindView(R.id.mine_menu_list)
    RecyclerView mineMenuList;
    @BindView(R.id.mine_head)
    CircleImageView mineHead;
    @BindView(R.id.mine_realavatar)
    TextView mineRealavatar;
    @BindView(R.id.mine_nickname)
    BTextView mineNickname;
    @BindView(R.id.mine_avatar_ver)
    TextView mineAvatarVer;
    @BindView(R.id.mine_face_ver)
    TextView mineFaceVer;
    @BindView(R.id.mine_svip_lable)
    ImageView mineSvipLable;
    @BindView(R.id.mine_age_sex)
    TextView mineAgeSex;
    @BindView(R.id.mine_city)
    TextView mineCity;
    @BindView(R.id.mine_userid)
    TextView mineUserid;
    @BindView(R.id.mine_userid_copy)
    TextView mineUseridCopy;
    @BindView(R.id.mine_amount_count)
    TextView mineAmountCount;
    @BindView(R.id.mine_wallet_count)
    TextView mineWalletCount;
    @BindView(R.id.mine_withdraw_able)
    SuperButton mineWithdrawAble;
    /**
     * Shown only while the user's profile is under review.
     */
    @BindView(R.id.mine_info_audit)
    TextView mineInfoAudit;
    /**
     * Prompt to finish the profile; hidden once the profile task is completed, and its icon and
     * label change with gender.
     */
    @BindView(R.id.mine_edit_info_award)
    TextView mineEditInfoAward;

    @BindView(R.id.mine_invitefriend)
    LinearLayout mineInvitefriend;
    @BindView(R.id.mine_svip)
    RelativeLayout mineSvip;
    @BindView(R.id.mine_svip_title)
    TextView mineSvipTitle;
    @BindView(R.id.mine_svip_content)
    TextView mineSvipContent;
    @BindView(R.id.mine_coin_wallet)
    LinearLayout mineCoinWallet;

    /**
     * Called by the MVP base to create the presenter that loads the user and builds the menu list.
     */
    @Override
    protected MinePresenterImpl createPresenter() {
        return new MinePresenterImpl();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must be set before the showUserInfo call below, because showUserInfo ends by
        // calling replaceData on it.
        menuAdapter = createMenuAdapter();
        mineMenuList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mineMenuList.setAdapter(menuAdapter);

        // Paints at once from the session's cached user, so the page is not blank while the reload
        // from onResume is pending; a null user is ignored by showUserInfo.
        showUserInfo(UserSession.getInstance().getUserInfo());
    }

    /**
     * Public so that a subclass can swap in another adapter; the fragment passes itself as the
     * item click listener.
     */
    public NewMineMenuAdapter createMenuAdapter() {
        return new NewMineMenuAdapter(R.layout.item_newmine_menu, this);
    }

    /**
     * These getters hand the inner views to other code, for example to toggle or restyle them,
     * without giving out the whole layout.
     */
    public RelativeLayout getSvipLayout(){
        return mineSvip;
    }

    public LinearLayout getInviteFriendLayout(){
        return mineInvitefriend;
    }

    public TextView getEditInfoAwardView(){
        return mineEditInfoAward;
    }

    public TextView getAgeSexView(){
        return mineAgeSex;
    }

    public TextView getNicknameView(){
        return mineNickname;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the user on every return to the page, so wallet figures and badges changed on
        // other screens show up again here.
        presenter.loadUserInfo();
    }

    /**
     * Runs once, on first show; the bind-phone check comes before the invite dialog, so both can
     * appear in that order.
     */
    @Override
    public void lazyInit() {
        super.lazyInit();
        checkMobileBound();
        showInviteFriendDialog();
    }

    /**
     * One handler for all header taps; the edit-info row and its award label share one target.
     */
    @OnClick({R.id.mine_head, R.id.mine_amount, R.id.mine_wallet, R.id.mine_realavatar,
            R.id.mine_invitefriend, R.id.mine_svip, R.id.mine_edit_info_award,
            R.id.mine_userid_copy, R.id.mine_edit_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_head:
                HybridNavigator.openPersonHome(getActivity(), false, UserSession.getInstance().getUserInfo().getId(), -1);
                break;
            case R.id.mine_amount:
                HybridNavigator.startBuyCoinActivity(requireContext(), PayEntry.USER_CENTER);
                break;
            case R.id.mine_wallet:
                // Opens a hybrid web page by relative path; the same openBrowser form is used for
                // the invite and host pages further down.
                HybridNavigator.openBrowser(getActivity(), null, "app_h5/#/pages/user/points/points", true, false);
                break;
            case R.id.mine_realavatar:
                HeadAuth1Activity.start(getActivity());
                break;
            case R.id.mine_userid_copy:
                // Copies the bare user ID, without the "ID:" prefix shown in mineUserid, then
                // confirms with a toast.
                ClipboardUtil.copy(getActivity(), UserSession.getInstance().getUserInfo().getId());
                DialogHolder.getToaster().showToast(getActivity(), R.string.copyed);
                break;
            case R.id.mine_invitefriend:
                HybridNavigator.openBrowser(getActivity(), null, "app_h5/#/pages/other/inviteFriends/inviteFriends", true, false);
                break;
            case R.id.mine_svip:
                HybridNavigator.openBuySVip(getActivity());
                break;
            case R.id.mine_edit_info:
            case R.id.mine_edit_info_award:
                MyInfoActivity.start(getActivity());
                break;
            default:
                break;
        }
    }


    /**
     * position picks the menu group in the adapter and subPosition picks the entry inside that
     * group's sub menu list.
     */
    @Override
    @OnItemSingleClick
    public void onItemClick(BaseQuickAdapter adapter, View view, int position, int subPosition) {
        MineMenu menu = menuAdapter.getItem(position);
        // Throws if subPosition is outside the group's list, so the adapter must report indices
        // that match the list it was given.
        MineSubMenu subMenu = menu.getSubMenuList().get(subPosition);
        // Any sub menu value with no case here does nothing, since the switch has no default.
        switch (subMenu) {
            case SERVICE:
                ApiRepository.getInstance().openCustomerService(getActivity(), true);
                break;
            case FANS:
                openActivity(MyFansActivity.class);
                break;
            case FOLLOW:
                openActivity(MyFollowActivity.class);
                break;
            case ALBUM:
                HybridNavigator.openMyAlbum(getContext());
                break;
            case MOMENT:
                openActivity(MyMomentActivity.class);
                break;
            case CHARM_LEVEL:
                MyLevelActivity.start(getActivity());
                break;
            case VISITOR:
                HybridNavigator.openVisitors(getActivity());
                break;
            case NOBLE:
                AristocraticActivity.start(getActivity());
                break;
            case AUTH:
                openActivity(HybridNavigator.getCertificationCenterClass());
                break;
            case INTERACTION:
            case HI_SET:
            case CHAT_PRICE_SET:
            case VIDEO_COVER:
            case CREDIT_SCORE:
            case MINE_GOLD:
                // These six entries all pass through the one annotated interactionJump method
                // instead of opening their screens inline.
                interactionJump(subMenu);
                break;
            case LIVE_AWARD_LIVE_ONE:
            case LIVE_HELP:
            case HOST_TASK:
                // The one-person live entries go through liveSingleJump so that they share its
                // annotation.
                liveSingleJump(subMenu);
                break;
            case LIVE_AWARD_LIVE_THREE:
            case LIVE_THREE_HELP:
            case TIME_SUBSIDY:
            case PRIVATE_BOON:
            case MASTER_LEVEL:
            case MY_TEAM:
                // The three-person live and host entries go through liveThreeJump so that they
                // share its annotation.
                liveThreeJump(subMenu);
                break;
            case LIVE_AWARD_VOICE:
                liveVoiceJump();
                break;
            case TASK_CENTER:
                TaskCenterV2Activity.start(getActivity());
                break;
            case BEAUTY:
                // Checked in order: the beauty module must be ready, then one-key matching must be
                // off, then no call may be active; only when all three pass does the beauty screen
                // open, otherwise the first failing check shows its toast.
                if (!PlayerLoader.getInstance().getBeautyModule().isReady()) {
                    DialogHolder.getToaster().showToast(getActivity(), R.string.hint_beauty_downloading);
                } else {
                    if (OneKeyMatchHelper.isMatching) {
                        DialogHolder.getToaster().showToast(getActivity(), R.string.hint_please_turnoff_onekeymatch);
                    } else if (CallManager.getInstance().isInCall()) {
                        DialogHolder.getToaster().showToast(getActivity(), R.string.hint_please_hangup_call);
                    } else {
                        openActivity(FUBeautyActivity.class);
                    }
                }
                break;
            case PARTY_LEVEL:
                MyGradesActivity.start(getActivity(), false);
                break;
            case PARTY_VIP:
                V3BuyVipActivity.start(getActivity(), PayEntry.USER_CENTER);
                break;
            case SET:
                openActivity(SettingActivity.class);
                break;
        }
    }

    @InteractVerify
    @Keep
    public void interactionJump(MineSubMenu menu) {
        switch (menu) {
            case INTERACTION:
                HybridNavigator.openBrowser(getActivity(), null, "app_h5/#/pages/1v1/strategy/strategy", true, false);
                break;
            case HI_SET:
                openActivity(GreetingSettingsActivity.class);
                break;
            case CHAT_PRICE_SET:
                HybridNavigator.openChatPriceSetting(getActivity());
                break;
            case VIDEO_COVER:
                VideoCoverActivity.start(getActivity());
                break;
            case CREDIT_SCORE:
                openActivity(CreditScoreActivity.class);
                break;
            case MINE_GOLD:
                // Users without talent income are sent to talent authentication instead of the
                // coin exchange; the return ends the method just as a break would.
                if (!UserSession.getInstance().getUserInfo().isEnableTalentIncome()) {
                    openActivity(TalentAuthActivity.class);
                    return;
                }
                openActivity(ExchangeCoinActivity.class);
                break;
        }
    }

    /**
     * Handles only the three one-person live entries; any other value passed in falls through the
     * switch and does nothing.
     */
    @Live1pVerify
    @Keep
    public void liveSingleJump(MineSubMenu menu) {
        switch (menu) {
            case HOST_TASK:
                openActivity(SingleHostTaskActivity.class);
                break;
            case LIVE_HELP:
                openActivity(LiveOneHelpActivity.class);
                break;
            case LIVE_AWARD_LIVE_ONE:
                OpenRoomActivity.start(getActivity(), LiveType.LIVE_1P);
                break;
        }
    }

    /**
     * Opens the three-person room or one of five host web pages, each chosen by its sub menu
     * value.
     */
    @Live3pVerify
    @Keep
    public void liveThreeJump(MineSubMenu menu) {
        switch (menu) {
            case LIVE_AWARD_LIVE_THREE:
                OpenRoomActivity.start(getActivity(), LiveType.LIVE_3P);
                break;
            case MASTER_LEVEL:
                HybridNavigator.openBrowser(getActivity(), null, "app_h5/#/pages/hoster/level/level", true, false);
                break;
            case PRIVATE_BOON:
                HybridNavigator.openBrowser(getActivity(), null, "app_h5/#/pages/hoster/bonus/bonus", true, false);
                break;
            case TIME_SUBSIDY:
                HybridNavigator.openBrowser(getActivity(), null, "app_h5/#/pages/hoster/subsidy/subsidy", true, false);
                break;
            case MY_TEAM:
                HybridNavigator.openBrowser(getActivity(), null, "app_h5/#/pages/hoster/team/team", true, false);
                break;
            case LIVE_THREE_HELP:
                HybridNavigator.openBrowser(getActivity(), null, "app_h5/#/pages/hoster/strategy/strategy", true, false);
                break;
        }
    }

    /**
     * Takes no argument because only one menu entry, LIVE_AWARD_VOICE, leads here, and it always
     * opens a LIVE_9P room.
     */
    @LiveVoiceVerify
    @Keep
    public void liveVoiceJump() {
        OpenRoomActivity.start(getActivity(), LiveType.LIVE_9P);
    }

    /**
     * Contract callback that shows the presenter's error text as a toast.
     */
    @Override
    public void showError(String error) {
        DialogHolder.getToaster().showToast(getActivity(), error);
    }

    /**
     * Contract callback that repaints the whole header and menu from one user object; it is called
     * both from onViewCreated and with reload results.
     */
    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        // A null user leaves the current display unchanged.
        if (userInfo == null) {
            return;
        }

        // The invite entry needs the stored config flag to be non-empty and to parse as true
        // (case-insensitive "true"; "1" counts as false), and also needs prices not to be hidden.
        String inviteEnable = DatabaseManager.getInstance().getConfigDao().getConfigValue("enableInviteFriendEarnMoney");
        mineInvitefriend.setVisibility(
                UserSession.getInstance().getUserInfo().isHideAllPrice() || TextUtils.isEmpty(inviteEnable) || !Boolean.parseBoolean(inviteEnable) ? View.GONE : View.VISIBLE
        );
        mineInfoAudit.setVisibility(userInfo.isProfileInReview() ? View.VISIBLE : View.GONE);
        mineCoinWallet.setVisibility(userInfo.isHideAllPrice() ? View.GONE : View.VISIBLE);
        // A user who has finished the profile task no longer sees the reward prompt.
        mineEditInfoAward.setVisibility(userInfo.isCompletedUserInfoTask() ? View.GONE : View.VISIBLE);

        ImageLoadUtils.loadImage(userInfo.getAvatar(), mineHead);
        mineRealavatar.setText(userInfo.isAvatarVerify() ? R.string.avatar_has_authed : R.string.avatar_auth_rightnow);

        // Male users get the coin icon and female or other users get the red-packet icon, and the
        // label text below follows the same test.
        Drawable infoEditAwardDrawable = getResources().getDrawable(userInfo.getGender() == Gender.MALE ? R.drawable.ic_coin_myinfo : R.drawable.ic_redpkg_myinfo);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; without this the icon would have zero size.
        infoEditAwardDrawable.setBounds(0, 0, infoEditAwardDrawable.getMinimumWidth(), infoEditAwardDrawable.getMinimumHeight());
        mineEditInfoAward.setCompoundDrawables(infoEditAwardDrawable, null, null, null);
        // Like the icon, the label uses one text for MALE and the other for every other gender
        // value.
        mineEditInfoAward.setText(userInfo.getGender() == Gender.MALE ? "奖励待领取" : "红包待领取");

        mineNickname.setText(userInfo.getNickname());
        // Super VIP users get a special nickname color and the SVIP label below is shown only for
        // them.
        mineNickname.setTextColor(getResources().getColor(userInfo.isSuperVip() ? R.color.rc_text_svip_color : R.color.text_common_black));
        mineAvatarVer.setVisibility(userInfo.isAvatarVerify() ? View.VISIBLE : View.GONE);
        mineFaceVer.setVisibility(userInfo.isFaceVerify() ? View.VISIBLE : View.GONE);
        mineSvipLable.setVisibility(userInfo.isSuperVip() ? View.VISIBLE : View.GONE);

        mineAgeSex.setBackgroundResource(userInfo.getGender() == Gender.MALE ? R.drawable.bg_male_v2 : R.drawable.bg_female_v2);
        Drawable sexDrawable = getResources().getDrawable(userInfo.getGender() == Gender.MALE ? getMaleIconRes() : getFemaleIconRes());
        sexDrawable.setBounds(0, 0, sexDrawable.getMinimumWidth(), sexDrawable.getMinimumHeight());
        mineAgeSex.setCompoundDrawables(sexDrawable, null, null, null);
        // Appending an empty string turns the int age into text, so setText does not read it as a
        // string resource ID; the coin count below uses the same trick.
        mineAgeSex.setText(userInfo.getAge() + "");
        mineCity.setText(userInfo.getCity());
        mineUserid.setText("ID:" + userInfo.getId());
        // Reads the wallet from the user object; coins, money tag and money must all be present
        // here.
        mineAmountCount.setText(userInfo.getWallet().getCoins() + "");
        mineWithdrawAble.setText(userInfo.getWallet().getMoneyTag());
        mineWalletCount.setText(userInfo.getWallet().getMoney());
        // The SVIP banner is hidden when prices are hidden or the switch config turns super VIP
        // off, so both conditions must allow it to appear.
        mineSvip.setVisibility(userInfo.isHideAllPrice() || !userInfo.getSwitchConfig().isShowSuperVip() ? View.GONE : View.VISIBLE);
        mineSvipTitle.setText(userInfo.getSuperVipTitle() + "");
        mineSvipContent.setText(userInfo.getSuperVipSubTitle() + "");

        // Menu groups are rebuilt from the same user on every refresh, so entries can appear or
        // vanish as the user's state changes.
        menuAdapter.replaceData(buildMenuData(userInfo));
    }

    /**
     * Hook for subclasses; by default it asks the presenter to build the menu groups for this
     * user.
     */
    protected List<MineMenu> buildMenuData(UserInfoBean userInfo) {
        return presenter.buildMenus(userInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_newmine;
    }

    /**
     * 检测手机号码绑定情况
     */
    private void checkMobileBound() {
        // An empty or null mobile number counts as unbound and brings up the bind-phone dialog.
        if (TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getMobile())) {
            DialogHolder.getDialog().showBindPhoneDialog(getActivity());
        }
    }

    /**
     * 展示邀请好友的弹窗
     */
    private void showInviteFriendDialog() {
        // Uses the same config flag and parse rule as the invite entry in showUserInfo.
        String inviteEnable = DatabaseManager.getInstance().getConfigDao().getConfigValue("enableInviteFriendEarnMoney");
        if (!TextUtils.isEmpty(inviteEnable) && Boolean.parseBoolean(inviteEnable)) {
            // The key is per user ID, so each account on the device has its own last-shown time;
            // -1 means never shown.
            long lastShowTime = PreferenceHelper.getInstance().getLong("invite_friend_" + UserSession.getInstance().getUserInfo().getId(), -1);
            // Shows at most once per day: if it was shown yesterday it shows again today, while a
            // second lazyInit on the same day finds today's time and skips it.
            if (lastShowTime == -1 || !TimeUtil.isToday(lastShowTime)) {
                // The time is stored before the dialog opens, so the daily limit holds even if the
                // dialog is later dismissed or fails.
                PreferenceHelper.getInstance().putLong("invite_friend_" + UserSession.getInstance().getUserInfo().getId(), TimeUtil.currentTimeMillis());
                DialogHolder.getDialog().showInviteDialog(getChildFragmentManager());
            }

        }
    }

    /**
     * Overridable icon resources for the age and gender badge, picked by gender in showUserInfo.
     */
    protected int getMaleIconRes() {
        return R.drawable.ic_sex_male_white;
    }

    protected int getFemaleIconRes() {
        return R.drawable.ic_sex_female_white;
    }

}
