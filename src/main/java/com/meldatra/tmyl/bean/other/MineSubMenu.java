/*
 * Catalogue of personal-page menu entries. Each constant pairs a display title with four drawable
 * resources, one per visual style, and MineMenu builds its sections by adding these constants in
 * the order it wants. Callers pick the style by choosing getResId, getResIdV5, getResIdV6 or
 * getResIdV8. getTitle returns the stored title except for CHARM_LEVEL, whose label is chosen from
 * the logged-in user's gender at call time.
 */
package com.meldatra.tmyl.bean.other;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.comm.UserSession;

public enum MineSubMenu {
    //财富管理
    CHAT_PRICE_SET("聊天价格", R.drawable.ic_nm_chat_award, R.drawable.ic_nm_chat_award_v5,R.drawable.ic_nm_chat_award_v6,R.drawable.ic_nm_chat_award_v8),
    /**
     * Constructor arguments are the title, then the default, V5, V6 and V8 icons. Where a style
     * has no artwork of its own, the same resource is repeated, as VIDEO_COVER does in its first
     * three slots.
     */
    HI_SET("招呼设置", R.drawable.ic_nm_hi, R.drawable.ic_nm_hi_v5,R.drawable.ic_nm_hi_v6,R.drawable.ic_nm_hi_v8),
    VIDEO_COVER("视频封面", R.drawable.ic_nm_video_cover, R.drawable.ic_nm_video_cover,R.drawable.ic_nm_video_cover,R.drawable.ic_nm_video_cover_v8),
    MONEY_AWARD("现金奖励", R.drawable.ic_nm_money, R.drawable.ic_nm_money_v5,R.drawable.ic_nm_money_v6,R.drawable.ic_nm_money_v8),
    INTERACTION("互动攻略", R.drawable.ic_nm_hdgl, R.drawable.ic_nm_hdgl_v5,R.drawable.ic_nm_hdgl_v6,R.drawable.ic_nm_hdgl_v8),
    CREDIT_SCORE("信用积分", R.drawable.ic_nm_credit_score, R.drawable.ic_nm_credit_score,R.drawable.ic_nm_credit_score_v6,R.drawable.ic_nm_credit_score_v8),
    /**
     * All four slots point at the same drawable, so this entry looks the same in every style.
     */
    MINE_GOLD("我的金币", R.drawable.ic_nm_mine_gold, R.drawable.ic_nm_mine_gold,R.drawable.ic_nm_mine_gold,R.drawable.ic_nm_mine_gold),

    //直播三图标
    LIVE_AWARD_LIVE_THREE("立即开播", R.drawable.ic_nm_live_award, R.drawable.ic_nm_voice_v5,R.drawable.ic_nm_live_award_v6,R.drawable.ic_nm_live_award_v8),
    /**
     * LIVE_AWARD_LIVE_THREE above shares its title with LIVE_AWARD_LIVE_ONE and LIVE_AWARD_VOICE,
     * so only the constant tells the three apart. Its V5 slot reuses the voice V5 icon, so
     * replacing that resource changes both entries.
     */
    MASTER_LEVEL("主持等级", R.drawable.ic_nm_master_level, R.drawable.ic_nm_master_level_v5,R.drawable.ic_nm_master_level_v6,R.drawable.ic_nm_master_level_v8),
    PRIVATE_BOON("鼓励金", R.drawable.ic_nm_income_award, R.drawable.ic_nm_income_award,R.drawable.ic_nm_income_award_v6,R.drawable.ic_nm_income_award_v8),
    TIME_SUBSIDY("时长补贴", R.drawable.ic_nm_time_award, R.drawable.ic_nm_time_award_v5,R.drawable.ic_nm_time_award_v6,R.drawable.ic_nm_time_award_v8),
    MY_TEAM("我的团队", R.drawable.ic_nm_myteam, R.drawable.ic_nm_myteam_v5,R.drawable.ic_nm_myteam_v6,R.drawable.ic_nm_myteam_v8),
    LIVE_THREE_HELP("连麦攻略", R.drawable.ic_nm_live_three_help, R.drawable.ic_nm_live_three_help_v5,R.drawable.ic_nm_live_three_help_v6,R.drawable.ic_nm_live_three_help_v8),

    //直播
    LIVE_AWARD_LIVE_ONE("立即开播", R.drawable.ic_nm_live_getmoney, R.drawable.ic_nm_live_getmoney_v5,R.drawable.ic_nm_live_getmoney_v6,R.drawable.ic_nm_live_award_v8),
    /**
     * LIVE_AWARD_LIVE_ONE above uses the same V8 drawable as LIVE_AWARD_LIVE_THREE, so the two
     * look identical in that style.
     */
    HOST_TASK("主播任务", R.drawable.ic_nm_task, R.drawable.ic_nm_task,R.drawable.ic_nm_task_v6,R.drawable.ic_nm_task_v8),
    LIVE_HELP("直播攻略", R.drawable.ic_nm_live_help, R.drawable.ic_nm_live_help_v5,R.drawable.ic_nm_live_help_v6,R.drawable.ic_nm_live_help_v8),

//    语音直播
    LIVE_AWARD_VOICE("立即开播", R.drawable.ic_nm_voice, R.drawable.ic_nm_voice_v5,R.drawable.ic_nm_voice_v6,R.drawable.ic_nm_voice_v8),


    //设置
    FANS("我的粉丝", R.drawable.ic_nm_myfans, R.drawable.ic_nm_myfans_v5,R.drawable.ic_nm_myfans_v6,R.drawable.ic_nm_myfans_v8),
    ALBUM("我的相册", R.drawable.ic_nm_album, R.drawable.ic_nm_album_v5,R.drawable.ic_nm_album_v6,R.drawable.ic_nm_album_v8),
    MOMENT("我的动态", R.drawable.ic_nm_moment, R.drawable.ic_nm_moment_v5,R.drawable.ic_nm_moment_v6,R.drawable.ic_nm_moment_v8),
    VISITOR("谁看过我", R.drawable.ic_nm_visitor, R.drawable.ic_nm_visitor_v5,R.drawable.ic_nm_visitor_v6,R.drawable.ic_nm_visitor_v8),
    FOLLOW("我的关注", R.drawable.ic_nm_myfollow, R.drawable.ic_nm_myfollow_v5,R.drawable.ic_nm_myfollow_v6,R.drawable.ic_nm_myfollow_v8),
    AUTH("认证中心", R.drawable.ic_nm_auth, R.drawable.ic_nm_auth_v5,R.drawable.ic_nm_auth_v6,R.drawable.ic_nm_auth_v8),
    TASK_CENTER("任务中心", R.drawable.ic_nm_taskcenter, R.drawable.ic_nm_taskcenter_v5,R.drawable.ic_nm_taskcenter_v6,R.drawable.ic_nm_taskcenter_v8),
    PARTY_LEVEL("派对等级", R.drawable.ic_nm_party_level, R.drawable.ic_nm_party_level_v5,R.drawable.ic_nm_party_level_v6,R.drawable.ic_nm_party_level_v8),
    PARTY_VIP("派对会员", R.drawable.ic_nm_party_vip, R.drawable.ic_nm_party_vip_v5,R.drawable.ic_nm_party_vip_v6,R.drawable.ic_nm_party_vip_v8),
    NOBLE("贵族特权", R.drawable.ic_nm_noble, R.drawable.ic_nm_noble_v5,R.drawable.ic_nm_noble_v6,R.drawable.ic_nm_noble_v8),
    BEAUTY("美颜设置", R.drawable.ic_nm_beauty, R.drawable.ic_nm_beauty_v5,R.drawable.ic_nm_beauty_v6,R.drawable.ic_nm_beauty_v8),
    /**
     * The stored title here is only a fallback, because getTitle replaces it for male users.
     */
    CHARM_LEVEL("魅力等级", R.drawable.ic_nm_charm_level, R.drawable.ic_nm_charm_level_v5,R.drawable.ic_nm_charm_level_v6,R.drawable.ic_nm_charm_level_v8),
    SERVICE("联系客服", R.drawable.ic_nm_service, R.drawable.ic_nm_service_v5,R.drawable.ic_nm_service_v6,R.drawable.ic_nm_service_v8),
    SET("设置", R.drawable.ic_nm_setting, R.drawable.ic_nm_setting_v5,R.drawable.ic_nm_setting_v6,R.drawable.ic_nm_setting_v8);


    /**
     * Assigned once in the constructor and never changed, since the enum has no setters, so each
     * constant's values are fixed.
     */
    private String title;
    private int resId;
    private int resIdV5;
    private int resIdV6;
    private int resIdV8;

    /**
     * Runs once per constant when the enum class initialises; every declaration above must pass
     * its arguments in this order.
     */
    MineSubMenu(String title, int resId, int resIdV5,int resIdV6,int resIdV8) {
        this.title = title;
        this.resId = resId;
        this.resIdV5 = resIdV5;
        this.resIdV6 = resIdV6;
        this.resIdV8 = resIdV8;
    }

    /**
     * Reads the gender on each call rather than caching it, so the label follows whoever is logged
     * in. A MALE user gets "豪气等级", and any other gender value gets the stored "魅力等级".
     */
    public String getTitle() {
        if (this == CHARM_LEVEL) {
            return UserSession.getInstance().getUserInfo().getGender() == Gender.MALE ? "豪气等级" : "魅力等级";
        }
        return title;
    }

    public int getResId() {
        return resId;
    }

    public int getResIdV5() {
        return resIdV5;
    }

    public int getResIdV6() {
        return resIdV6;
    }

    public int getResIdV8() {
        return resIdV8;
    }
}
