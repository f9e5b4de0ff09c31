/*
 * Shows a centered card that announces a new family member, with a welcome button that the current
 * user can use once for each message. As with the gift card, the constructor removes the portrait,
 * bubble and other decorations through mConfig, and view creation widens the card to the screen
 * width minus 32dp. renderFamilyMember decides whether the button is visible from the member's id
 * and the message's extra JSON. sendWelcome calls the server, then writes {"welcome":true} into
 * both the in-memory UiMessage and the stored message extra, so later binds keep the button
 * hidden.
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

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.util.DisplayUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.message.content.NewFamilyMemberMsg;
import com.meldatra.tmyl.remote.ApiRepository;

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

import top.androidman.SuperButton;

public class NewFamilyMemberMsgProvider extends BaseMessageItemProvider<NewFamilyMemberMsg> {

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder,
                                                NewFamilyMemberMsg content, UiMessage message, int position,
                                                List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        renderFamilyMember(holder, parentHolder, content, message, position, list, listener);
    }

    @Override
    public Spannable getSummarySpannable(Context context, NewFamilyMemberMsg content) {
        return buildSummary(context, content);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, NewFamilyMemberMsg content, UiMessage message,
                                  int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return handleItemClick(holder, content, message, position, list, listener);
    }

    public NewFamilyMemberMsgProvider() {
        mConfig.showPortrait = false;
        mConfig.showProgress = false;
        mConfig.showWarning = false;
        mConfig.centerInHorizontal = true;
        mConfig.showSummaryWithName = false;
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newfamilymember, parent, false);
        View rl = view.findViewById(R.id.item_nfm_srl);
        // The card width is set once when the holder is created, not on each bind. For example, on
        // a 1080-pixel screen where 32dp converts to 96 pixels, the card is 984 pixels wide.
        rl.getLayoutParams().width = DisplayUtils.getScreenWidth(parent.getContext()) - DisplayUtils.dp2px(parent.getContext(), 32);
        return new ViewHolder(parent.getContext(), view);
    }

    protected void renderFamilyMember(ViewHolder holder, ViewHolder parentHolder, NewFamilyMemberMsg content,
                                      UiMessage message, int position, List<UiMessage> list,
                                      IViewProviderListener<UiMessage> listener
    ) {

        final RelativeLayout rl = holder.getView(R.id.item_nfm_srl);
        final ImageView ivAvatar = holder.getView(R.id.item_nfm_avatar);
        final TextView tvContent = holder.getView(R.id.item_nfm_content);
        final TextView tvNickName = holder.getView(R.id.item_nfm_nickname);
        final SuperButton btnWelcome = holder.getView(R.id.item_nfm_welcome);

        // The avatar is loaded with rounded corners of an 8dp radius.
        ImageLoadUtils.loadRoundedImage(content.getUserAvatar(), DisplayUtils.dp2px(holder.getContext(), 8), ivAvatar);
        // Appending an empty string shows null content or a null nickname as the text "null".
        tvContent.setText(content.getContent() + "");
        tvNickName.setText(content.getNickName() + "");

        // The extra string holds per-message state, and sendWelcome writes the welcome flag into
        // it.
        String extra = message.getExtra();

        // The button is hidden when the new member is the current user, or when the extra parses
        // and its welcome value is true. It is shown in every other case: an empty extra, no
        // welcome key, welcome set to false, or a parse failure. For example, {"welcome":true}
        // hides the button and {} shows it.
        if (TextUtils.equals(content.getUserId(), UserSession.getInstance().getUserInfo().getId())) {
            btnWelcome.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(extra)) {
                try {
                    JSONObject obj = new JSONObject(extra);
                    if (obj.has("welcome") && obj.getBoolean("welcome")) {
                        btnWelcome.setVisibility(View.GONE);
                    } else {
                        btnWelcome.setVisibility(View.VISIBLE);
                        btnWelcome.setText(content.getButton() + "");
                    }
                } catch (JSONException e) {
                    btnWelcome.setVisibility(View.VISIBLE);
                    btnWelcome.setText(content.getButton() + "");
                }
            } else {
                btnWelcome.setVisibility(View.VISIBLE);
                btnWelcome.setText(content.getButton() + "");
            }
        }
        // The welcome listener is attached only when the button ended up visible.
        if (btnWelcome.getVisibility() == View.VISIBLE) {
            btnWelcome.setOnClickListener(view -> {
                sendWelcome(content,message,view);
            });
        }
    }

    /**
     * The view is made unclickable when the request subscribes, which blocks repeat taps while the
     * call is in flight. An API error makes it clickable again and shows the server's error
     * message as a toast.
     */
    private void sendWelcome(NewFamilyMemberMsg family, UiMessage message, View view) {
        ApiRepository.getInstance().welcomeNewUser2(family.getFamilyId(),family.getNickName(), new ApiCallback<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.setClickable(false);
            }

            @Override
            public void onSuccess(Object o) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("welcome", true);
                    // The extra is set on the in-memory UiMessage first, so the next bind reads
                    // the flag. It is then stored through RongIMClient by message id, so the flag
                    // survives a reload.
                    message.setExtra(json.toString());
                    RongIMClient.getInstance().setMessageExtra(message.getMessageId(), json.toString(),new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            // The button is hidden only after the stored extra is confirmed. A
                            // storage error only makes the button clickable again.
                            view.setClickable(true);
                            view.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            view.setClickable(true);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                view.setClickable(true);
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), e.getErrorMessage());
            }
        });
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof NewFamilyMemberMsg && !messageContent.isDestruct();
    }

    /**
     * The summary uses the message's own content text rather than a fixed label.
     */
    public Spannable buildSummary(Context context, NewFamilyMemberMsg content) {
        return new SpannableString(content.getContent());
    }


    /**
     * Returns false, which reports a tap on the card as not handled; only the welcome button
     * reacts.
     */
    protected boolean handleItemClick(ViewHolder holder, NewFamilyMemberMsg message, UiMessage uiMessage,
                                      int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

}
