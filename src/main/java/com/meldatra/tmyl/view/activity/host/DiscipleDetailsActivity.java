/*
 * Shows one team member's details for the user id passed in the "targetUserId" extra. Below the
 * details sit two lists: that member's dedication records and violation records. Two presenters
 * feed the one screen: the base presenter fills the header, while a tab presenter loads both lists
 * from two requests carrying the same id. The shared ROWS renderer and showMembers are also used
 * by MyTeamActivity to list a team. There, each member's row reopens this screen for that member.
 */
package com.meldatra.tmyl.view.activity.host;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.DedicationRequest;
import com.meldatra.tmyl.bean.response.DedicationResponse;
import com.meldatra.tmyl.bean.response.TeamMemberDetails;
import com.meldatra.tmyl.bean.response.ViolationResponse;
import com.meldatra.tmyl.bean.response.ViolationVO;
import com.meldatra.tmyl.contract.DiscipleDetailsContract;
import com.meldatra.tmyl.contract.DiscipleDetailsTabContract;
import com.meldatra.tmyl.presenter.DiscipleDetailsPresenter;
import com.meldatra.tmyl.presenter.DiscipleDetailsTabPresenter;
import com.meldatra.tmyl.view.adapter.LineAdapter;

/**
 * A team member's (a disciple's) details for the user under "targetUserId": who the member is,
 * and the member's dedication and violation records.
 */
public class DiscipleDetailsActivity extends BaseActivity<DiscipleDetailsPresenter>
        implements DiscipleDetailsContract.View2, DiscipleDetailsTabContract.View2 {
    /** A team row: the nickname and what the record says. */
    static final LineAdapter.Lines<ViolationVO> ROWS = new LineAdapter.Lines<ViolationVO>() {
        @Override
        public CharSequence title(ViolationVO item) {
            return item.getNickname();
        }

        @Override
        public CharSequence detail(ViolationVO item) {
            return item.getContent();
        }
    };
    /**
     * Created here rather than through createPresenter, so this screen attaches it in initView and
     * detaches it in realOnDestroy itself.
     */
    private final DiscipleDetailsTabPresenter tabPresenter = new DiscipleDetailsTabPresenter();
    private TextView screenStatus;
    private TextView header;
    private LineAdapter<ViolationVO> dedications;
    private LineAdapter<ViolationVO> violations;

    /** Shows a team's members in the list; a member's row opens that member's details. */
    static LineAdapter<ViolationVO> showMembers(RecyclerView list) {
        // The click listener looks up the item when the tap happens, so it always matches the rows
        // the adapter holds at that moment.
        LineAdapter<ViolationVO> adapter = LineAdapter.show(list, ROWS);
        // The member's uid becomes the id the new screen loads; list.getContext() supplies the
        // context to start from, so no activity reference is needed here.
        adapter.setOnItemClickListener((a, view, position) -> start(list.getContext(), adapter.getItem(position).getUid()));
        return adapter;
    }

    public static void start(Context context, String targetUserId) {
        // If the extra is missing, getStringExtra in initData returns null, and that null reaches
        // all three requests.
        context.startActivity(new Intent(context, DiscipleDetailsActivity.class).putExtra("targetUserId", targetUserId));
    }

    @Override
    protected DiscipleDetailsPresenter createPresenter() {
        return new DiscipleDetailsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_two_lists;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_disciple_details);
        tabPresenter.attachView(this);
        screenStatus = findViewById(R.id.screen_status);
        header = findViewById(R.id.two_lists_header);
        ((TextView) findViewById(R.id.two_lists_first_title)).setText(R.string.team_dedications);
        ((TextView) findViewById(R.id.two_lists_second_title)).setText(R.string.team_violations);
        // Both lists share the ROWS renderer, so dedication and violation rows both show a
        // nickname over the record's content.
        dedications = LineAdapter.show(findViewById(R.id.two_lists_first), ROWS);
        violations = LineAdapter.show(findViewById(R.id.two_lists_second), ROWS);
    }

    @Override
    public void initData() {
        String targetUserId = getIntent().getStringExtra("targetUserId");
        presenter.loadDiscipleDetails(targetUserId);
        // Each list gets its own request object with the same id, so the two loads never share a
        // request.
        DedicationRequest dedicationRequest = new DedicationRequest();
        dedicationRequest.setTargetUserId(targetUserId);
        tabPresenter.loadDedications(dedicationRequest, true);
        DedicationRequest violationRequest = new DedicationRequest();
        violationRequest.setTargetUserId(targetUserId);
        tabPresenter.loadViolations(violationRequest, true);
    }

    @Override
    public void showTeamMemberDetails(TeamMemberDetails data) {
        // The status line is cleared even when data is null; in that case the header keeps
        // whatever it showed before.
        screenStatus.setText(null);
        if (data != null) {
            // A null join time or a null income is replaced by an empty string before being
            // formatted into disciple_info.
            header.setText(getString(R.string.disciple_info, data.getNickname(), data.getJoinTime() == null ? "" : data.getJoinTime(),
                    data.getIncome() == null ? "" : data.getIncome()));
        }
    }

    @Override
    public void showNoData() {
        // The no-data signal puts the loading text in the status line, not an empty message.
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showError(String msg) {
        screenStatus.setText(msg);
    }

    /** The second argument is the presenter's refresh flag. */
    @Override
    public void showDedicationList(DedicationResponse data, boolean fromLoadMore) {
        // A null response reaches showPage as a null list, with the presenter's flag passed
        // through unchanged.
        dedications.showPage(data == null ? null : data.getList(), fromLoadMore);
    }

    @Override
    public void showViolationList(ViolationResponse data, boolean fromLoadMore) {
        violations.showPage(data == null ? null : data.getList(), fromLoadMore);
    }

    @Override
    public void showDedicationEmpty() {
    }

    @Override
    public void showViolationEmpty() {
    }

    @Override
    public void showDedicationError(String msg) {
        // Both list errors and the header error share one status line, so whichever error arrives
        // last is the one left on screen.
        showError(msg);
    }

    @Override
    public void showViolationError(String msg) {
        showError(msg);
    }

    @Override
    protected void realOnDestroy() {
        // Only the tab presenter is detached here; the base presenter came from createPresenter
        // and is not handled in this method.
        tabPresenter.detachView();
    }
}
