/*
 * Shows one family, identified by the "familyId" extra, together with its week stars, member rank
 * and member list; each is loaded by its own presenter and shown by its own View callbacks. The
 * role from showFamilyDetail is kept in myRole, and it decides which buttons show, what the right
 * button does, and whether tapping the info or a member does anything. Delete, exit and
 * join-settings go through the manage presenter, which reports loading, result and error
 * callbacks. A delete or exit ends in leftFamily, which clears the session's family, posts a close
 * event and finishes. Actions that change the family reload the detail and, where needed, the
 * members.
 */
package com.meldatra.tmyl.view.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.bus.EventBus;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.FamilyRankType;
import com.meldatra.tmyl.bean.emums.FamilyRole;
import com.meldatra.tmyl.bean.response.DeleteFamilyResponse;
import com.meldatra.tmyl.bean.response.ExitFamilyResponse;
import com.meldatra.tmyl.bean.response.FamilyDetailMemberRankResponse;
import com.meldatra.tmyl.bean.response.FamilyDetailResponse;
import com.meldatra.tmyl.bean.response.FamilyJumpSetResponse;
import com.meldatra.tmyl.bean.response.FamilyListWeekStarResponse;
import com.meldatra.tmyl.bean.response.FamilyMemberListResponse;
import com.meldatra.tmyl.bean.response.GiveFamilyMemberResponse;
import com.meldatra.tmyl.bean.rxbus.FamilyCloseEvent;
import com.meldatra.tmyl.bean.vo.FamilyMemberVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.FamilyDetailContract;
import com.meldatra.tmyl.contract.FamilyDetailMemberRankContract;
import com.meldatra.tmyl.contract.FamilyManageContract;
import com.meldatra.tmyl.contract.FamilyMemberContract;
import com.meldatra.tmyl.contract.FamilyWeekStarContract;
import com.meldatra.tmyl.presenter.FamilyDetailMemberRankPresenter;
import com.meldatra.tmyl.presenter.FamilyDetailPresenter;
import com.meldatra.tmyl.presenter.FamilyManagePresenter;
import com.meldatra.tmyl.presenter.FamilyMemberListPresenter;
import com.meldatra.tmyl.presenter.FamilyWeekStarPresenter;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.view.adapter.LineAdapter;

/**
 * Family detail screen for the family id under "familyId": the family, its week stars, its member
 * rank and its members. One who is not a member applies to join; one with a family job opens the
 * applications and how the family is joined, and manages a member by tapping the member's row; the patriarch edits the family
 * by tapping it, or dissolves it, and any other member leaves it.
 */
public class FamilyDetailActivity extends BaseActivity<FamilyDetailPresenter> implements FamilyDetailContract.View2,
        FamilyDetailMemberRankContract.View2, FamilyWeekStarContract.View2, FamilyMemberContract.View2, FamilyManageContract.View2 {
    /**
     * Four presenters besides the BaseActivity one; they are attached in initView and detached in
     * realOnDestroy.
     */
    private final FamilyDetailMemberRankPresenter rankPresenter = new FamilyDetailMemberRankPresenter();
    private final FamilyWeekStarPresenter weekStarPresenter = new FamilyWeekStarPresenter();
    private final FamilyMemberListPresenter memberPresenter = new FamilyMemberListPresenter();
    private final FamilyManagePresenter managePresenter = new FamilyManagePresenter();
    private TextView screenStatus;
    private TextView info;
    private TextView weekStar;
    private View join;
    private View applies;
    private View applySetting;
    private LineAdapter<FamilyMemberVO> rankAdapter;
    private LineAdapter<FamilyMemberVO> memberAdapter;
    private String familyId;
    /**
     * Stays NO_MEMBER until showFamilyDetail sets it, so until then a tap on the info or on a
     * member does nothing.
     */
    private FamilyRole myRole = FamilyRole.NO_MEMBER;

    /**
     * Builds the intent with the "familyId" and "from" extras; initView reads "familyId".
     */
    public static void start(Context context, String familyId, String from) {
        Intent intent = new Intent(context, FamilyDetailActivity.class);
        intent.putExtra("familyId", familyId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected FamilyDetailPresenter createPresenter() {
        return new FamilyDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_family_detail);
        familyId = getIntent().getStringExtra("familyId");
        rankPresenter.attachView(this);
        weekStarPresenter.attachView(this);
        memberPresenter.attachView(this);
        managePresenter.attachView(this);
        screenStatus = findViewById(R.id.screen_status);
        info = findViewById(R.id.family_detail_info);
        weekStar = findViewById(R.id.family_detail_week_star);
        join = findViewById(R.id.family_detail_join);
        applies = findViewById(R.id.family_detail_applies);
        // The join button, the applications entry and the join-settings entry stay hidden until
        // showFamilyDetail sets them from the role.
        join.setVisibility(View.GONE);
        applies.setVisibility(View.GONE);
        join.setOnClickListener(v -> joinFamily());
        // Only the patriarch opens the family editor; anyone else's tap is ignored.
        info.setOnClickListener(v -> {
            if (myRole == FamilyRole.PATRIARCH) {
                FamilyInfoActivity.start(this, familyId);
            }
        });
        applies.setOnClickListener(v -> FamilyToApplyListActivity.start(this, familyId));
        applySetting = findViewById(R.id.family_detail_apply_setting);
        applySetting.setVisibility(View.GONE);
        // This does not open the settings dialog directly: it loads the current join settings, and
        // showFamilyJumpSetResult opens the dialog with them.
        applySetting.setOnClickListener(v -> managePresenter.loadJumpSet(familyId));
        TextView rankTitle = findViewById(R.id.family_detail_rank_title);
        rankTitle.setText(R.string.family_member_rank);
        // The title opens the full ranking, starting on the daily rank.
        rankTitle.setOnClickListener(v -> FamilyRankingActivity.start(this, familyId, FamilyRankType.RANK_DAY));
        // The rank rows are a static constant because they need no activity; the member rows are
        // an instance field because roleName needs this activity as its Context.
        rankAdapter = LineAdapter.show(findViewById(R.id.family_detail_ranks), RANK_ROWS);
        memberAdapter = LineAdapter.show(findViewById(R.id.family_detail_members), memberRows);
        // Tapping a member goes to manage, which decides from myRole whether anything happens.
        memberAdapter.setOnItemClickListener((a, view, position) -> manage(memberAdapter.getItem(position)));
    }

    /** A rank's row: the member's nickname and value. */
    static final LineAdapter.Lines<FamilyMemberVO> RANK_ROWS = new LineAdapter.Lines<FamilyMemberVO>() {
        @Override
        public CharSequence title(FamilyMemberVO item) {
            return item.getNickName();
        }

        @Override
        public CharSequence detail(FamilyMemberVO item) {
            return item.getValue();
        }
    };

    /** A member list's row: the member's nickname and role. */
    private final LineAdapter.Lines<FamilyMemberVO> memberRows = new LineAdapter.Lines<FamilyMemberVO>() {
        @Override
        public CharSequence title(FamilyMemberVO item) {
            return item.getNickName();
        }

        @Override
        public CharSequence detail(FamilyMemberVO item) {
            return roleName(FamilyDetailActivity.this, item.getRole());
        }
    };

    /** The role's name as a member list shows it. */
    public static String roleName(Context context, FamilyRole role) {
        // Uses the role's index to pick from the family_roles string array, with null treated as
        // NO_MEMBER; the array needs an entry for every index, or the lookup throws.
        return context.getResources().getStringArray(R.array.family_roles)[(role == null ? FamilyRole.NO_MEMBER : role).getIndex()];
    }

    @Override
    public void initData() {
        // Four independent loads for detail, week stars, member rank and members; each updates its
        // own view whenever it returns.
        presenter.loadFamilyDetail(familyId);
        weekStarPresenter.loadWeekStar(familyId);
        rankPresenter.loadMemberRank(familyId, false);
        memberPresenter.loadMembers(familyId);
    }

    private void joinFamily() {
        // On success the detail is reloaded, so a changed role hides the join button; on error
        // only a toast is shown.
        ApiRepository.getInstance().joinFamilyRouted(this, familyId, null, this, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                DialogHolder.getToaster().showToast(FamilyDetailActivity.this, R.string.family_join_sent);
                presenter.loadFamilyDetail(familyId);
            }

            @Override
            public void onError(ApiException e) {
                DialogHolder.getToaster().showToast(FamilyDetailActivity.this, e.getErrorMessage());
            }
        });
    }

    /**
     * One with a family job manages another member: the patriarch can hand the family to the
     * member, an admin bans the member from speaking or lifts the ban.
     */
    private void manage(FamilyMemberVO member) {
        // Returns without action when the user has no family job or taps their own row.
        String myId = UserSession.getInstance().getUserInfo().getId();
        if (!myRole.hasJob() || TextUtils.equals(myId, member.getUserId())) {
            return;
        }
        // The patriarch gets the management dialog, whose callback hands the family to the member;
        // any other job gets the ban dialog, whose callback reloads the members to show the new
        // ban state.
        if (myRole == FamilyRole.PATRIARCH) {
            DialogHolder.getDialog().showFamilyManagementDialog(getSupportFragmentManager(), member.getUserId(), myRole, member,
                    () -> memberPresenter.giveFamilyToMember(familyId, member.getUserId()));
        } else {
            DialogHolder.getDialog().showFamilyManagementBannedDialog(getSupportFragmentManager(), member.isBan(), member.getBanTimeStr(),
                    member.getUserId(), familyId, () -> memberPresenter.loadMembers(familyId));
        }
    }

    @Override
    public void showErrorWithCode(int errCode, String errMsg) {
        screenStatus.setText(errMsg);
    }

    @Override
    public void showFamilyDetail(FamilyDetailResponse data) {
        if (data == null) {
            return;
        }
        // A missing role is treated as NO_MEMBER, so an unknown user sees the join button and no
        // right-button action.
        myRole = data.getRole() == null ? FamilyRole.NO_MEMBER : data.getRole();
        info.setText(getString(R.string.family_detail_info, data.getName(), data.getMemberCount(),
                data.getNotice() == null ? "" : data.getNotice()));
        join.setVisibility(myRole == FamilyRole.NO_MEMBER ? View.VISIBLE : View.GONE);
        // The applications and join-settings entries show only for roles that have a job.
        applies.setVisibility(myRole.hasJob() ? View.VISIBLE : View.GONE);
        applySetting.setVisibility(myRole.hasJob() ? View.VISIBLE : View.GONE);
        // The patriarch dissolves the family; any other member leaves it.
        if (myRole == FamilyRole.PATRIARCH) {
            setRightButton(getString(R.string.family_delete), v -> managePresenter.deleteFamily(familyId));
        } else {
            // A non-member gets a null button text, while every other member's button calls
            // exitFamily.
            setRightButton(myRole == FamilyRole.NO_MEMBER ? null : getString(R.string.family_exit), v -> managePresenter.exitFamily(familyId));
        }
    }

    @Override
    public void showMemberRank(FamilyDetailMemberRankResponse data, boolean isLoadMore) {
        // A first page (isLoadMore false) passes true, and a later page passes false; a null
        // response passes a null list.
        rankAdapter.showPage(data == null ? null : data.getList(), !isLoadMore);
    }

    @Override
    public void showError(String errMsg) {
        screenStatus.setText(errMsg);
    }

    @Override
    public void showWeekStarList(FamilyListWeekStarResponse response, boolean b) {
        // The week stars' nicknames are joined with "、", so stars "A" and "B" give "A、B"; a null
        // response or list leaves an empty name string in the formatted text.
        StringBuilder names = new StringBuilder();
        if (response != null && response.getList() != null) {
            for (FamilyMemberVO star : response.getList()) {
                names.append(names.length() > 0 ? "、" : "").append(star.getNickName());
            }
        }
        weekStar.setText(getString(R.string.family_week_star, names));
    }

    @Override
    public void showWeekStarLoading() {
    }

    @Override
    public void hideWeekStarLoading() {
    }

    @Override
    public void onWeekStarStatusError(int requireLoad, Object joinDate) {
    }

    @Override
    public void showWeekStarError(String message) {
        weekStar.setText(message);
    }

    @Override
    public void showWeekStarToast(String message) {
        DialogHolder.getToaster().showToast(this, message);
    }

    @Override
    public void showFamilyMemberList(FamilyMemberListResponse response) {
        memberAdapter.setList(response == null ? null : response.getMembers());
    }

    /**
     * Handing the family over changes the user's own role, so the detail is reloaded, which resets
     * the buttons, and the members are reloaded to show the new roles.
     */
    @Override
    public void showGiveFamilyMemberResult(GiveFamilyMemberResponse response) {
        DialogHolder.getToaster().showToast(this, R.string.family_given);
        presenter.loadFamilyDetail(familyId);
        memberPresenter.loadMembers(familyId);
    }

    @Override
    public void showFamilyMemberLoading() {
        // The member-list loading, its errors and the detail errors all share the one screenStatus
        // line, so the most recent of them wins.
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void hideFamilyMemberLoading() {
        screenStatus.setText(null);
    }

    @Override
    public void showFamilyMemberError(String message) {
        screenStatus.setText(message);
    }

    @Override
    public void showFamilyMemberToast(String message) {
        DialogHolder.getToaster().showToast(this, message);
    }

    /** The user is no longer in the family: its group chat closes and so does this screen. */
    private void leftFamily(int message) {
        hideLoading();
        UserSession.getInstance().getUserInfo().setFamilyId(null);
        EventBus.post(new FamilyCloseEvent());
        DialogHolder.getToaster().showToast(this, message);
        finish();
    }

    @Override
    public void showDeleteFamilyResult(DeleteFamilyResponse response) {
        leftFamily(R.string.family_deleted);
    }

    @Override
    public void showExitFamilyResult(ExitFamilyResponse response) {
        leftFamily(R.string.family_exited);
    }

    @Override
    public void showFamilyJumpSetResult(FamilyJumpSetResponse response) {
        // Closes the waiting dialog opened by showFamilyJumpSetLoading; saving in the dialog
        // reloads the detail.
        hideLoading();
        DialogHolder.getDialog().showFamilyApplySettingDialog(getSupportFragmentManager(), familyId, response,
                () -> presenter.loadFamilyDetail(familyId));
    }

    @Override
    public void showDeleteFamilyLoading() {
        // Delete, exit and join-settings loads all show the same waiting dialog, which the result
        // or error callbacks hide.
        showLoading(R.string.waitting);
    }

    @Override
    public void showExitFamilyLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public void showFamilyJumpSetLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public void showDeleteFamilyError(String message) {
        // Shared by the delete, exit and join-settings errors: it hides the waiting dialog and
        // shows a toast with the message.
        hideLoading();
        DialogHolder.getToaster().showToast(this, message);
    }

    @Override
    public void showExitFamilyError(String message) {
        showDeleteFamilyError(message);
    }

    @Override
    public void showFamilyJumpSetError(String message) {
        showDeleteFamilyError(message);
    }

    @Override
    protected void realOnDestroy() {
        // Detaches only the four presenters attached in initView.
        rankPresenter.detachView();
        weekStarPresenter.detachView();
        memberPresenter.detachView();
        managePresenter.detachView();
    }
}
