/*
 * Lets the user pick a member of a family group to mention in its chat. initView builds two line
 * lists on one shared row renderer, and initData asks FamilyMemberPresenter for the group's
 * members. The presenter's answer arrives in showGroupMemberList, which fills the jobs list from
 * the prepared list and the members list from the raw response. Tapping either list posts the
 * mention on the event bus and closes the screen. Loading and error states only change the status
 * line; they never clear the lists.
 */
package com.meldatra.tmyl.view.activity.family;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.bus.EventBus;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.GroupMemberListRequest;
import com.meldatra.tmyl.bean.response.GroupMemberListResponse;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.bean.rxbus.GroupAtMemberEvent;
import com.meldatra.tmyl.bean.vo.MemberListVO;
import com.meldatra.tmyl.contract.GroupMemberContract;
import com.meldatra.tmyl.presenter.FamilyMemberPresenter;
import com.meldatra.tmyl.view.adapter.LineAdapter;

import java.util.List;

/**
 * Picks a member of the family group "familyId" to mention in its chat: the members with a family
 * job above the others, as FamilyMemberPresenter sorts them; a row mentions that member.
 */
public class FamilyGroupMemberActivity extends BaseActivity<FamilyMemberPresenter> implements GroupMemberContract.View2 {
    private TextView screenStatus;
    private LineAdapter<MemberListVO> jobs;
    private LineAdapter<MemberListVO> members;
    /**
     * Read once from the intent in initView, so initData and mention both depend on initView
     * having run first.
     */
    private String familyId;

    @Override
    protected FamilyMemberPresenter createPresenter() {
        return new FamilyMemberPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_two_lists;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_family_group_member);
        familyId = getIntent().getStringExtra("familyId");
        screenStatus = findViewById(R.id.screen_status);
        ((TextView) findViewById(R.id.two_lists_first_title)).setText(R.string.family_group_jobs);
        ((TextView) findViewById(R.id.two_lists_second_title)).setText(R.string.family_group_members);
        // One renderer serves both lists, so a row looks the same whichever list it is in:
        // nickname on top, the role name as FamilyDetailActivity words it underneath.
        LineAdapter.Lines<MemberListVO> rows = new LineAdapter.Lines<MemberListVO>() {
            @Override
            public CharSequence title(MemberListVO item) {
                return item.getNickName();
            }

            @Override
            public CharSequence detail(MemberListVO item) {
                return FamilyDetailActivity.roleName(FamilyGroupMemberActivity.this, item.getRole());
            }
        };
        jobs = LineAdapter.show(findViewById(R.id.two_lists_first), rows);
        members = LineAdapter.show(findViewById(R.id.two_lists_second), rows);
        // Each listener reads from its own adapter at the tapped position, so a tap in the jobs
        // list never resolves against the members list.
        jobs.setOnItemClickListener((a, view, position) -> mention(jobs.getItem(position)));
        members.setOnItemClickListener((a, view, position) -> mention(members.getItem(position)));
    }

    /**
     * The event carries the group id and the nickname only, not a user id, so whoever receives it
     * gets just the display name to insert.
     */
    private void mention(MemberListVO member) {
        EventBus.post(new GroupAtMemberEvent(familyId, member.getNickName()));
        // Closing right after posting makes the pick a single choice; the screen does not stay
        // open for a second mention.
        finish();
    }

    @Override
    public void initData() {
        presenter.loadFamilyRoomFriends(new GroupMemberListRequest(familyId));
    }

    @Override
    public void showGroupMemberList(List<MemberListVO> memberListVOList, GroupMemberListResponse response) {
        // Clearing the status here removes the loading text set by showGroupMemberLoading once
        // data has arrived.
        screenStatus.setText(null);
        jobs.setList(memberListVOList);
        // A null response passes null to setList, which leaves the members list empty rather than
        // keeping old rows.
        members.setList(response == null ? null : response.getMembers());
    }

    @Override
    public void showMemberList(boolean isShowLoading, MemberListResponse response) {
    }

    @Override
    public void showGroupMemberLoading() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showGroupMemberError(String message) {
        screenStatus.setText(message);
    }
}
