/*
 * Loads each album entry, a string Glide takes as its source, into item_con_album_img of the
 * caller's layout. Each rebind starts a new load into the same view.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;

/**
 * The chat partner's album pictures in the conversation header.
 */
public class ConAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ConAlbumAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        Glide.with(getContext()).load(item).into((ImageView) holder.getView(R.id.item_con_album_img));
    }
}
