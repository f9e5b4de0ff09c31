/*
 * Binds invite data rows with the nickname and one value, chosen by the query type fixed at
 * construction.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.QueryType;
import com.meldatra.tmyl.bean.response.InviteDataListResponse;

import java.util.List;

/**
 * Invite data rows: a name and, by query type, the income, the join time or the rank value.
 */
public class IFCommAdapter extends BaseQuickAdapter<InviteDataListResponse.InviteData, BaseViewHolder> {
    private final QueryType type;

    public IFCommAdapter(int layoutResId, List<InviteDataListResponse.InviteData> data, QueryType type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, InviteDataListResponse.InviteData item) {
        holder.setText(R.id.item_ifcomm_name, item.getNickname());
        // Only INVITE_MEMBER shows the time; every other query type shows getValue, so one adapter
        // covers the income and rank lists alike.
        holder.setText(R.id.item_ifcomm_value, type == QueryType.INVITE_MEMBER ? item.getTime() : item.getValue());
    }
}
