/*
 * Empty interface that only extends BasePresenter, adding no members.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;

public interface PresenterContract extends BasePresenter {
}
