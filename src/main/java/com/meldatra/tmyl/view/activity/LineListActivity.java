/*
 * Base for list screens. Subclasses call showLines from initView to bind the status text and the
 * list, then feed rows through showPage. showEmpty and showError report load state in the same
 * text view. The fields stay null until showLines runs, so the other methods need it called first.
 */
package com.meldatra.tmyl.view.activity;

import android.widget.TextView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.view.adapter.LineAdapter;

import java.util.List;

/**
 * A screen of one list (activity_line_list) whose load shows in the status line: loading while it
 * runs, the error when it fails; a page of rows refreshes or extends the list.
 */
public abstract class LineListActivity<P extends BasePresenter, T> extends BaseActivity<P> {
    protected TextView screenStatus;
    protected LineAdapter<T> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_list;
    }

    /** Finds the status line and shows the rows in the list; called from initView. */
    protected void showLines(LineAdapter.Lines<T> lines) {
        screenStatus = findViewById(R.id.screen_status);
        adapter = LineAdapter.show(findViewById(R.id.line_list), lines);
    }

    protected void showPage(List<T> rows, boolean refresh) {
        // Clearing the status removes any loading or error text once rows arrive.
        screenStatus.setText(null);
        adapter.showPage(rows, refresh);
    }

    public void showEmpty() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    public void showError(String errMsg) {
        screenStatus.setText(errMsg);
    }

    public void showToast(String msg) {
        DialogHolder.getToaster().showToast(this, msg);
    }
}
