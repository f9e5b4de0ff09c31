package com.meldatra.tmyl.bean.response;

/**
 * Response of user/v1/getPhrases, user/v1/getGreetMessages.
 */
public class GreetMessageVO {
}
