/*
 * Shows mini invite messages as centred text lines. The message class and layout are passed up to
 * CenterNoticeItemProvider, and this class only fills in the text and the preview.
 */
package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.MiniInviteMessage;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.List;

/**
 * Draws a MiniInviteMessage as a centred line of its text; the invite itself is a dialog shown on
 * receipt (RongCloudManager).
 */
public class MiniInviteItemProvider extends CenterNoticeItemProvider<MiniInviteMessage> {

    public MiniInviteItemProvider() {
        super(MiniInviteMessage.class, R.layout.rc_item_mini_invite_message);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, MiniInviteMessage msg, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The message content is written to the view as it is, without formatting.
        holder.setText(R.id.item_miniinvite_content, msg.getContent());
    }

    @Override
    public Spannable getSummarySpannable(Context context, MiniInviteMessage msg) {
        // The preview is a fixed tag only and never includes the invite text.
        return new SpannableString("[邀请]");
    }
}
