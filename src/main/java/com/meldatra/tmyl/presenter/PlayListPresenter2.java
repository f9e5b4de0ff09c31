/*
 * Loads the recommended playlist a page at a time, filtered by keyword, and passes the result to
 * the view. A single reused request carries the paging cursor. A refresh clears the cursor, and
 * each non-empty success stores the last song's code so that the next non-refresh call continues
 * from there. The room id is added only while the user is in a room.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.PlayListRequest;
import com.meldatra.tmyl.bean.response.PlayListResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.contract.PlayListContract2;
import com.meldatra.tmyl.remote.PlayListRepository;

public class PlayListPresenter2 extends BasePresenter<PlayListContract2.View,
        PlayListRepository> implements PlayListContract2.Presenter {
    @Override
    protected BaseModel createModel() {
        return new PlayListRepository();
    }

    /**
     * Kept across calls so that the end song code from one response is still present in the next
     * request.
     */
    private final PlayListRequest playListRequest = new PlayListRequest();

    @Override
    public void loadPlaylist(boolean refresh,
                             String keywords) {
        // Outside a room the room id is not set here, so an id from an earlier in-room call stays
        // in the reused request.
        if (RoomManager.getInstance().isInRoom()) {
            playListRequest.setRoomId(RoomManager.getInstance().getRoomInfo2().getId());
        }
        playListRequest.setRecommendTab();
        playListRequest.setKeyword(keywords);
        playListRequest.setRefresh(refresh);
        // Clearing the end code on refresh drops the cursor carried over from earlier pages.
        if (refresh) playListRequest.setEndSongCode(null);
        remote.playlist(playListRequest)
                .compose(LifecycleTransformer.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<PlayListResponse>() {
                    @Override
                    public void onError(ApiException apiException) {
                        getView().onLoadFailed(apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        getView().onLoadStart();
                    }

                    @Override
                    public void onSuccess(PlayListResponse response) {
                        // A null or empty list leaves the cursor as it was; a list of 20 songs
                        // stores the code at index 19.
                        if (response.getList() != null && response.getList().size() > 0) {
                            playListRequest.setEndSongCode(response.getList().get(response.getList().size() - 1).getSongCode());
                        }
                        getView().onLoadPlaylistSuccess(response, refresh);
                    }
                });
    }
}
