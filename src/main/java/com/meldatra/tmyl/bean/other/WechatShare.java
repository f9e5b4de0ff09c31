package com.meldatra.tmyl.bean.other;

/**
 * A WeChat share.
 */
public class WechatShare {
}
