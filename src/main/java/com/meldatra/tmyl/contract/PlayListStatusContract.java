/*
 * Contract for a tabbed playlist. Model.playlist takes a PlayListRequest and emits a
 * PlayListResponse, and View2 shows pages with a refresh flag, an empty state or a failure
 * message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.PlayListResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PlayListRequest;
import io.reactivex.Observable;

/**
 * 播放列表
 */
public interface PlayListStatusContract {
    interface Model extends BaseModel {
        Observable<ApiResult<PlayListResponse>> playlist(PlayListRequest request);
    }

    interface View2 extends BaseView {
        void onPlayListEmptyState();

        void showPlayListPage(PlayListResponse response, boolean isRefresh);

        void onPlayListFailure(String msg);
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes a tab number and a refresh flag rather than the PlayListRequest that the Model
         * call needs.
         */
        void loadPlaylistTab(int tab, boolean refresh);
    }
}
