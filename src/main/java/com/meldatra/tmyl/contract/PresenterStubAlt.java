/*
 * Marker interface that extends BasePresenter and declares no methods of its own.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;

public interface PresenterStubAlt extends BasePresenter {
}
