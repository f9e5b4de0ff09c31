/*
 * Binds each RoomToolkBean to a toolkit tile, using its title as the text and its getRes() value
 * as the icon. The list is handed in at construction.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RoomToolkBean;

import java.util.List;

/**
 * The room toolkit's tiles: an icon and a title each.
 */
public class RoomToolkListAdapter extends BaseQuickAdapter<RoomToolkBean, BaseViewHolder> {

    public RoomToolkListAdapter(int layoutResId, List<RoomToolkBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomToolkBean item) {
        holder.setText(R.id.item_roomtoolk_title, item.getTitle());
        // getRes() is taken as a drawable resource id, since setImageResource loads it as one.
        holder.setImageResource(R.id.item_roomtoolk_icon, item.getRes());
    }
}
