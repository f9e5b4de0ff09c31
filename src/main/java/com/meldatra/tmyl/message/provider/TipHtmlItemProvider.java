/*
 * Shows tip messages whose body is HTML as a centred notice. The class and layout go to
 * CenterNoticeItemProvider, binding renders the HTML through HtmlUtils, and the preview uses
 * Android's Html parser.
 */
package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.TipHtmlMessage;
import com.meldatra.tmyl.utils.HtmlUtils;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.List;

/**
 * Draws a TipHtmlMessage as a centred notice of its HTML, links tappable.
 */
public class TipHtmlItemProvider extends CenterNoticeItemProvider<TipHtmlMessage> {

    public TipHtmlItemProvider() {
        super(TipHtmlMessage.class, R.layout.rc_item_tip_html_message);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, TipHtmlMessage msg, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView content = holder.getView(R.id.rc_item_tip_html_content);
        // Links are made tappable only when HtmlUtils.setHtml returns true. Otherwise no movement
        // method is set during this bind.
        if (HtmlUtils.setHtml(content, msg.getHtml())) {
            content.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, TipHtmlMessage msg) {
        // A null body becomes an empty string before parsing, so the preview is then empty.
        // Otherwise it is the parsed text, which SpannableString copies along with its spans.
        return new SpannableString(Html.fromHtml(msg.getHtml() == null ? "" : msg.getHtml()));
    }
}
