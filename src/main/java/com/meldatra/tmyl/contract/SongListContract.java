/*
 * Contract for a song list. Presenter.loadSongs takes no argument, View2 shows a list of Song, an
 * empty state or an error, and Model declares no methods.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.other.Song;

import java.util.List;

public interface SongListContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showSongsEmpty();

        void showSongs(List<Song> songs);

        void onSongsError(String errMsg);
    }

    interface Presenter extends BasePresenter {
        void loadSongs();
    }
}
