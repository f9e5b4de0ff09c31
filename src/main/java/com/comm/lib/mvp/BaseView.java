/*
 * Marker interface for views; it declares no methods.
 */
package com.comm.lib.mvp;

public interface BaseView {
}
