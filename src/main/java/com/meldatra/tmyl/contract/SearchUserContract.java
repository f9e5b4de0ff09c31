/*
 * The presenter runs a search by name and hands out a history list; the view hears the start, the
 * SearchResponse, or a failure message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import java.util.ArrayList;
import com.meldatra.tmyl.bean.response.SearchResponse;

/**
 * Roles of SearchUser.
 */
public interface SearchUserContract {

    interface Presenter extends BasePresenter {
        void searchUser2(String name);

        ArrayList<String> getSearchHistory();
    }

    interface View extends BaseView {
        void onSearchFailed(String message);

        void onSearchStart();

        void onSearchSuccess(SearchResponse searchResponse);
    }
}
