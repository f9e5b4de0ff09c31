package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * Roles of Recommend.
 */
public interface RecommendContract {

    interface RecommendView extends BaseView {
    }
}
