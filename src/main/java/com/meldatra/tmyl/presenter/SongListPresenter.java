/*
 * Reads the songs stored on the device and shows them in the view. Unlike the network presenters,
 * the work runs inside Observable.create with LifecycleTransformer.applySchedulers and is not
 * bound to the view's lifecycle. For that reason every callback checks getView() for null before
 * using it. The view is first set to an empty state, then given the whole list at once or an error
 * message.
 */
package com.meldatra.tmyl.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.other.Song;
import com.meldatra.tmyl.contract.SongListContract;
import com.meldatra.tmyl.remote.SongListModel;
import com.meldatra.tmyl.utils.MusicUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SongListPresenter extends BasePresenter<SongListContract.View2, SongListModel> implements SongListContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new SongListModel();
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadSongs() {
        // The method reference makes emitSongs run on each subscription. An exception it throws
        // reaches onError instead of the caller of loadSongs().
        Observable.create(this::emitSongs)
                .compose(LifecycleTransformer.applySchedulers())
                .subscribe(new Observer<List<Song>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The empty state is shown on subscription, before the read finishes.
                        if (getView() != null) {
                            getView().showSongsEmpty();
                        }
                    }

                    @Override
                    public void onNext(List<Song> songs) {
                        if (getView() != null) {
                            getView().showSongs(songs);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getView() != null) {
                            // getMessage() may be null for an exception created without a message,
                            // and that null reaches the view as is.
                            getView().onSongsError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void emitSongs(ObservableEmitter<List<Song>> emitter) throws Exception {
        // The view also serves as the Context for the read, so it must be a Context. The whole
        // list is emitted once, followed by completion.
        emitter.onNext(MusicUtils.getLocalSongs((Context) getView()));
        emitter.onComplete();
    }

}
