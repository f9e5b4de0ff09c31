package com.meldatra.tmyl.callback;

/**
 * Receives the server's dynamic-load answer for a module.
 */
public interface DynamicLoadCallback {

    void onSuccess(Object response);

}
