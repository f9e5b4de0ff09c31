package com.meldatra.tmyl.bean.request;

/**
 * room/v1/noticeUploadAvatar 的请求体
 */
public class NoticeUploadAvatarRequest {
}
