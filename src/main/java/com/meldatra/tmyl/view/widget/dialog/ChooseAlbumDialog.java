/*
 * Turns the signed-in user's album into a URL list for a four-column grid, then binds a title and,
 * only when the list is empty, an empty-state line. A click maps the grid position straight back
 * to the album entry, so the URL list and the album list must stay index-aligned.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.PhotoVO;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.view.adapter.ConAlbumAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses a photo from the user's album: a tap on one closes the dialog and hands it on
 * (onChosen); the buttons only close it.
 */
public class ChooseAlbumDialog extends BaseBottomDialog {
    private Callback callback;

    public interface Callback {
        void onChosen(PhotoVO photo);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // May be null; a null album is treated as empty.
        List<PhotoVO> albums = UserSession.getInstance().getUserInfo().getAlbums();
        List<String> urls = new ArrayList<>();
        if (albums != null) {
            // One URL per photo, in the same order, so grid position i matches albums.get(i).
            for (PhotoVO photo : albums) {
                urls.add(photo.getUrl());
            }
        }
        ConAlbumAdapter adapter = new ConAlbumAdapter(R.layout.item_con_album);
        adapter.setList(urls);
        adapter.setOnItemClickListener((a, v, position) -> {
            dismiss();
            // albums cannot be null here, because a null album leaves no cells to click; for
            // example, tapping the third cell hands on albums.get(2).
            if (callback != null) callback.onChosen(albums.get(position));
        });
        PlainViews.addList(view, new GridLayoutManager(view.getContext(), 4), adapter);
        // When there are photos, a null text line is passed, so the empty-state text appears only
        // for an empty album.
        PlainViews.bind(view, getString(R.string.choose_album_title), null, null, v -> dismiss(), v -> dismiss(),
                urls.isEmpty() ? getString(R.string.choose_album_empty) : null);
    }
}
