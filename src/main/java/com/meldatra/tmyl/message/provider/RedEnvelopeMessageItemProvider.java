/*
 * Shows red-envelope messages in chat, lets the user claim them, and marks claimed ones. Claimed
 * state lives in the message's extra JSON under "redpkg_has_get". Binding reads that key to toggle
 * the `item_redpkg_click` view. On a tap, a family-recruitment envelope sent by the current user
 * is claimed directly through `ApiRepository.grabRedEnvelope2`. Every other envelope goes through
 * the grab dialog. The direct path writes the key back to both the in-memory message and local
 * storage, so later binds show the marker.
 */
package com.meldatra.tmyl.message.provider;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RedEnvelopeType;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RedEnvelopeMessageItemProvider extends BaseMessageItemProvider {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_redpkg_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, final MessageContent data, final UiMessage uiMessage, final int position, List list, IViewProviderListener listener) {
        final RedEnvelopeMsg msg = (RedEnvelopeMsg) data;
        bindRedEnvelopeView(holder, parentHolder, msg, uiMessage, position, list, listener);
    }

    protected void bindRedEnvelopeView(ViewHolder holder, ViewHolder parentHolder, final RedEnvelopeMsg msg
            , final UiMessage uiMessage, final int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        final TextView redpkgTitle = holder.getView(R.id.item_redpkg_title);
        final TextView redpkgDesc = holder.getView(R.id.item_redpkg_desc);
        final TextView redpkgType = holder.getView(R.id.item_redpkg_type);
        final View redpkgClick = holder.getView(R.id.item_redpkg_click);

        // Concatenating with "" turns each value into a string before it is set.
        redpkgTitle.setText(msg.getTitle() + "");
        redpkgDesc.setText(msg.getSubtitle() + "");
        redpkgType.setText(msg.getDesc() + "");

        // The message extra records whether this envelope has already been grabbed
        String extra = uiMessage.getExtra();
        // Every branch below sets the marker's visibility explicitly, so a bound view never keeps
        // the previous state. The marker is shown only when the extra parses as JSON and
        // "redpkg_has_get" is true. An empty extra, invalid JSON, a missing key or false all hide
        // it.
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                if (jsonObject.has("redpkg_has_get") && jsonObject.getBoolean("redpkg_has_get")) {
                    redpkgClick.setVisibility(View.VISIBLE);
                } else {
                    redpkgClick.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                redpkgClick.setVisibility(View.GONE);
            }
        }else{
            redpkgClick.setVisibility(View.GONE);
        }
    }

    protected boolean onRedEnvelopeItemClick(ViewHolder parentHolder, RedEnvelopeMsg msg, UiMessage uiMessage, int p, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The marker is looked up on the holder the click came from, so later callbacks update
        // that row's view.
        final View view = parentHolder.getView(R.id.item_redpkg_click);
        // Only a family-recruitment envelope sent by the logged-in user skips the dialog and is
        // claimed at once. This depends on `getUserInfo()` being non-null at click time.
        if (msg.getRedEnvelopeType() == RedEnvelopeType.FAMILY_RECRUITMENT && TextUtils.equals(msg.getSenderId(), UserSession.getInstance().getUserInfo().getId())) {
            grabRedEnvelope(parentHolder.getContext(), msg, uiMessage, view);
        } else {
            // The dialog path only shows the marker through this callback. This method does not
            // write the extra itself.
            DialogHolder.getDialog().showRedpkgGrabDialog(ActivityStack.getInstance().currentActivity(), msg, uiMessage, () -> view.setVisibility(View.VISIBLE));
        }
        // Always consumes the click, whichever path was taken.
        return true;
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, MessageContent messageContent, UiMessage uiMessage, int i, List list, IViewProviderListener iViewProviderListener) {
        return onRedEnvelopeItemClick(viewHolder, (RedEnvelopeMsg) messageContent, uiMessage, i, list, iViewProviderListener);
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof RedEnvelopeMsg && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent messageContent) {
        RedEnvelopeMsg redEnvelopeMsg = (RedEnvelopeMsg) messageContent;
        return buildSummary(context, redEnvelopeMsg);
    }

    public Spannable buildSummary(Context context, RedEnvelopeMsg msg) {
        // The summary is a fixed prefix followed by the envelope title.
        return new SpannableString("[红包]" + msg.getTitle());
    }

    private void grabRedEnvelope(Context context, RedEnvelopeMsg msg, UiMessage uiMessage, View view) {
        // The loading dialog is created here but shown only when the request subscribes. Both
        // outcomes below dismiss it.
        final Dialog dialog = DialogHolder.getDialogFactory().createLoadingDialog(context, context.getString(R.string.waitting));
        ApiRepository.getInstance().grabRedEnvelope2(null, msg.getRedEnvelopeId(), null, (ApiCallback<GrabRedEnvelopesResponse>) new ApiCallback<GrabRedEnvelopesResponse>() {
            @Override
            public void onError(ApiException error) {
                dialog.dismiss();
                // The error is shown via the app context, so the toast does not depend on the
                // tapped view's activity.
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), error.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                dialog.show();
            }

            @Override
            public void onSuccess(GrabRedEnvelopesResponse result) {
                dialog.dismiss();
                try {
                    JSONObject jsonObject;
                    // Existing extra keys are kept and "redpkg_has_get" is added or overwritten.
                    // For example, {"a":1} becomes {"a":1,"redpkg_has_get":true}, and an empty
                    // extra becomes {"redpkg_has_get":true}.
                    if (!TextUtils.isEmpty(uiMessage.getExtra())) jsonObject = new JSONObject(uiMessage.getExtra());
                    else jsonObject = new JSONObject();
                    jsonObject.put("redpkg_has_get", true);
                    // Updating the in-memory `uiMessage` makes the next bind of this row read the
                    // claimed state without reloading. The `setMessageExtra` call then stores the
                    // same JSON under the message id, with no result callback.
                    uiMessage.setExtra(jsonObject.toString());
                    RongIMClient.getInstance().setMessageExtra(uiMessage.getMessageId(), jsonObject.toString(), null);
                    view.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The detail dialog is shown even if the JSON update above failed. In that case
                // only the stack trace is printed.
                DialogHolder.getDialog().showRedpkgDetailDialog(ActivityStack.getInstance().currentActivity(), true, result);
            }
        });
    }


}
