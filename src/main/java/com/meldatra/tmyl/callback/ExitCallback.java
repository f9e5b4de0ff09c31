/*
 * Lets a caller react to an exit or to its cancellation.
 */
package com.meldatra.tmyl.callback;

public interface ExitCallback {

    void onExit();

    void onCancel();

}
