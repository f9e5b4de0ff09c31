package com.meldatra.tmyl.callback;

/**
 * Called only when the work succeeded; failures are not reported here.
 */
public interface SuccessCallback {

    void onSuccess();

}
