/*
 * Binds each privilege's name into a cell of the layout the caller supplies, which must hold
 * item_aristocratic_name. The adapter keeps no state of its own beyond the rows.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.PrivilegeVO;

/**
 * The noble privileges grid, one cell per privilege name.
 */
public class AristocraticFragmentAdapter extends BaseQuickAdapter<PrivilegeVO, BaseViewHolder> {

    public AristocraticFragmentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, PrivilegeVO item) {
        holder.setText(R.id.item_aristocratic_name, item.getName());
    }
}
