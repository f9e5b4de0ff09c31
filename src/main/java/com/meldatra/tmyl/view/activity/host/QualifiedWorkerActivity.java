/*
 * Lists qualified workers with their online state and lets the user bind one of them. The header
 * line toggles the online field and reloads with it; its label names the view the next tap
 * switches to. A row opens a confirm dialog whose callback asks the presenter to bind that
 * worker's user id. The canBind field, set from showEmptyState, gates the row taps. Every result
 * and every error is reported through the status line.
 */
package com.meldatra.tmyl.view.activity.host;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.QualifiedWorkerVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.QualifiedWorkerContract;
import com.meldatra.tmyl.presenter.QualifiedWorkerPresenterImpl;
import com.meldatra.tmyl.view.adapter.LineAdapter;

import java.util.List;

/**
 * The qualified workers the user can bind to as a teacher: all of them, or only the online ones
 * (the line above the list switches); a row asks to bind that worker and binds on confirm.
 */
public class QualifiedWorkerActivity extends BaseActivity<QualifiedWorkerPresenterImpl> implements QualifiedWorkerContract.QualifiedWorkerView {
    private TextView screenStatus;
    private TextView filter;
    private LineAdapter<QualifiedWorkerVO> adapter;
    /**
     * False at the start, matching the initial loadWorkers(false).
     */
    private boolean online;
    /**
     * Starts true so rows respond before the presenter has reported anything; once showEmptyState
     * passes false, row taps do nothing.
     */
    private boolean canBind = true;

    @Override
    protected QualifiedWorkerPresenterImpl createPresenter() {
        return new QualifiedWorkerPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_qualified_worker);
        screenStatus = findViewById(R.id.screen_status);
        filter = findViewById(R.id.line_list_header);
        // The label always names the other view: while online is false it offers only the online
        // workers, and while online is true it offers all of them.
        filter.setText(R.string.worker_only_online);
        filter.setOnClickListener(v -> {
            online = !online;
            filter.setText(online ? R.string.worker_all : R.string.worker_only_online);
            // Every toggle reloads from the presenter rather than filtering the rows already
            // shown.
            presenter.loadWorkers(online);
        });
        adapter = LineAdapter.show(findViewById(R.id.line_list), new LineAdapter.Lines<QualifiedWorkerVO>() {
            @Override
            public CharSequence title(QualifiedWorkerVO item) {
                return item.getNickname();
            }

            @Override
            public CharSequence detail(QualifiedWorkerVO item) {
                return getString(item.isOnline() ? R.string.worker_online : R.string.worker_offline);
            }
        });
        adapter.setOnItemClickListener((a, view, position) -> {
            QualifiedWorkerVO worker = adapter.getItem(position);
            if (canBind) {
                // Binding happens only from the dialog's confirm callback, using the worker
                // captured when the row was tapped.
                DialogHolder.getDialog().showBindingTeacherDialog(getSupportFragmentManager(), worker.getNickname(),
                        getString(R.string.worker_bind), () -> presenter.bindWorker(worker.getUserId()));
            }
        });
    }

    @Override
    public void initData() {
        presenter.loadWorkers(false);
    }

    @Override
    public void showEmpty() {
        // Puts the loading text in the status line, where it stays until the workers or an error
        // replace it.
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showWorkers(boolean isOnline, List<QualifiedWorkerVO> workers) {
        // setList replaces the rows wholesale; the isOnline flag is not read.
        screenStatus.setText(null);
        adapter.setList(workers);
    }

    @Override
    public void showEmptyState(boolean canBind) {
        // When binding is still possible, the list is cleared and the status says there are no
        // workers. When it is not, the rows stay and the status says the user is already bound.
        this.canBind = canBind;
        if (canBind) {
            adapter.setList(null);
        }
        screenStatus.setText(canBind ? R.string.worker_none : R.string.worker_bound);
    }

    @Override
    public void showError(String message) {
        screenStatus.setText(message);
    }
}
