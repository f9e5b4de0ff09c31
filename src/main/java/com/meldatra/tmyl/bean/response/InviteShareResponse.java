package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.other.ShareBean;

/**
 * Response of invite/friend/shareInfo, invite/team/shareInfo: the title, text and link to share.
 */
public class InviteShareResponse extends ShareBean {
}
