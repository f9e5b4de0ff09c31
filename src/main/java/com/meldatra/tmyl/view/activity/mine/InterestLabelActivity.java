/*
 * Reuses the PersonalLabelActivity picker, overriding only the presenter, the title, how the
 * labels are loaded and the key under which the result is returned.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.presenter.LabelPresenter;

import java.util.ArrayList;

/**
 * Interest-label picker, opened for result with the current labels under "data": the personal-label
 * picker over the interest labels that LabelPresenter reads, returning them under "interestLabel".
 */
public class InterestLabelActivity extends PersonalLabelActivity {

    @Override
    protected LabelPresenter createPresenter() {
        return new LabelPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(R.string.screen_interest_label);
    }

    /**
     * presenter is typed by the parent, so it is cast to the LabelPresenter that createPresenter
     * made.
     */
    @Override
    protected void loadLabels(ArrayList<String> chosen) {
        ((LabelPresenter) presenter).loadLabels(chosen);
    }

    @Override
    protected String resultKey() {
        return "interestLabel";
    }
}
