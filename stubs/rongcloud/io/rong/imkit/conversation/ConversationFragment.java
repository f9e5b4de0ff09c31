// Stand-in for the customised RongCloud IMKit's ConversationFragment: a conversation screen built in code:
// an optional header, a RecyclerView of the conversation's messages drawn by the registered item
// providers, and the extension (input panel) that sends text. It follows the store, clears the
// conversation's unread count while shown, and tells subclasses of each new incoming message. A chat
// room conversation is joined while shown.
package io.rong.imkit.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.inputpanel.InputPanel;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.event.PageEvent;
import io.rong.imkit.event.uievent.ScrollToEndEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment implements View.OnClickListener, MessageViewModel.Host,
        RongIMClient.StoreListener, IMCenter.MessageEventListener {
    protected String mTargetId;
    protected Conversation.ConversationType mConversationType;
    protected Bundle mBundle;
    protected MessageViewModel mMessageViewModel;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IViewProviderListener<UiMessage> viewProviderListener = new IViewProviderListener<UiMessage>() {
    };
    private RecyclerView mList;
    private RongExtension mRongExtension;
    private MessageAdapter mAdapter;
    private FrameLayout mNotificationContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        readConversation();
        Context context = inflater.getContext();
        int appLayout = context.getResources().getIdentifier("rc_conversation_fragment", "layout", context.getPackageName());
        if (appLayout != 0) {
            // The app's own layout holds the list, the extension and a slot for the header.
            View appRoot = inflater.inflate(appLayout, container, false);
            mList = appRoot.findViewById(InputPanel.idOf(context, "rc_message_list"));
            mList.setLayoutManager(new LinearLayoutManager(context));
            mRongExtension = appRoot.findViewById(InputPanel.idOf(context, "rc_extension"));
            View appHeader = getHeaderView();
            ViewGroup appHeaderSlot = appRoot.findViewById(InputPanel.idOf(context, "rc_header"));
            if (appHeader != null) appHeaderSlot.addView(appHeader);
            mNotificationContainer = new FrameLayout(context);
            appHeaderSlot.addView(mNotificationContainer);
            return appRoot;
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        View header = getHeaderView();
        if (header != null) {
            root.addView(header);
        }
        mNotificationContainer = new FrameLayout(context);
        root.addView(mNotificationContainer);
        mList = new RecyclerView(context);
        mList.setId(InputPanel.idOf(context, "rc_message_list"));
        mList.setLayoutManager(new LinearLayoutManager(context));
        root.addView(mList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        mRongExtension = new RongExtension(context);
        mRongExtension.setId(InputPanel.idOf(context, "rc_extension"));
        root.addView(mRongExtension, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /** The conversation comes from the arguments, else from the activity's intent. */
    private void readConversation() {
        Bundle source = getArguments();
        if (source == null && getActivity() != null) {
            Intent intent = getActivity().getIntent();
            source = intent.getExtras();
        }
        if (source == null) return;
        if (mTargetId == null) mTargetId = source.getString("targetId");
        String type = source.getString("ConversationType");
        if (mConversationType == null && type != null) {
            mConversationType = Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMessageViewModel = new MessageViewModel(mConversationType, mTargetId, this);
        mAdapter = new MessageAdapter();
        mList.setAdapter(mAdapter);
        mRongExtension.bindToConversation(this, mConversationType, mTargetId);
        RongIMClient.addStoreListener(this);
        IMCenter.getInstance().addMessageEventListener(this);
        RongIMClient.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
        if (mConversationType == Conversation.ConversationType.CHATROOM) {
            RongIMClient.getInstance().joinChatRoom(mTargetId, -1, CHAT_ROOM_CALLBACK);
        }
        mMessageViewModel.reload();
        onPageEvent(new ScrollToEndEvent());
    }

    /** Joining or leaving a chat room reports nothing to the screen. */
    private static final RongIMClient.OperationCallback CHAT_ROOM_CALLBACK = new RongIMClient.OperationCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
        }
    };

    @Override
    public void onDestroyView() {
        if (mConversationType == Conversation.ConversationType.CHATROOM) {
            RongIMClient.getInstance().quitChatRoom(mTargetId, CHAT_ROOM_CALLBACK);
        }
        RongIMClient.removeStoreListener(this);
        IMCenter.getInstance().removeMessageEventListener(this);
        super.onDestroyView();
    }

    /** A view put above the message list; none by default. */
    protected View getHeaderView() {
        return null;
    }

    /** Shows a bar above the message list, replacing the one shown before; null hides it. */
    public void showNotificationView(View notificationView) {
        if (mNotificationContainer == null) return;
        mNotificationContainer.removeAllViews();
        if (notificationView != null) mNotificationContainer.addView(notificationView);
        mNotificationContainer.setVisibility(notificationView == null ? View.GONE : View.VISIBLE);
    }

    /** A new message of this conversation has arrived from the peer. */
    protected void onNewOnlineMessage(Message message) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onStoreChanged() {
        mainHandler.post(() -> {
            if (mMessageViewModel != null) mMessageViewModel.reload();
        });
    }

    @Override
    public void onReceived(final Message message) {
        if (message.getConversationType() != mConversationType || !TextUtils.equals(message.getTargetId(), mTargetId)) {
            return;
        }
        mainHandler.post(() -> {
            if (mMessageViewModel == null) return;
            RongIMClient.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
            mMessageViewModel.reload();
            onPageEvent(new ScrollToEndEvent());
            onNewOnlineMessage(message);
        });
    }

    @Override
    public void onRefresh(Message message) {
        mainHandler.post(() -> {
            if (mAdapter != null) mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onMessagesChanged() {
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageEvent(PageEvent event) {
        if (event instanceof ScrollToEndEvent && mAdapter != null && mAdapter.getItemCount() > 0) {
            mList.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /** A row: the sender's name over the content that the message's provider draws. */
    private static class Row extends ViewHolder {
        final TextView name;
        final FrameLayout contentFrame;
        final BaseMessageItemProvider provider;
        final ViewHolder content;

        Row(Context context, LinearLayout itemView, TextView name, FrameLayout contentFrame, BaseMessageItemProvider provider, ViewHolder content) {
            super(context, itemView);
            this.name = name;
            this.contentFrame = contentFrame;
            this.provider = provider;
            this.content = content;
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<Row> {
        private List<UiMessage> messages() {
            return mMessageViewModel.getUiMessages();
        }

        @Override
        public int getItemViewType(int position) {
            BaseMessageItemProvider provider = RongIM.getMessageProvider(messages().get(position).getContent());
            return provider == null ? -1 : RongIM.getMessageProviders().indexOf(provider);
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView name = new TextView(context);
            FrameLayout frame = new FrameLayout(context);
            item.addView(name);
            item.addView(frame);
            BaseMessageItemProvider provider = viewType < 0 ? null : RongIM.getMessageProviders().get(viewType);
            ViewHolder content;
            if (provider != null) {
                content = provider.createContentViewHolder(frame, viewType);
            } else {
                content = new ViewHolder(context, new TextView(context));
            }
            frame.addView(content.itemView);
            return new Row(context, item, name, frame, provider, content);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(final Row row, int position) {
            final UiMessage uiMessage = messages().get(position);
            final Message message = uiMessage.getMessage();
            boolean centered = row.provider != null && row.provider.getConfig().centerInHorizontal;
            boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
            ((LinearLayout) row.itemView).setGravity(centered ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START);
            // In this stub showPortrait only decides whether the sender's name line is shown,
            // whereas the kit also draws the sender's portrait, whose clicks reach
            // onUserPortraitClick.
            boolean showName = !centered && (row.provider == null || row.provider.getConfig().showPortrait);
            row.name.setVisibility(showName ? View.VISIBLE : View.GONE);
            if (showName) {
                UserInfo sender = message.getSenderUserId() == null ? null : RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
                row.name.setText(sender != null && sender.getName() != null ? sender.getName() : message.getSenderUserId());
            }
            if (row.provider != null) {
                row.provider.bindViewHolder(row.content, row, uiMessage, position, messages(), viewProviderListener);
            } else {
                ((TextView) row.content.itemView).setText("[" + message.getObjectName() + "]");
            }
            // This stub wires up only taps, whereas the kit also handles long presses on a
            // message, which go to onMessageLongClick and open its message menu.
            row.content.itemView.setOnClickListener(v -> {
                ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
                if (listener != null && listener.onMessageClick(v.getContext(), v, message)) return;
                if (row.provider != null) {
                    row.provider.onItemClick(row.content, uiMessage, row.getAdapterPosition(), messages(), viewProviderListener);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mMessageViewModel == null ? 0 : messages().size();
        }
    }
}
