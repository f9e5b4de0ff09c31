/*
 * Shows what host recruiting offers and the user's progress in a two-part header, with a list of
 * recruiting videos below. initData starts three loads at once: the base presenter for the offer
 * text, plus a speed presenter and a video presenter. The speed and video presenters are attached
 * in initView and detached in realOnDestroy. The offer and progress texts live in fields, so
 * showHeader can join them whichever arrives first. An error from any of the three loads lands in
 * the one status line.
 */
package com.meldatra.tmyl.view.activity.host;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.HostLiveRecruitResponse;
import com.meldatra.tmyl.bean.response.RecruitSpeedResponse;
import com.meldatra.tmyl.bean.response.RecruitVideoResponse;
import com.meldatra.tmyl.contract.HostLiveRecruitContract;
import com.meldatra.tmyl.contract.RecruitSpeedContract;
import com.meldatra.tmyl.contract.RecruitVideoContract;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.presenter.RecruitIndexPresenter;
import com.meldatra.tmyl.presenter.RecruitSpeedPresenter;
import com.meldatra.tmyl.presenter.RecruitVideoPresenter;
import com.meldatra.tmyl.view.adapter.LineAdapter;

/**
 * Host recruiting: what the recruiting offers and how far the user has come (the index and the
 * speed), above the recruiting videos; a video's row plays it in the browser.
 */
public class HostRecruitActivity extends BaseActivity<RecruitIndexPresenter>
        implements HostLiveRecruitContract.View2, RecruitSpeedContract.View2, RecruitVideoContract.View2 {
    private final RecruitSpeedPresenter speedPresenter = new RecruitSpeedPresenter();
    private final RecruitVideoPresenter videoPresenter = new RecruitVideoPresenter();
    private TextView screenStatus;
    private TextView header;
    /**
     * Both parts start empty, so the header can be built while only one of them is known.
     */
    private CharSequence index = "";
    private CharSequence speed = "";
    private LineAdapter<RecruitVideoResponse.Video> adapter;

    @Override
    protected RecruitIndexPresenter createPresenter() {
        return new RecruitIndexPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_host_recruit);
        speedPresenter.attachView(this);
        videoPresenter.attachView(this);
        screenStatus = findViewById(R.id.screen_status);
        header = findViewById(R.id.line_list_header);
        adapter = LineAdapter.show(findViewById(R.id.line_list), new LineAdapter.Lines<RecruitVideoResponse.Video>() {
            @Override
            public CharSequence title(RecruitVideoResponse.Video item) {
                return item.getTitle();
            }

            @Override
            public CharSequence detail(RecruitVideoResponse.Video item) {
                return null;
            }
        });
        // The item is read from the adapter when the tap happens, and its URL opens through
        // HybridNavigator with a null title and the two flags as given.
        adapter.setOnItemClickListener((a, view, position) ->
                HybridNavigator.openBrowser(this, null, adapter.getItem(position).getUrl(), true, false));
    }

    @Override
    public void initData() {
        presenter.loadRecruitIndex();
        speedPresenter.loadRecruitSpeed();
        videoPresenter.loadRecruitVideos();
    }

    private void showHeader() {
        // Until progress arrives, only the offer shows. If progress arrives first, the header is
        // an empty line, then a line break and the progress.
        header.setText(speed.length() == 0 ? index : index + "\n" + speed);
    }

    @Override
    public void showHostLiveRecruit(HostLiveRecruitResponse response) {
        // Cleared even on a null response; a null response then leaves the header unchanged.
        screenStatus.setText(null);
        if (response != null) {
            // A null content is replaced by an empty string after the line break, so the title
            // always starts the header.
            index = response.getTitle() + "\n" + (response.getContent() == null ? "" : response.getContent());
            showHeader();
        }
    }

    @Override
    public void showHostLiveRecruitLoading() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showHostLiveRecruitError(String message) {
        screenStatus.setText(message);
    }

    @Override
    public void showRecruitSpeed(RecruitSpeedResponse response) {
        // Progress is shown only when it is present; a null response or a null progress keeps the
        // earlier text.
        if (response != null && response.getProgress() != null) {
            speed = getString(R.string.recruit_progress, response.getProgress());
            showHeader();
        }
    }

    @Override
    public void showRecruitSpeedLoading() {
    }

    @Override
    public void showRecruitSpeedError(String message) {
        // Speed and video errors reuse the offer's error path, so all three share one status line
        // and the last error to arrive stays on screen.
        showHostLiveRecruitError(message);
    }

    @Override
    public void showRecruitVideo(RecruitVideoResponse response) {
        adapter.setList(response == null ? null : response.getVideos());
    }

    @Override
    public void showRecruitVideoLoading() {
    }

    @Override
    public void showRecruitVideoError(String message) {
        showHostLiveRecruitError(message);
    }

    @Override
    protected void realOnDestroy() {
        // Only the two presenters created in this class are detached here; the base presenter came
        // from createPresenter.
        speedPresenter.detachView();
        videoPresenter.detachView();
    }
}
