package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.ProductVO;

/**
 * The noble products on offer: name and price.
 */
public class ProductRecyclerAdapter extends BaseQuickAdapter<ProductVO, BaseViewHolder> {

    public ProductRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductVO item) {
        holder.setText(R.id.item_product_name, item.getName());
        holder.setText(R.id.item_product_price, item.getPrice());
    }
}
