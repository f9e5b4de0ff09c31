package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MomentBean;

import java.util.List;

/**
 * The moments feed: author, text, the first picture or video frame, topic and likes.
 */
public class MomentAdapter extends BaseQuickAdapter<MomentBean, BaseViewHolder> {

    public MomentAdapter(List<MomentBean> data) {
        super(R.layout.item_moment, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MomentBean item) {
        holder.setText(R.id.item_moment_name, item.getName());
        holder.setText(R.id.item_moment_content, item.getContent());
        holder.setText(R.id.item_moment_like, item.getPraiseCnt() == null ? "0" : String.valueOf(item.getPraiseCnt()));
        holder.getView(R.id.item_moment_like).setSelected(item.isHasPraise());
        holder.setGone(R.id.item_moment_topic, item.getTopicId() == null);
        boolean hasMedia = item.getMedias() != null && !item.getMedias().isEmpty();
        holder.setGone(R.id.item_moment_img, !hasMedia);
        if (hasMedia) {
            Glide.with(getContext()).load(item.getMedias().get(0).getKey()).into((ImageView) holder.getView(R.id.item_moment_img));
        }
        holder.setGone(R.id.item_moment_ad_close, item.getType() != MomentBean.MomentType.PROMOTE);
    }
}
