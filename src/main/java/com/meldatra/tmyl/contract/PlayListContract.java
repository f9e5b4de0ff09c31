/*
 * Contract for a playlist view. Presenter.loadPlaylist takes a refresh flag, and View2 shows the
 * PlayListResponse, an empty state or an error. Model declares no methods.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.PlayListResponse;

/**
 * 播放列表
 */
public interface PlayListContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showPlayList(PlayListResponse data, boolean refresh);

        void onPlayListEmpty();

        void onPlayListError(String errMsg);
    }

    interface Presenter extends BasePresenter {
        void loadPlaylist(boolean refresh);
    }
}
