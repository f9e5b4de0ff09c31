/*
 * Draws centered system-tip messages (`TipMessage`) with server-chosen colors, an optional icon,
 * and HTML or plain text. A tap on a tip is routed by its `TipClickAction`. The action can open a
 * screen, a person's home page, or claim a red envelope via `ApiRepository.grabRedEnvelope2`. The
 * conversation-list summary is derived separately and checks text and HTML in the opposite order
 * from the bound view.
 */
package com.meldatra.tmyl.message.provider;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RealPersonCheckScene;
import com.meldatra.tmyl.bean.emums.TipClickAction;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.message.content.TipMessage;
import com.meldatra.tmyl.utils.HtmlUtils;
import com.meldatra.tmyl.view.activity.mine.HeadAuth1Activity;
import com.meldatra.tmyl.view.activity.mine.RealnameAuthActivity;
import com.meldatra.tmyl.view.activity.user.HundredResActivity;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import top.androidman.SuperRelativeLayout;

public class TipMessageItemProvider extends BaseMessageItemProvider {

    /**
     * Turns off portrait, progress, warning, name prefix and bubble, and centers the row, for
     * every tip row this provider draws.
     */
    public TipMessageItemProvider() {
        this.mConfig.showPortrait = false;
        this.mConfig.showProgress = false;
        this.mConfig.showWarning = false;
        this.mConfig.centerInHorizontal = true;
        this.mConfig.showSummaryWithName = false;
        this.mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_tip_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, final MessageContent data, final UiMessage uiMessage, final int position, List list, IViewProviderListener listener) {
        final TipMessage msg = (TipMessage) data;
        bindTipView(holder, parentHolder, msg, uiMessage, position, list, listener);
    }

    protected void bindTipView(ViewHolder holder, ViewHolder parentHolder, final TipMessage msg
            , final UiMessage uiMessage, final int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        final SuperRelativeLayout layout = holder.getView(R.id.rc_item_tip_layout);
        // An empty background or border color falls back to the fixed color "#CACDD1". Any
        // non-empty value is passed to `Color.parseColor` as is.
        layout.setNormalColor(Color.parseColor(TextUtils.isEmpty(msg.getBgColor()) ? "#CACDD1" : msg.getBgColor()));
        layout.setBorderColor(Color.parseColor(TextUtils.isEmpty(msg.getBorderColor()) ? "#CACDD1" : msg.getBorderColor()));

        final TextView content = holder.getView(R.id.rc_item_tip_content);

        // With no icon, the icon and divider are hidden. A small face-verify drawable is placed
        // left of the text only for AVATAR_VER and FACE_VER actions.
        if (TextUtils.isEmpty(msg.getIcon())) {
            holder.setVisible(R.id.rc_item_tip_iv, false);
            holder.setVisible(R.id.rc_item_tip_divider, false);

            if (msg.getAction() == TipClickAction.AVATAR_VER || msg.getAction() == TipClickAction.FACE_VER) {
                final Drawable drawable = holder.getContext().getResources().getDrawable(R.drawable.ic_facever_gray_small);
                // Bounds must be set by hand because `setCompoundDrawables` draws with the
                // drawable's existing bounds. Here they are set to the drawable's minimum width
                // and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                content.setCompoundDrawables(drawable, null, null, null);
            } else {
                // Clearing the drawables keeps a reused view from showing the icon of an earlier
                // verify tip.
                content.setCompoundDrawables(null, null, null, null);
            }
        } else {
            holder.setVisible(R.id.rc_item_tip_iv, true);
            holder.setVisible(R.id.rc_item_tip_divider, true);
            ImageLoadUtils.loadImage(msg.getIcon(), holder.getView(R.id.rc_item_tip_iv));

            // The divider takes the border color only when one is given. Otherwise it keeps its
            // current background.
            if (!TextUtils.isEmpty(msg.getBorderColor()))
                holder.setBackgroundColor(R.id.rc_item_tip_divider, Color.parseColor(msg.getBorderColor()));
            // A remote icon replaces the built-in verify drawable, so the compound drawables are
            // cleared even for verify actions.
            content.setCompoundDrawables(null, null, null, null);
        }

        //解析html
        if (!TextUtils.isEmpty(msg.getHtml())) {
            // Link taps are enabled only when `HtmlUtils.setHtml` reports success. When HTML is
            // present, the plain `getText()` value is not shown.
            if (HtmlUtils.setHtml(content, msg.getHtml())) {
                content.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else if (!TextUtils.isEmpty(msg.getText())) {
            content.setText(msg.getText());
        }
    }

    protected boolean onTipItemClick(ViewHolder parentHolder, TipMessage msg, UiMessage uiMessage, int p, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // A null action, or an action missing from this switch, does nothing but still consumes
        // the click.
        if (msg.getAction() != null) {
            switch (msg.getAction()) {
                case HUNDRED_RESPONSES:
                    HundredResActivity.start(parentHolder.getContext());
                    break;
                case AVATAR_VER:
                    HeadAuth1Activity.start(parentHolder.getContext());
                    break;
                case FACE_VER:
                    // Face verification opens with the CHAT scene and a false flag.
                    RealnameAuthActivity.start(parentHolder.getContext(), RealPersonCheckScene.CHAT, false);
                    break;
                case RED_ENVELOPE:
                    // For RED_ENVELOPE the tip's `objId` is the envelope id. For VIEW_CENTER it is
                    // the id passed as the person to open.
                    grabRedEnvelope(parentHolder.getContext(), msg.getObjId());
                    break;
                case VIEW_CENTER:
                    HybridNavigator.openPersonHome(parentHolder.getContext(), false, msg.getObjId(), -1);
                    break;
            }
        }
        return true;
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, MessageContent messageContent, UiMessage uiMessage, int i, List list, IViewProviderListener iViewProviderListener) {
        return onTipItemClick(viewHolder, (TipMessage) messageContent, uiMessage, i, list, iViewProviderListener);
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Destruct-type tip messages are left to another provider.
        return messageContent instanceof TipMessage && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent messageContent) {
        TipMessage msg = (TipMessage) messageContent;
        return buildSummary(context, msg);
    }

    public Spannable buildSummary(Context context, TipMessage msg) {
        // The summary prefers plain text, then HTML reduced to text by `Html.fromHtml`, then a
        // fixed fallback. This is the reverse of the bound view, which prefers HTML.
        if (!TextUtils.isEmpty(msg.getText())) {
            return new SpannableString(msg.getText());
        }

        if (!TextUtils.isEmpty(msg.getHtml())) {
            return new SpannableString(Html.fromHtml(msg.getHtml()));
        }

        return new SpannableString("提醒消息");
    }

    /**
     * Unlike the envelope card, this only shows a loading dialog during the request and then shows
     * the result. It records nothing in the message extra.
     */
    private void grabRedEnvelope(Context context, String redEnvelopeId) {
        final Dialog dialog = DialogHolder.getDialogFactory().createLoadingDialog(context, context.getString(R.string.waitting));
        ApiRepository.getInstance().grabRedEnvelope2(null, redEnvelopeId, null, (ApiCallback<GrabRedEnvelopesResponse>) new ApiCallback<GrabRedEnvelopesResponse>() {
            @Override
            public void onError(ApiException error) {
                dialog.dismiss();
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), error.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The loading dialog appears when the request subscribes and is dismissed on both
                // error and success.
                dialog.show();
            }

            @Override
            public void onSuccess(GrabRedEnvelopesResponse result) {
                dialog.dismiss();
                // The detail dialog opens on the current top activity rather than on the tapped
                // view's context.
                DialogHolder.getDialog().showRedpkgDetailDialog(ActivityStack.getInstance().currentActivity(), true, result);
            }
        });
    }
}
