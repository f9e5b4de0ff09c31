/*
 * Holds a user's badges and decorations: levels, host level, noble type, VIP flags, guard name,
 * room roles, rookie flag, lovers pair, and several URLs and names. These are the inputs that
 * TagViewModel's factories accept. It is Serializable, and toString prints it as JSON through the
 * shared Gson.
 */
package com.meldatra.tmyl.bean.other;

import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.emums.LoversLevel;
import com.meldatra.tmyl.bean.emums.NobleTypeEnum;
import com.meldatra.tmyl.comm.helper.GsonHelper;

import java.io.Serializable;

public class UserInsignia implements Serializable {
    /**
     * This boxed Integer can be null. Passing it to TagViewModel.generateLevelModel, which takes
     * an int, unboxes it and throws NullPointerException when it is null.
     */
    private Integer userLevel;
    private Integer wgLevel;
    private HostLevel hostLevel;
    private NobleTypeEnum noble;
    /**
     * Only vip, guardName and manager have setters; the other fields, superVip and roomAdmin
     * included, can only be read here.
     */
    private boolean vip;
    private boolean superVip;
    private String guardName;
    private boolean manager;
    private boolean roomAdmin;
    private boolean rookie;
    private String txkUrl;
    private String ltkUrl;
    private String mountName;
    /**
     * Can be null like hostLevel and noble, and the matching TagViewModel factory calls methods on
     * it without a check.
     */
    private LoversLevel loverType;
    private String loverName;

    public Integer getUserLevel() {
        return userLevel;
    }

    public Integer getWgLevel() {
        return wgLevel;
    }

    public HostLevel getHostLevel() {
        return hostLevel;
    }

    public NobleTypeEnum getNoble() {
        return noble;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isSuperVip() {
        return superVip;
    }

    public String getGuardName() {
        return guardName;
    }

    public boolean isRookie() {
        return rookie;
    }

    public LoversLevel getLoverType() {
        return loverType;
    }

    public String getLoverName() {
        return loverName;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setGuardName(String guardName) {
        this.guardName = guardName;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public boolean isRoomAdmin() {
        return roomAdmin;
    }

    public String getTxkUrl() {
        return txkUrl;
    }

    public String getLtkUrl() {
        return ltkUrl;
    }

    public String getMountName() {
        return mountName;
    }

    @Override
    public String toString() {
        return GsonHelper.getInstance().getGson().toJson(this);
    }
}
