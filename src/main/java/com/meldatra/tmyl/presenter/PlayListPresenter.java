/*
 * Loads pages of a song play list through PlayListRepository, paging with a cursor rather than
 * page numbers. One PlayListRequest lives as long as the presenter. Each load sets the room id
 * when the user is in a room, then sets the tab and the refresh flag; a refresh also clears the
 * end-song cursor. Each non-empty page stores its last song code as the cursor for the next load.
 * The subscription is bound with bindToPause.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.RemoteModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.PlayListRequest;
import com.meldatra.tmyl.bean.response.PlayListResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.contract.PlayItemListContract;
import com.meldatra.tmyl.remote.PlayListRepository;

import io.reactivex.disposables.Disposable;

public class PlayListPresenter extends BaseMvpPresenter<PlayItemListContract.View2, PlayListRepository> implements PlayItemListContract.Model {

    /**
     * Holds the paging cursor between calls, so loads must run one after another; a second load
     * started before the first returns sends the same cursor.
     */
    private PlayListRequest playListRequest = new PlayListRequest();

    @Override
    protected RemoteModel createModel() {
        return new PlayListRepository();
    }

    public void loadPlayList(boolean refresh) {
        // Outside a room, any room id set by an earlier load stays on the request; it is not
        // cleared.
        if (RoomManager.getInstance().isInRoom()) {
            playListRequest.setRoomId(RoomManager.getInstance().getRoomInfo2().getId());
        }
        playListRequest.setISangTab();
        playListRequest.setRefresh(refresh);
        if(refresh) {
            // A refresh sends no cursor; for example, after a page ending in song code X, a
            // refresh sends null instead of X.
            playListRequest.setEndSongCode(null);
        }

        model.playlist(playListRequest)
                .compose(LifecycleTransformer.bindToPause(getView()))
                .subscribe(new ApiCallback<PlayListResponse>() {

                    @Override
                    public void onError(ApiException apiException) {
                        getView().showPlayItemError(apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showPlayItemLoading();
                    }

                    @Override
                    public void onSuccess(PlayListResponse songListResponse) {

                        // the last song of this page is the cursor for the next one
                        if(songListResponse.getList() != null && songListResponse.getList().size() > 0){
                            playListRequest.setEndSongCode(songListResponse.getList().get(songListResponse.getList().size()-1).getSongCode());
                        }
                        // If the page was null or empty, the cursor is left unchanged, so the next
                        // load sends it again. refresh is this call's own argument, not the shared
                        // request's current value.
                        getView().showPlayItemPage(songListResponse, refresh);
                    }
                });
    }
}
