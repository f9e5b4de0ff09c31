/*
 * Shows the host's level and income in the list header and the tasks of the current level in the
 * list below. Two presenters, attached here in initView and detached in realOnDestroy, do the
 * loading, besides the presenter BaseActivity gets from createPresenter. initData starts both
 * loads. The index reply fills the header and stores the id of the next level, and the task reply
 * fills the adapter. A tap on the header then passes that id to the index presenter. Index errors
 * replace the header text, and index failures show a toast.
 */
package com.meldatra.tmyl.view.activity.host;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.HostIndexResponse;
import com.meldatra.tmyl.bean.response.HostLevelTaskResponse;
import com.meldatra.tmyl.bean.vo.HostTaskResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.HostIndexContract;
import com.meldatra.tmyl.contract.HostLevelTaskContract;
import com.meldatra.tmyl.contract.HostTaskViewContract;
import com.meldatra.tmyl.presenter.HostIndexPresenter;
import com.meldatra.tmyl.presenter.HostLevelPresenter;
import com.meldatra.tmyl.presenter.HostTaskPresenter;
import com.meldatra.tmyl.view.adapter.LineAdapter;

/**
 * Host task screen, opened from the mine page: the host's level and income (HostIndexPresenter)
 * above the tasks of the level (HostLevelPresenter); tapping the level shows what the next level
 * brings.
 */
public class SingleHostTaskActivity extends BaseActivity<HostTaskPresenter>
        implements HostTaskViewContract, HostLevelTaskContract.View2, HostIndexContract.View2 {
    /**
     * BaseActivity does not manage this presenter, so it must be attached in initView before
     * initData loads through it, and detached in realOnDestroy.
     */
    private final HostLevelPresenter levelPresenter = new HostLevelPresenter();
    private final HostIndexPresenter indexPresenter = new HostIndexPresenter();
    private TextView screenStatus;
    private TextView header;
    private LineAdapter<HostTaskResponse.Task> adapter;
    /**
     * Id of the next level from the last index reply. It stays null until that reply arrives, so
     * header taps do nothing before then.
     */
    private String nextLevel;

    @Override
    protected HostTaskPresenter createPresenter() {
        return new HostTaskPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_single_host_task);
        levelPresenter.attachView(this);
        indexPresenter.attachView(this);
        screenStatus = findViewById(R.id.screen_status);
        header = findViewById(R.id.line_list_header);
        header.setOnClickListener(v -> {
            // Ignores the tap before showHostIndex has run, or when the reply carried no next
            // level.
            if (!TextUtils.isEmpty(nextLevel)) {
                indexPresenter.loadLevelInfo(nextLevel);
            }
        });
        adapter = LineAdapter.show(findViewById(R.id.line_list), new LineAdapter.Lines<HostTaskResponse.Task>() {
            @Override
            public CharSequence title(HostTaskResponse.Task item) {
                return item.getTitle();
            }

            @Override
            public CharSequence detail(HostTaskResponse.Task item) {
                // The detail column shows either the finished label or the task's progress text,
                // never both.
                return item.isFinished() ? getString(R.string.host_task_finished) : item.getProgress();
            }
        });
    }

    @Override
    public void initData() {
        // The two loads are independent and either reply may come first, because the header and
        // the list are filled by separate callbacks.
        indexPresenter.loadHostIndex();
        levelPresenter.loadTaskIndex();
    }

    @Override
    public void showHostLevelTask(HostLevelTaskResponse response) {
        // Clears the loading text that showHostLevelTaskLoading put up.
        screenStatus.setText(null);
        // A null response empties the list instead of leaving the tasks shown before.
        adapter.setList(response == null ? null : response.getTasks());
    }

    @Override
    public void showHostLevelTaskLoading() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showHostLevelTaskError(String message) {
        screenStatus.setText(message);
    }

    @Override
    public void showHostIndex(HostIndexResponse response) {
        if (response != null) {
            nextLevel = response.getNextLevel();
            // A null income is passed as an empty string so that the formatted header does not
            // read "null".
            header.setText(getString(R.string.host_index, response.getLevelName(), response.getIncome() == null ? "" : response.getIncome()));
        }
    }

    @Override
    public void showHostIndexLoading() {
    }

    @Override
    public void hideHostIndexLoading() {
    }

    @Override
    public void showHostIndexMore(HostIndexResponse response) {
        if (response != null) {
            // Uses the same format as the header but shows it as a toast, so the header keeps the
            // current level.
            DialogHolder.getToaster().showToast(this, getString(R.string.host_index, response.getLevelName(),
                    response.getIncome() == null ? "" : response.getIncome()));
        }
    }

    @Override
    public void onHostIndexError(String errMsg) {
        // Index errors go to the header because the status text belongs to the task list.
        header.setText(errMsg);
    }

    @Override
    public void onHostIndexFailure(String msg) {
        DialogHolder.getToaster().showToast(this, msg);
    }

    @Override
    protected void realOnDestroy() {
        // Only the two presenters attached in initView are detached here.
        levelPresenter.detachView();
        indexPresenter.detachView();
    }
}
