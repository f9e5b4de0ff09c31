package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

/**
 * Roles of MyTeam.
 */
public interface MyTeamContract {

    interface Model extends BaseModel {
    }
}
