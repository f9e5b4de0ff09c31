/*
 * Acts as RewardLayout's GiftAdapter. For each SendGiftBean the layout hands over, onBind reads
 * the wrapped GroupGiftMsg, loads the gift image into the row, and writes the sender's nickname
 * and the gift name through the widgets_reward_gift string. The context serves only to format that
 * string.
 */
package com.meldatra.tmyl.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.gift.SendGiftBean;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.message.content.GroupGiftMsg;
import com.meldatra.tmyl.message.extension.ImMsgExt;
import com.meldatra.tmyl.view.widget.gift.RewardLayout;

/**
 * Binds a floating gift row: the gift's image and "sender 送出 gift".
 */
public class RewardGiftAdapter implements RewardLayout.GiftAdapter {
    private final Context context;

    public RewardGiftAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBind(View view, SendGiftBean bean) {
        GroupGiftMsg giftMsg = bean.getGiftMsg();
        // The sender's name comes from the user extras the message carries.
        String sender = ImMsgExt.parseExtras(giftMsg.getExtra()).getNickname();
        ImageLoadUtils.loadImage(giftMsg.getGiftImgUrl(), (ImageView) view.findViewById(R.id.item_con_float_gift_img));
        ((TextView) view.findViewById(R.id.item_con_float_gift_text))
                .setText(context.getString(R.string.widgets_reward_gift, sender == null ? "" : sender, giftMsg.getGiftName()));
    }
}
