/*
 * Renders a chat message made of an HTML body and an optional list of tappable jump entries, and
 * sends a tap on an entry to the screen or action that its tag selects. The framework inflates
 * item_jump_msg through onCreateMessageContentViewHolder, then binds through renderJumpMsg, which
 * fills the text and builds a nested list that does not scroll. A tap on an entry's title passes
 * through onSubItemClick to handleJumpItem, which switches on the entry's tag. The
 * conversation-list summary comes from buildSummary, and a tap on the message body itself is
 * reported as not handled.
 */
package com.meldatra.tmyl.message.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.bus.EventBus;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.RealPersonCheckScene;
import com.meldatra.tmyl.bean.rxbus.HundredResponsesEvent;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.message.content.JumpItem;
import com.meldatra.tmyl.message.content.JumpMsg;
import com.meldatra.tmyl.view.activity.family.FamilyDetailActivity;
import com.meldatra.tmyl.view.activity.family.FamilyPlazaActivity;
import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity;
import com.meldatra.tmyl.view.activity.mine.HeadAuth1Activity;
import com.meldatra.tmyl.view.activity.mine.MyInfoActivity;
import com.meldatra.tmyl.view.activity.mine.RealnameAuthActivity;
import com.meldatra.tmyl.view.activity.mine.TaskCenterV2Activity;
import com.meldatra.tmyl.view.activity.mine.VideoCoverActivity;
import com.meldatra.tmyl.view.activity.moment.MomentDetailActivity;
import com.meldatra.tmyl.view.activity.props.PropsMallActivity;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.ChatSource;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class JumpMsgProvider extends BaseMessageItemProvider<JumpMsg> {

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, JumpMsg content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        renderJumpMsg(holder, parentHolder, content, message, position, list, listener);
    }

    @Override
    public Spannable getSummarySpannable(Context context, JumpMsg content) {
        return buildSummary(context, content);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, JumpMsg content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return handleItemClick(holder, content, message, position, list, listener);
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jump_msg, parent, false));
    }

    protected void renderJumpMsg(ViewHolder holder, ViewHolder parentHolder, JumpMsg content, final UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        final TextView tvHtml = holder.getView(R.id.item_jumpmsg_text);
        final RecyclerView rvItems = holder.getView(R.id.item_jumpmsg_list);

        // The body is parsed as HTML only when it is non-null; when it is null, setText is not
        // called on the TextView.
        if (content.getHtml() != null) {
            tvHtml.setText(Html.fromHtml(content.getHtml()));
        }

        // The sub-list is shown only for a non-null, non-empty item list; otherwise it is set to
        // GONE so it takes no space in the bubble.
        if (content.getItems() != null && content.getItems().size() > 0) {
            rvItems.setVisibility(View.VISIBLE);
            // Vertical scrolling is turned off so the nested list does not scroll on its own
            // inside the message list; the outer list does the scrolling.
            rvItems.setLayoutManager(new LinearLayoutManager(holder.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // A new adapter is built on every bind around the message's own item list, and each
            // row shows one entry's title.
            final BaseQuickAdapter<JumpItem, BaseViewHolder> adapter = new BaseQuickAdapter<JumpItem, BaseViewHolder>(R.layout.item_jump_msg_sublist, content.getItems()) {

                @Override
                protected void convert(BaseViewHolder helper, JumpItem item) {
                    bindSubItem(helper, item);
                }

                protected void bindSubItem(BaseViewHolder holder, JumpItem item) {
                    // Concatenating with an empty string shows a null title as the text "null"
                    // instead of passing null to setText.
                    holder.setText(R.id.item_jumpmsg_list_text, item.getTitle() + "");
                }
            };
            // Only clicks on the title view reach the child-click listener below, so the row
            // layout must use this id for its clickable text.
            adapter.addChildClickViewIds(R.id.item_jumpmsg_list_text);
            adapter.setOnItemChildClickListener((adapter1, view, position1) -> {
                onSubItemClick(adapter, adapter1, view, position1);
            });
            rvItems.setAdapter(adapter);
        } else {
            rvItems.setVisibility(View.GONE);
        }
    }

    /**
     * Looks the entry up through the typed adapter, because the callback's adapter1 is untyped,
     * and forwards it with the clicked view's context.
     */
    private void onSubItemClick(BaseQuickAdapter<JumpItem, BaseViewHolder> adapter, BaseQuickAdapter<?, ?> adapter1, View view, int position1) {
        JumpItem item = adapter.getItem(position1);
        handleJumpItem(view.getContext(), item);
    }


    /**
     * Claims JumpMsg content unless isDestruct() is true, so this provider does not draw
     * destruct-flagged content.
     */
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof JumpMsg && !messageContent.isDestruct();
    }

    /**
     * A null or empty body is replaced by a fixed placeholder text before HTML parsing, so the
     * summary is never built from null.
     */
    public Spannable buildSummary(Context context, JumpMsg content) {
        String html = TextUtils.isEmpty(content.getHtml()) ? "暂无消息内容" : content.getHtml();
        return new SpannableString(Html.fromHtml(html));
    }



    /**
     * Dispatches on the entry's tag, and cases that need a target pass getObjId as the user,
     * conversation, family, moment or room id. A null tag shows an unsupported toast and returns
     * early, because switching on a null enum would throw. A tag with no case below does nothing.
     */
    private void handleJumpItem(Context context, JumpItem item) {
        if (item.getTag() == null) {
            DialogHolder.getToaster().showToast(context, R.string.unsupport_current);
            return;
        }
        switch (item.getTag()) {
            case VIEW_SPACE:
                HybridNavigator.openPersonHome(context, false, item.getObjId(), -1);
                break;
            case RECORD_VOICE_SIGNATURE:
                MyInfoActivity.start(context);
                break;
            case UPLOAD_VIDEO_COVER:
                VideoCoverActivity.start(context);
                break;
            case PRIVATE_CHAT:
                RongCloudManager.getInstance().openConversation(context, Conversation.ConversationType.PRIVATE,
                        item.getObjId(), ChatSource.OTHER);
                break;
            case BIND_MOBILE:
                BindPhoneActivity.start(context);
                break;
            case FACE_VERIFY:
                RealnameAuthActivity.start(context, RealPersonCheckScene.TASK_CENTER, false);
                break;
            case AVATAR_VERIFY:
                HeadAuth1Activity.start(context);
                break;
            case OPEN_ROOM:
                HybridNavigator.openRoomChat(context);
                break;
            case DAILY_TASK:
                TaskCenterV2Activity.start(context);
                break;
            case BUY_COIN:
                HybridNavigator.startBuyCoinActivity(context, PayEntry.SEND_MSG);
                break;
            // These browser cases open in-app web pages by relative path with the same flags, and
            // they differ only in the path.
            case INVITE_FRIEND:
                HybridNavigator.openBrowser(context, null,
                        "app_h5/#/pages/other/inviteFriends/inviteFriends", true, false);
                break;
            case MY_WALLET:
                HybridNavigator.openBrowser(context, null,
                        "app_h5/#/pages/user/pointsDetail/pointsDetail", true, false);
                break;
            case FAMILY_INDEX:
                FamilyDetailActivity.start(context, item.getObjId(), null);
                break;
            case FAMILY_CHAT:
                RongCloudManager.getInstance().openConversation(context,
                        Conversation.ConversationType.GROUP,
                        item.getObjId(), ChatSource.OTHER);
                break;
            case FAMILY_SQUARE:
                FamilyPlazaActivity.start(context);
                break;
            case VIEW_MOMENT:
                MomentDetailActivity.start(context, item.getObjId(), -1);
                break;
            // Switches to the home tab and then posts a HundredResponsesEvent carrying true, so
            // listeners of that event react once navigation has started.
            case ENABLE_HUNDRED_RES:
                HybridNavigator.openHomeTab(context);
                EventBus.post(new HundredResponsesEvent(true));
                break;
            case SVIP_V2_PRIVILEGE:
                HybridNavigator.openBuySVip(context);
                break;
            // Casts the context to Activity, so this case needs the entry's view to be hosted in
            // an Activity.
            case PROP_BUY:
                DialogHolder.getDialog().showBuyPropsDialog((Activity) context, item.getObjId());
                break;
            case PROP_INFO:
                PropsMallActivity.start(context, item.getPropType());
                break;
            // Unlike PROP_INFO, this starts the mall with a plain Intent that carries no prop
            // type.
            case PROP_MALL:
                context.startActivity(new Intent(context, PropsMallActivity.class));
                break;
            case ROOM_WATCH:
                RoomManager.getInstance().enterRoom(context, item.getObjId(), null, false);
                break;
            // Reuses the coin purchase screen with the ADMIN_MSG entry instead of the SEND_MSG
            // entry used by BUY_COIN.
            case USE_RED_PACKAGE:
                HybridNavigator.startBuyCoinActivity(context, PayEntry.ADMIN_MSG);
                break;
            case VERSION_UPDATE:
                HybridNavigator.openBrowser(context, null,
                        "app_h5/#/pages/user/update/versionupdate/versionupdate", true, false);
                break;
        }
    }

    /**
     * Returns false, which reports a body tap as not handled; only the sub-list rows react to
     * taps.
     */
    protected boolean handleItemClick(ViewHolder holder, JumpMsg content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

}
