/*
 * Shows a host's level requirements for one grade type. start packs the grade type, current level
 * and selected level into the intent; initView reads them back and asks HostTaskPresenter2 for the
 * matching tasks. The presenter reports through the HostTaskContract.View callbacks. showHostTasks
 * then fills the header, a rule button and a task list whose row button opens an invite dialog.
 * Titles and hint wording depend on whether the grade type is PROTECT.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.emums.InviteScenes;
import com.meldatra.tmyl.bean.emums.TaskGradeType;
import com.meldatra.tmyl.bean.request.HostTaskRequest;
import com.meldatra.tmyl.bean.vo.HostTaskResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.HostTaskContract;
import com.meldatra.tmyl.presenter.HostTaskPresenter2;
import com.meldatra.tmyl.view.adapter.ProtectLevelAdapter;

public class ProtectLevelActivity extends BaseActivity
    implements HostTaskContract.View, OnItemChildClickListener {

  /**
   * Filled from intent extras in initView and read without null checks, so the activity has to be
   * opened through start.
   */
  private TaskGradeType taskGradeType;
  private HostLevel currentLevel;
  private HostLevel selectedLevel;
  private ProtectLevelAdapter adapter;

  @BindView(R.id.protectlevel_title) TextView protectlevelTitle;
  @BindView(R.id.protectlevel_content) TextView protectlevelContent;
  @BindView(R.id.protectlevel_list) RecyclerView protectlevelList;
  @BindView(R.id.protectlevel_hint) TextView protectlevelHint;


  /**
   * Puts the three values as serializable extras under the same keys that initView reads back.
   */
  public static void start(Context context, TaskGradeType taskGradeType, HostLevel currentLevel, HostLevel selectedLevel) {
    Intent intent = new Intent(context, ProtectLevelActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("taskGradeType", taskGradeType);
    bundle.putSerializable("currentLevel", currentLevel);
    bundle.putSerializable("selectedLevel", selectedLevel);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_protectlevel;
  }

  @Override public HostTaskPresenter2 createPresenter() {
    return new HostTaskPresenter2();
  }

  @Override public void initView(Bundle savedInstanceState) {
    taskGradeType = (TaskGradeType) getIntent().getExtras().getSerializable("taskGradeType");
    currentLevel = (HostLevel) getIntent().getExtras().getSerializable("currentLevel");
    selectedLevel = (HostLevel) getIntent().getExtras().getSerializable("selectedLevel");
    // The title is taken from the grade type, so taskGradeType must be present before anything
    // else runs.
    setTitleText(taskGradeType.getValue());

    ((HostTaskPresenter2) presenter).loadHostTasks(new HostTaskRequest(taskGradeType, selectedLevel));
  }

  /**
   * Registered for item_protectlevel_btn. Every row's button opens the same invite dialog,
   * whatever the position.
   */
  @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    DialogHolder.getDialog().showInviteDialog(getSupportFragmentManager(), InviteScenes.ANCHOR_CENTER);
  }

  @Override public void showHostTaskLoading() {
    showLoading(R.string.waitting);
  }

  @Override public void showHostTaskError(String error) {
    hideLoading();
    DialogHolder.getToaster().showToast(this, error);
  }

  @Override public void showHostTasks(HostTaskResponse hostTaskResponse) {
    hideLoading();

    String title;
    // PROTECT uses a fixed hint; any other type puts the selected level's value into the hint
    // text.
    if (taskGradeType == TaskGradeType.PROTECT) {
      title = getString(R.string.protect_level_rule);
      protectlevelHint.setText(R.string.des_current_anchor_level_of_you);
    } else {
      title = getString(R.string.promotion_level_rule);
      protectlevelHint.setText(getString(R.string.des_current_anchor_level_of_you2, selectedLevel.getValue()));
    }
    // The rule button's lambda captures this response, so its dialog shows the rule text from the
    // latest load.
    setRightButton(title, v -> showRuleDialog(hostTaskResponse, v));

    // The level value is wrapped in a font tag that Html.fromHtml renders in #FF3988, so only the
    // level stands out inside the sentence.
    String string = getString(R.string.current_anchor_level_of_you, "<font color='#FF3988'>" + hostTaskResponse.getCurrentLevel().getValue() + "</font>");
    protectlevelTitle.setText(Html.fromHtml(string));
    // The deadline text from the response is also rendered as HTML.
    protectlevelContent.setText(Html.fromHtml(hostTaskResponse.getDeadline()));

    // A new adapter is built on each response, and the layout manager is also set here, so the
    // list stays empty until the first load succeeds.
    adapter = new ProtectLevelAdapter(R.layout.item_protectlevel, hostTaskResponse.getTasks(), hostTaskResponse.isCompleted(), taskGradeType, currentLevel, selectedLevel);
    adapter.addChildClickViewIds(R.id.item_protectlevel_btn);
    adapter.setOnItemChildClickListener(this);
    protectlevelList.setLayoutManager(new LinearLayoutManager(this));
    protectlevelList.setAdapter(adapter);
  }

  private void showRuleDialog(HostTaskResponse hostTaskResponse, View view) {
    // Uses the same title choice as showHostTasks, so the dialog heading matches the right
    // button's text.
    int titleId = taskGradeType == TaskGradeType.PROTECT ? R.string.protect_level_rule : R.string.promotion_level_rule;
    DialogHolder.getDialog().showRuleDialog(
        getActivity(),
        getString(titleId),
        hostTaskResponse.getRuleExplain(),
        getString(R.string.confirm),
        null
    );
  }
}
