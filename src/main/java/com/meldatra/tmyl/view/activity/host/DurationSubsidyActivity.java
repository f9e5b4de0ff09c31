/*
 * Shows the host's current duration-subsidy task in a header, with one month's per-day subsidy
 * list below it. The task comes from the base presenter. A second presenter, attached and detached
 * by this screen, first loads the month tags and then the days of one month. The month index and
 * the task text are kept in fields, so showHeader can rebuild the header whenever either of them
 * changes. Tapping the header steps to the next month and wraps back to the first.
 */
package com.meldatra.tmyl.view.activity.host;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.DurationSubsidyDetailRequest;
import com.meldatra.tmyl.bean.response.DurationSubsidyDetailsVO;
import com.meldatra.tmyl.bean.response.DurationSubsidyTaskVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.DurationSubsidyContract;
import com.meldatra.tmyl.contract.DurationSubsidyContract2;
import com.meldatra.tmyl.presenter.DurationSubsidyDetailPresenter;
import com.meldatra.tmyl.presenter.DurationSubsidyTaskPresenter;
import com.meldatra.tmyl.view.adapter.LineAdapter;

import java.util.List;

/**
 * The host's live-duration subsidy: today's task (DurationSubsidyTaskPresenter) above the days of a
 * month with the subsidy each earned (DurationSubsidyDetailPresenter); tapping the task shows the
 * next of the server's months.
 */
public class DurationSubsidyActivity extends BaseActivity<DurationSubsidyTaskPresenter>
        implements DurationSubsidyContract.View2, DurationSubsidyContract2.View2 {
    /**
     * Created here rather than through createPresenter, so initView attaches it and realOnDestroy
     * detaches it.
     */
    private final DurationSubsidyDetailPresenter detailPresenter = new DurationSubsidyDetailPresenter();
    private TextView screenStatus;
    private TextView header;
    private LineAdapter<DurationSubsidyDetailsVO.Day> adapter;
    /**
     * Null until onMonthsSuccess. The month field is set only by loadMonth, to 0 or to the next
     * index modulo the size, so it stays inside this list.
     */
    private List<String> months;
    private int month;
    /**
     * Starts empty so the header can be built before the task has arrived.
     */
    private String task = "";

    @Override
    protected DurationSubsidyTaskPresenter createPresenter() {
        return new DurationSubsidyTaskPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.subsidy_title);
        detailPresenter.attachView(this);
        screenStatus = findViewById(R.id.screen_status);
        header = findViewById(R.id.line_list_header);
        header.setOnClickListener(v -> {
            // Taps do nothing until a non-empty month list has loaded. With three months, the
            // index cycles 0, 1, 2, then 0 again.
            if (months != null && !months.isEmpty()) {
                loadMonth((month + 1) % months.size());
            }
        });
        adapter = LineAdapter.show(findViewById(R.id.line_list), new LineAdapter.Lines<DurationSubsidyDetailsVO.Day>() {
            @Override
            public CharSequence title(DurationSubsidyDetailsVO.Day item) {
                return getString(R.string.subsidy_day, item.getDate(), item.getLiveMinutes());
            }

            @Override
            public CharSequence detail(DurationSubsidyDetailsVO.Day item) {
                return item.getSubsidy();
            }
        });
    }

    @Override
    public void initData() {
        presenter.loadDurationSubsidyTask();
        detailPresenter.loadMonths();
    }

    private void loadMonth(int index) {
        // The index and the header are updated before the request goes out, so the header names
        // the month being loaded even if that load fails.
        month = index;
        showHeader();
        DurationSubsidyDetailRequest request = new DurationSubsidyDetailRequest();
        request.setMonth(months.get(index));
        detailPresenter.loadDurationSubsidyDetails(request);
    }

    private void showHeader() {
        // Either part may arrive first. Before any months load, only the task shows. Before the
        // task arrives, the header is an empty first line followed by the month tag.
        header.setText(months == null || months.isEmpty() ? task : task + "\n" + months.get(month));
    }

    @Override
    public void onDurationSubsidyTaskSuccess(DurationSubsidyTaskVO response) {
        // The task text is stored so that later month changes keep it in the header.
        task = getString(R.string.subsidy_task, response.getLiveMinutes(), response.getTargetMinutes(), response.getSubsidy());
        showHeader();
    }

    @Override
    public void onDurationSubsidyTaskStart() {
    }

    @Override
    public void onDurationSubsidyTaskFailed(String msg) {
        DialogHolder.getToaster().showToast(this, msg);
    }

    @Override
    public void onMonthsSuccess(List<String> tags) {
        months = tags;
        // A null or empty tag list shows the no-subsidy text, and header taps stay inert because
        // of the same check in the click handler.
        if (months != null && !months.isEmpty()) {
            loadMonth(0);
        } else {
            showSubsidyEmpty();
        }
    }

    @Override
    public void onDurationSubsidyDetailsSuccess(DurationSubsidyDetailsVO data) {
        // A null or empty day list shows the no-subsidy text; otherwise the status is cleared. The
        // list is then handed to setList in either case.
        screenStatus.setText(data.getList() == null || data.getList().isEmpty() ? getString(R.string.subsidy_none) : null);
        adapter.setList(data.getList());
    }

    @Override
    public void showSubsidyEmpty() {
        screenStatus.setText(R.string.subsidy_none);
    }

    @Override
    public void hideSubsidyLoading() {
    }

    @Override
    public void onSubsidyError(String errMsg) {
        // Every error from either presenter goes to the same status line, so the newest one wins.
        screenStatus.setText(errMsg);
    }

    @Override
    public void onSubsidyFailure(String msg) {
        screenStatus.setText(msg);
    }

    @Override
    public void onDurationSubsidyDetailsFailed(String message) {
        screenStatus.setText(message);
    }

    @Override
    public void onDurationSubsidyDetailsStart() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void onMonthsFailed(String message) {
        screenStatus.setText(message);
    }

    @Override
    public void onMonthsStart() {
    }

    @Override
    protected void realOnDestroy() {
        // Only the detail presenter is detached here; the base presenter came from
        // createPresenter.
        detailPresenter.detachView();
    }
}
