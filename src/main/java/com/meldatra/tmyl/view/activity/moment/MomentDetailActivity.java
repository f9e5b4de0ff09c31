/*
 * Displays a moment's name, content and praise count, and lets the user praise it. initView reads
 * the id, initData asks the presenter to load the moment, and the loaded moment arrives through
 * showMomentPraise, a refreshed one through showMomentDetail. A tap on the praise text calls
 * praiseComment, whose answer reaches showPraise and updates the count. The remaining contract
 * callbacks either write to the status line, show a toast, or do nothing.
 */
package com.meldatra.tmyl.view.activity.moment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.bus.EventBus;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.bean.rxbus.MomentEvent;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.MomentDetailContract;
import com.meldatra.tmyl.presenter.MomentDetailPresenter;

/**
 * One moment, under "momentId", loaded through MomentDetailPresenter; "position" is the moment's
 * row in the caller's list (-1 when it has none), to which a praise's answer is posted.
 */
public class MomentDetailActivity extends BaseActivity<MomentDetailPresenter> implements MomentDetailContract.View2 {
    TextView momentDetailName;
    TextView momentDetailContent;
    TextView momentDetailPraise;
    TextView screenStatus;

    /**
     * Read once in initView and reused for the load and for every praise.
     */
    private String momentId;

    public static void start(Context context, String momentId, int position) {
        Intent intent = new Intent(context, MomentDetailActivity.class);
        intent.putExtra("momentId", momentId);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected MomentDetailPresenter createPresenter() {
        return new MomentDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_moment_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_moment_detail);
        momentId = getIntent().getStringExtra("momentId");
        momentDetailName = findViewById(R.id.moment_detail_name);
        momentDetailContent = findViewById(R.id.moment_detail_content);
        screenStatus = findViewById(R.id.screen_status);
        momentDetailPraise = findViewById(R.id.moment_detail_praise);
        // The listener reads momentId when tapped, after initView has already set it.
        momentDetailPraise.setOnClickListener(v -> presenter.praiseComment(momentId));
    }

    @Override
    public void initData() {
        presenter.loadMomentDetail(momentId);
    }

    /**
     * The loaded moment.
     */
    @Override
    public void showMomentPraise(MomentBean momentBean) {
        // Only this callback clears the status text; showMomentDetail leaves it as it is.
        screenStatus.setText(null);
        showMoment(momentBean);
    }

    /**
     * The moment as it is after a comment.
     */
    @Override
    public void showMomentDetail(MomentBean momentBean) {
        showMoment(momentBean);
    }

    private void showMoment(MomentBean momentBean) {
        momentDetailName.setText(momentBean.getName());
        momentDetailContent.setText(momentBean.getContent());
        showPraiseCount(momentBean.isHasPraise(), momentBean.getPraiseCnt());
    }

    private void showPraiseCount(boolean hasPraise, Integer count) {
        // A null count shows as 0, and hasPraise picks the string: a count of 3 with hasPraise
        // true formats moment_praised with 3.
        momentDetailPraise.setText(getString(hasPraise ? R.string.moment_praised : R.string.moment_praise, count == null ? 0 : count));
    }

    @Override
    public void showPraiseEmpty() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void onPraiseError(String message) {
        screenStatus.setText(message);
    }

    @Override
    public void showPraise(PraiseBean praiseBean) {
        showPraiseCount(praiseBean.getHasPraise(), praiseBean.getPraiseCnt());
        // The row defaults to -1 when the extra is absent; MomentTopicActivity passes -1 itself,
        // so no event goes back to that list.
        int position = getIntent().getIntExtra("position", -1);
        if (position >= 0) {
            // The event carries the row and the new praise state, so the listener can update that
            // one row.
            EventBus.post(new MomentEvent(MomentEvent.Type.LIKE_CHANGE, position, praiseBean));
        }
    }

    /**
     * This screen has no praise dialog, so the loading and done callbacks do nothing.
     */
    @Override
    public void hidePraiseLoading() {
    }

    @Override
    public void hidePraiseDone() {
    }

    @Override
    public void showPraiseDone() {
    }

    @Override
    public void onPraiseFailure(String message) {
        DialogHolder.getToaster().showToast(this, message);
    }

    @Override
    public void onPraiseTip(String message) {
        DialogHolder.getToaster().showToast(this, message);
    }

    @Override
    public void onPraiseWarning(String message) {
        DialogHolder.getToaster().showToast(this, message);
    }
}
