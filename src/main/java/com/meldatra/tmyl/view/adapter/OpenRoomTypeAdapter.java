/*
 * Binds one row per RoomModeVO, using the mode's enum name as the label and the item's flag as the
 * label's selected state, so the layout can mark the chosen mode.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.RoomModeVO;

/**
 * The room modes of one room type; the selected one is marked.
 */
public class OpenRoomTypeAdapter extends BaseQuickAdapter<RoomModeVO, BaseViewHolder> {

    public OpenRoomTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomModeVO item) {
        // A null mode shows an empty label instead of failing on name().
        holder.setText(R.id.item_openroomtype_name, item.getMode() == null ? "" : item.getMode().name());
        holder.getView(R.id.item_openroomtype_name).setSelected(item.isSelected());
    }
}
