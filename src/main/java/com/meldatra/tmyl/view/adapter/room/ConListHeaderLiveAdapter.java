/*
 * Binds each MailRoom in the strip to a cell showing its room name. The cell layout is whatever
 * the caller passes to the constructor.
 */
package com.meldatra.tmyl.view.adapter.room;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MailRoom;

/**
 * The live rooms strip above the conversation list.
 */
public class ConListHeaderLiveAdapter extends BaseQuickAdapter<MailRoom, BaseViewHolder> {

    public ConListHeaderLiveAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MailRoom item) {
        holder.setText(R.id.item_conlist_live_name, item.getRoomName());
    }
}
