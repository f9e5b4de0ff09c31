package com.meldatra.tmyl.bean.request;

/**
 * 修改性别 request
 */
public class ModifyGenderRequest {
}
