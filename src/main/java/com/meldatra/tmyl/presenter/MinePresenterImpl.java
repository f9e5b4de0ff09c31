/*
 * Presenter for the user's own profile screen. It loads the current user through UserSession,
 * stores the result back in the session and shows it. It also builds the menu lists the screen
 * displays. buildMenus returns grouped MineMenu sections chosen by the user's switch config.
 * buildMenusV1 returns a flat, ordered list of MineMenuV1 entries, using flags from the passed
 * UserInfoBean, the session user and one stored config value.
 */
package com.meldatra.tmyl.presenter;

import android.text.TextUtils;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.other.MineMenu;
import com.meldatra.tmyl.bean.other.MineMenuV1;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.UserProfileContract;
import com.meldatra.tmyl.remote.MineModel;

import java.util.ArrayList;
import java.util.List;

public class MinePresenterImpl extends BasePresenter<UserProfileContract.View2, MineModel>
        implements UserProfileContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new MineModel();
    }

    public void loadUserInfo() {
        // The view is cast to LifecycleProvider so the fetch can be tied to its lifecycle.
        UserSession.getInstance().fetchUserInfo((LifecycleProvider) getView(), new AbstractRequestCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                handleUserInfo(userInfoBean);
            }

            @Override
            public void onStart() {
                // Adds nothing beyond the base start handling.
                super.onStart();
            }

            @Override
            public void onError(String errorMsg) {
                getView().showError(errorMsg);
            }

            public void handleUserInfo(UserInfoBean userInfo) {
                // The session is updated before the view is shown, so anything that reads
                // UserSession during showUserInfo sees the new data.
                UserSession.getInstance().updateUser(userInfo);
                getView().showUserInfo(userInfo);
            }
        });
    }

    @Override
    public List<MineMenu> buildMenus(UserInfoBean userInfo) {
        // Groups are added in a fixed order: interaction, three-person room, one-person live,
        // voice, then settings. getSwitchConfig must not return null.
        List<MineMenu> menus = new ArrayList<>();
        if (userInfo.getSwitchConfig().isShowInteractTab()) {
            MineMenu interactionMenu = new MineMenu();
            interactionMenu.genInteractionMenus();
            menus.add(interactionMenu);
        }
        if (userInfo.getSwitchConfig().isShowRoom3pTab()) {
            MineMenu liveThreeMenu = new MineMenu();
            liveThreeMenu.genLiveThreeMenus();
            menus.add(liveThreeMenu);
        }
        if (userInfo.getSwitchConfig().isShowLive1pTab()) {
            MineMenu liveOneMenu = new MineMenu();
            liveOneMenu.genLiveOneMenus();
            menus.add(liveOneMenu);
        }
        if (userInfo.getSwitchConfig().isShowChat9pTab()) {
            MineMenu voiceMenu = new MineMenu();
            voiceMenu.genLiveVoiceMenus();
            menus.add(voiceMenu);
        }

        // The settings group is added unconditionally, so the list always has at least one section
        // and settings is always last.
        MineMenu settingMenu = new MineMenu();
        settingMenu.genSettingMenus();
        menus.add(settingMenu);

        return menus;
    }

    @Override
    public List<MineMenuV1> buildMenusV1(UserInfoBean userInfo) {
        // Entries are appended in display order. CHAT_SET, DO_TASK, MINE_MY_LEVEL, CONTACT_SERVER
        // and SET are always present.
        List<MineMenuV1> menus = new ArrayList();
        menus.add(MineMenuV1.CHAT_SET);
        menus.add(MineMenuV1.DO_TASK);
        // Gender is read from the session user, not from the argument. Both conditions must hold,
        // so a male user with 0 talent coins gets no MINE_GOLD entry.
        if (UserSession.getInstance().getUserInfo().isMale() && userInfo.getTalentCoins() > 0) {
            menus.add(MineMenuV1.MINE_GOLD);
        }
        if (userInfo.isShowRedPackage()) {
            // The entry's description is set to the user's red-package value before the entry is
            // added.
            menus.add(MineMenuV1.MINE_RED_ENVELOPE.setDesc(userInfo.getRedPackage()));
        }
        if (userInfo.getSwitchConfig().isShowVideoPartyReward()) {
            menus.add(MineMenuV1.PARTY_REWARD);
        }
        // The stored value is a string. Boolean.parseBoolean accepts only "true", in any letter
        // case, so values such as "1" or "yes" keep the invite entry hidden.
        String u = DatabaseManager.getInstance().getConfigDao().getConfigValue("enableInviteFriendEarnMoney");
        if (!userInfo.isHideAllPrice() && !TextUtils.isEmpty(u) && Boolean.parseBoolean(u)) {
            menus.add(MineMenuV1.INVITE_REWARD);
        }
        menus.add(MineMenuV1.MINE_MY_LEVEL);
        if (userInfo.getSwitchConfig().isShowNoble()) {
            menus.add(MineMenuV1.NOBLE);
        }
        // VIP needs prices to be visible and the VIP switch to be on, in the same way that the
        // invite entry depends on prices.
        if (!userInfo.isHideAllPrice() && userInfo.getSwitchConfig().isShowVip()) {
            menus.add(MineMenuV1.PARTY_VIP);
        }
        if (userInfo.isAnchor()) {
            menus.add(MineMenuV1.BEAUTY_SET);
        }
        menus.add(MineMenuV1.CONTACT_SERVER);
        menus.add(MineMenuV1.SET);
        return menus;
    }
}
