/*
 * Renders video messages as a thumbnail with a mm:ss length and no surrounding bubble. A tap hands
 * the video URL to whatever app handles video through an ACTION_VIEW intent. The kit calls
 * isMessageViewType to choose this provider, the two view holder methods to build and fill the
 * view, onItemClick on taps and getSummarySpannable for previews.
 */
package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.message.content.VideoMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * Draws a VideoMessage as its thumbnail and length; a tap plays the video in the system player.
 */
public class VideoMessageItemProvider extends BaseMessageItemProvider<VideoMessage> {

    public VideoMessageItemProvider() {
        // Turning off the content bubble in the inherited config makes the kit draw the thumbnail
        // without a chat bubble around it.
        this.mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the list attaches the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_video_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, VideoMessage msg, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The thumbnail loads from its URL. In the length below the minutes are not wrapped at an
        // hour, so 3725 seconds shows as "62:05".
        ImageLoadUtils.loadImage(msg.getThumbUrl(), (ImageView) holder.getView(R.id.item_video_thumb));
        // For example, 75 seconds gives "01:15".
        holder.setText(R.id.item_video_duration, String.format("%02d:%02d", msg.getSecond() / 60, msg.getSecond() % 60));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, VideoMessage msg, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(msg.getVideoUrl()), "video/*");
        // The activity is started from the holder's context. Returning true marks the tap as
        // handled.
        holder.getContext().startActivity(intent);
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Messages flagged isDestruct are not claimed by this provider.
        return messageContent instanceof VideoMessage && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, VideoMessage msg) {
        // The preview is a fixed tag only.
        return new SpannableString("[视频]");
    }
}
