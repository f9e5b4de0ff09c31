/*
 * Carries one flag, set at construction, that tells the receiver whether to open the responses
 * dialog once reloading ends.
 */
package com.meldatra.tmyl.bean.rxbus;

/**
 * Asks the home page to reload the hundred responses state.
 */
public class HundredResponsesEvent {
    /**
     * Whether to open the responses dialog after loading.
     */
    private boolean autoOpen;

    public HundredResponsesEvent(boolean autoOpen) {
        this.autoOpen = autoOpen;
    }

    public boolean isAutoOpen() {
        return autoOpen;
    }
}
