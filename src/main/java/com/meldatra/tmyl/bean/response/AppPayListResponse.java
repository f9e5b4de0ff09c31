/*
 * Lists pay apps, each with an app id and a display name. Both classes implement Serializable
 * because Java serialization of the outer list fails unless every AppPay element is serializable
 * too.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Response of pay/getAppPayList, pay/getWxAppPayList.
 */
public class AppPayListResponse implements Serializable {
    /**
     * The pay apps configured for the channel
     */
    private List<AppPay> list;

    public List<AppPay> getList() {
        return list;
    }

    public static class AppPay implements Serializable {
        private String appId;
        private String name;

        public String getAppId() {
            return appId;
        }

        public String getName() {
            return name;
        }
    }
}
