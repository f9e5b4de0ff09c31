package com.meldatra.tmyl.view.activity.dating;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * The summary shown when a live room ends; the return button closes it.
 */
public class LiveEndActivity extends BaseActivity {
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_liveend;
    }

    void onViewClicked() {
        finish();
    }
}
