/*
 * Shows each ViolationVO's nickname and content in a row. The type string given at construction is
 * read only to decide whether the remind button shows.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.ViolationVO;

/**
 * The team members' violation records. The remind button (a private chat) shows only when the
 * screen was opened with a type.
 */
public class TeamCriminalRecordsAdapter extends BaseQuickAdapter<ViolationVO, BaseViewHolder> {
    private final String type;

    public TeamCriminalRecordsAdapter(int layoutResId, String type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, ViolationVO item) {
        holder.setText(R.id.item_teamcriminal_name, item.getNickname());
        holder.setText(R.id.item_teamcriminal_content, item.getContent());
        // Any non-null type, even an empty one, shows the button on every row; null hides it on
        // all of them.
        holder.setGone(R.id.remind_started, type == null);
    }
}
