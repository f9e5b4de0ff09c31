/*
 * Binds each ConversationAdBean to one banner page through the holder's single image view.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.ConversationAdBean;

/**
 * One page of the conversation's ad banner: the bean's picture, from its resource or its URL.
 */
public class ConversationAdHolder extends Holder<ConversationAdBean> {
    /**
     * Looked up in initView, so updateUI depends on initView having run for this item view.
     */
    private ImageView image;

    public ConversationAdHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        image = itemView.findViewById(R.id.vb_conversation_ad_img);
    }

    @Override
    public void updateUI(ConversationAdBean data) {
        // A non-null URL wins even when the bean also has a resource; the resource id is used only
        // when the URL is null.
        if (data.getUrl() != null) {
            Glide.with(image).load(data.getUrl()).into(image);
        } else {
            image.setImageResource(data.getResId());
        }
    }
}
