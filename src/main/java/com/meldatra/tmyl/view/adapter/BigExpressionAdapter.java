/*
 * Fills a grid of big expression cells from ExpressionMsg beans. It writes each bean's id into the
 * item_big_expression_name view of the fixed item_big_expression layout, and clicks are left to
 * whoever sets listeners.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.ExpressionMsgResponse.ExpressionMsg;

/**
 * The big expressions that can be sent in a room, one cell each (the bean carries only the id).
 */
public class BigExpressionAdapter extends BaseQuickAdapter<ExpressionMsg, BaseViewHolder> {

    public BigExpressionAdapter() {
        super(R.layout.item_big_expression);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpressionMsg item) {
        holder.setText(R.id.item_big_expression_name, item.getId());
    }
}
