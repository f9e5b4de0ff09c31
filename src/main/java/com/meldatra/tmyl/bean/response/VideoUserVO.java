package com.meldatra.tmyl.bean.response;

/**
 * Response of home/v1/videoDate/list.
 */
public class VideoUserVO {
}
