/*
 * Collects a star rating and a short text for the anchor of one room and sends them through
 * AnchorAssessPresenter. The room id is read from the roomId extra at submit time. The presenter
 * answers through the NicknameView callbacks: onNicknameSaved closes the screen with a done toast,
 * while onNicknameRejected keeps it open with a rejected toast.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.AssessAnchorRequest;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.NicknameContract;
import com.meldatra.tmyl.presenter.AnchorAssessPresenter;

/**
 * Anchor assessment screen for the room under "roomId": the stars and words the user gives are
 * sent, and the screen closes once they are taken. Closed when a room message asks for it
 * (MessageNotifyListener).
 */
public class AssessAnchorActivity extends BaseActivity<AnchorAssessPresenter> implements NicknameContract.NicknameView {

    @Override
    protected AnchorAssessPresenter createPresenter() {
        return new AnchorAssessPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_assess_anchor;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_assess_anchor);
        RatingBar score = findViewById(R.id.assess_score);
        EditText content = findViewById(R.id.assess_content);
        // The int cast cuts the rating to whole stars, so 3.5 becomes 3, and the text is trimmed.
        // Each tap sends a new request.
        findViewById(R.id.assess_submit).setOnClickListener(v -> presenter.assessAnchor(new AssessAnchorRequest(
                getIntent().getStringExtra("roomId"), (int) score.getRating(), content.getText().toString().trim())));
    }

    @Override
    public void onNicknameSaved() {
        DialogHolder.getToaster().showToast(this, R.string.assess_done);
        finish();
    }

    @Override
    public void onNicknameRejected() {
        DialogHolder.getToaster().showToast(this, R.string.assess_rejected);
    }

    @Override
    public void showError(String message) {
        DialogHolder.getToaster().showToast(this, message);
    }
}
