/*
 * Binds each room member to a row: the avatar, loaded as a circle through ImageLoadUtils, and a
 * label that prefers the nickname. The row layout is whatever the caller passes to the
 * constructor.
 */
package com.meldatra.tmyl.view.adapter.room;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.SPUser;
import com.meldatra.tmyl.comm.ImageLoadUtils;

/**
 * The members of a room: an avatar and the nickname (else the id) of each.
 */
public class RoomUserListAdapter extends BaseQuickAdapter<SPUser, BaseViewHolder> {

    public RoomUserListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SPUser item) {
        ImageLoadUtils.loadCircleImage(item.getAvatar(), (ImageView) holder.getView(R.id.item_room_userlist_avatar));
        // Falls back to the id only when the nickname is null; an empty nickname still shows as
        // is.
        holder.setText(R.id.item_room_userlist_id, item.getNickname() != null ? item.getNickname() : item.getId());
    }
}
