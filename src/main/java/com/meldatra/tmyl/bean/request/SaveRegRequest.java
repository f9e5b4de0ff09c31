/*
 * Registration body built in one step. The constructor takes all seven values and there are no
 * setters, so a caller has to supply every argument, even login fields that its login type leaves
 * unused. Gender goes out as the Gender enum and birthday as a plain string.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.Gender;

/**
 * user/v2/saveReg 的请求体: the new user's profile, with what the login step had (its type and the
 * number and code, or the one-key token).
 */
public class SaveRegRequest {
    private String loginType;
    private String mobile;
    private String code;
    private String token;
    private String nickname;
    private Gender gender;
    private String birthday;

    public SaveRegRequest(String loginType, String mobile, String code, String token, String nickname, Gender gender, String birthday) {
        this.loginType = loginType;
        this.mobile = mobile;
        this.code = code;
        this.token = token;
        this.nickname = nickname;
        this.gender = gender;
        this.birthday = birthday;
    }
}
