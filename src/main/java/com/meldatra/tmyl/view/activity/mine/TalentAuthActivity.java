/*
 * Turns a verification progress number into the matching step screen. initData asks
 * VerifyProgressPresenter for the progress, and the presenter answers through showCount or
 * showError. showCount writes the progress text and calls showStep. showStep then either replaces
 * the fragment in R.id.talent_auth_step or, past the last step, removes it and shows the done
 * text. All three callbacks write to the same status line, so the latest call's text is what stays
 * shown.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.contract.IntegerValueContract;
import com.meldatra.tmyl.presenter.VerifyProgressPresenter;
import com.meldatra.tmyl.view.fragment.mine.TalentAuthStepFragment;

/**
 * Talent verification screen, opened from the mine page: shows how far the user's verification
 * has come, as VerifyProgressPresenter loads it, and the step it has reached (2 to 6, one
 * TalentAuthStepFragment each); a step that passes opens the next.
 */
public class TalentAuthActivity extends BaseActivity<VerifyProgressPresenter> implements IntegerValueContract.View2 {
    /**
     * Status line shared by the progress text, the done text and error messages.
     */
    TextView screenStatus;

    @Override
    protected VerifyProgressPresenter createPresenter() {
        return new VerifyProgressPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_talent_auth;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_talent_auth);
        screenStatus = findViewById(R.id.screen_status);
    }

    @Override
    public void initData() {
        presenter.loadVerifyProgress();
    }

    @Override
    public void showCount(Integer data) {
        // A null count is treated as 0, so the progress text always gets a number.
        int progress = data == null ? 0 : data;
        screenStatus.setText(getString(R.string.talent_auth_progress, progress));
        // Steps start at 2: a progress of 0 or 1 shows step 2, a progress of 4 shows step 4, and 7
        // or more takes the done branch of showStep.
        showStep(Math.max(progress, 2));
    }

    /** Shows that step's screen; past step 6 everything has been sent. */
    public void showStep(int step) {
        // Above 6 the done text overwrites the progress text that showCount has just set.
        if (step > 6) {
            screenStatus.setText(R.string.talent_auth_done);
            // The step fragment currently in the container is looked up and removed if there is
            // one, so no step screen stays under the done text.
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.talent_auth_step);
            if (current != null) {
                // commitAllowingStateLoss lets the transaction run even when the answer arrives
                // after the activity has saved its state.
                getSupportFragmentManager().beginTransaction().remove(current).commitAllowingStateLoss();
            }
            return;
        }
        // Replace swaps out whatever step fragment is in the container, so only one step is ever
        // shown.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.talent_auth_step, TalentAuthStepFragment.newInstance(step)).commitAllowingStateLoss();
    }

    @Override
    public void showError(String errMsg) {
        screenStatus.setText(errMsg);
    }
}
