/*
 * Receives an avatar authentication status object, a cancellation, or an error message.
 */
package com.meldatra.tmyl.callback;

import com.meldatra.tmyl.bean.vo.AvatarAuthenticationStatusVO;

public interface AvatarAuthCallback {

    void onAuthStatus(AvatarAuthenticationStatusVO vo);

    void onAuthCancel();

    void onAuthError(String errorMsg);

}
