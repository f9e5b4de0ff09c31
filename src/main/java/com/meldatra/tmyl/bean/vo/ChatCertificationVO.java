package com.meldatra.tmyl.bean.vo;

/**
 * Certification state needed to chat.
 */
public class ChatCertificationVO {
}
