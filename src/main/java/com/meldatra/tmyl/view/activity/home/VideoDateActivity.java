/*
 * Shows the users available for a video date, each row giving a nickname and a formatted price,
 * and sends an accost when a row is tapped. initView builds the adapter on the list, then installs
 * a card layout manager on that same list. initData asks the presenter for the users. The
 * presenter's callbacks write the loading text, errors and toasts; after an accost succeeds, they
 * hand back the position of the row to drop.
 */
package com.meldatra.tmyl.view.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.card.CardLayoutManager;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.VideoUserVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.VideoUserListContract;
import com.meldatra.tmyl.presenter.VideoListPresenter;
import com.meldatra.tmyl.view.adapter.LineAdapter;

/**
 * The users open to a video date (home/v1/videoDate/list) with their price a minute, stacked as
 * cards (CardLayoutManager); tapping the top card accosts that user, who leaves the stack.
 */
public class VideoDateActivity extends BaseActivity<VideoListPresenter> implements VideoUserListContract.View2 {
    private TextView screenStatus;
    private LineAdapter<VideoUserVO> adapter;

    @Override
    protected VideoListPresenter createPresenter() {
        return new VideoListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.video_date_title);
        screenStatus = findViewById(R.id.screen_status);
        // LineAdapter.show binds the adapter to the list first; the line after it sets
        // CardLayoutManager on the same RecyclerView, so these rows are laid out as cards.
        adapter = LineAdapter.show(findViewById(R.id.line_list), new LineAdapter.Lines<VideoUserVO>() {
            @Override
            public CharSequence title(VideoUserVO item) {
                return item.getNickname();
            }

            @Override
            public CharSequence detail(VideoUserVO item) {
                // The price is formatted into the video_date_price string, so its unit and wording
                // come from that resource.
                return getString(R.string.video_date_price, item.getVideoPrice());
            }
        });
        ((RecyclerView) findViewById(R.id.line_list)).setLayoutManager(new CardLayoutManager());
        // The item is read from the adapter when the tap happens, and its position travels with
        // the request; onVideoUserRemoved later receives a position and removes the row at that
        // position.
        adapter.setOnItemClickListener((a, v, position) ->
                presenter.sendAccost(new AccostRequest(adapter.getItem(position).getId()), position));
    }

    @Override
    public void initData() {
        presenter.loadVideoList(true);
    }

    @Override
    public void showVideoUserLoading() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    /**
     * Left blank because the loading text is overwritten anyway, by the page or by the error
     * message.
     */
    @Override
    public void hideVideoUserLoading() {
    }

    @Override
    public void showVideoUserPage(PageResponse<VideoUserVO> response, boolean fav) {
        // Clearing the status first removes the loading text. setList then replaces the whole list
        // rather than appending, so only the latest page is ever shown. The fav flag is not read.
        screenStatus.setText(null);
        adapter.setList(response.getList());
    }

    @Override
    public void showVideoUserError(String s) {
        screenStatus.setText(s);
    }

    @Override
    public void showVideoUserToast(String s) {
        DialogHolder.getToaster().showToast(this, s);
    }

    @Override
    public void onVideoUserRemoved(int position) {
        // The toast confirms the accost, then the card at that position leaves the stack; later
        // cards move up one position.
        DialogHolder.getToaster().showToast(this, R.string.accost_succ);
        adapter.removeAt(position);
    }
}
