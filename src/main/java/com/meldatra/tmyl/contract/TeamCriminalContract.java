/*
 * Declares only a view role: a loading state, an error message, and each loaded ViolationResponse
 * page, with fromRefresh marking a refresh's page apart from a following one.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ViolationResponse;

/**
 * Roles of the team's violation records, a paged list.
 */
public interface TeamCriminalContract {

    interface View extends BaseView {

        void showLoading();

        void showError(String error);

        void onRecordsLoaded(ViolationResponse response, boolean fromRefresh);
    }
}
