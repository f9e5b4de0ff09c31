/*
 * Marker interface that extends BaseView and declares no methods of its own.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

public interface ViewStub extends BaseView {
}
