/*
 * Marker interface for models; BaseMvpPresenter's createModel returns this type.
 */
package com.comm.lib.mvp;

public interface BaseModel {
}
