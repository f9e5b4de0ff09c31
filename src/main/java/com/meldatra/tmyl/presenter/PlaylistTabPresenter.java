/*
 * Loads pages of one playlist tab for the view, keeping a single PlayListRequest as the paging
 * cursor. Each call writes the room id when in a room, then the tab and the refresh flag; a
 * refresh clears the end song code, and each non-empty page stores its last song code for the next
 * load.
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
import com.meldatra.tmyl.contract.PlayListStatusContract;
import com.meldatra.tmyl.remote.PlayListRepository;

public class PlaylistTabPresenter extends BaseMvpPresenter<PlayListStatusContract.View2, PlayListRepository> implements PlayListStatusContract.Presenter {

    /**
     * The same object carries room id, tab and cursor from one call to the next.
     */
    private final PlayListRequest playListRequest = new PlayListRequest();

    @Override
    protected BaseModel createModel() {
        return new PlayListRepository();
    }


    @Override
    public void loadPlaylistTab(int tab, final boolean refresh) {
        if (RoomManager.getInstance().isInRoom()) {
            playListRequest.setRoomId(RoomManager.getInstance().getRoomInfo2().getId());
        }
        // The tab is overwritten on every call but the cursor is cleared only on refresh, so
        // changing tab without refresh sends the previous page's end song code with the new tab.
        playListRequest.setTab(tab);
        playListRequest.setRefresh(refresh);
        if (refresh) {
            // A refresh sends no end song code, dropping the cursor from earlier pages.
            playListRequest.setEndSongCode(null);
        }

        model.playlist(playListRequest)
                .compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<PlayListResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        getView().onPlayListEmptyState();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().onPlayListFailure(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(PlayListResponse response) {
                        // A null or empty list keeps the old cursor; otherwise the last item's
                        // song code becomes the next cursor.
                        if (response.getList() != null && response.getList().size() > 0) {
                            playListRequest.setEndSongCode(((PlayItemVO) response.getList().get(response.getList().size() - 1)).getSongCode());
                        }
                        getView().showPlayListPage(response, refresh);
                    }
                });

    }
}
