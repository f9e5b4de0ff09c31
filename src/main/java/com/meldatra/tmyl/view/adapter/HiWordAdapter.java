/*
 * Binds each phrase string straight into the item_hiword view. The list passed to the constructor
 * becomes the adapter's starting rows, and the rows appear in its order.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;

import java.util.List;

/**
 * Greeting phrases, one chip each, in the layout the caller gives (it holds item_hiword).
 */
public class HiWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HiWordAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.item_hiword, item);
    }
}
