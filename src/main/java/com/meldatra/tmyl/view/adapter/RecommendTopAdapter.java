/*
 * Binds each HomeTopGameVO of the home page's top menu to its name label. The item layout is
 * whatever the caller passes to the constructor.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.HomeTopGameVO;

/**
 * The home page's top menu: one entry per game or place.
 */
public class RecommendTopAdapter extends BaseQuickAdapter<HomeTopGameVO, BaseViewHolder> {

    public RecommendTopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeTopGameVO item) {
        holder.setText(R.id.item_recommend_topmenu_name, item.getName());
    }
}
