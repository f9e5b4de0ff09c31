/*
 * Shows a screen of live rooms built from three independent loads: a line of pinned room names, a
 * horizontal strip of friends who are in rooms, and a paged vertical room list, plus an optional
 * ad image. initView wires both lists and the refresh layout and attaches the two extra presenters
 * to this activity. initData then starts all three loads, and each result comes back through its
 * own View callback. The pull-to-refresh and load-more gestures go to the main presenter's
 * loadRooms. hideLoading ends both refresh animations, because the activity cannot tell which kind
 * of load just finished.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.bean.response.MailRoom;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.RoomFriends;
import com.meldatra.tmyl.bean.response.RoomListIncludeAdResponse;
import com.meldatra.tmyl.bean.response.RoomTopResponse;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.contract.RoomAdContract;
import com.meldatra.tmyl.contract.RoomFriendsContract;
import com.meldatra.tmyl.contract.RoomTopContract;
import com.meldatra.tmyl.presenter.HomeAdvertisingPresenter;
import com.meldatra.tmyl.presenter.RoomAdPresenter;
import com.meldatra.tmyl.presenter.RoomFriendsPresenter;
import com.meldatra.tmyl.view.adapter.room.ConListHeaderLiveAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The live rooms: the pinned rooms (room/v1/getRoomTop), the friends in rooms
 * (room/v1/getRoomFriends), the party ad and the room list page by page (room/v1/roomList); a tap
 * on a room or a friend enters the room.
 */
public class RoomListActivity extends BaseActivity<RoomAdPresenter> implements RoomAdContract.View2, RoomTopContract.View2,
        RoomFriendsContract.View2 {
    /**
     * Backs the vertical room list; showRoomListWithAd fills it with MailRoom pages, and a tap
     * reads the room id of the tapped row.
     */
    private final ConListHeaderLiveAdapter adapter = new ConListHeaderLiveAdapter(R.layout.item_conlist_header_list);
    /**
     * A second presenter beside the BaseActivity one, so it is attached by hand in initView; it
     * loads the pinned rooms and reports to onRoomTopSuccess or onRoomTopFailed.
     */
    private final HomeAdvertisingPresenter topPresenter = new HomeAdvertisingPresenter();
    private final RoomFriendsPresenter friendsPresenter = new RoomFriendsPresenter();
    /**
     * Reuses the room row layout, but each friend row sets only the name text, formatted from the
     * friend's nickname and the name of the room they are in.
     */
    private final BaseQuickAdapter<RoomFriends, BaseViewHolder> friendsAdapter = new BaseQuickAdapter<RoomFriends, BaseViewHolder>(R.layout.item_conlist_header_list) {
        @Override
        protected void convert(BaseViewHolder holder, RoomFriends friend) {
            holder.setText(R.id.item_conlist_live_name, getString(R.string.room_list_friend, friend.getNickname(), friend.getRoomName()));
        }
    };
    /**
     * Assigned in initView; hideLoading and showRoomListWithAd dereference it, so they rely on
     * initView having run first.
     */
    private SmartRefreshLayout refresh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_list;
    }

    @Override
    protected RoomAdPresenter createPresenter() {
        return new RoomAdPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.room_list_title);
        RecyclerView list = findViewById(R.id.room_list_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Tapping a room row enters that room through RoomManager with the row's room id; the null
        // and false arguments pass as they stand.
        adapter.setOnItemClickListener((a, v, position) ->
                RoomManager.getInstance().enterRoom(this, adapter.getItem(position).getRoomId(), null, false));
        RecyclerView friends = findViewById(R.id.room_list_friends);
        // Friends scroll sideways in one row, unlike the vertical room list.
        friends.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        friends.setAdapter(friendsAdapter);
        friendsAdapter.setOnItemClickListener((a, v, position) ->
                RoomManager.getInstance().enterRoom(this, friendsAdapter.getItem(position).getRoomId(), null, false));
        refresh = findViewById(R.id.room_list_refresh);
        // Pull-to-refresh asks for rooms with true, the same as the first load in initData, and
        // load-more asks with false, which arrives back as isLoadMore in showRoomListWithAd.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                presenter.loadRooms(true);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                presenter.loadRooms(false);
            }
        });
        // Attached before initData runs so that their results find a view to report to.
        topPresenter.attachView(this);
        friendsPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // The three requests are independent and may finish in any order; each one updates only
        // its own part of the screen.
        topPresenter.loadRoomTop();
        friendsPresenter.loadRoomFriends(true);
        presenter.loadRooms(true);
    }

    @Override
    public void showRoomListWithAd(RoomListIncludeAdResponse data, boolean isLoadMore) {
        // Null data or a null list becomes an empty list, so a refresh with nothing clears the
        // rooms and a load-more with nothing leaves them as they are.
        List<MailRoom> rooms = data != null && data.getList() != null ? data.getList() : new ArrayList<>();
        if (isLoadMore) {
            adapter.addData(rooms);
        } else {
            adapter.setList(rooms);
        }
        // Load-more stays enabled only while the page says it is not the last one; null data also
        // turns it off. For example, a page with isLast false enables it, and the next page with
        // isLast true disables it.
        refresh.setEnableLoadMore(data != null && !data.isLast());
    }

    @Override
    public void showRoomFriends(PageResponse<RoomFriends> data, boolean isLoadMore) {
        // Same null rule as the room list; the friends strip has no load-more switch to update.
        List<RoomFriends> friends = data != null && data.getList() != null ? data.getList() : new ArrayList<>();
        if (isLoadMore) {
            friendsAdapter.addData(friends);
        } else {
            friendsAdapter.setList(friends);
        }
    }

    @Override
    public void showAdvertising(AdvertisingVO data) {
        ImageView ad = findViewById(R.id.room_list_ad);
        // The ad shows only when it is flagged to show and has at least one picture; only the
        // first picture is loaded, and the view is looked up on each call.
        boolean show = data != null && data.isShow() && data.getAdsPictures() != null && !data.getAdsPictures().isEmpty();
        ad.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            ImageLoadUtils.loadImage(data.getAdsPictures().get(0).getImageUrl(), ad);
        }
    }

    @Override
    public void hideLoading() {
        // Both animations are stopped because this one callback ends refresh and load-more alike.
        super.hideLoading();
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void showError(String errMsg) {
        DialogHolder.getToaster().showToast(this, errMsg);
    }

    @Override
    public void onRoomTopSuccess(RoomTopResponse response) {
        List<String> names = new ArrayList<>();
        // A null response or list gives no names; otherwise the pinned room names are joined with
        // two spaces, so rooms "A" and "B" show as "A  B", and no rooms clears the text.
        for (MailRoom room : response != null && response.getList() != null ? response.getList() : new ArrayList<MailRoom>()) {
            names.add(room.getRoomName());
        }
        ((TextView) findViewById(R.id.room_list_top)).setText(TextUtils.join("  ", names));
    }

    @Override
    public void onRoomTopFailed(String message) {
        // A pinned-room failure is shown as the same toast as any other error.
        showError(message);
    }

    @Override
    public void onAdvertisingSuccess(AdvertisingVO response) {
        // Successful adverts go through showAdvertising, so both paths apply the same visibility
        // rule.
        showAdvertising(response);
    }

    /**
     * An advert failure is ignored, and the ad view keeps whatever visibility it had.
     */
    @Override
    public void onAdvertisingFailed() {
    }

    /**
     * The pinned-room line has no loading indicator, so its start and loading callbacks do
     * nothing.
     */
    @Override
    public void showRoomTopLoading() {
    }

    @Override
    public void hideRoomTopLoading() {
    }

    @Override
    public void onRoomTopStart() {
    }
}
