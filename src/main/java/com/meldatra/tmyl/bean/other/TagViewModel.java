/*
 * A value object describing one badge in a user's tag row: an optional icon resource, a text color
 * held as a hex string, a background resource and a label. Static factories build each badge kind
 * from the app's enums, LevelResources or string resources, and every one of them uses white text
 * "#FFFFFF". The fields are set only through the constructor, so a badge cannot change once built.
 */
package com.meldatra.tmyl.bean.other;

import android.content.Context;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.emums.LoversLevel;
import com.meldatra.tmyl.bean.emums.NobleTypeEnum;
import com.meldatra.tmyl.comm.helper.GsonHelper;
import com.meldatra.tmyl.utils.LevelResources;

public class TagViewModel {
    /**
     * The VIP, rookie and manager factories pass -1 here instead of a drawable resource.
     */
    private int drawableResId;
    /**
     * Kept as a color string such as "#FFFFFF" rather than a color int.
     */
    private String tagTextColor;
    private int bgResId;
    private String tagText;

    public TagViewModel(int drawableResId, String tagTextColor, int bgResId, String tagText) {
        this.drawableResId = drawableResId;
        this.tagTextColor = tagTextColor;
        this.bgResId = bgResId;
        this.tagText = tagText;
    }

    public int getBgResId() {
        return bgResId;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public String getTagTextColor() {
        return tagTextColor;
    }

    public String getTagText() {
        return tagText;
    }

    /**
     * Only Gender.MALE selects the male icon, background and label; every other value, null
     * included, falls through to the female resources.
     */
    public static TagViewModel generateGenderModel(Context context, Gender gender) {
        return new TagViewModel(gender == Gender.MALE ? R.drawable.ic_sex_male_white : R.drawable.ic_sex_female_white,
                "#FFFFFF",
                gender == Gender.MALE ? R.drawable.bg_tag_gender_male : R.drawable.bg_tag_gender_female,
                context.getString(gender == Gender.MALE ? R.string.male : R.string.female));
    }

    public static TagViewModel generateGuardModel(String guardName) {
        return new TagViewModel(R.drawable.ic_room_guard, "#FFFFFF", R.drawable.bg_tag_guard, guardName);
    }

    /**
     * A null gender falls back to the gender-neutral getValue text, and any other gender uses
     * getValueByGender. hostLevel itself is dereferenced unconditionally.
     */
    public static TagViewModel generateAnchorLevelModel(HostLevel hostLevel, Gender gender) {
        return new TagViewModel(hostLevel.getSmallIconResId(),
                "#FFFFFF",
                hostLevel.getXmlBgResId(),
                gender != null ? hostLevel.getValueByGender(gender) : hostLevel.getValue());
    }

    /**
     * The label is the level with an LV prefix, so level 12 gives "LV12"; the icon and background
     * both come from LevelResources for that same level.
     */
    public static TagViewModel generateLevelModel(int level) {
        return new TagViewModel(LevelResources.getLevelIconResId(level),
                "#FFFFFF",
                LevelResources.getLevelBgResId(level),
                "LV" + level);
    }

    public static TagViewModel generateNobleModel(NobleTypeEnum typeEnum) {
        return new TagViewModel(typeEnum.getDrawResId(), "#FFFFFF", typeEnum.getBgXmlResId(), typeEnum.getDesc());
    }

    public static TagViewModel generateVipModel() {
        return new TagViewModel(-1, "#FFFFFF", R.drawable.bg_tag_vip, "VIP");
    }

    public static TagViewModel generateRookieModel(Context context) {
        return new TagViewModel(-1, "#FFFFFF", R.drawable.bg_tag_rookie, context.getString(R.string.newuser));
    }

    /**
     * The label is derived from the lovers level applied to the given name, not from the name
     * alone.
     */
    public static TagViewModel generateLoversModel(LoversLevel loversLevel, String loversName) {
        return new TagViewModel(loversLevel.getIconResId(),
                "#FFFFFF",
                loversLevel.getBgResId(),
                loversLevel.getLoversNameByLevel(loversName));
    }

    public static TagViewModel generateManagerModel(Context context) {
        return new TagViewModel(-1, "#FFFFFF", R.drawable.bg_tag_manager, context.getString(R.string.room_assistant));
    }

    public static TagViewModel generateAdminModel(Context context) {
        return new TagViewModel(R.drawable.ic_room_admin, "#FFFFFF", R.drawable.bg_tag_admin, context.getString(R.string.room_admin));
    }

    @Override
    public String toString() {
        return GsonHelper.getInstance().getGson().toJson(this);
    }
}
