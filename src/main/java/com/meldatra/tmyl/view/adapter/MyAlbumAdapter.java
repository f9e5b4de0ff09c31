/*
 * Fills the album grid from MediaChoseBean items in the caller's layout. An item with the add tag
 * shows the fixed add picture, and any other item has its image path loaded by Glide.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.MediaChoseBean;

import java.util.List;

/**
 * The user's album: each picture, and the "add" cell where the item is an add tag.
 */
public class MyAlbumAdapter extends BaseQuickAdapter<MediaChoseBean, BaseViewHolder> {

    public MyAlbumAdapter(int layoutResId, List<MediaChoseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaChoseBean item) {
        ImageView image = holder.getView(R.id.item_reportpic_img);
        // The add tag wins over any image path the item carries.
        if (item.isAddTag()) {
            image.setImageResource(R.drawable.ic_add_pic);
        } else {
            Glide.with(getContext()).load(item.getImagePath()).into(image);
        }
    }
}
