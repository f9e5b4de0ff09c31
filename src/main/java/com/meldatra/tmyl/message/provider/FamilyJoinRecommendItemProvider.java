/*
 * Draws a family recommendation as a centred card without portrait or bubble, and opens that
 * family's detail page on tap. Unlike the providers built on CenterNoticeItemProvider, it keeps
 * the kit's progress and warning views and handles clicks itself. It claims only
 * FamilyJoinRecommendMsg contents not marked destruct. The conversation list shows a fixed label
 * instead of the message text.
 */
package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.FamilyJoinRecommendMsg;
import com.meldatra.tmyl.view.activity.family.FamilyDetailActivity;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * Draws a recommended family as a card; a tap opens the family's page, where the user can join.
 */
public class FamilyJoinRecommendItemProvider extends BaseMessageItemProvider<FamilyJoinRecommendMsg> {

    public FamilyJoinRecommendItemProvider() {
        this.mConfig.showPortrait = false;
        this.mConfig.centerInHorizontal = true;
        this.mConfig.showSummaryWithName = false;
        this.mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_family_join_recommend, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, FamilyJoinRecommendMsg msg, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        holder.setText(R.id.item_familyrec_content, msg.getContent());
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, FamilyJoinRecommendMsg msg, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The family id comes from the message and the second argument is null. Returning true
        // marks the tap as handled by this provider.
        FamilyDetailActivity.start(holder.getContext(), msg.getFamilyId(), null);
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof FamilyJoinRecommendMsg && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, FamilyJoinRecommendMsg msg) {
        // Uses a fixed label, so the summary never shows the recommendation text and does not
        // depend on content being non-null.
        return new SpannableString("[家族推荐]");
    }
}
