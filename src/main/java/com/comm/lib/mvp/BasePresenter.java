/*
 * Marker interface implemented by BaseMvpPresenter; it declares no methods.
 */
package com.comm.lib.mvp;

public interface BasePresenter {
}
