/*
 * Binds one moment per row: author name, text, like count and state, topic tag, media and the ad
 * close button. A video shows its first media key as a cover image. Any other moment with media
 * fills the nine grid with every media key, and a moment with no media hides both views.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.view.widget.ninegrid.ImageInfo;
import com.meldatra.tmyl.view.widget.ninegrid.NineGridView;
import com.meldatra.tmyl.view.widget.ninegrid.preview.PreviewGridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The moments feed: author, text, the pictures or the video's cover, topic and likes.
 */
public class MomentAdapter extends BaseQuickAdapter<MomentBean, BaseViewHolder> {

    public MomentAdapter(List<MomentBean> data) {
        super(R.layout.item_moment, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MomentBean item) {
        holder.setText(R.id.item_moment_name, item.getName());
        holder.setText(R.id.item_moment_content, item.getContent());
        // A null count shows "0" rather than "null".
        holder.setText(R.id.item_moment_like, item.getPraiseCnt() == null ? "0" : String.valueOf(item.getPraiseCnt()));
        holder.getView(R.id.item_moment_like).setSelected(item.isHasPraise());
        // The topic view is shown whenever a topic id exists, whatever its value.
        holder.setGone(R.id.item_moment_topic, item.getTopicId() == null);
        // A null media list and an empty one count the same, as no media.
        boolean hasMedia = item.getMedias() != null && !item.getMedias().isEmpty();
        // A video shows its cover, which opens the player; pictures show in the nine grid, which
        // opens the preview.
        boolean video = hasMedia && item.getType() == MomentBean.MomentType.VIDEO;
        holder.setGone(R.id.item_moment_img, !video);
        if (video) {
            // Only the first media is used for the cover; any further media of a video are not
            // shown.
            Glide.with(getContext()).load(item.getMedias().get(0).getKey()).into((ImageView) holder.getView(R.id.item_moment_img));
        }
        NineGridView grid = holder.getView(R.id.item_moment_grid);
        grid.setVisibility(hasMedia && !video ? View.VISIBLE : View.GONE);
        if (hasMedia && !video) {
            // A new grid adapter is built on every bind from the current media; three pictures,
            // for example, give three ImageInfo entries with only url set.
            List<ImageInfo> images = new ArrayList<>();
            for (Media media : item.getMedias()) {
                ImageInfo image = new ImageInfo();
                image.url = media.getKey();
                images.add(image);
            }
            grid.setAdapter(new PreviewGridAdapter(getContext(), images));
        }
        // The ad close button appears only on PROMOTE moments.
        holder.setGone(R.id.item_moment_ad_close, item.getType() != MomentBean.MomentType.PROMOTE);
    }
}
