/*
 * Binds each list name string straight into item_change_rank_name of the fixed
 * item_change_rank_user row. The strings themselves are the rows, so the caller's list order is
 * the order shown.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;

/**
 * The names of the lists a rank dialog can switch between.
 */
public class ChangeRankUserAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ChangeRankUserAdapter() {
        super(R.layout.item_change_rank_user);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.item_change_rank_name, item);
    }
}
