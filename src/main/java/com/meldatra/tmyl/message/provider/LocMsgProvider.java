/*
 * Renders a location message as a map image with an info line and a description line inside a
 * file-style bubble, and opens a map screen when tapped. After the framework inflates
 * item_map_message, renderLocMessage sizes the item, picks the bubble side from the message
 * direction and fills the image and texts from the LocMessage. A tap goes through handleLocClick,
 * which passes latitude and longitude to MapViewActivity and consumes the click. The conversation
 * summary is a fixed bracketed label.
 */
package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.comm.lib.util.DisplayUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.message.content.LocMessage;
import com.meldatra.tmyl.view.activity.other.MapViewActivity;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class LocMsgProvider extends BaseMessageItemProvider<LocMessage> {

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, LocMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        renderLocMessage(holder, parentHolder, content, message, position, list, listener);
    }

    @Override
    public Spannable getSummarySpannable(Context context, LocMessage content) {
        return buildSummary(context, content);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, LocMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return handleLocClick(holder, content, message, position, list, listener);
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_message, parent, false));
    }

    protected void renderLocMessage(ViewHolder holder, ViewHolder parentHolder, LocMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        final RelativeLayout rlContent = holder.getView(R.id.item_map_msg_content);
        final ImageView ivMap = holder.getView(R.id.item_map_msg_mv);
        final TextView tvInfo = holder.getView(R.id.item_map_msg_info);
        final TextView tvDes = holder.getView(R.id.item_map_msg_des);

        View view = holder.itemView;
        // The item width is set to the screen width minus 60dp on every bind. For example, on a
        // 1080-pixel screen where 60dp converts to 180 pixels, the item is 900 pixels wide.
        view.getLayoutParams().width = DisplayUtils.getScreenWidth(holder.getContext()) - DisplayUtils.dp2px(holder.getContext(), 60);
        // Sent messages use the right-hand bubble, and every other direction uses the left-hand
        // one.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            rlContent.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        } else {
            rlContent.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        }
        // The default location drawable is given to the loader as the fallback image for the map
        // snapshot.
        ImageLoadUtils.loadImage(content.getUrl(), ivMap, R.drawable.rc_ic_location_item_default);
        tvInfo.setText(content.getInfo());
        tvDes.setText(content.getDes());
    }


    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof LocMessage && !messageContent.isDestruct();
    }

    public Spannable buildSummary(Context context, LocMessage content) {
        return new SpannableString("[位置信息]");
    }


    /**
     * The extras keys "lat" and "lng" must match the keys MapViewActivity reads. The method
     * returns true, so the tap counts as handled.
     */
    protected boolean handleLocClick(ViewHolder holder, LocMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        Intent intent = new Intent(holder.getContext(), MapViewActivity.class);
        intent.putExtra("lat", message.getLat());
        intent.putExtra("lng", message.getLng());
        holder.getContext().startActivity(intent);
        return true;
    }


}
