/*
 * Fills the record list inherited from RecordListActivity with the task centre's tasks. initData
 * asks TaskCenterPresenter to load them. The presenter answers with showTasks or showTaskError,
 * which pass the response or the message to the base class for display.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.TaskResponse;
import com.meldatra.tmyl.contract.TaskCenterContract;
import com.meldatra.tmyl.presenter.TaskCenterPresenter;
import com.meldatra.tmyl.view.activity.wallet.RecordListActivity;

/**
 * Task centre screen: the tasks the server lists (taskCenter/v2/list) with their rewards, through
 * TaskCenterPresenter.
 */
public class TaskCenterV2Activity extends RecordListActivity<TaskCenterPresenter> implements TaskCenterContract.View {

    /**
     * Opens the screen with no extras; nothing here reads any.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TaskCenterV2Activity.class);
        context.startActivity(intent);
    }

    @Override
    protected TaskCenterPresenter createPresenter() {
        return new TaskCenterPresenter();
    }

    @Override
    protected int getTitleRes() {
        return R.string.screen_task_center;
    }

    @Override
    public void initData() {
        presenter.loadTasks();
    }

    @Override
    public void showTasks(TaskResponse response) {
        // The base class renders the whole response; the flag is true on every answer this screen
        // gets.
        listRecords(response, true);
    }

    @Override
    public void showTaskError(String errMsg) {
        showStatus(errMsg);
    }
}
