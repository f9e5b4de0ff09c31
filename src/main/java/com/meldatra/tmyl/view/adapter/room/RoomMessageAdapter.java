/*
 * Renders a list of IM Message objects as room chat rows. getItemType maps each message's content
 * class to a type number, and the base adapter binds the row with the registered provider whose
 * view type matches. The constructor registers six providers for the six numbers. Any content
 * class not matched falls to the notice type, so every message gets a row.
 */
package com.meldatra.tmyl.view.adapter.room;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.ExpressionMessage;
import com.meldatra.tmyl.message.content.RoomGiftMessage;
import com.meldatra.tmyl.message.content.RoomJoinMessage;
import com.meldatra.tmyl.message.content.RoomNoticeMessage;
import com.meldatra.tmyl.message.content.RoomPrivateMessage;
import com.meldatra.tmyl.message.content.RoomSystemNoticeMessage;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * The room's message list: each Rong Message is shown by the provider of its content type (text 0,
 * entry 1, notice 2, gift 3, private 4, expression 6).
 */
@SuppressWarnings("unchecked")
public class RoomMessageAdapter extends BaseProviderMultiAdapter<Object> {
    /**
     * Shared by getItemType's fallback and NoticeItemProvider, so unknown contents always land on
     * the notice layout.
     */
    private static final int TYPE_NOTICE = 2;

    public RoomMessageAdapter() {
        addItemProvider(new CommMessageItemProvider());
        addItemProvider(new MemberChangeItemProvider());
        addItemProvider(new NoticeItemProvider());
        addItemProvider(new GiftItemProvider());
        addItemProvider(new PrivateMessageItemProvider());
        addItemProvider(new ExpressionItemProvider());
    }

    @Override
    protected int getItemType(List<?> data, int position) {
        // Items must be Message instances; the list is typed Object, so the cast happens here and
        // again in the provider.
        MessageContent content = ((Message) data.get(position)).getContent();
        // The checks run in order and the first match wins; a RoomJoinMessage, for example,
        // returns 1.
        if (content instanceof TextMessage) {
            return 0;
        } else if (content instanceof RoomJoinMessage) {
            return 1;
        } else if (content instanceof RoomGiftMessage) {
            return 3;
        } else if (content instanceof RoomPrivateMessage) {
            return 4;
        } else if (content instanceof ExpressionMessage) {
            return 6;
        }
        // RoomNoticeMessage, RoomSystemNoticeMessage and every other unmatched class all get type
        // 2.
        return TYPE_NOTICE;
    }

    /** A notice of the room or the system: its text alone. */
    static class NoticeItemProvider extends BaseItemProvider<Object> {

        @Override
        public int getItemViewType() {
            return TYPE_NOTICE;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_cr_chatlist_notice;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            MessageContent content = ((Message) item).getContent();
            // A content that is neither notice class yields null, so its row shows no text.
            String text = content instanceof RoomNoticeMessage ? ((RoomNoticeMessage) content).getContent()
                    : content instanceof RoomSystemNoticeMessage ? ((RoomSystemNoticeMessage) content).getContent() : null;
            helper.setText(R.id.item_crmsg_notice, text);
        }
    }
}
