/*
 * Holds an order result that decides how payment is launched. alipayType picks one WxPayType, and
 * the other fields supply what that route needs, such as info, the cashier url, xml, the sand info
 * or the nested SdkOrderResp. When needPlugin is true, the plugin fields say where to download the
 * plugin, which package and class to start, and the lowest version code that is accepted. There
 * are only getters, so values stay at their defaults (null, false, 0) unless the object is filled
 * from parsed data.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 微信等渠道下单结果
 */
public class WeixinPayResult {

    /**
     * 是否需要支付插件
     */
    private boolean needPlugin;

    /**
     * 支付方式
     */
    private WxPayType alipayType;

    /**
     * 拉起支付的参数
     */
    private String info;

    /**
     * H5 支付的 referer
     */
    private String referer;

    /**
     * 微信收银台地址
     */
    private String wxUrl;

    /**
     * 收银台参数
     */
    private String xml;

    /**
     * 杉德支付参数
     */
    private String sandInfo;

    /**
     * 银联商务下单结果
     */
    private SdkOrderResp sdkOrderResp;

    /**
     * 插件下载地址
     */
    private String pluginUrl;

    /**
     * 插件安装提示
     */
    private String pluginInstallTips;

    /**
     * 插件包名
     */
    private String pluginPkgName;

    /**
     * 插件入口类名
     */
    private String pluginClsName;

    /**
     * 插件最低版本号
     */
    private int pluginVersionCode;

    public boolean isNeedPlugin() {
        return needPlugin;
    }

    public WxPayType getAlipayType() {
        return alipayType;
    }

    public String getInfo() {
        return info;
    }

    public String getReferer() {
        return referer;
    }

    public String getWxUrl() {
        return wxUrl;
    }

    public String getXml() {
        return xml;
    }

    public String getSandInfo() {
        return sandInfo;
    }

    public SdkOrderResp getSdkOrderResp() {
        return sdkOrderResp;
    }

    public String getPluginUrl() {
        return pluginUrl;
    }

    public String getPluginInstallTips() {
        return pluginInstallTips;
    }

    public String getPluginPkgName() {
        return pluginPkgName;
    }

    public String getPluginClsName() {
        return pluginClsName;
    }

    public int getPluginVersionCode() {
        return pluginVersionCode;
    }

    /**
     * 下单结果对应的拉起方式
     */
    public enum WxPayType {
        HIPPO_PAY, WX_APP, WX_H5, WX_MINIAPP, WX_APP_CLIENT, WX_CHAOMI_PAY, WX_SAND_ZQ_PAY, WX_SAND_PAY,
        WX_MINIAPP3, WX_MINIAPP_SUMA, WX_SHOUXINYI_PAY
    }

    /**
     * 银联商务下单结果
     */
    public static class SdkOrderResp {
        /**
         * 交给银联商务 SDK 的支付参数
         */
        private Object appPayRequest;

        /**
         * Typed as Object, so the caller has to cast or convert it into whatever form the SDK
         * expects.
         */
        public Object getAppPayRequest() {
            return appPayRequest;
        }
    }
}
