/*
 * Loads pages of a playlist, keeping one PlayListRequest across calls as a cursor. A refresh
 * clears the end song code; each successful non-empty page stores its last song code, which the
 * next non-refresh call sends.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.RxTransformers;
import com.meldatra.tmyl.bean.request.PlayListRequest;
import com.meldatra.tmyl.bean.response.PlayItemVO;
import com.meldatra.tmyl.bean.response.PlayListResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.contract.PlayListContract;
import com.meldatra.tmyl.remote.PlayListRepository;

public class PlaylistPresenter extends BaseMvpPresenter<PlayListContract.View2, PlayListRepository> implements PlayListContract.Presenter {

    private PlayListRequest playListRequest = new PlayListRequest();

    @Override
    protected BaseModel createModel() {
        return new PlayListRepository();
    }

    @Override
    public void loadPlaylist(final boolean refresh) {
        // The room id is only written while in a room, so one set by an earlier call stays in the
        // request otherwise.
        if (RoomManager.getInstance().isInRoom()) {
            playListRequest.setRoomId(RoomManager.getInstance().getRoomInfo2().getId());
        }
        playListRequest.setMusicOrderedTab();
        playListRequest.setRefresh(refresh);
        if (refresh) {
            // A refresh sends no end song code, dropping the cursor left by earlier pages.
            playListRequest.setEndSongCode(null);
        }

        model.playlist(playListRequest)
                .compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<PlayListResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        getView().onPlayListEmpty();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().onPlayListError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(PlayListResponse response) {
                        // A null or empty list leaves the previous cursor in place; with items A,
                        // B, C the cursor becomes C's song code.
                        if (response.getList() != null && response.getList().size() > 0) {
                            // Elements are cast to PlayItemVO because the list is read untyped.
                            playListRequest.setEndSongCode(((PlayItemVO) response.getList().get(response.getList().size() - 1)).getSongCode());
                        }
                        getView().showPlayList(response, refresh);
                    }
                });

    }


}
