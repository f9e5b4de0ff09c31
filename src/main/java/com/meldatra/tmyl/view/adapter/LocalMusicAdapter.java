/*
 * Shows each song by the last segment of its path, as java.io.File splits it:
 * "/sdcard/Music/a.mp3" shows as "a.mp3". A null path makes the File constructor throw.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.Song;

import java.io.File;

/**
 * The songs found on the device, one row each with the file name.
 */
public class LocalMusicAdapter extends BaseQuickAdapter<Song, BaseViewHolder> {

    public LocalMusicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Song item) {
        holder.setText(R.id.item_localmusic_name, new File(item.getPath()).getName());
    }
}
