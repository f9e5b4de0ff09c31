// Stand-in for RongCloud IMKit's ConversationListFragment: the conversation list built in code: header views
// over a RecyclerView of the store's conversations (name, summary of the latest message by its provider,
// unread count). A click goes to the app's listener, else opens the conversation.
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.conversation.extension.component.inputpanel.InputPanel;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.model.ChatSource;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment implements RongIMClient.StoreListener {
    protected ConversationListViewModel mConversationListViewModel;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LinearLayout headerContainer;
    private RecyclerView list;
    private final RecyclerView.Adapter<ViewHolder> adapter = new RecyclerView.Adapter<ViewHolder>() {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(24, 24, 24, 24);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(parent.getContext(), row);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final BaseUiConversation conversation = mConversationListViewModel.getConversations().get(position);
            ((TextView) holder.itemView).setText(describe(holder.getContext(), conversation.mCore));
            holder.itemView.setOnClickListener(v -> onConversationClick(v, conversation));
        }

        @Override
        public int getItemCount() {
            return mConversationListViewModel == null ? 0 : mConversationListViewModel.getConversations().size();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        root.addView(headerContainer);
        list = new RecyclerView(context);
        list.setId(InputPanel.idOf(context, "rc_conversation_list"));
        list.setLayoutManager(new LinearLayoutManager(context));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mConversationListViewModel = new ConversationListViewModel(adapter::notifyDataSetChanged);
        list.setAdapter(adapter);
        RongIMClient.addStoreListener(this);
        mConversationListViewModel.refreshConversationList();
    }

    @Override
    public void onResume() {
        super.onResume();
        mConversationListViewModel.refreshConversationList();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeStoreListener(this);
        super.onDestroyView();
    }

    public void addHeaderView(View view) {
        headerContainer.addView(view);
    }

    @Override
    public void onStoreChanged() {
        mainHandler.post(() -> {
            if (mConversationListViewModel != null) mConversationListViewModel.refreshConversationList();
        });
    }

    private void onConversationClick(View view, BaseUiConversation conversation) {
        ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
        if (listener != null && listener.onConversationClick(view.getContext(), view, conversation)) return;
        RouteUtils.routeToConversationActivity(view.getContext(), conversation.mCore.getConversationType(),
                conversation.mCore.getTargetId(), false, ChatSource.SESSION_LIST, null);
    }

    @SuppressWarnings("unchecked")
    private static String describe(Context context, Conversation conversation) {
        String title = conversation.getTargetId();
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
            if (group != null && group.getName() != null) title = group.getName();
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            if (user != null && user.getName() != null) title = user.getName();
        }
        StringBuilder text = new StringBuilder(title);
        if (conversation.getUnreadMessageCount() > 0) text.append(" (").append(conversation.getUnreadMessageCount()).append(')');
        MessageContent latest = conversation.getLatestMessageContent();
        if (latest != null) {
            BaseMessageItemProvider provider = RongIM.getMessageProvider(latest);
            text.append('\n').append(provider != null ? provider.getSummary(context, latest) : "");
        }
        return text.toString();
    }
}
