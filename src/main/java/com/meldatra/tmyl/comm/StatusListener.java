/*
 * Callbacks for start and stop, and for show and hide events that carry a string.
 */
package com.meldatra.tmyl.comm;

public interface StatusListener {

    void onStart();

    void onStop();

    void onShow(String s);

    void onHide(String s);
}
