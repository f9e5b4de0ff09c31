/*
 * Shows a list of exams fetched by ExamPresenter and opens the tapped exam's URL in the common
 * in-app browser. The presenter is asked for the list on every onResume and again when the retry
 * view is tapped. It reports back through the ExamContract.View2 callbacks showExamLoading,
 * onExamError and showExams, which switch the LoadingAndRetryManager between its loading, retry,
 * empty and content states. initView must run before those callbacks because it creates
 * loadingLayout. Each successful result builds a fresh MatcherExamAdapter, and item clicks read
 * from it.
 */
package com.meldatra.tmyl.view.activity.auth;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.comm.lib.view.widgets.loadingandretry.OnLoadingRetryListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.OnItemSingleClick;
import com.meldatra.tmyl.bean.vo.ExamVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.ExamContract;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.presenter.ExamPresenter;
import com.meldatra.tmyl.view.adapter.MatcherExamAdapter;

import java.util.List;

public class MatcherExamActivity extends BaseActivity implements OnItemClickListener, ExamContract.View2 {

    @BindView(R.id.matcherexam_recyclerview)
    RecyclerView matcherexamRecyclerview;

    /**
     * Returns the presenter built by createPresenter; the casts to ExamPresenter elsewhere in this
     * class rely on that type.
     */
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    private LoadingAndRetryManager loadingLayout;
    private MatcherExamAdapter examAdapter;

    public ExamPresenter createPresenter() {
        return new ExamPresenter();
    }

    // Repeated clicks are filtered by OnItemSingleClickVerifyAspect
    @Override
    @OnItemSingleClick
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // examAdapter is the adapter that showExams registered this listener on, so position
        // indexes the list last shown.
        ExamVO item = examAdapter.getItem(position);
        HybridNavigator.openCommBrowser(this, null, item.getUrl(), true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_matcherexam;
    }

    @Override
    public void initView(Bundle bundle) {
        setTitleText(R.string.matcher_exam);
        // The retry view makes the same presenter call as onResume, so a failed load can be
        // retried without leaving the screen.
        loadingLayout = LoadingAndRetryManager.create(this, new OnLoadingRetryListener() {
            private void retryLoad(View v) {
                ((ExamPresenter) presenter).getExamList();
            }

            @Override
            public void setRetryEvent(View view) {
                view.setOnClickListener(v -> retryLoad(v));
            }
        });
    }

    @Override
    protected void onResume() {
        // Loading here rather than in initView refreshes the list each time the screen comes back
        // to the front, for example after returning from the browser opened by a click.
        super.onResume();
        ((ExamPresenter) presenter).getExamList();
    }

    @Override
    public void showExamLoading() {
        loadingLayout.showLoading();
    }

    @Override
    public void onExamError(String message) {
        // On error the retry view replaces the content, and the message is also shown as a toast.
        loadingLayout.showRetry();
        DialogHolder.getInstance().showToast(this, message);

    }

    @Override
    public void showExams(List<ExamVO> examList) {
        // A null list and an empty list both show the empty state and leave any earlier adapter in
        // place.
        if (examList == null || examList.size() == 0) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showContent();
            // Every non-empty result replaces the adapter and the layout manager instead of
            // updating the old adapter's data.
            examAdapter = new MatcherExamAdapter(R.layout.item_matcherexam, examList);
            examAdapter.setOnItemClickListener(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            matcherexamRecyclerview.setLayoutManager(layoutManager);
            matcherexamRecyclerview.setAdapter(examAdapter);
        }
    }
}
