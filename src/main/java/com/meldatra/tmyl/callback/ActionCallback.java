/*
 * Reports an action's completion, boolean outcome or error message to a caller.
 */
package com.meldatra.tmyl.callback;

public interface ActionCallback {

    void onActionDone();

    void onActionResult(boolean result);

    void onActionError(String message);

}
