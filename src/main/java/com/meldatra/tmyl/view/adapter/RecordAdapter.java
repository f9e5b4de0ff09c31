/*
 * Fills each item_wallet_record row by setting a RecordVO's title, amount and time into their
 * three text views, with no formatting done here.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.RecordVO;

/**
 * A record list's rows: what, amount and time.
 */
public class RecordAdapter extends BaseQuickAdapter<RecordVO, BaseViewHolder> {

    public RecordAdapter() {
        super(R.layout.item_wallet_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordVO item) {
        holder.setText(R.id.record_title, item.getTitle());
        holder.setText(R.id.record_amount, item.getAmount());
        holder.setText(R.id.record_time, item.getTime());
    }
}
