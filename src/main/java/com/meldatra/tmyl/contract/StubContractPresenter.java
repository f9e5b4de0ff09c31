package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;

/**
 * Adds nothing to BasePresenter; the type that its implementers share.
 */
public interface StubContractPresenter extends BasePresenter {
}
