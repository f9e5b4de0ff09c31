package com.meldatra.tmyl.bean.response;

/**
 * Response of log/v2/to_msg_box.
 */
public class MsgBoxVO {
}
