/*
 * Shows the user's friends or pending friend applications in one list. Two tabs switch between
 * them and share the same adapter and presenter. The current tab, held in tab, decides both the
 * row button's text and what a tap on it does: delete the friend or agree to the application. The
 * row is removed by position when the presenter reports back. A row tap opens a private RongCloud
 * conversation with that user, and the isFloat extra selects the float theme in onCreate.
 */
package com.meldatra.tmyl.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MyFriendsResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.contract.MyFriendsContract;
import com.meldatra.tmyl.presenter.MyFriendsPresenter;
import com.meldatra.tmyl.view.adapter.FriendAdapter;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;

/**
 * Close-contacts screen: the friends tab and the friend-applications tab, as MyFriendsPresenter
 * loads them. A friend opens the chat with them; a row's button deletes the friend, or agrees to
 * the application. "isFloat" tells it whether the floating message screen is open, and then it
 * shows as a sheet too.
 */
public class FollowCloselyActivity extends BaseActivity<MyFriendsPresenter> implements MyFriendsContract.View2 {
    /**
     * These values are passed straight to loadMyFriends as the list to load, so they must match
     * what that presenter expects.
     */
    private static final int TAB_FRIENDS = 0;
    private static final int TAB_APPLIES = 1;

    /**
     * The row-button listener reads this, so it must change together with the list shown, as
     * showTab does.
     */
    private int tab = TAB_FRIENDS;
    private TextView screenStatus;
    /**
     * Starts with the delete text because the friends tab comes first; showTab sets the text again
     * on each switch.
     */
    private final FriendAdapter adapter = new FriendAdapter(R.string.greet_delete);

    public static void start(Context context, boolean isFloat) {
        Intent intent = new Intent(context, FollowCloselyActivity.class);
        intent.putExtra("isFloat", isFloat);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must run before super.onCreate, which builds the window from the current theme.
        if (getIntent().getBooleanExtra("isFloat", false)) {
            setTheme(R.style.FloatActivityTheme);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MyFriendsPresenter createPresenter() {
        return new MyFriendsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_closely;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_follow_closely);
        screenStatus = findViewById(R.id.screen_status);
        RecyclerView list = findViewById(R.id.friends_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> RongCloudManager.getInstance().openConversation(this,
                Conversation.ConversationType.PRIVATE, adapter.getItem(position).getId(), ChatSource.OTHER));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (tab == TAB_FRIENDS) {
                // The position is passed along so that the presenter's callback can remove that
                // row.
                presenter.deleteFriend2(adapter.getItem(position).getId(), position);
            } else {
                presenter.dealFriendApply2(adapter.getItem(position).getId(), position);
            }
        });
        findViewById(R.id.friends_tab_friends).setOnClickListener(v -> showTab(TAB_FRIENDS));
        findViewById(R.id.friends_tab_applies).setOnClickListener(v -> showTab(TAB_APPLIES));
    }

    @Override
    public void initData() {
        showTab(TAB_FRIENDS);
    }

    private void showTab(int tab) {
        this.tab = tab;
        adapter.setActionText(tab == TAB_FRIENDS ? R.string.greet_delete : R.string.friends_agree);
        findViewById(R.id.friends_tab_friends).setSelected(tab == TAB_FRIENDS);
        findViewById(R.id.friends_tab_applies).setSelected(tab == TAB_APPLIES);
        // Clearing first keeps the other tab's rows from being shown, or acted on, while the new
        // list loads.
        adapter.setList(null);
        presenter.loadMyFriends(tab, true);
    }

    @Override
    public void showMyFriends(MyFriendsResponse response, boolean isShowLoading) {
        adapter.setList(response.getList());
        // The empty text depends on the adapter's data after the replacement, so zero rows shows
        // screen_status_empty and any rows clear the status.
        screenStatus.setText(adapter.getData().isEmpty() ? getString(R.string.screen_status_empty) : null);
    }

    @Override
    public void showMyFriendsLoading() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void hideMyFriendsLoading() {
    }

    @Override
    public void showMyFriendsEmpty() {
    }

    @Override
    public void showMyFriendsError(String message) {
        screenStatus.setText(message);
    }

    @Override
    public void showMyFriendsToast(String message) {
        DialogHolder.getToaster().showToast(this, message);
    }

    /**
     * An agreed application leaves the applications tab.
     */
    @Override
    public void onFriendRemoved(int position) {
        adapter.removeAt(position);
    }

    /**
     * Called when a friend is deleted: the row goes.
     */
    @Override
    public void onFriendAdded(int position) {
        adapter.removeAt(position);
    }
}
