/*
 * Draws a centered card without a bubble for a gift message that may also preview a moment. The
 * constructor switches off the portrait, progress, warning, name-prefixed summary and bubble in
 * the inherited mConfig and centers the item, so only this card is shown. renderMomentGift fills
 * the gift row, choosing its wording by whether the current user sent the gift. It shows the
 * moment block, with a click into MomentDetailActivity, only when the message says it has a
 * moment. Taps on the card itself are consumed with no action, and the summary is a fixed
 * bracketed label.
 */
package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.comm.lib.util.TimeFormatUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.message.content.MomentAndGiftMessage;
import com.meldatra.tmyl.view.activity.moment.MomentDetailActivity;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class MomentGiftMsgProvider extends BaseMessageItemProvider<MomentAndGiftMessage> {

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, MomentAndGiftMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        renderMomentGift(holder, parentHolder, content, message, position, list, listener);
    }

    @Override
    public Spannable getSummarySpannable(Context context, MomentAndGiftMessage content) {
        return buildSummary(context, content);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, MomentAndGiftMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return handleItemClick(holder, content, message, position, list, listener);
    }

    public MomentGiftMsgProvider() {
        mConfig.showPortrait = false;
        mConfig.showProgress = false;
        mConfig.showWarning = false;
        mConfig.centerInHorizontal = true;
        mConfig.showSummaryWithName = false;
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_moment_gift_message, parent, false);
        ViewHolder holder = new ViewHolder(parent.getContext(), view);
        return holder;
    }

    protected void renderMomentGift(ViewHolder holder, ViewHolder parentHolder, MomentAndGiftMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        final ImageView imageView = holder.getView(R.id.item_mg_gift_pic);
        final TextView tvTitle = holder.getView(R.id.item_mg_gift_title);
        final TextView tvGiftName = holder.getView(R.id.item_mg_gift_name_count);
        final TextView tvMomentTip = holder.getView(R.id.item_mg_moment_tip);
        final RelativeLayout rlMoment = holder.getView(R.id.item_mg_moment);
        final ImageView ivMoment = holder.getView(R.id.item_mg_moment_pic);
        final TextView tvMomentContent = holder.getView(R.id.item_mg_moment_title);
        final TextView tvMomentTime = holder.getView(R.id.item_mg_moment_time);

        ImageLoadUtils.loadImage(content.getGiftImgUrl(), imageView);
        // Compares the sender id with the logged-in user's id. The resulting fromSelf flag picks
        // the wording of both the title and the moment tip.
        boolean fromSelf = TextUtils.equals(content.getFromUid(), UserSession.getInstance().getUserInfo().getId());
        tvTitle.setText((fromSelf ? "送出" : "收到") + "搭讪礼物");
        // The gift line is the name, a literal "x" and the count, so a gift named Rose with count
        // 3 shows "Rosex3".
        tvGiftName.setText(content.getGiftName() + "x" + content.getGiftCount());
        // The tip and the moment block are toggled together. In the else branch both are set to
        // GONE, so a reused holder does not keep an earlier message's moment visible.
        if (content.isHasMoment()) {
            tvMomentTip.setVisibility(View.VISIBLE);
            rlMoment.setVisibility(View.VISIBLE);
            // The click listener is attached only in this branch, when the moment block is
            // visible.
            rlMoment.setOnClickListener(view -> {
                openMoment(holder, content, view);
            });
            tvMomentTip.setText((fromSelf ? "我的" : "Ta的") + "最新动态");
            ImageLoadUtils.loadImage(content.getMomentPicUrl(), ivMoment);
            tvMomentContent.setText(content.getMomentContent());
            // The send time is formatted as "MM-dd HH:mm", month and day with hour and minute and
            // no year.
            tvMomentTime.setText(TimeFormatUtils.format(content.getMomentSendTime(), "MM-dd HH:mm"));
        } else {
            tvMomentTip.setVisibility(View.GONE);
            rlMoment.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the moment detail for the message's moment id, passing the same -1 second argument as
     * the VIEW_MOMENT jump case.
     */
    private static void openMoment(ViewHolder holder, MomentAndGiftMessage content, View view) {
        MomentDetailActivity.start(holder.getContext(), content.getMonentId(), -1);
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof MomentAndGiftMessage && !messageContent.isDestruct();
    }

    public Spannable buildSummary(Context context, MomentAndGiftMessage content) {
        return new SpannableString("[搭讪消息]");
    }


    /**
     * Returns true, so a tap on the card is consumed with no action; only the moment block
     * navigates.
     */
    protected boolean handleItemClick(ViewHolder holder, MomentAndGiftMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return true;
    }

}
