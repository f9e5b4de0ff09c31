/*
 * Builds the award centre bottom sheet from two separate presenter loads. onViewCreated attaches
 * this view, draws the sheet once with nothing loaded, and then starts both requests. Each show
 * callback stores its result and redraws the whole sheet through show(). Because every redraw
 * reads both fields, the two responses may arrive in either order, and the sheet reflects whatever
 * has arrived so far. The presenter is detached in onDestroyView before the parent's teardown.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.InteractiveRewardVO;
import com.meldatra.tmyl.bean.vo.RewardLastWeekVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.InteractiveRewardContract;
import com.meldatra.tmyl.presenter.RewardPresenter;
import com.meldatra.tmyl.view.widget.dialog.base.LifecycleBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The award centre: this week's interaction reward with its rule, and last week's reward, as
 * RewardPresenter loads them.
 */
public class AwardCenterDialog extends LifecycleBottomDialog implements InteractiveRewardContract.View2 {
    /**
     * One presenter per dialog instance, attached in onViewCreated and detached in onDestroyView,
     * so the attach and detach bracket the view's life.
     */
    private final RewardPresenter presenter = new RewardPresenter();
    private InteractiveRewardVO thisWeek;
    private RewardLastWeekVO lastWeek;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        // Draws the title straight away, before either load returns; both reward fields are still
        // null at this point, so their lines are passed as null.
        show();
        presenter.loadInteractiveReward();
        presenter.loadRewardLastWeek();
    }

    private void show() {
        // Rebuilds everything from the two fields on every call; a field that is still null yields
        // a null line instead of a formatted string. For example, if only last week has arrived,
        // the first two lines are null and the third is the formatted last-week text. Both buttons
        // only dismiss.
        PlainViews.bind(getView(), getString(R.string.award_center_title), null, null, v -> dismiss(), v -> dismiss(),
                thisWeek == null ? null : getString(R.string.award_this_week, thisWeek.getReward()),
                thisWeek == null ? null : thisWeek.getRule(),
                lastWeek == null ? null : getString(R.string.award_last_week, lastWeek.getReward()));
    }

    @Override
    public void showInteractiveReward(InteractiveRewardVO data) {
        thisWeek = data;
        show();
    }

    @Override
    public void showLastWeekReward(RewardLastWeekVO data) {
        lastWeek = data;
        show();
    }

    /**
     * Loading state is not shown; errors and messages go to the shared toaster instead.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errMsg) {
        DialogHolder.getToaster().showToast(getContext(), errMsg);
    }

    @Override
    public void showToast(String msg) {
        DialogHolder.getToaster().showToast(getContext(), msg);
    }

    @Override
    public void onDestroyView() {
        // Detached before the parent tears the view down, the reverse of the order used in
        // onViewCreated.
        presenter.detachView();
        super.onDestroyView();
    }
}
