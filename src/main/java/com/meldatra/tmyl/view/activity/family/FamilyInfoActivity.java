/*
 * Lets the user edit a family's name and notice. initData loads the current values through
 * FamilyInfoPresenter into the two fields, and the title's right button sends whatever is in the
 * fields back as an update. A success shows a toast and closes the screen. Loading and errors go
 * to the status line, and other presenter messages become toasts.
 */
package com.meldatra.tmyl.view.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.UpdateFamilyRequest;
import com.meldatra.tmyl.bean.response.FamilyInformationResponse;
import com.meldatra.tmyl.bean.response.UpdateFamilyResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.FamilyInfoContract;
import com.meldatra.tmyl.presenter.FamilyInfoPresenter;

/**
 * Edits the name and notice of the family under "familyId"; saving sends what was typed and closes
 * the screen.
 */
public class FamilyInfoActivity extends BaseActivity<FamilyInfoPresenter> implements FamilyInfoContract.View2 {
    private TextView screenStatus;
    private EditText name;
    private EditText notice;
    private String familyId;

    public static void start(Context context, String familyId) {
        context.startActivity(new Intent(context, FamilyInfoActivity.class).putExtra("familyId", familyId));
    }

    @Override
    protected FamilyInfoPresenter createPresenter() {
        return new FamilyInfoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_family_info);
        familyId = getIntent().getStringExtra("familyId");
        screenStatus = findViewById(R.id.screen_status);
        name = findViewById(R.id.family_info_name);
        notice = findViewById(R.id.family_info_notice);
        // Both fields are trimmed before sending, so "  abc " is saved as "abc". An all-space
        // field is sent as an empty string; it is not skipped.
        setRightButton(getString(R.string.family_info_save), v -> presenter.updateFamily(new UpdateFamilyRequest(familyId,
                name.getText().toString().trim(), notice.getText().toString().trim())));
    }

    @Override
    public void initData() {
        presenter.loadFamilyInfo(familyId);
    }

    @Override
    public void showFamilyInfo(FamilyInformationResponse response) {
        // On a null response the fields stay as they are, so any text the user has already typed
        // is not wiped.
        if (response != null) {
            name.setText(response.getName());
            notice.setText(response.getNotice());
        }
    }

    @Override
    public void showUpdateFamilyResult(UpdateFamilyResponse response) {
        // The response body is not examined; reaching this callback is treated as success, so the
        // toast shows and the screen closes.
        DialogHolder.getToaster().showToast(this, R.string.family_info_saved);
        finish();
    }

    @Override
    public void showFamilyLoading() {
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void hideFamilyLoading() {
        // Hiding the loading state clears the line, which also removes an earlier error message.
        screenStatus.setText(null);
    }

    @Override
    public void showFamilyError(String message) {
        screenStatus.setText(message);
    }

    @Override
    public void showFamilyToast(String message) {
        DialogHolder.getToaster().showToast(this, message);
    }
}
