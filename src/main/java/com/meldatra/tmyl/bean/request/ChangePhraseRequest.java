package com.meldatra.tmyl.bean.request;

/**
 * user/v1/changePhrase 的请求体
 */
public class ChangePhraseRequest {
}
