/*
 * Shows a summary after the user leaves a room. It shows either the host's live-end figures or a
 * mic guest's leave-mic figures, chosen by the leaveMic extra that start puts in. initView sets
 * the title and asks the presenter for one of the two loads. The presenter opens a loading dialog
 * through showLiveEndLoading and answers with showLiveEndInfo, showLeaveMicInfo or
 * showLiveEndError, each of which hides that dialog. Both kinds of answer fill the same nickname,
 * avatar, time, income and audience fields.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.LeaveMicInfoResponse;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.contract.LiveEndContract;
import com.meldatra.tmyl.presenter.LiveEndInfoPresenter;

/**
 * The summary shown when a live room ends for its host (room/v1/liveEndInfo), or when a guest
 * leaves the room from a mic (room/v1/leaveMicInfo, with the "leaveMic" extra); both are of the
 * last room. The return button closes it.
 */
public class LiveEndActivity extends BaseActivity<LiveEndInfoPresenter> implements LiveEndContract.View2 {
    TextView liveendTitle;
    TextView liveendLinkmicTime;
    ImageView liveendHead;
    TextView liveendPrivate;
    TextView liveendNickname;
    TextView liveendPeopleCount;
    TextView liveendLiveTime;
    TextView liveendIncome;
    LinearLayout liveendData;
    TextView liveendRecommend;
    RecyclerView liveendRecyclerview;
    LinearLayout liveendRecommendLl;
    TextView liveendReturn;
    LinearLayout btnLookPeopleCount;
    View btnLookPeopleCountView;

    public static void start(Context context, boolean leaveMic) {
        context.startActivity(new Intent(context, LiveEndActivity.class).putExtra("leaveMic", leaveMic));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_liveend;
    }

    @Override
    protected LiveEndInfoPresenter createPresenter() {
        return new LiveEndInfoPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra counts as false, so the host's live-end data is loaded.
        boolean leaveMic = getIntent().getBooleanExtra("leaveMic", false);
        liveendTitle.setText(leaveMic ? R.string.live_end_leave_mic : R.string.live_end_title);
        // The recommendation block is always hidden on this screen.
        liveendRecommendLl.setVisibility(View.GONE);
        if (leaveMic) {
            presenter.loadLeaveMicInfo();
        } else {
            presenter.loadLiveEndInfo();
        }
    }

    void onViewClicked() {
        finish();
    }

    @Override
    public void showLeaveMicInfo(LeaveMicInfoResponse response) {
        // The guest's answer is drawn through the host's method, so both fill exactly the same
        // fields.
        showLiveEndInfo(response);
    }

    @Override
    public void showLiveEndInfo(LiveEndInfoResponse response) {
        // Closes the dialog that showLiveEndLoading opened.
        hideLoading();
        liveendNickname.setText(response.getNickname());
        ImageLoadUtils.loadCircleImage(response.getAvatar(), liveendHead);
        // Each figure goes into its own format string just as the response gives it; nothing is
        // converted here.
        liveendLiveTime.setText(getString(R.string.live_end_live_time, response.getLiveTime()));
        liveendLinkmicTime.setText(getString(R.string.live_end_linkmic_time, response.getLinkMicTime()));
        liveendPrivate.setText(getString(R.string.live_end_private_time, response.getPrivateTime()));
        liveendIncome.setText(getString(R.string.live_end_income, response.getIncome()));
        liveendPeopleCount.setText(getString(R.string.live_end_people_count, response.getPeopleCount()));
    }

    @Override
    public void showLiveEndLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public void showLiveEndError(String msg) {
        // On error the screen stays open: the loading dialog is closed and the message is toasted.
        hideLoading();
        DialogHolder.getToaster().showToast(this, msg);
    }
}
