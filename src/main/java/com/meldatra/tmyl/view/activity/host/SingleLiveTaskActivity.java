/*
 * Shows in the header whether the host qualifies for a one-person live, and in the status text the
 * task of that live. The data comes from two API calls started in initData, without a presenter.
 * Each call is bound to this activity's lifecycle through LifecycleTransformer and reports to an
 * ApiCallback. On error, the callback writes the server's message where the data would have gone.
 * The two requests share no state and may finish in either order.
 */
package com.meldatra.tmyl.view.activity.host;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.SingleLiveConditionVO;
import com.meldatra.tmyl.bean.vo.SingleLiveTaskVO;
import com.meldatra.tmyl.remote.SingleLiveConditionApi;
import com.meldatra.tmyl.remote.SingleLiveTaskApi;

/**
 * The host's one-person live: whether the host meets its condition (anchorCenter/v1/singleLiveCondition)
 * and the task of a one-person live with its progress and award (anchorCenter/v1/singleLiveTask).
 */
public class SingleLiveTaskActivity extends BaseActivity {
    private TextView screenStatus;
    private TextView header;

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.single_live_title);
        screenStatus = findViewById(R.id.screen_status);
        header = findViewById(R.id.line_list_header);
    }

    @Override
    public void initData() {
        // Bound to the activity's lifecycle, like the task request below.
        new SingleLiveConditionApi().singleLiveCondition()
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new ApiCallback<SingleLiveConditionVO>() {
                    @Override
                    public void onSuccess(SingleLiveConditionVO condition) {
                        // isQualified picks the qualified or the unqualified text. Both take the
                        // condition text as their one format argument.
                        header.setText(getString(condition.isQualified() ? R.string.single_live_qualified : R.string.single_live_unqualified,
                                condition.getCondition()));
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed condition check leaves the status text to the task request.
                        header.setText(e.getErrorMessage());
                    }
                });
        new SingleLiveTaskApi().singleLiveTask()
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new ApiCallback<SingleLiveTaskVO>() {
                    @Override
                    public void onSuccess(SingleLiveTaskVO task) {
                        // The format receives four arguments in this order: title, minutes already
                        // live, target minutes, award. For example, 30 and 60 appear side by side.
                        screenStatus.setText(getString(R.string.single_live_task, task.getTitle(), task.getLiveMinutes(),
                                task.getTargetMinutes(), task.getAward()));
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed task request shows its message in place of the task text.
                        screenStatus.setText(e.getErrorMessage());
                    }
                });
    }
}
