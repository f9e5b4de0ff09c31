/*
 * Binds the views of the live-end screen into the LiveEndActivity fields and wires its return
 * button, using ButterKnife's generated-binding pattern. The constructor does all lookups against
 * the given root view and assigns them straight into the activity. unbind then reverses this by
 * nulling every field and detaching the one click listener. It must be called at most once per
 * binding instance.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class LiveEndActivity_ViewBinding implements Unbinder {
    private LiveEndActivity target;
    /**
     * Kept only so that unbind can detach the click listener; the activity's own liveendReturn
     * field is nulled separately and cannot be used for that.
     */
    private View viewLiveendReturn;

    /**
     * Every lookup here is a required lookup: a missing id or a view of the wrong class throws at
     * once, and the quoted text names the field in that error. So the layout must contain all
     * fifteen ids before this constructor runs.
     */
    public LiveEndActivity_ViewBinding(final LiveEndActivity liveEndActivity, View view) {
        this.target = liveEndActivity;
        liveEndActivity.liveendTitle = Utils.findRequiredViewAsType(view, R.id.liveend_title, "field 'liveendTitle'", TextView.class);
        liveEndActivity.liveendLinkmicTime = Utils.findRequiredViewAsType(view, R.id.liveend_linkmic_time, "field 'liveendLinkmicTime'", TextView.class);
        liveEndActivity.liveendHead = Utils.findRequiredViewAsType(view, R.id.liveend_head, "field 'liveendHead'", ImageView.class);
        liveEndActivity.liveendPrivate = Utils.findRequiredViewAsType(view, R.id.liveend_private, "field 'liveendPrivate'", TextView.class);
        liveEndActivity.liveendNickname = Utils.findRequiredViewAsType(view, R.id.liveend_nickname, "field 'liveendNickname'", TextView.class);
        liveEndActivity.liveendPeopleCount = Utils.findRequiredViewAsType(view, R.id.liveend_people_count, "field 'liveendPeopleCount'", TextView.class);
        liveEndActivity.liveendLiveTime = Utils.findRequiredViewAsType(view, R.id.liveend_live_time, "field 'liveendLiveTime'", TextView.class);
        liveEndActivity.liveendIncome = Utils.findRequiredViewAsType(view, R.id.liveend_income, "field 'liveendIncome'", TextView.class);
        liveEndActivity.liveendData = Utils.findRequiredViewAsType(view, R.id.liveend_data, "field 'liveendData'", LinearLayout.class);
        liveEndActivity.liveendRecommend = Utils.findRequiredViewAsType(view, R.id.liveend_recommend, "field 'liveendRecommend'", TextView.class);
        liveEndActivity.liveendRecyclerview = Utils.findRequiredViewAsType(view, R.id.liveend_recyclerview, "field 'liveendRecyclerview'", RecyclerView.class);
        liveEndActivity.liveendRecommendLl = Utils.findRequiredViewAsType(view, R.id.liveend_recommend_ll, "field 'liveendRecommendLl'", LinearLayout.class);
        // The return button is found as a plain View first and then cast, because the same
        // instance is needed for both the typed field and the listener.
        View returnView = Utils.findRequiredView(view, R.id.liveend_return, "field 'liveendReturn' and method 'onViewClicked'");
        liveEndActivity.liveendReturn = Utils.castView(returnView, R.id.liveend_return, "field 'liveendReturn'", TextView.class);
        this.viewLiveendReturn = returnView;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled. The activity's onViewClicked takes no View, so the clicked view is not
        // passed on.
        returnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                liveEndActivity.onViewClicked();
            }
        });
        liveEndActivity.btnLookPeopleCount = Utils.findRequiredViewAsType(view, R.id.btn_look_people_count, "field 'btnLookPeopleCount'", LinearLayout.class);
        // Stored as a plain View with no cast, so any view class at this id is accepted.
        liveEndActivity.btnLookPeopleCountView = Utils.findRequiredView(view, R.id.btn_look_people_count_view, "field 'btnLookPeopleCountView'");
    }

    @Override
    public void unbind() {
        // Reading target into a local first lets the method clear the field before nulling the
        // views, and tells a first call apart from a repeat.
        LiveEndActivity liveEndActivity = this.target;
        if (liveEndActivity != null) {
            this.target = null;
            liveEndActivity.liveendTitle = null;
            liveEndActivity.liveendLinkmicTime = null;
            liveEndActivity.liveendHead = null;
            liveEndActivity.liveendPrivate = null;
            liveEndActivity.liveendNickname = null;
            liveEndActivity.liveendPeopleCount = null;
            liveEndActivity.liveendLiveTime = null;
            liveEndActivity.liveendIncome = null;
            liveEndActivity.liveendData = null;
            liveEndActivity.liveendRecommend = null;
            liveEndActivity.liveendRecyclerview = null;
            liveEndActivity.liveendRecommendLl = null;
            liveEndActivity.liveendReturn = null;
            liveEndActivity.btnLookPeopleCount = null;
            liveEndActivity.btnLookPeopleCountView = null;
            // The listener is removed before the reference is dropped. Otherwise the view would
            // keep holding the anonymous listener, which captures the activity.
            this.viewLiveendReturn.setOnClickListener(null);
            this.viewLiveendReturn = null;
            return;
        }
        // A second unbind on the same instance lands here, because target was already set to null
        // by the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
