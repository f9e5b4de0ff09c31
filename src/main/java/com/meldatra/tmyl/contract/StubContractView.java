package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * Adds nothing to BaseView; the type that its implementers share.
 */
public interface StubContractView extends BaseView {
}
