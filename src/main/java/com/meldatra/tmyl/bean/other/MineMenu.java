/*
 * Builds one titled section of the personal-page menu. Each gen method sets the title from a
 * string resource, clears the entry list and refills it with MineSubMenu constants. Some entries
 * depend on the logged-in user's profile from UserSession or on RegConfigManager's audit mode.
 * Calling another gen method on the same object replaces the earlier section rather than appending
 * to it, and getSubMenuList hands out the live list that these methods rebuild.
 */
package com.meldatra.tmyl.bean.other;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.RegConfigManager;
import com.meldatra.tmyl.comm.UserSession;

import java.util.ArrayList;
import java.util.List;

public class MineMenu {
    private String title;
    /**
     * Created once per object and reused; every gen method clears it first, so repeated calls
     * never duplicate entries.
     */
    private List<MineSubMenu> subMenuList = new ArrayList<>();

    public void genInteractionMenus() {
        this.title = DialogHolder.getAppContext().getString(R.string.my_interaction);
        this.subMenuList.clear();
        // The chat price setting appears only when the user's prices are not all hidden and live
        // audit mode is off; either condition alone removes it.
        if (!UserSession.getInstance().getUserInfo().isHideAllPrice() && !RegConfigManager.getInstance().isLiveAuditMode()) {
            subMenuList.add(MineSubMenu.CHAT_PRICE_SET);
        }
        // Male users get the gold entry only with a positive talent coin balance, so a balance of
        // 0 hides it. For example, a female user with interaction ability, visible prices and
        // audit mode off ends up with five entries: the price setting plus the four below.
        if(UserSession.getInstance().getUserInfo().isMale() && UserSession.getInstance().getUserInfo().getTalentCoins()>0){
            subMenuList.add(MineSubMenu.MINE_GOLD);
        }
        if (UserSession.getInstance().getUserInfo().isFemale() && UserSession.getInstance().getUserInfo().isAbilityInteract()) {
            subMenuList.add(MineSubMenu.HI_SET);
            subMenuList.add(MineSubMenu.VIDEO_COVER);
            subMenuList.add(MineSubMenu.INTERACTION);
            subMenuList.add(MineSubMenu.CREDIT_SCORE);
        }
    }

    /**
     * An unconditional six-entry list; unlike the interaction section, nothing here depends on the
     * user profile.
     */
    public void genLiveThreeMenus(){
        this.title = DialogHolder.getAppContext().getString(R.string.my_live_three);
        this.subMenuList.clear();
        subMenuList.add(MineSubMenu.LIVE_AWARD_LIVE_THREE);
        subMenuList.add(MineSubMenu.MASTER_LEVEL);
        subMenuList.add(MineSubMenu.PRIVATE_BOON);
        subMenuList.add(MineSubMenu.TIME_SUBSIDY);
        subMenuList.add(MineSubMenu.MY_TEAM);
        subMenuList.add(MineSubMenu.LIVE_THREE_HELP);
    }
    public void genLiveOneMenus(){
        this.title = DialogHolder.getAppContext().getString(R.string.my_live_one);
        this.subMenuList.clear();
        subMenuList.add(MineSubMenu.LIVE_AWARD_LIVE_ONE);
        subMenuList.add(MineSubMenu.HOST_TASK);
        subMenuList.add(MineSubMenu.LIVE_HELP);
    }
    public void genLiveVoiceMenus(){
        this.title = DialogHolder.getAppContext().getString(R.string.my_live_voice);
        this.subMenuList.clear();
        subMenuList.add(MineSubMenu.LIVE_AWARD_VOICE);
    }

    /**
     * Builds a fixed order with two conditional entries: PARTY_VIP is dropped when the user hides
     * all prices, and BEAUTY is added only for anchors. A non-anchor with hidden prices therefore
     * gets 12 entries instead of 14.
     */
    public void genSettingMenus() {
        this.title = DialogHolder.getAppContext().getString(R.string.my_commuse_setting);
        this.subMenuList.clear();
        UserInfoBean bean = UserSession.getInstance().getUserInfo();
        boolean anchor = bean.isAnchor();
        subMenuList.add(MineSubMenu.FANS);
        subMenuList.add(MineSubMenu.ALBUM);

        subMenuList.add(MineSubMenu.MOMENT);

        subMenuList.add(MineSubMenu.VISITOR);
        subMenuList.add(MineSubMenu.FOLLOW);
        subMenuList.add(MineSubMenu.AUTH);
        subMenuList.add(MineSubMenu.TASK_CENTER);
        subMenuList.add(MineSubMenu.PARTY_LEVEL);
        if (!bean.isHideAllPrice()){
            subMenuList.add(MineSubMenu.PARTY_VIP);
        }
        subMenuList.add(MineSubMenu.NOBLE);
        subMenuList.add(MineSubMenu.CHARM_LEVEL);
        if (anchor) {
            subMenuList.add(MineSubMenu.BEAUTY);
        }
        subMenuList.add(MineSubMenu.SERVICE);
        subMenuList.add(MineSubMenu.SET);
    }

    /**
     * A shorter variant with the same title that has no visitor, task, party, noble or charm
     * entries. Only the anchor check applies, giving 7 entries, or 8 for an anchor.
     */
    public void genSettingMenusV5() {
        this.title = DialogHolder.getAppContext().getString(R.string.my_commuse_setting);
        this.subMenuList.clear();
        boolean anchor = UserSession.getInstance().getUserInfo().isAnchor();
        subMenuList.add(MineSubMenu.FANS);
        subMenuList.add(MineSubMenu.ALBUM);

        subMenuList.add(MineSubMenu.MOMENT);
        subMenuList.add(MineSubMenu.FOLLOW);
        subMenuList.add(MineSubMenu.AUTH);
        if (anchor) {
            subMenuList.add(MineSubMenu.BEAUTY);
        }
        subMenuList.add(MineSubMenu.SERVICE);
        subMenuList.add(MineSubMenu.SET);
    }

    public String getTitle() {
        return title;
    }

    public List<MineSubMenu> getSubMenuList() {
        return subMenuList;
    }

}
