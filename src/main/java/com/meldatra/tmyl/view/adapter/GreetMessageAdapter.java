/*
 * Binds greetings into item_greet_message rows. The caller handles the delete button by setting a
 * child click listener, which receives the row position.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GreetMessageType;
import com.meldatra.tmyl.bean.vo.GreetMessage;

/**
 * Greetings and quick phrases, one row each: the text, or the voice clip's length; its delete
 * button is a child click.
 */
public class GreetMessageAdapter extends BaseQuickAdapter<GreetMessage, BaseViewHolder> {

    public GreetMessageAdapter() {
        super(R.layout.item_greet_message);
        addChildClickViewIds(R.id.greet_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, GreetMessage item) {
        // VOICE shows greet_voice filled with the duration, and IMAGE shows the fixed greet_image
        // text. Any other type shows the message itself.
        holder.setText(R.id.greet_text, item.getType() == GreetMessageType.VOICE
                ? getContext().getString(R.string.greet_voice, item.getDuration())
                : item.getType() == GreetMessageType.IMAGE ? getContext().getString(R.string.greet_image) : item.getMessage());
    }
}
