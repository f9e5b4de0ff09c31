package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/chatPrice/lastWeek: last week's voice and video call prices, named as
 * userCenter/v2/chatPrice names them.
 */
public class ChatPriceLastWeekResponse extends ChatPriceResponse {
}
