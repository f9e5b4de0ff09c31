/*
 * Binds each FamilyEntrance's name into item_conlist_header_name of the layout the caller gives.
 * Which entrances appear, and in what order, comes entirely from the list the caller sets.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.FamilyEntrance;

/**
 * The entrances above the conversation list (family plaza, chat square, reward video ...).
 */
public class ConListHeaderAdapter extends BaseQuickAdapter<FamilyEntrance, BaseViewHolder> {

    public ConListHeaderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, FamilyEntrance item) {
        holder.setText(R.id.item_conlist_header_name, item.getName());
    }
}
