/*
 * Collects the parameters for fetching payment channels. Field initialisers set the package name,
 * signature and build date when the object is created. The uid, entry source, room ids, charge
 * version, pid, target phone and three boolean flags are supplied through setters. The signature
 * is read through DialogHolder's app context at construction time.
 */
package com.meldatra.tmyl.bean.request;

import com.comm.lib.utils.NetworkUtils;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.comm.DialogHolder;

/**
 * 拉取支付通道请求request
 */
public class PayRequest {
    /**
     * 包名
     */
    private String pkgName = "example.nightchat.app";
    /**
     * 包签名
     */
    private String pkgSign = NetworkUtils.getPackageSign(DialogHolder.getAppContext());
    /**
     * 基础包构建日期
     */
    private String pkgDate = "202207132032";

    /**
     * 当前用户的uid
     */
    private String uid;

    /**
     * 支付页面打开来源
     */
    private PayEntry payEntry;
    /**
     * 房间id
     */
    private String roomId;
    /**
     * 充值版本号
     */
    private String chargeVersion;
    /**
     * pid and targetTel start null and change only through their setters.
     */
    private String pid;
    private String targetTel;

    /**
     * plugin, bak and plugin2 default to false until they are set.
     */
    private boolean plugin;

    private boolean bak;

    private boolean plugin2;

    /**
     * 房间的rid
     */
    private String rid;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getChargeVersion() {
        return chargeVersion;
    }

    public void setChargeVersion(String chargeVersion) {
        this.chargeVersion = chargeVersion;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTargetTel() {
        return targetTel;
    }

    public void setTargetTel(String targetTel) {
        this.targetTel = targetTel;
    }

    public PayEntry getPayEntry() {
        return payEntry;
    }

    public void setPayEntry(PayEntry payEntry) {
        this.payEntry = payEntry;
    }

    public boolean isPlugin() {
        return plugin;
    }

    public void setPlugin(boolean plugin) {
        this.plugin = plugin;
    }

    public boolean isBak() {
        return bak;
    }

    public void setBak(boolean bak) {
        this.bak = bak;
    }

    public boolean isPlugin2() {
        return plugin2;
    }

    public void setPlugin2(boolean plugin2) {
        this.plugin2 = plugin2;
    }

    /**
     * rid has only a setter and is separate from roomId, which has both a getter and a setter.
     */
    public void setRid(String rid) {
        this.rid = rid;
    }
}
