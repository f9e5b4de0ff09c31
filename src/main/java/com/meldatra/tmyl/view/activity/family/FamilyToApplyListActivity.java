/*
 * Shows pending applications to join one family, and agrees to or refuses each. The list is drawn
 * with a BaseQuickAdapter whose rows have agree and refuse buttons. A tap sends the row's position
 * and a handle request to FamilyApplyPresenter. The presenter hands the same position back to
 * onApplyHandled, which removes that row. showEmpty keeps the status line showing "none" whenever
 * the list is empty after a load or a removal.
 */
package com.meldatra.tmyl.view.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.FamilyApplyHandleRequest;
import com.meldatra.tmyl.bean.response.FamilyApplyListResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.FamilyApplyContract;
import com.meldatra.tmyl.presenter.FamilyApplyPresenter;

/**
 * List of applications to join the family under "familyId": each is agreed to or refused, and
 * leaves the list once handled.
 */
public class FamilyToApplyListActivity extends BaseActivity<FamilyApplyPresenter> implements FamilyApplyContract.View2 {
    private TextView screenStatus;
    private BaseQuickAdapter<FamilyApplyListResponse.Apply, BaseViewHolder> adapter;
    private String familyId;

    public static void start(Context context, String familyId) {
        Intent intent = new Intent(context, FamilyToApplyListActivity.class);
        intent.putExtra("familyId", familyId);
        context.startActivity(intent);
    }

    @Override
    protected FamilyApplyPresenter createPresenter() {
        return new FamilyApplyPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_family_to_apply_list);
        familyId = getIntent().getStringExtra("familyId");
        screenStatus = findViewById(R.id.screen_status);
        adapter = new BaseQuickAdapter<FamilyApplyListResponse.Apply, BaseViewHolder>(R.layout.item_family_apply) {
            @Override
            protected void convert(BaseViewHolder holder, FamilyApplyListResponse.Apply item) {
                // A missing time becomes an empty string, so the row shows the nickname followed
                // by two spaces rather than "null".
                holder.setText(R.id.item_family_apply_name, item.getNickName() + "  " + (item.getTime() == null ? "" : item.getTime()));
            }
        };
        // Both buttons share one listener, which tells them apart by view id.
        adapter.addChildClickViewIds(R.id.item_family_apply_agree, R.id.item_family_apply_refuse);
        // The agree flag is true only when the agree button was tapped. For example, tapping
        // refuse on row 2 sends that row's apply id with false, and position 2 is what
        // onApplyHandled later removes.
        adapter.setOnItemChildClickListener((a, view, position) -> presenter.handleApply(position,
                new FamilyApplyHandleRequest(adapter.getItem(position).getApplyId(), view.getId() == R.id.item_family_apply_agree)));
        RecyclerView list = findViewById(R.id.line_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        presenter.loadApplyList(familyId, true);
    }

    /**
     * Uses the adapter's current data, so it is correct both after a full load and after a single
     * row has been removed.
     */
    private void showEmpty() {
        screenStatus.setText(adapter.getData().isEmpty() ? getString(R.string.family_apply_none) : null);
    }

    @Override
    public void showFamilyApplyList(boolean isShowLoading, FamilyApplyListResponse response) {
        adapter.setList(response == null ? null : response.getList());
        showEmpty();
    }

    @Override
    public void onApplyHandled(int position, FamilyApplyHandleRequest request, Object response) {
        // The row removed is the position recorded at tap time; the request and response are not
        // used to find it.
        adapter.removeAt(position);
        showEmpty();
    }

    @Override
    public void showFamilyApplyLoading() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void hideFamilyApplyLoading() {
        // Hiding the loading state clears the line, and showEmpty then puts back "none" if needed.
        screenStatus.setText(null);
    }

    @Override
    public void showFamilyApplyError(String message) {
        screenStatus.setText(message);
    }

    @Override
    public void showFamilyApplyToast(String message) {
        DialogHolder.getToaster().showToast(this, message);
    }
}
