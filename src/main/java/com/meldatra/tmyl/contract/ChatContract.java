package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

/**
 * Roles of Chat.
 */
public interface ChatContract {

    interface ChatPresenterContract extends BasePresenter {
    }

    interface ChatView extends BaseView {
    }
}
