package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/changeGender.
 */
public class ChangeGenderResponse {
}
