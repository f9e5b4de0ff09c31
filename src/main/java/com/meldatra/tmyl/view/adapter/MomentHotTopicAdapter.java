package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.TopicVO;

/**
 * The hot topics above the moments feed.
 */
public class MomentHotTopicAdapter extends BaseQuickAdapter<TopicVO, BaseViewHolder> {

    public MomentHotTopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicVO item) {
        holder.setText(R.id.item_moment_hot_topic_name, "#" + item.getTopicName());
    }
}
