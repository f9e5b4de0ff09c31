/*
 * Base for message item providers that show one content type as a centred notice. A subclass
 * passes its content class and layout to the constructor, which switches off portrait, progress,
 * warning, name in summary and bubble. The base inflates that layout for every item and ignores
 * taps. It claims a message only when the content is of that class and not marked destruct.
 */
package com.meldatra.tmyl.message.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * Draws a message of one type as a centred notice without portrait, bubble or status, from the
 * given layout; a tap does nothing.
 */
public abstract class CenterNoticeItemProvider<T extends MessageContent> extends BaseMessageItemProvider<T> {
    private final Class<T> type;
    private final int layoutId;

    protected CenterNoticeItemProvider(Class<T> type, int layoutId) {
        this.type = type;
        this.layoutId = layoutId;
        this.mConfig.showPortrait = false;
        this.mConfig.showProgress = false;
        this.mConfig.showWarning = false;
        this.mConfig.centerInHorizontal = true;
        this.mConfig.showSummaryWithName = false;
        this.mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, T msg, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // isInstance also accepts subclasses of the given content type, so their messages pass
        // this check too.
        return type.isInstance(messageContent) && !messageContent.isDestruct();
    }
}
