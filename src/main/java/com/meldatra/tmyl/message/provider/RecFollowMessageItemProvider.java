/*
 * Renders a centered, bubble-less chat card for `RecFollowMsg` and supplies its conversation-list
 * summary. The constructor switches off the framework's portrait, progress, warning, name-prefix
 * and bubble decorations before any row is built. Binding fills the title and tip from the message
 * and wires the card's button to start a call check with the conversation's target id. The row
 * click itself is passed through the protected hook `onRecFollowItemClick`. The summary is built
 * independently of the view, from the title alone.
 */
package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.comm.lib.app.ActivityStack;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.message.content.RecFollowMsg;

import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class RecFollowMessageItemProvider extends BaseMessageItemProvider {

    /**
     * These flags are set once per provider instance and apply to every row this provider draws.
     */
    public RecFollowMessageItemProvider() {
        this.mConfig.showPortrait = false;
        this.mConfig.showProgress = false;
        this.mConfig.showWarning = false;
        this.mConfig.centerInHorizontal = true;
        this.mConfig.showSummaryWithName = false;
        this.mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rec_follow, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, final MessageContent data, final UiMessage uiMessage, final int position, List list, IViewProviderListener listener) {
        // The cast is safe only because `isMessageViewType` routes nothing but `RecFollowMsg`
        // here.
        final RecFollowMsg msg = (RecFollowMsg) data;
        bindRecFollowView(holder, parentHolder, msg, uiMessage, position, list, listener);
    }

    protected void bindRecFollowView(ViewHolder holder, ViewHolder parentHolder, final RecFollowMsg msg
            , final UiMessage uiMessage, final int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        final TextView msgTitle = holder.getView(R.id.tv_msg_title);
        final TextView followButton = holder.getView(R.id.btn_follow);
        final TextView tipTitle = holder.getView(R.id.tv_msg_tip);

        msgTitle.setText(msg.getTitle());
        tipTitle.setText(msg.getContent());

        // The button label is fixed text; it does not come from the message.
        followButton.setText("和Ta聊聊吧");
        // The click reads `uiMessage` from this bind call, so each bound row calls its own
        // conversation target.
        followButton.setOnClickListener((v) -> {
            onFollowClick(uiMessage, v);
        });
    }

    private static void onFollowClick(UiMessage uiMessage, View view) {
        // Uses whatever activity is on top of the app's activity stack, not the view's own
        // context, as the host for the call flow.
        CallManager.getInstance().checkAndStartCall(ActivityStack.getInstance().currentActivity(), uiMessage.getTargetId(), CallSource.CHAT);
    }

    /**
     * Returns false, so a tap on the row body is not consumed here. Only the button starts a call.
     * Subclasses can override this to handle row taps.
     */
    protected boolean onRecFollowItemClick(ViewHolder parentHolder, RecFollowMsg msg, UiMessage uiMessage, int p, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, MessageContent messageContent, UiMessage uiMessage, int i, List list, IViewProviderListener iViewProviderListener) {
        return onRecFollowItemClick(viewHolder, (RecFollowMsg) messageContent, uiMessage, i, list, iViewProviderListener);
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Destruct-type messages are excluded, so another provider must handle those.
        return messageContent instanceof RecFollowMsg && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent messageContent) {
        RecFollowMsg recFollowMsg = (RecFollowMsg) messageContent;
        return buildSummary(context, recFollowMsg);
    }

    public Spannable buildSummary(Context context, RecFollowMsg msg) {
        // A null message or an empty title falls back to a fixed summary text.
        if (msg == null || TextUtils.isEmpty(msg.getTitle())) {
            return new SpannableString("关注消息");
        }

        String view = msg.getTitle();
        // Newlines are flattened so the summary stays on one line. For example, a title
        // "Hi\nthere" becomes "Hi there".
        view = view.replace("\n", " ");
        // Caps the summary at 100 UTF-16 chars. A 150-char title keeps its first 100, and a title
        // of 100 or fewer is left whole.
        if (view.length() > 100) view = view.substring(0, 100);
        // `AndroidEmoji.ensure` runs after truncation, so emoji processing only sees the shortened
        // text.
        return new SpannableString(AndroidEmoji.ensure(view));
    }
}
