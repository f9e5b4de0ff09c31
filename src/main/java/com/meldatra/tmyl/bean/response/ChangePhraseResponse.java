package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/getRoomNotice, user/v1/changePhrase.
 */
public class ChangePhraseResponse {
}
