/*
 * Declares a presenter that loads a playlist with a refresh flag and search keywords. The view is
 * told when loading starts, when it succeeds (with that flag) and when it fails.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.PlayListResponse;

/**
 * Roles of PlayListContract2.
 */
public interface PlayListContract2 {

    interface Presenter extends BasePresenter {
        void loadPlaylist(boolean refresh, String keywords);
    }

    interface View extends BaseView {
        void onLoadFailed(String message);

        void onLoadPlaylistSuccess(PlayListResponse playListResponse, boolean refresh);

        void onLoadStart();
    }
}
