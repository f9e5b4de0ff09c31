package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/chatPrice/lastWeek.
 */
public class ChatPriceLastWeekResponse {
}
