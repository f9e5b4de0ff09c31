package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

/**
 * Roles of PlayListContract2.
 */
public interface PlayListContract2 {

    interface Presenter extends BasePresenter {
        void loadPlaylist(boolean refresh, String keywords);
    }

    interface View extends BaseView {
    }
}
