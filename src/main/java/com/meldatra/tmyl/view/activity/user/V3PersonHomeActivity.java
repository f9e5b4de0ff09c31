/*
 * Displays one user's profile and wires follow, block and report actions to it; the presenter
 * makes every screen change by calling back into the View2 methods. initView reads the id once and
 * every action reuses it, then initData asks the presenter for the detail, and showUserDetail
 * fills the fields and the follow label. The protected start overload lets subclasses open
 * themselves with the same three extras. The follow button is disabled by followStart and enabled
 * again by either the follow answer or the follow error, so no second follow goes out while one is
 * pending.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.vo.GreetVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.UserDetailContract;
import com.meldatra.tmyl.presenter.UserDetailPresenter;

/**
 * The default person home, for the user under "id"; "isMine" marks the user's own page and
 * "userType" is what the caller passes (the list position or -1). The UI-version variants open
 * themselves through start(Context, Class, ...). Shows the user that UserDetailPresenter loads;
 * another user's page can follow, block and report them.
 */
public class V3PersonHomeActivity extends BaseActivity<UserDetailPresenter> implements UserDetailContract.View2 {
    TextView personHomeName;
    TextView personHomeId;
    TextView personHomeSlogan;
    TextView personHomeFollow;
    TextView screenStatus;

    /**
     * Holds the user id from the extras. It is set in initView and read by initData and every
     * action, and it is null if the caller gave no "id".
     */
    private String id;

    public static void start(Context context, boolean isMine, String id, int userType) {
        start(context, V3PersonHomeActivity.class, isMine, id, userType);
    }

    /**
     * Puts the three extras this screen reads. cls must be this class or a subclass, so the extras
     * are read the same way whichever class opens.
     */
    protected static void start(Context context, Class<? extends V3PersonHomeActivity> cls, boolean isMine, String id, int userType) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("isMine", isMine);
        intent.putExtra("id", id);
        intent.putExtra("userType", userType);
        context.startActivity(intent);
    }

    @Override
    protected UserDetailPresenter createPresenter() {
        return new UserDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_person_home);
        id = getIntent().getStringExtra("id");
        personHomeName = findViewById(R.id.person_home_name);
        personHomeId = findViewById(R.id.person_home_id);
        personHomeSlogan = findViewById(R.id.person_home_slogan);
        personHomeFollow = findViewById(R.id.person_home_follow);
        screenStatus = findViewById(R.id.screen_status);
        // On the user's own page the whole actions group is hidden, so follow, block and report
        // can't be reached; the listeners below are still attached.
        if (getIntent().getBooleanExtra("isMine", false)) {
            findViewById(R.id.person_home_actions).setVisibility(View.GONE);
        }
        // The tapped view goes to the presenter, so followStart and the follow answer or error can
        // switch its enabled state.
        personHomeFollow.setOnClickListener(v -> presenter.follow(v, id));
        findViewById(R.id.person_home_block).setOnClickListener(v -> presenter.blockUser(id));
        findViewById(R.id.person_home_report).setOnClickListener(v -> ReportActivity.start(this, id, null));
    }

    @Override
    public void initData() {
        presenter.loadUserDetail(id);
    }

    @Override
    public void showUserDetail(UserDetailResponse data) {
        // Clearing the status removes the loading text set by showDetailLoading, since
        // hideDetailLoading leaves it in place.
        screenStatus.setText(null);
        personHomeName.setText(data.getNickname());
        // Example: a short id of 1024 shows as "ID 1024".
        personHomeId.setText("ID " + data.getShortId());
        personHomeSlogan.setText(data.getMomentSlogan());
        setFollowState(data.isFollow());
    }

    @Override
    public void setFollowState(boolean isFollow) {
        // Only the label changes; the click listener stays the same in both states.
        personHomeFollow.setText(isFollow ? R.string.person_home_followed : R.string.person_home_follow);
    }

    @Override
    public void followStart(View view) {
        // Stays disabled until setViewVisible or setViewText enables it again, so repeated taps
        // can't send a pending follow twice.
        view.setEnabled(false);
    }

    /** The follow answer: whether the user is followed now. */
    @Override
    public void setViewVisible(View view, Boolean isVisible) {
        // Enables the button again before showing the new follow state.
        view.setEnabled(true);
        setFollowState(isVisible);
    }

    /** The follow error. */
    @Override
    public void setViewText(View view, String text) {
        view.setEnabled(true);
        DialogHolder.getToaster().showToast(this, text);
    }

    /** The block answer. */
    @Override
    public void hideDetailMoments() {
        DialogHolder.getToaster().showToast(this, R.string.person_home_blocked);
    }

    @Override
    public void showGreet(GreetVO data) {
    }

    @Override
    public void showDetailLoading() {
        // The status line keeps the loading text until showUserDetail clears it or onDetailError
        // replaces it with the error.
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void hideDetailLoading() {
    }

    @Override
    public void showDetailEmpty() {
    }

    @Override
    public void onDetailFailure(String msg) {
        // Failures, warnings and tips show as toasts, while errors are written into the status
        // line in place of the loading text.
        DialogHolder.getToaster().showToast(this, msg);
    }

    @Override
    public void onDetailError(String errMsg) {
        screenStatus.setText(errMsg);
    }

    @Override
    public void onDetailWarning(String errMsg) {
        DialogHolder.getToaster().showToast(this, errMsg);
    }

    @Override
    public void onDetailTip(String errMsg) {
        DialogHolder.getToaster().showToast(this, errMsg);
    }
}
