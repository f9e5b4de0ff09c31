/*
 * Lets the user pick one reason from a single-choice list and add optional text, then hands
 * ReportPresenterImpl a ReportRequest built from the start extras. Success shows a toast and
 * closes the screen. A cancel closes it without a message, and an error only shows its text so the
 * user can send again.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.ReportRequest;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.ReportContract;
import com.meldatra.tmyl.presenter.ReportPresenterImpl;

/**
 * Report screen for a user, and for one of their moments when "momentId" is set: a reason is chosen,
 * a text may be added, and the report is sent to user/v1/report.
 */
public class ReportActivity extends BaseActivity<ReportPresenterImpl> implements ReportContract.ReportView {
    ListView reportReasons;
    EditText reportContent;

    /**
     * momentId may be null to report the user alone. Both values travel as extras and are read
     * back only when submitting.
     */
    public static void start(Context context, String targetId, String momentId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("momentId", momentId);
        context.startActivity(intent);
    }

    @Override
    protected ReportPresenterImpl createPresenter() {
        return new ReportPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_report);
        reportReasons = findViewById(R.id.report_reasons);
        reportContent = findViewById(R.id.report_content);
        reportReasons.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, getResources().getStringArray(R.array.report_reasons)));
        findViewById(R.id.report_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // INVALID_POSITION means no row is checked, so nothing is sent without a reason.
        int chosen = reportReasons.getCheckedItemPosition();
        if (chosen == ListView.INVALID_POSITION) {
            DialogHolder.getToaster().showToast(this, R.string.report_choose_reason);
            return;
        }
        // The reason sent is the row's text from R.array.report_reasons, not its index. The added
        // text is trimmed and may be empty.
        presenter.report(new ReportRequest(getIntent().getStringExtra("targetId"), getIntent().getStringExtra("momentId"),
                (String) reportReasons.getItemAtPosition(chosen), reportContent.getText().toString().trim()));
    }

    @Override
    public void onReportSuccess() {
        DialogHolder.getToaster().showToast(this, R.string.report_sent);
        finish();
    }

    @Override
    public void onReportCancelled() {
        finish();
    }

    @Override
    public void showError(String message) {
        DialogHolder.getToaster().showToast(this, message);
    }
}
