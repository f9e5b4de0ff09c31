package com.meldatra.tmyl.bean.response;

/**
 * Response of other/v1/popupNotice.
 */
public class PopupNoticeResponse {
}
