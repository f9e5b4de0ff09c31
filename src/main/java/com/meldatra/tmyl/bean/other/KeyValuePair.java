/*
 * Immutable generic pair whose two public final fields are read directly, with no getters.
 */
package com.meldatra.tmyl.bean.other;

/**
 * A key and a value, written by Gson as a single-entry object.
 */
public class KeyValuePair<F, S> {
    public final F first;
    public final S second;

    public KeyValuePair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
