/*
 * Shows the family guide text as a centred, untappable notice through the shared base. It gives
 * the conversation list a summary made of that same text.
 */
package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.FamilyGuideMessage;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.List;

/**
 * Draws the family guide at the top of a family chat as a centred notice.
 */
public class FamilyGuideItemProvider extends CenterNoticeItemProvider<FamilyGuideMessage> {

    public FamilyGuideItemProvider() {
        super(FamilyGuideMessage.class, R.layout.rc_item_family_guide_message);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, FamilyGuideMessage msg, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        holder.setText(R.id.item_familyguide_content, msg.getContent());
    }

    @Override
    public Spannable getSummarySpannable(Context context, FamilyGuideMessage msg) {
        // A null content becomes an empty summary, because SpannableString cannot be built from
        // null.
        return new SpannableString(msg.getContent() == null ? "" : msg.getContent());
    }
}
