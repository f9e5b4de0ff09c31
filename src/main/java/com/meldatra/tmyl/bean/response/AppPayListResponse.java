package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

/**
 * Response of pay/getAppPayList, pay/getWxAppPayList.
 */
public class AppPayListResponse implements Serializable {
}
