package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v2/chatPrice.
 */
public class ChatPriceResponse {
}
