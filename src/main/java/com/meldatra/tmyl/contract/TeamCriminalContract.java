package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * Roles of TeamCriminal.
 */
public interface TeamCriminalContract {

    interface View extends BaseView {
    }
}
